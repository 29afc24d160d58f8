/*
 * Callback for a confirmed single tap on the touch spot; it receives the spot view.
 */
package com.hi.apps.studio.toucher.core;

import android.view.View;

interface SpotClickListener {
	void onSpotClicked(View view);
}
