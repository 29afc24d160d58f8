/*
 * Animation listener for the control handle: when the prompt animation ends it hides the prompt
 * view and shows the arrow view in its place. The prompt view becomes INVISIBLE, so it keeps its
 * layout space. Start and repeat events are ignored.
 */
package com.hi.apps.studio.control.center.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class HandleAnimationListener implements AnimationListener {

	final CtrlHandle handle;

	HandleAnimationListener(CtrlHandle ctrlHandle) {
		handle = ctrlHandle;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		handle.promptView.setVisibility(View.INVISIBLE);
		handle.arrowView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation anim) {
	}

	@Override
	public void onAnimationStart(Animation anim) {
	}

}
