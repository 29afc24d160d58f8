package com.hi.apps.studio.control.center.widget;

/**
 * Adapter of SimpleLinearLayout: one view per item.
 */
public abstract class SimpleLayoutAdapter extends ViewAdapter {
}
