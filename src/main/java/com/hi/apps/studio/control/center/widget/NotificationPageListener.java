package com.hi.apps.studio.control.center.widget;

/**
 * Callback slot of NotificationLinearPager; nothing sets it.
 */
public interface NotificationPageListener {
}
