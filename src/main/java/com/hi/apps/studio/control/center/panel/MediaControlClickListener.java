package com.hi.apps.studio.control.center.panel;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.icontrol.style.os.R;

/**
 * Sends a media key for the tapped button. Any id other than previous or playToggle sends next.
 */
final class MediaControlClickListener implements OnClickListener {
        final MusicPlayerPanel panel;
		
		MediaControlClickListener(MusicPlayerPanel panel)
		{
			this.panel = panel;
		}
		
        @Override
        public void onClick(View view) {
            // the headset hook key acts as play/pause
            int keyCode = KeyEvent.KEYCODE_MEDIA_NEXT;
            switch (view.getId()) {
                case R.id.previous:
                    keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
                    break;
                case R.id.playToggle:
                    keyCode = KeyEvent.KEYCODE_HEADSETHOOK;
                    break;
                default:
                    break;
            }
            panel.sendMediaKey(keyCode);
            // Drops any pending refresh and schedules one 1 s later, so quick repeated taps lead
            // to one play-state update.
            panel.mHandler.removeMessages(1);
            panel.mHandler.sendMessageDelayed(
                    panel.mHandler.obtainMessage(1), 1000L);
        }
    }
