/*
 * Runs the floating toucher. start creates the brightness overlay and the draggable spot, adds the
 * panel's view hidden in the overlay, and registers ControlPresenter objects with ToucherManager
 * and ControlCenterManager. Tapping the spot calls show, which removes the spot and resumes the
 * panel; dismiss pauses the panel and puts the spot back. stop destroys the panel and removes both
 * windows. A panel must be set before start for its view to be created, and start must come before
 * show, dismiss, setProgress and stop, which use the objects it builds.
 */
package com.hi.apps.studio.toucher.core;

import android.content.res.Configuration;
import android.view.View;

import com.hi.apps.studio.control.center.panel.PanelAdapterBase;
import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.hi.apps.studio.control.center.service.ControlPresenter;
import com.hi.apps.studio.control.center.service.ControlView;
import com.hi.apps.studio.control.center.ui.BasePanel;
import com.icontrol.style.os.R;

public class TouchController extends BasePanel implements ControlView {

	TouchSpot touchSpot;
	ScreenOverlay brightnessOverlay;

	@Override
	public void setText(String text) {

	}

	@Override
	public void setPanel(PanelAdapterBase panel) {
		// A null panel is ignored, and any previously set panel is kept.
		if (panel == null)
			return;
		this.panel = panel;
	}

	void attachPanelView() {
		if (panel != null) {
			View view = panel.createView(mContext.getResources()
					.getConfiguration().orientation, mContext);
			if (view != null) {
				brightnessOverlay.attachView(view);
				// The view starts hidden; for TouchPanel, onResume makes it visible again.
				view.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setProgress(float progress) {
		// The progress value is passed unchanged as the overlay window's brightness.
		brightnessOverlay.setBrightness(progress);
	}

	@Override
	public void dismiss() {
		if (panel != null)
			panel.onPause();
		touchSpot.show();
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		if (touchSpot != null) {
			touchSpot.refreshPosition();
		}
	}

	@Override
	public void show() {
		touchSpot.dismiss();
		if (panel != null)
			panel.onResume();
	}

	@Override
	public void start() {
		ToucherManager.getInstance().setControlActions(
				new ControlPresenter(this));
		ControlCenterManager.getInstance().setPresenter(new ControlPresenter(this));
		brightnessOverlay = new ScreenOverlay(mContext);
		touchSpot = new TouchSpot(mContext);
		touchSpot.setImageResource(R.drawable.ic_toucher_spot);
		touchSpot.show();
		attachPanelView();
		touchSpot.setClickListener(new ShowOnClickListener(this));
	}

	@Override
	public void stop() {
		if (panel != null)
			panel.onDestroy();
		touchSpot.dismiss();
		// The panel's overlay window goes too, so a restart does not leave the old one behind.
		if (brightnessOverlay.overlayView != null)
			brightnessOverlay.windowManager.removeView(brightnessOverlay.overlayView);
	}

}
