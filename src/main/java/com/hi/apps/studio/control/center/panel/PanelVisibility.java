/*
 * Carries one panel's View visibility, which stays GONE until set.
 */
package com.hi.apps.studio.control.center.panel;

import android.view.View;

public class PanelVisibility {
	int visibility = View.GONE;
}
