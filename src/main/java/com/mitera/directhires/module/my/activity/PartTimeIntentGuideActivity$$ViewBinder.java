/*
 * Butter Knife binder for PartTimeIntentGuideActivity: bind finds the view with id click and
 * forwards its taps to the activity's onViewClicked, and unbind detaches that listener and drops
 * both references.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class PartTimeIntentGuideActivity$$ViewBinder<T extends PartTimeIntentGuideActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PartTimeIntentGuideBinding<T>(target, finder, source);
    };

    protected static class PartTimeIntentGuideBinding<T extends PartTimeIntentGuideActivity> implements Unbinder {
        protected T target;
        private View clickView;

        protected PartTimeIntentGuideBinding(final T target, Finder finder, Object source) {
            this.target = target;
            View view = finder.findRequiredView(source, R.id.click, "method 'onViewClicked'");
            clickView = view;
            // Butter Knife's debouncing listener keeps rapid repeat taps from each calling
            // onViewClicked.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked();
                }
            });
        }

        @Override
        public void unbind() {
            // A second unbind throws, because the first one sets target to null.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clickView.setOnClickListener(null);
                clickView = null;
                target = null;
            }
        }
    }
}
