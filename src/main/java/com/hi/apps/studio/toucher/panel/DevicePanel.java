/*
 * Builds a two-page panel of device toggles. createView inflates the root layout and finds the
 * pager and its indicator, then initViews inflates each page, attaches a Toggle from ToggleFactory
 * to each ToggleWidget slot, and hands both pages to a DevicePagerAdapter. Each page has its own
 * back view that selects panel index 1 through ToucherManager. onPause and onResume hide and show
 * the root view on top of the base Panel behaviour.
 */
package com.hi.apps.studio.toucher.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hi.apps.studio.control.center.panel.Panel;
import com.hi.apps.studio.control.center.panel.toggle.ToggleFactory;
import com.hi.apps.studio.control.center.panel.toggle.Toggle;
import com.hi.apps.studio.control.center.widget.LinePageIndicator;
import com.hi.apps.studio.control.center.widget.ViewPager;
import com.hi.apps.studio.toucher.panel.device.ToggleWidget;
import com.icontrol.style.os.R;

import java.util.ArrayList;
import java.util.List;

public class DevicePanel extends Panel {
	/**
	 * Pages in display order; the adapter keeps this same list, so index 0 is the first page
	 * shown.
	 */
	List pageViews = new ArrayList();
	LinePageIndicator indicator;
	ViewPager pager;
	View rootView;

	public DevicePanel(Context context) {
		super(context);
	}

	@Override
	public View createView(Bundle savedInstanceState) {
		rootView = LayoutInflater.from(mContext).inflate(R.layout.toucher_device, null);
		pager = rootView.findViewById(R.id.pager);
		indicator = rootView.findViewById(R.id.indicator);
		// initViews dereferences pager and indicator, so it has to run after both lookups above.
		initViews();
		return rootView;
	}
	
	/**
	 * Both pages are wired the same way: for each slot ToggleFactory builds a Toggle from an
	 * integer type code, and setToggle binds it to the ToggleWidget found by id in that page's
	 * layout. Adding a toggle means adding the widget to a page layout and a matching
	 * create-and-bind pair here.
	 */
	void initViews() {
		View p1View = LayoutInflater.from(mContext).inflate(R.layout.toucher_device_p1, null);
		Toggle toggleWIFI = ToggleFactory.createToggle(mContext, 48);
		ToggleWidget wifiToggle = p1View.findViewById(R.id.toggleWIFI);
		wifiToggle.setToggle(toggleWIFI);

		Toggle toggleBluetooth = ToggleFactory.createToggle(mContext, 49);
		ToggleWidget bluetoothToggle = p1View.findViewById(R.id.toggleBluetooth);
		bluetoothToggle.setToggle(toggleBluetooth);

		Toggle toggleRotation = ToggleFactory.createToggle(mContext, 50);
		ToggleWidget rotationToggle = p1View.findViewById(R.id.toggleRotation);
		rotationToggle.setToggle(toggleRotation);

		Toggle toggleMute = ToggleFactory.createToggle(mContext, 51);
		ToggleWidget muteToggle = p1View.findViewById(R.id.toggleMute);
		muteToggle.setToggle(toggleMute);

		Toggle toggleAPN = ToggleFactory.createToggle(mContext, 52);
		ToggleWidget apnToggle = p1View.findViewById(R.id.toggleAPN);
		apnToggle.setToggle(toggleAPN);

		Toggle toggleVolUp = ToggleFactory.createToggle(mContext, 67);
		ToggleWidget volUpToggle = p1View.findViewById(R.id.toggleVolumeUp);
		volUpToggle.setToggle(toggleVolUp);

		Toggle toggleVolDown = ToggleFactory.createToggle(mContext, 68);
		ToggleWidget volDownToggle = p1View.findViewById(R.id.toggleVolumeDown);
		volDownToggle.setToggle(toggleVolDown);

		Toggle toggleFlashLight = ToggleFactory.createToggle(mContext, 69);
		ToggleWidget flashLightToggle = p1View.findViewById(R.id.toggleFlashLight);
		flashLightToggle.setToggle(toggleFlashLight);

		// Each page layout carries its own back view, so going back works from either page.
		ImageView back = p1View.findViewById(R.id.back);
		back.setOnClickListener(new DeviceBackClickListener(this));
		
		View p2View = LayoutInflater.from(mContext).inflate(R.layout.toucher_device_p2, null);
		Toggle toggleAirPlane = ToggleFactory.createToggle(mContext, 53);
		ToggleWidget airPlaneToggle = p2View.findViewById(R.id.toggleAirPlane);
		airPlaneToggle.setToggle(toggleAirPlane);

		Toggle toggleGPS = ToggleFactory.createToggle(mContext, 54);
		ToggleWidget gpsToggle = p2View.findViewById(R.id.toggleGPS);
		gpsToggle.setToggle(toggleGPS);

		Toggle toggleBrightness = ToggleFactory.createToggle(mContext, 55);
		ToggleWidget brightnessToggle = p2View.findViewById(R.id.toggleBrightness);
		brightnessToggle.setToggle(toggleBrightness);

		Toggle toggleVibrate = ToggleFactory.createToggle(mContext, 64);
		ToggleWidget vibrateToggle = p2View.findViewById(R.id.toggleVibrate);
		vibrateToggle.setToggle(toggleVibrate);

		Toggle toggleAutoSync = ToggleFactory.createToggle(mContext, 65);
		ToggleWidget autoSyncToggle = p2View.findViewById(R.id.toggleAutoSync);
		autoSyncToggle.setToggle(toggleAutoSync);

		Toggle toggleHaptic = ToggleFactory.createToggle(mContext, 56);
		ToggleWidget hapticToggle = p2View.findViewById(R.id.toggleHaptic);
		hapticToggle.setToggle(toggleHaptic);

		Toggle toggleCharging = ToggleFactory.createToggle(mContext, 66);
		ToggleWidget chargingToggle = p2View.findViewById(R.id.toggleCharging);
		chargingToggle.setToggle(toggleCharging);

		Toggle toggleTimeout = ToggleFactory.createToggle(mContext, 57);
		ToggleWidget timeoutToggle = p2View.findViewById(R.id.toggleTimeout);
		timeoutToggle.setToggle(toggleTimeout);

		// The local is reused for the second page's back view; the listener already set on the
		// first page's view is unaffected.
		back = p2View.findViewById(R.id.back);
		back.setOnClickListener(new DeviceBackClickListener(this));

		// The order of these adds sets the page order in the pager and indicator.
		pageViews.add(p1View);
		pageViews.add(p2View);
		pager.setAdapter(new DevicePagerAdapter(this, pageViews));
		indicator.setViewPager(pager);
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Requires createView to have run, since rootView is set only there; hiding keeps the
		// pages and current position in place while paused.
		rootView.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		rootView.setVisibility(View.VISIBLE);
	}

}
