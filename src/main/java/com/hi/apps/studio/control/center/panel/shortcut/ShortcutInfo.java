package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Intent;

/**
 * Plain holder for one shortcut entry; only some fields have getters, and the no-argument
 * constructor leaves every field at its default.
 */
public class ShortcutInfo {

    private Intent mIntent;
    private boolean selected;
    private int type;
    private int flags;
    private int mPosition;
    private int id;
    private int color;
    private byte[] icon;
    private String label;
    private String key;

    public ShortcutInfo() {
    }

    /**
     * Stores the icon array and the intent as given, so later changes by the caller are visible
     * here.
     */
    public ShortcutInfo(Intent intent, boolean selected, int type, int flags, int position, int id, int color,
                        byte[] icon, String label, String key) {
        this.mIntent = intent;
        this.selected = selected;
        this.type = type;
        this.flags = flags;
        this.mPosition = position;
        this.id = id;
        this.color = color;
        this.icon = icon;
        this.label = label;
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }

    public byte[] getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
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
