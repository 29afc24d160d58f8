package com.hi.apps.studio.control.center.panel;

/**
 * Holds the chosen player's package name, title and media button receiver class for
 * MusicPlayerPanel.
 */
final class PanelItemInfo
    {
		final MusicPlayerPanel panel;
		String pkg;
        String receiverClass;
        String title;

        PanelItemInfo(MusicPlayerPanel panel)
		{
			this.panel = panel;
		}
    }
