/*
 * ButterKnife view binding for GeekTaskCenterAct. bind creates a binding object that fills six
 * view fields of the target from the given source and sends title_bar_back clicks to
 * target.onClick through a debouncing listener. unbind clears those fields and the listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipelayout.SwipeLayout;

public class GeekTaskCenterAct$$ViewBinder<T extends GeekTaskCenterAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new GeekTaskCenterActBinding<>(target, finder, source);
    }

    protected static class GeekTaskCenterActBinding<T extends GeekTaskCenterAct>
            implements Unbinder {
        protected T target;
        private View clickView;

        protected GeekTaskCenterActBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is missing or the view has another type;
            // the quoted strings name the field in that error message.
            target.mTitleTvText = finder.findRequiredViewAsType(source, R.id.title_bar_text,
                    "field 'mTitleTvText'", MTextView.class);
            target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_progress_layout,
                    "field 'mImageView'", ImageView.class);
            target.mPG = finder.findRequiredViewAsType(source, R.id.iv_progress_image,
                    "field 'mPG'", ImageView.class);
            target.lv_task = finder.findRequiredViewAsType(source, R.id.lv_task,
                    "field 'lv_task'", ListView.class);
            target.mSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout,
                    "field 'mSwipeLayout'", SwipeLayout.class);
            target.mTvScoreTip = finder.findRequiredViewAsType(source, R.id.tv_score_tip,
                    "field 'mTvScoreTip'", TextView.class);

            // Kept in a field so that unbind can remove the click listener later.
            clickView = finder.findRequiredView(source, R.id.title_bar_back, "method 'onClick'");
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is set to null at the end of unbind, which is what makes a second call fail
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitleTvText = null;
            target.mImageView = null;
            target.mPG = null;
            target.lv_task = null;
            target.mSwipeLayout = null;
            target.mTvScoreTip = null;

            // The listener is removed before the reference is dropped, so the view no longer calls
            // into the target.
            clickView.setOnClickListener(null);
            clickView = null;

            this.target = null;
        }
    }
}
