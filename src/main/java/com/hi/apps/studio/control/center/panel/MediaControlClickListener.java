package com.hi.apps.studio.control.center.panel;

import android.view.View;
import android.view.View.OnClickListener;

import com.icontrol.style.os.R;

/**
 * Sends a media key for the tapped button. Any id other than previous or playToggle sends next
 * (87).
 */
final class MediaControlClickListener implements OnClickListener {
        final MusicPlayerPanel panel;
		
		MediaControlClickListener(MusicPlayerPanel panel)
		{
			this.panel = panel;
		}
		
        @Override
        public void onClick(View view) {
            // key codes: 87 next, 88 previous, 79 headset hook (play/pause)
            int keyCode = 87;
            switch (view.getId()) {
                case R.id.previous:
                    keyCode = 88;
                    break;
                case R.id.playToggle:
                    keyCode = 79;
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
