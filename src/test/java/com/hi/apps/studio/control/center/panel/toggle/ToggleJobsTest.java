/*
 * Drives control-center tiles built by ToggleFactory through the same path the panel uses. A
 * ToggleView wraps the tile, a click or long click runs the tile's action, and the main looper is
 * idled so posted work finishes. setUp installs a recording presenter in the ControlCenterManager
 * singleton, so each tile message lands in messages and each dismiss bumps dismissed. Tests
 * compare that list with the expected label-plus-open/close strings. Other tests send system
 * broadcasts and settings changes to check that live tiles follow the system, and check factory
 * ids and recycled views.
 */
package com.hi.apps.studio.control.center.panel.toggle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;

import com.hi.apps.studio.control.center.service.ControlActions;
import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.hi.apps.studio.donotdisturb.DisturbSetting;
import com.icontrol.style.os.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToggleJobsTest {
	Application app;
	ContentResolver cr;
	/**
	 * Text passed to the presenter's setText, in call order. JUnit builds a fresh test instance
	 * for each test, so every test starts with an empty list.
	 */
	final List<String> messages = new ArrayList<>();
	/**
	 * Number of dismiss calls on the presenter; the long-press test expects one per long press.
	 */
	int dismissed;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		cr = app.getContentResolver();
		// The presenter is set on the shared singleton before each test, so tiles created
		// afterwards report into this instance's fields.
		ControlCenterManager.getInstance().setPresenter(new ControlActions() {
			public void setText(String text) { messages.add(text); }
			public void setProgress(float fraction) { }
			public void dismiss() { dismissed++; }
			public void show() { }
		});
	}

	/** Creates the tile as TogglePanel does and taps its ToggleView; returns the tile. */
	Toggle tap(int id) {
		Toggle toggle = ToggleFactory.createToggle(app, id);
		ToggleView view = new ToggleView(app);
		view.setToggle(toggle);
		view.performClick();
		// Idling runs work the click posted to the main looper before the caller inspects the
		// tile.
		shadowOf(Looper.getMainLooper()).idle();
		return toggle;
	}

	boolean checked(Toggle toggle) {
		// Only on/off tiles can be checked this way; the screen timeout tile is read through
		// ScreenTimeoutToggle.getState instead.
		return ((OnOffToggle) toggle).isChecked();
	}

	String msg(int name, boolean on) {
		// Expected presenter text is the tile label followed directly by the open or close string.
		// For example, msg(R.string.wifi, true) is the Wi-Fi label then the open label, with no
		// separator.
		return app.getString(name) + app.getString(on ? R.string.open : R.string.close);
	}

	void send(Intent intent) {
		// Receivers registered by tiles run on the main looper, so the broadcast reaches them only
		// once the looper idles.
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tapsSwitchRadiosAndSyncAndShowTheirMessages() {
		WifiManager wifi = app.getSystemService(WifiManager.class);
		wifi.setWifiEnabled(false);
		// Built by hand rather than through tap so the view stays available for the drawable
		// check; the state change is asserted without idling.
		Toggle wifiTile = ToggleFactory.createToggle(app, 1);
		ToggleView view = new ToggleView(app);
		view.setToggle(wifiTile);
		view.performClick();
		assertTrue(wifi.isWifiEnabled());
		// Once Wi-Fi is switched on, the view shows the pressed Wi-Fi drawable.
		assertEquals(R.drawable.wifi_pressed, shadowOf(view.getDrawable()).getCreatedFromResId());

		// Each radio and sync starts off, so a tap must turn it on and leave the tile checked.
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		bluetooth.disable();
		assertTrue(checked(tap(7)));
		assertTrue(bluetooth.isEnabled());

		TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
		telephony.setDataEnabled(false);
		assertTrue(checked(tap(3)));
		assertTrue(telephony.isDataEnabled());

		ContentResolver.setMasterSyncAutomatically(false);
		assertTrue(checked(tap(9)));
		assertTrue(ContentResolver.getMasterSyncAutomatically());

		// the hotspot turns Wi-Fi off and gives it back when it stops
		Toggle hotspot = tap(11);
		assertTrue(checked(hotspot));
		assertFalse(wifi.isWifiEnabled());
		hotspot.click();
		assertTrue(wifi.isWifiEnabled());

		// Messages arrive in tap order, and the second hotspot click adds the close message.
		assertEquals(List.of(msg(R.string.wifi, true), msg(R.string.bluetooth, true), msg(R.string.network, true),
				msg(R.string.accountsAndSync, true), msg(R.string.wifi_hot, true), msg(R.string.wifi_hot, false)), messages);
	}

	@Test
	public void tapsSetSoundRotationAirplaneAndTimeout() {
		AudioManager audio = app.getSystemService(AudioManager.class);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		// no vibrate_when_ringing setting: mute still silences the ringer
		assertTrue(checked(tap(2)));
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		// Vibrate is tapped after mute, so the ringer goes from silent to vibrate and the vibrate
		// tile turns checked too.
		assertTrue(checked(tap(6)));
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());

		// Rotation starts on, so the tap writes 0; airplane mode starts off, so its tap writes 1.
		Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, 1);
		assertTrue(checked(tap(4)));
		assertEquals(0, Settings.System.getInt(cr, Settings.System.ACCELEROMETER_ROTATION, -1));

		Settings.Global.putInt(cr, Settings.Global.AIRPLANE_MODE_ON, 0);
		assertTrue(checked(tap(0)));
		assertEquals(1, Settings.Global.getInt(cr, Settings.Global.AIRPLANE_MODE_ON, -1));

		// 45 s snaps to the 30 s step, so a tap writes the 1 minute step
		Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 45000);
		tap(5);
		assertEquals(60000, Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, -1));

		// The timeout tile's message is the screen-off title followed by the 60-second label, not
		// an open/close string.
		assertEquals(List.of(msg(R.string.mute, true), msg(R.string.toggles_vibration, true), msg(R.string.toggles_rotation, true),
				msg(R.string.toggles_air_plane, true), app.getString(R.string.screen_off_time) + app.getString(R.string.screen_off_time_second_60)),
				messages);
	}

	@Test
	public void doNotDisturbTileReadsTheBuiltInModeAndSwitchesItByBroadcast() {
		// The tile reads its first state from the enable_mode flag in the preferences file named
		// after the package.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("enable_mode", true).commit();
		Toggle dnd = ToggleFactory.createToggle(app, 12);
		assertTrue(checked(dnd));

		dnd.click();
		assertFalse(checked(dnd));
		// The click goes out as an updateConfig broadcast limited to this package, carrying the
		// new enable_mode value.
		Intent sent = shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.hi.apps.studio.donotdisturb.action.updateConfig".equals(i.getAction())).findFirst().get();
		assertFalse(sent.getBooleanExtra("enable_mode", true));
		assertEquals(app.getPackageName(), sent.getPackage());
		assertEquals(msg(R.string.do_not_disturb, false), messages.get(0));
	}

	@Test
	public void gpsAndNfcTapsOpenTheirSettingsAndKeepTheSystemState() {
		// GPS and NFC are not switched by the tile: the tap leaves it unchecked and opens the
		// system settings screen instead.
		Toggle gps = tap(8);
		assertFalse(checked(gps));
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
		Toggle nfc = tap(10);
		assertFalse(checked(nfc));
		assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void systemChangesUpdateTheTiles() {
		// Every tile is created first so its receiver or observer is registered before the changes
		// below.
		Toggle wifi = ToggleFactory.createToggle(app, 1), bluetooth = ToggleFactory.createToggle(app, 7),
				data = ToggleFactory.createToggle(app, 3), mute = ToggleFactory.createToggle(app, 2),
				vibrate = ToggleFactory.createToggle(app, 6), gps = ToggleFactory.createToggle(app, 8),
				nfc = ToggleFactory.createToggle(app, 10), sync = ToggleFactory.createToggle(app, 9),
				hotspot = ToggleFactory.createToggle(app, 11), dnd = ToggleFactory.createToggle(app, 12),
				airplane = ToggleFactory.createToggle(app, 0), rotation = ToggleFactory.createToggle(app, 4);
		ScreenTimeoutToggle timeout = (ScreenTimeoutToggle) ToggleFactory.createToggle(app, 5);

		// Transitional turning-on states already count as on for Wi-Fi, Bluetooth and NFC.
		send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLING));
		send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
		// The data, ringer and sync tiles re-read the system value when their broadcast arrives,
		// so the value is changed before the broadcast is sent.
		app.getSystemService(TelephonyManager.class).setDataEnabled(true);
		send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		send(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
		send(new Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED).putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_TURNING_ON));
		ContentResolver.setMasterSyncAutomatically(true);
		send(new Intent("com.android.sync.SYNC_CONN_STATUS_CHANGED"));
		// The hotspot, DND and airplane tiles take their state from the broadcast extras.
		send(new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED").putExtra("wifi_state", 13));
		send(new Intent("com.hi.apps.studio.donotdisturb.action.configChanged").putExtra("enable_mode", true));
		send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
		Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, 0);
		Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 1800000);
		// One notification on the System settings URI is enough for both the rotation and the
		// timeout tiles to re-read.
		cr.notifyChange(Settings.System.CONTENT_URI, null);
		shadowOf(Looper.getMainLooper()).idle();

		for (Toggle t : new Toggle[] { wifi, bluetooth, data, mute, vibrate, nfc, sync, hotspot, dnd, airplane, rotation })
			assertTrue(t.getClass().getSimpleName(), checked(t));
		// The timeout tile does not keep the raw value: 1800000 ms reads back as 600000.
		assertEquals(600000, timeout.getState());

		// turning-off states and a missing hotspot extra read as off; the uninstall action turns DND off;
		// the GPS tile re-reads the provider, which is off here
		((OnOffToggle) gps).setChecked(true);
		send(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
		send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
		send(new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED"));
		send(new Intent("uninstall.com.hi.apps.studio.donotdisturb"));
		assertFalse(checked(bluetooth) || checked(hotspot) || checked(dnd) || checked(gps));
	}

	@Test
	public void longPressOpensTheMatchingSettingsAndDismisses() {
		// Each pair maps a tile id to the settings action its long press must start; a fresh view
		// is used for each case.
		Object[][] cases = { { 0, Settings.ACTION_AIRPLANE_MODE_SETTINGS }, { 1, Settings.ACTION_WIFI_SETTINGS },
				{ 2, Settings.ACTION_SOUND_SETTINGS }, { 4, Settings.ACTION_DISPLAY_SETTINGS }, { 5, Settings.ACTION_DISPLAY_SETTINGS },
				{ 6, Settings.ACTION_SOUND_SETTINGS }, { 7, Settings.ACTION_BLUETOOTH_SETTINGS }, { 9, Settings.ACTION_SYNC_SETTINGS } };
		for (Object[] c : cases) {
			ToggleView view = new ToggleView(app);
			new FrameLayout(app).addView(view);
			view.setToggle(ToggleFactory.createToggle(app, (Integer) c[0]));
			assertTrue(view.performLongClick()); // consumed: lifting the finger does not also click
			assertEquals(c[1], shadowOf(app).getNextStartedActivity().getAction());
		}
		ToggleView view = new ToggleView(app);
		new FrameLayout(app).addView(view);
		// The DND tile opens DisturbSetting rather than a system settings action.
		view.setToggle(ToggleFactory.createToggle(app, 12));
		view.performLongClick();
		assertEquals(DisturbSetting.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Each long press above dismisses the panel once: eight cases plus DND make 9.
		assertEquals(cases.length + 1, dismissed);
	}

	@Test
	public void factoryIdsAndRecycling() {
		// -1 is the entry TogglePanel appends; it makes no tile
		assertNull(ToggleFactory.createToggle(app, -1));
		// touch-style ids give the touch subclasses, whose hooks replace the tile's ones
		app.getSystemService(WifiManager.class).setWifiEnabled(false);
		// Id 48 yields a touch-style Wi-Fi tile whose description follows the state, here off; the
		// plain id 1 tile has no description.
		assertEquals(app.getString(R.string.toggle_wifi_off), ToggleFactory.createToggle(app, 48).getDescription());
		assertNull(ToggleFactory.createToggle(app, 1).getDescription());

		// a recycled view's tile no longer follows the system
		BluetoothAdapter.getDefaultAdapter().disable();
		Toggle bluetooth = ToggleFactory.createToggle(app, 7);
		ToggleView view = new ToggleView(app);
		view.setToggle(bluetooth);
		view.recycle();
		send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
		assertFalse(checked(bluetooth));
	}
}
