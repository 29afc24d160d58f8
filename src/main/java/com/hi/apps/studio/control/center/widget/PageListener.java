package com.hi.apps.studio.control.center.widget;

/**
 * Callback slot of LinearPager; nothing sets it.
 */
public interface PageListener {
}
