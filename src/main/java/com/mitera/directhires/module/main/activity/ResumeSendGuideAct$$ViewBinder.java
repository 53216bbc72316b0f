/*
 * Binds the views of ResumeSendGuideAct: bind creates a binding that looks up each required view
 * in source, stores it in the activity's fields, and routes clicks on the send and close views to
 * the activity's onClick through debouncing listeners. unbind reverses this by clearing the fields
 * and the listeners, and it can run only once.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class ResumeSendGuideAct$$ViewBinder<T extends ResumeSendGuideAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new ResumeSendGuideBinding(target, finder, source);
    }

    /**
     * Holds the target and the two clickable views so that unbind can detach their listeners.
     */
    protected static class ResumeSendGuideBinding<T extends ResumeSendGuideAct> implements Unbinder {
        protected T target;

        private View sendView;
        private View closeView;

        protected ResumeSendGuideBinding(final T target, Finder finder, Object source) {
            this.target = target;

            target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
            target.mViewPhoneLine = finder.findRequiredView(source, R.id.view_phone_line, "field 'mViewPhoneLine'");
            View view;
            // The send view is both a field and a click source, so it is looked up once and cast
            // for the field.
            view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
            target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
            sendView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mIvResumeSendGuide = finder.findRequiredViewAsType(source, R.id.iv_resume_send_guide, "field 'mIvResumeSendGuide'", ImageView.class);
            // The close view has no field; only its listener is kept, through closeView.
            view = finder.findRequiredView(source, R.id.iv_send_resume_close, "method 'onClick'");
            closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A null target means unbind already ran, so a second call throws instead of touching
            // released views.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mTvPhone = null;
            target.mViewPhoneLine = null;
            target.mTvSend = null;
            target.mIvResumeSendGuide = null;

            sendView.setOnClickListener(null);
            sendView = null;
            closeView.setOnClickListener(null);
            closeView = null;

            this.target = null;
        }
    }
}
