package com.hi.apps.studio.control.center.widget;

/**
 * The support library's page change callback, under the name this package uses.
 */
public interface OnPageChangeListener extends android.support.v4.view.ViewPager.OnPageChangeListener {
}
