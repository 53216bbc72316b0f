/*
 * Wires InterviewHelperOnlineHintDialog to its layout. bind creates a Binding that looks up the
 * title, content, icon and button views in the given source and assigns them into the dialog's
 * fields. It then attaches debounced click listeners to the submit and close views, and both
 * listeners call the dialog's onClick. The Binding keeps the target and the two clickable views so
 * that unbind can later null the fields and detach the listeners, and unbind is meant to run once
 * per bind.
 */
package com.mitera.directhires.module.interviewman.interviewee.dialog;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class InterviewHelperOnlineHintDialog$$ViewBinder<T extends InterviewHelperOnlineHintDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InterviewHelperOnlineHintDialog$$ViewBinder.Binding(target, finder, source);
    }

    protected static class Binding<T extends InterviewHelperOnlineHintDialog> implements Unbinder {
        protected T target;
        private View confirmView;
        private View closeView;

        /**
         * Each findRequired call fails with an error naming the quoted field or method if the id
         * is absent from source, so every view looked up here must exist in the inflated layout.
         */
        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field \'mTvContent\'", TextView.class);
            target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon_2, "field \'mIvIcon\'", SimpleDraweeView.class);
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field \'mTvTitle\'", TextView.class);
            // The submit view is looked up once, cast into the field and kept for unbind, because
            // it both fills a field and receives clicks.
            View view = finder.findRequiredView(source, R.id.tv_submit, "field \'mTvConfirm\' and method \'onClick\'");
            target.mTvConfirm = finder.castView(view, R.id.tv_submit, "field \'mTvConfirm\'");
            this.confirmView = view;
            // DebouncingOnClickListener drops a click that arrives while an earlier click is still
            // being handled in the same frame, so a double tap runs onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View p1) {
                    target.onClick(p1);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_helper_complete_close, "method \'onClick\'");
            this.closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View p1) {
                    target.onClick(p1);
                }
            });
        }

        @Override
        public void unbind() {
            // A null target means unbind already ran, so a second call throws instead of failing
            // later on cleared views.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mTvContent = null;
            target.mIvIcon = null;
            target.mTvTitle = null;
            target.mTvConfirm = null;
            // Removing the listeners drops the anonymous classes' reference to the target, so
            // these views no longer keep the dialog reachable.
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.target = null;
        }
    }

}
