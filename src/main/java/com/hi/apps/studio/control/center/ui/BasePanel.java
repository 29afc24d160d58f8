/*
 * Abstract base for control-center panels: it holds a Context and a PanelAdapterBase, and
 * subclasses must handle configuration changes, start, stop and being given a panel.
 */
package com.hi.apps.studio.control.center.ui;

import android.content.Context;
import android.content.res.Configuration;

import com.hi.apps.studio.control.center.panel.PanelAdapterBase;

public abstract class BasePanel {

	public Context mContext;
	protected PanelAdapterBase panel;

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void start();

	public abstract void stop();

	public abstract void setPanel(PanelAdapterBase panel);

}
