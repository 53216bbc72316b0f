/*
 * Scroll listener that ties the title bar to the scroll position: rlTitle's alpha is the absolute
 * scroll offset divided by 210, and the title avatar is shown only once that ratio reaches 1.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.MScrollView;

class BMyFragment$4 implements MScrollView.ScrollListener {
	final BMyFragment fragment;

	BMyFragment$4(final BMyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(final int scrollY) {
		// Fade the title bar in over the first 210 px of scrolling
		final float alpha = Math.abs(scrollY) / 210.0f;
		this.fragment.rlTitle.setAlpha(alpha);
		final SimpleDraweeView ivAvatarTitle = this.fragment.ivAvatarTitle;
		int visibility;
		// 0 and 8 are View.VISIBLE and View.GONE. With scrollY 105, alpha is 0.5 and the avatar
		// stays gone; with scrollY 210 or more, it appears.
		if (alpha >= 1.0f) {
			visibility = 0;
		}
		else {
			visibility = 8;
		}
		ivAvatarTitle.setVisibility(visibility);
	}
}
