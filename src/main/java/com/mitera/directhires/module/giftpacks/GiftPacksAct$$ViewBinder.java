/*
 * Copies the activity's view fields from views looked up by id and routes clicks on the back view
 * to the activity's onClick. It also undoes both steps on request. bind hands the work to a
 * ViewBinding whose constructor does every lookup at once. That binding keeps the target and the
 * clicked view until unbind clears the fields, detaches the listener and drops the target.
 */
package com.mitera.directhires.module.giftpacks;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class GiftPacksAct$$ViewBinder<T extends GiftPacksAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends GiftPacksAct> implements Unbinder {
        protected T target;

        /**
         * Held so that unbind can detach the listener from the same view it was set on.
         */
        private View clickView;

        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;

            target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
            target.rgBtn = finder.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
            target.mRbTel = finder.findRequiredViewAsType(source, R.id.rb_tel, "field 'mRbTel'", RadioButton.class);
            target.mRbMy = finder.findRequiredViewAsType(source, R.id.rb_my, "field 'mRbMy'", RadioButton.class);

            clickView = finder.findRequiredView(source, R.id.back, "method 'onClick'");
            // ButterKnife's debouncing listener ignores rapid repeat clicks, so back is handled at
            // most once per burst of taps.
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
            // target is nulled at the end of the first unbind, so any second call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mViewPager = null;
            target.rgBtn = null;
            target.mRbTel = null;
            target.mRbMy = null;

            // The listener is removed before the reference is dropped, so the view no longer calls
            // back into an unbound activity.
            clickView.setOnClickListener(null);
            clickView = null;

            this.target = null;
        }
    }
}
