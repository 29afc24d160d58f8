package com.hi.apps.studio.control.center.panel;

/**
 * Holds one entry's package name, title and summary for MusicPlayerPanel.
 */
final class PanelItemInfo
    {
		final MusicPlayerPanel panel;
		String pkg;
        String summary;
        String title;

        PanelItemInfo(MusicPlayerPanel panel)
		{
			this.panel = panel;
		}
    }
