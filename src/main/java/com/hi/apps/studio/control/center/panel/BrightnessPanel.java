/*
 * Shows a screen-brightness slider and an auto-brightness toggle, both kept in step with the
 * system settings. createView inflates the layout, wires the views, themes them and loads the
 * current values. It then registers two content observers, one for the brightness value and one
 * for the brightness mode. Moving the slider writes the system brightness and passes the same
 * level on as a 0–1 fraction. onDestroy unregisters both observers, so it must follow createView.
 */
package com.hi.apps.studio.control.center.panel;

import android.app.KeyguardManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.control.center.utils.BrightnessUtils;
import com.icontrol.style.os.R;

public class BrightnessPanel extends Panel implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * The slider's zero maps to this brightness, so a stored brightness of 100 shows as progress
     * 85 and can never be set below 15.
     */
    static int minBrightness = 15;
    View root;
    SeekBar seekBar;
    ImageView autoBrightnessButton;

    /**
     * The handler is passed to both observers below, so their onChange callbacks are delivered on
     * the thread that built this panel.
     */
    Handler mHandler = new BrightnessHandler(this);
    private ContentObserver brightnessObserver = new BrightnessObserver(this, mHandler);
    private ContentObserver brightnessModeObserver = new BrightnessModeObserver(this, mHandler);

    public BrightnessPanel(Context context) {
        super(context);
    }

    @Override
    public View createView(Bundle savedInstanceState) {
        root = LayoutInflater.from(mContext).inflate(
                R.layout.control_center_brightness_panel, null);
        // initViews must run before applyTheme, because applyTheme themes the seekBar field that
        // initViews assigns.
        initViews();
        applyTheme();

        int currentbrightness = 0;
        try {
            // If the setting is missing, the exception is swallowed and brightness stays 0, giving
            // a progress of -15.
            currentbrightness = Settings.System.getInt(mContext
                    .getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }

        boolean autobrightness = BrightnessUtils.getBrightnessMode(mContext) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        autoBrightnessButton.setSelected(autobrightness);
        // The listener is already attached here, so this call can reach onProgressChanged and
        // write the value back to the system setting.
        seekBar.setProgress(currentbrightness - minBrightness);

        // Observers are registered only after the initial values are loaded.
        mContext.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                true, brightnessObserver);
        mContext.getContentResolver().registerContentObserver(
                Settings.System
                        .getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE),
                true, brightnessModeObserver);
        return root;
    }

    boolean isKeyguardLocked() {
        KeyguardManager km = (KeyguardManager) mContext
                .getSystemService(Context.KEYGUARD_SERVICE);
        // True while the lock screen restricts input; onStopTrackingTouch uses this to decide
        // whether to show a prompt.
        return km.inKeyguardRestrictedInputMode();
    }

    public void applyTheme() {
        String themeApp = ThemeHelper.getCurrentTheme(mContext);
        ImageView dark_indicator = (ImageView) root
                .findViewById(R.id.dark_indicator);
        ImageView bright_indicator = (ImageView) root
                .findViewById(R.id.bright_indicator);
        ThemeHelper.setImageThemed(mContext, dark_indicator,
                "ezui_dark", themeApp);
        ThemeHelper.setImageThemed(mContext, bright_indicator,
                "ezui_bright", themeApp);
        ThemeHelper.setSeekBarProgress(mContext,seekBar, 
                "seekbar_style", themeApp);
        TextView brightnessText = (TextView) root.findViewById(R.id.brightnessTextView);
        // The layout may not contain this text view, so it is themed only when found.
        if(brightnessText != null){
            ThemeHelper.setTextColorTheme(mContext, brightnessText, themeApp);
        }
    }

    void initViews() {

        seekBar = (SeekBar) root.findViewById(R.id.brightnessAdjustment);
        seekBar.setOnSeekBarChangeListener(this);
        autoBrightnessButton = (ImageView) root
                .findViewById(R.id.auto_brightness);
        autoBrightnessButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_brightness:
                // The mode is read fresh from settings on each click rather than from the button's
                // selected state; any mode other than automatic or manual leaves both unchanged.
                if (BrightnessUtils.getBrightnessMode(mContext) ==  Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    autoBrightnessButton.setSelected(false);
                    BrightnessUtils.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, mContext);
                } else if (BrightnessUtils.getBrightnessMode(mContext) == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                    autoBrightnessButton.setSelected(true);
                    BrightnessUtils.setBrightnessMode(
                            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, mContext);

                }
            default:

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.getContentResolver().unregisterContentObserver(
                brightnessObserver);
        mContext.getContentResolver().unregisterContentObserver(
                brightnessModeObserver);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.brightnessAdjustment:
                // Adds back the offset: progress 85 gives brightness 100, and the manager receives
                // 100/255, about 0.39.
                int brightness = progress + minBrightness;
                Settings.System.putInt(mContext.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, brightness);
                ControlCenterManager.getInstance().setProgress(brightness * 1.0f / 255);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // When the device is locked, a prompt string is handed to the control center manager after
        // the drag ends.
        if (isKeyguardLocked()) {
            ControlCenterManager.getInstance().setText(
                    mContext.getString(R.string.brightness_adjustment_prompt));
            return;
        }
    }

}
