/*
 * Binds BossTaskCenterAct's views the way ButterKnife does. bind creates a TaskCenterBinding that
 * looks up six required views by id and stores them in the activity's fields. It also routes
 * clicks on the back view to the activity's onClick through a debouncing listener. unbind reverses
 * all of this and may be called only once.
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

public class BossTaskCenterAct$$ViewBinder<T extends BossTaskCenterAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The returned Unbinder is what the caller uses later to clear the bindings.
        return new TaskCenterBinding<>(target, finder, source);
    }



    /**
     * Keeps the target and the back view so unbind can clear both.
     */
    protected static class TaskCenterBinding<T extends BossTaskCenterAct> implements Unbinder {
        protected T target;
        private View backView;
        protected TaskCenterBinding(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails when the id is missing or the view has another type;
            // the quoted text names the field in that error.
            target.mTitleTvText = finder.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleTvText'", MTextView.class);
            target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_progress_bg, "field 'mImageView'", ImageView.class);
            target.mPG = finder.findRequiredViewAsType(source, R.id.iv_progress, "field 'mPG'", ImageView.class);
            target.lv_task = finder.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
            target.mSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeLayout'", SwipeLayout.class);
            target.mTvScoreTip = finder.findRequiredViewAsType(source, R.id.tv_score_tip, "field 'mTvScoreTip'", TextView.class);
            // Kept in a field, unlike the other views, so unbind can detach its click listener.
            backView = finder.findRequiredView(source, R.id.back, "method 'onClick'");
            ((View) backView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The debouncing listener drops rapid repeat taps before they reach the
                    // activity.
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mTitleTvText = null;
            target.mImageView = null;
            target.mPG = null;
            target.lv_task = null;
            target.mSwipeLayout = null;
            target.mTvScoreTip = null;

            backView.setOnClickListener(null);
            backView = null;

            // Clearing the target last is what marks this binding as already unbound.
            this.target = null;
        }
    }
}
