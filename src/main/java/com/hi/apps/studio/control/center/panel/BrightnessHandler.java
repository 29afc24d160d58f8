/*
 * Applies brightness updates to the owning BrightnessPanel on its handler's thread.
 * BrightnessObserver posts what 1 and BrightnessModeObserver posts what 2. Both attach the value
 * they read, but this handler ignores it and rereads the settings itself. Any other what value is
 * ignored.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.hi.apps.studio.control.center.utils.BrightnessUtils;

class BrightnessHandler
        extends Handler {

    final BrightnessPanel owner;

    BrightnessHandler(BrightnessPanel panel) {
        super();
        this.owner = panel;
    }

    public void handleMessage(Message message) {
        // Stays 0 if the brightness setting cannot be read.
        int brightness = 0;

        switch (message.what) {
            default:
                return;

            case 1: // screen brightness changed
                // Any brightness change switches the system to manual mode before the slider
                // is updated.
                BrightnessUtils.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, owner.mContext);
                try {
                    ContentResolver contentResolver = owner.mContext.getContentResolver();
                    brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                if (owner.seekBar != null) {
                    // The slider counts from minBrightness: if minBrightness were 10, a brightness
                    // of 110 would show as progress 100.
                    owner.seekBar.setProgress(brightness - BrightnessPanel.minBrightness);
                }
                return;

            case 2: // brightness mode changed
                int mode = BrightnessUtils.getBrightnessMode(owner.mContext);
                // The button is selected only in automatic mode; any other mode value deselects
                // it.
                owner.autoBrightnessButton.setSelected(mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                break;
        }
    }
}
