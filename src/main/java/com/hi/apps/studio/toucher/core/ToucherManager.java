/*
 * Lazily created single instance that passes calls between the toucher's parts. dismiss and
 * brightness changes go to the registered ControlActions, and panel selections go to the
 * registered PanelSelectionListener. Each call does nothing while its target is null.
 */
package com.hi.apps.studio.toucher.core;

import com.hi.apps.studio.control.center.service.ControlActions;

/**
 * 触摸精灵中的各个组件之间相互通信，互相影响，他们的交互借助于这个类
 *
 */
public class ToucherManager {
	private static ToucherManager instance;

	ControlActions serviceListener;
	PanelSelectionListener panelListener;

	private ToucherManager() {
	}

	public static ToucherManager getInstance() {
		if (instance == null) {
			instance = new ToucherManager();
		}
		
		return instance;
	}

	public void setControlActions(ControlActions listener) {
		serviceListener = listener;
	}

	public void setPanelListener(PanelSelectionListener listener) {
		panelListener = listener;
	}
	
	/**
	 * Called from TouchPanel.onDestroy so that later selection requests are dropped.
	 */
	public void clearPanelListener(){
		panelListener=null;
	}

	public void adjustBrightness(float level) {
		if (serviceListener != null) {
			serviceListener.setProgress(level);
		}
	}

	public void dismiss() {
		if (serviceListener != null) {
			serviceListener.dismiss();
		}
	}

	public void notifyPanelSelected(int panelId) {
		if (panelListener != null) {
			panelListener.onPanelSelected(panelId);
		}
	}
}
