package com.hi.apps.studio.control.center.widget;

import android.support.v4.view.PagerAdapter;

/**
 * The support library's PagerAdapter: its ViewGroup overloads fall back to the View overloads.
 */
public abstract class PagerAdapterBase extends PagerAdapter {
}
