/*
 * Holds the data for one shortcut slot: the intent to run, whether it may be changed, its type,
 * page and position, a label and key, and an icon given by resource id or raw bytes along with an
 * iconType value. Fields are set only by the full constructor and read through getters.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Intent;

public class ShortcutInfo {

    private Intent mIntent;
    private boolean changeable;
    private int type;
    private int page;
    private int mPosition;
    private int iconType;
    private int iconResource;
    /**
     * The caller's array is stored as is, not copied, so later changes to it show through getIcon.
     */
    private byte[] icon;
    private String label;
    private String key;

    /**
     * Leaves every field at its default: null references, false and zero.
     */
    public ShortcutInfo() {
    }

    public ShortcutInfo(Intent intent, boolean changeable, int type, int page, int position, int iconType, int iconResource,
                        byte[] icon, String label, String key) {
        this.mIntent = intent;
        this.changeable = changeable;
        this.type = type;
        this.page = page;
        this.mPosition = position;
        this.iconType = iconType;
        this.iconResource = iconResource;
        this.icon = icon;
        this.label = label;
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public int getIconType() {
        return iconType;
    }

    public byte[] getIcon() {
        return icon;
    }

    public boolean isChangeable() {
        return changeable;
    }

    public int getPosition() {
        return mPosition;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public String getKey() {
        return key;
    }
}
