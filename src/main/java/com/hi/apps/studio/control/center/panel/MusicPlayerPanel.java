/*
 * Controls a media player from the control center. The transport buttons send media key broadcasts
 * to the chosen player, the seek bar and volume buttons act on the music stream, and the name and
 * icon launch the player or its settings screen. The constructor builds the listener, receiver and
 * handler objects around this panel, and createView inflates the layout, wires them up and loads
 * the chosen player from preferences. The player's title, package and receiver class live in
 * playerInfo, which sendMediaKey and onClick read. createView registers a preference listener and
 * a volume receiver that onDestroy unregisters, so onDestroy needs createView to have run first.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.hi.apps.studio.control.center.settings.MusicPlayerSettings;
import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.control.center.utils.BitmapZoomer;
import com.hi.apps.studio.control.center.utils.DebugLog;
import com.hi.apps.studio.control.center.widget.ToggleImageView;
import com.icontrol.style.os.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicPlayerPanel extends Panel implements View.OnClickListener {

    MediaControlClickListener buttonListener;
    ToggleImageView playToggle;

    TextView playerName;
    ImageView playerIcon;
    ImageView playerSettingsButton;

    ImageView previousButton;
    ImageView nextButton;
    SharedPreferences prefs;
    SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    SeekBar volumeSeekBar;
    ImageView volumeUpButton;
    ImageView volumeDownButton;
    AudioManager mAudioManager;
    BroadcastReceiver mReceiver;
    Handler mHandler;
    /**
     * Title, package and media button receiver of the chosen player, filled by loadSavedPlayer.
     */
    PanelItemInfo playerInfo;
    View mView;

    public MusicPlayerPanel(Context context) {
        super(context);
        prefsListener = new MusicPrefListener(this);
        buttonListener = new MediaControlClickListener(this);
        playerInfo = new PanelItemInfo(this);
        mReceiver = new VolumeReceiver(this);
        mHandler = new ControlHandler(this);
    }

    @Override
    public View createView(Bundle savedState) {
        DebugLog.logDebug("MusicPlayer panel created.", false);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.hi_ctrl_panel_music_player, null);

        previousButton = (ImageView) mView.findViewById(R.id.previous);
        previousButton.setOnClickListener(buttonListener);
        nextButton = (ImageView) mView.findViewById(R.id.next);
        nextButton.setOnClickListener(buttonListener);
        playToggle = (ToggleImageView) mView.findViewById(R.id.playToggle);
        playToggle.setOnClickListener(buttonListener);

        playerName = (TextView) mView.findViewById(R.id.player);
        playerName.setOnClickListener(this);
        playerIcon = (ImageView) mView.findViewById(R.id.player_icon);
        playerIcon.setOnClickListener(this);
        playerSettingsButton = (ImageView) mView.findViewById(R.id.player_settings);
        playerSettingsButton.setOnClickListener(this);

        volumeSeekBar = (SeekBar) mView.findViewById(R.id.volumeAdjustment);

        // The bar runs from 0 to the music stream's maximum index, so one step of the bar is one
        // volume step.
        volumeSeekBar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        // This file name is shared with CustomPanel, so both listeners
        // hear every change in it.
        prefs = mContext.getSharedPreferences("control_center_settings", Context.MODE_PRIVATE);

        // The listener stays registered until onDestroy.
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);

        volumeUpButton = (ImageView) mView.findViewById(R.id.music_higher);
        volumeUpButton.setOnClickListener(new MaxVolumeClickListener(this));
        volumeDownButton = (ImageView) mView.findViewById(R.id.music_lower);
        volumeDownButton.setOnClickListener(new MuteClickListener(this));
        // Must run after every view above has been found, since it styles them directly and looks
        // up the volume buttons again by id.
        applyStyles();
        volumeSeekBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        DebugLog.logDebug("set music player.", false);
        // Runs after the name and icon views exist, so the saved player's title and icon can be
        // shown at once.
        loadSavedPlayer();
        registerVolumeReceiver();
        return mView;
    }

    // Sends a key down and key up event to the chosen player's media button receiver.
    void sendMediaKey(int key) {
        // The package and the receiver class are both needed to address the broadcast; if either
        // is missing, the key is dropped without notice.
        if (playerInfo.pkg == null || "".equals(playerInfo.pkg)
                || playerInfo.receiverClass == null || "".equals(playerInfo.receiverClass))
            return;
        ComponentName componentName = new ComponentName(playerInfo.pkg,
                playerInfo.receiverClass);
        long eventTime = SystemClock.uptimeMillis();
        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // A repeat count of 0 marks a single press; the up event below takes its own fresh
        // timestamp.
        KeyEvent downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, key, 0);
        downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);
        downIntent.setComponent(componentName);
        // An explicit ordered broadcast with no required permission, delivered only to the named
        // receiver; down goes before up so together they form one press.
        mContext.sendOrderedBroadcast(downIntent, null);

        eventTime = SystemClock.uptimeMillis();
        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        KeyEvent upEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, key, 0);
        upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent);
        upIntent.setComponent(componentName);
        mContext.sendOrderedBroadcast(upIntent, null);
    }

    public void applyStyles() {
        String theme = ThemeHelper.getCurrentTheme(mContext);
        ThemeHelper.setImageThemed(mContext, playerSettingsButton, "hi_music_player_settings", theme);
        ThemeHelper.setImageBackground(mContext, previousButton, "hi_ctrl_music_previous", theme);
        ThemeHelper.setImageBackground(mContext, nextButton, "hi_ctrl_music_next", theme);
        ThemeHelper.setMusicToggleImage(mContext, playToggle, theme);

        // The same views as volumeUpButton and volumeDownButton, found again by id.
        ImageView higher = (ImageView) mView.findViewById(R.id.music_higher);
        ImageView lower = (ImageView) mView.findViewById(R.id.music_lower);

        ThemeHelper.setImageThemed(mContext, higher, "sound_up", theme);
        ThemeHelper.setImageThemed(mContext, lower, "sound_down", theme);

        ThemeHelper.setSeekBarProgress(mContext, volumeSeekBar, "seekbar_style", theme);
        ThemeHelper.setTextColorTheme(mContext, playerName, theme);
    }

    String getSavedPlayerJson() {
        // Supplies the default for loadSavedPlayer, so its string must use the same JSON keys:
        // app, pkg and name.
        return new MusicPlayerList(this).findInstalledPlayer();
    }

    void registerVolumeReceiver() {
        IntentFilter filter = new IntentFilter();
        // Volume change broadcasts go to mReceiver until onDestroy unregisters it.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        mContext.registerReceiver(mReceiver, filter);
    }

    void updatePlayState() {
        boolean isActive = isMusicActive();
        // Reflects whether any music is playing on the device, not just the chosen player.
        playToggle.setChecked(isActive);
    }

    void loadSavedPlayer() {
        // The default is computed on every call, even when a value is saved, because Java
        // evaluates the argument first. A saved value must be JSON with keys app, pkg and name; an
        // empty string shows the choice tip instead.
        String player = prefs.getString("music_player", getSavedPlayerJson());
        DebugLog.logDebug(player, false);
        if (!"".equals(player)) {
            try {
                JSONObject jObject = new JSONObject(player);
                // A missing key throws JSONException, which is only logged; fields set before the
                // failing key keep their new values.
                playerInfo.title = jObject.getString("app");
                if (playerName != null)
                    playerName.setText(playerInfo.title);
                playerInfo.pkg = jObject.getString("pkg");
                if (playerIcon != null) {
                    // The application icon is scaled to the panel's player icon width and height
                    // before it is shown.
                    Bitmap bitmap = BitmapZoomer.zoomDrawable(mContext.getPackageManager().
                            getApplicationIcon(playerInfo.pkg),
                            (int) mContext.getResources().getDimension(R.dimen.control_panel_player_icon_width),
                            (int) mContext.getResources().getDimension(R.dimen.control_panel_player_icon_height));
                    playerIcon.setImageBitmap(bitmap);

                    // show the player icon in grayscale
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
                    playerIcon.setColorFilter(cmcf);
                }
                // The receiver class is set last, so if the package lookup throws, it keeps its old
                // value and pkg already holds the new one.
                playerInfo.receiverClass = jObject.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            if (playerName != null)
                playerName.setText(mContext.getString(R.string.tips_music_player_choice));
        }

    }

    boolean isMusicActive() {
        // Fetches the service again instead of using mAudioManager, so this works even before
        // createView has run.
        AudioManager manager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        return manager.isMusicActive();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.player_icon:
            case R.id.player:
                // With no player chosen, tapping the name or icon opens the settings screen
                // instead.
                if (playerInfo.pkg == null || "".equals(playerInfo.pkg)) {
                    Intent intent = new Intent(mContext, MusicPlayerSettings.class);
                    // The new-task flag lets the activity start from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    try {
                        // Null when the package has no launcher activity; the resulting exception,
                        // like any failure to start, is swallowed by the empty catch.
                        Intent intent = mContext.getPackageManager().
                                getLaunchIntentForPackage(playerInfo.pkg);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.player_settings:
                Intent intent = new Intent(mContext, MusicPlayerSettings.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
        }
        // Runs after every click, including ids not listed above, so the control center closes
        // once a screen is launched.
        ControlCenterManager.getInstance().dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        // Throws if the receiver was never registered, so this relies on createView having run.
        mContext.unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        // Only the play toggle is refreshed on resume.
        updatePlayState();
    }
}
