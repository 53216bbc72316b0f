/*
 * Wires an InterviewCancelHolder to its views: bind returns a Binding that looks up the cancel
 * button, the tip text and the cancel layout in the source, stores them on the holder, and sends
 * button clicks through a debouncing listener to the holder's onClick. The returned Unbinder
 * releases these references and may be called only once.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InterviewCancelHolder$$ViewBinder<T extends InterviewCancelHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new Binding(target, finder, source);
    }

    protected static class Binding<T extends InterviewCancelHolder> implements Unbinder {
        private View clickedView;
        protected T target;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // The same view is both a field and the click target, so it is also kept in
            // clickedView for unbind to remove its listener; the description string appears in the
            // error raised when the view is missing.
            View view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
            target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
            this.clickedView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mTvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
            target.mLayoutCancel = finder.findRequiredView(source, R.id.layout_cancel, "field 'mLayoutCancel'");
        }

        @Override
        public void unbind() {
            // A null target means unbind has already run, so a second call throws.
            InterviewCancelHolder target = this.target;
            if (target != null) {
                target.mTvCancel = null;
                target.mTvTip = null;
                target.mLayoutCancel = null;
                this.clickedView.setOnClickListener(null);
                this.clickedView = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
