/*
 * Mutes by setting the volume bar to 0. No audio call is made here, so a listener on the bar must
 * apply the change.
 */
package com.hi.apps.studio.control.center.panel;

import android.view.View;
import android.view.View.OnClickListener;

class MuteClickListener implements OnClickListener
    {
        final MusicPlayerPanel panel;
				
		MuteClickListener(MusicPlayerPanel panel)
		{
			this.panel = panel;
		}
        
        @Override
        public void onClick(View view) {
        	panel.volumeSeekBar.setProgress(0);
        }
    }
