package com.hi.apps.studio.control.center.widget;

/**
 * Adapter of LinearPager and NotificationLinearPager: one view per item, rebuilt on every change.
 */
public abstract class ItemPagerAdapter extends ViewAdapter {
}
