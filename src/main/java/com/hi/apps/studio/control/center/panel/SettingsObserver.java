/*
 * Rebuilds the shortcut panel's pages on each change reported for the observed content; the
 * callback runs on the thread of the handler given to the constructor.
 */
package com.hi.apps.studio.control.center.panel;

import android.database.ContentObserver;
import android.os.Handler;

class SettingsObserver extends ContentObserver {
 
    final ShortcutPanel owner;
    
    SettingsObserver(ShortcutPanel panel, Handler handler) {
        super(handler);
        owner = panel;
    }
    
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        owner.populatePages();
    }
}
