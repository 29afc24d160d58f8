/*
 * Callback that reports activation changes: true after a click burst, false when the reset runs.
 */
package com.hi.apps.studio.control.center.click;

public interface ClickPatternListener {
    void onActiveChanged(boolean active);
}
