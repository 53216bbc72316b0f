/*
 * Animator listener that sets the fragment's credit floating layer to GONE when the animation
 * ends; the other three callbacks do nothing.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.animation.Animator;
import android.view.View;

class BMyFragment$2 implements Animator.AnimatorListener {
	final BMyFragment fragment;

	BMyFragment$2(final BMyFragment fragment) {
		this.fragment = fragment;
	}

	public void onAnimationCancel(final Animator animator) {
	}

	/**
	 * Android also calls this after a cancel, so a cancelled animation still hides the layer.
	 */
	public void onAnimationEnd(final Animator animator) {
		// Gone, the hidden layer no longer takes space or clicks.
		this.fragment.mRlCreditFloatingLayer.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(final Animator animator) {
	}

	public void onAnimationStart(final Animator animator) {
	}
}
