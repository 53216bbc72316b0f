/*
 * Wires the views of a CreditGetOrLostAct to its fields and routes taps on the back image to the
 * activity's onClick, then undoes that wiring. bind hands the work to a Holder, whose constructor
 * looks up every required view in the source at once. unbind nulls the same fields and detaches
 * the click listener, and it may run only once per Holder.
 */
package com.mitera.directhires.module.credit.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class CreditGetOrLostAct$$ViewBinder<T extends CreditGetOrLostAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CreditGetOrLostAct$$ViewBinder.Holder(target, finder, source);
    }

    protected static class Holder<T extends CreditGetOrLostAct> implements Unbinder {
        protected T target;
        /**
         * Keeps the back image view so unbind can detach its listener without depending on
         * target.mIvBack, which it nulls first.
         */
        private View backView;

        protected Holder(final T target, Finder finder, Object source) {
            this.target = target;
            View view;
            // findRequiredView throws when the id is absent from the source; the description
            // string names the field and method in that failure message.
            view = finder.findRequiredView(source, R.id.back_img, "field 'mIvBack' and method 'onClick'");
            target.mIvBack = finder.castView(view, R.id.back_img, "field 'mIvBack'");
            this.backView = view;
            // The debouncing listener ignores further taps until the main looper runs again, so a
            // quick double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            // findRequiredViewAsType also casts the view, and fails if the view is not of the
            // given class.
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MTextView.class);
            target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
            target.mFlParent = finder.findRequiredViewAsType(source, R.id.fl_filter, "field 'mFlParent'", ConstraintLayout.class);
            target.mSpListView = finder.findRequiredViewAsType(source, R.id.sp_list_view, "field 'mSpListView'", SwipeRefreshListView.class);
        }

        @Override
        public void unbind() {
            CreditGetOrLostAct target = this.target;
            // A second unbind lands here, because the first one set this.target to null at its
            // end.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mIvBack = null;
                target.mTvTitle = null;
                target.mTvRight = null;
                target.mFlParent = null;
                target.mSpListView = null;
                // Clearing the listener stops the view from calling into the activity through the
                // captured target after unbinding.
                this.backView.setOnClickListener(null);
                this.backView = null;
                this.target = null;
            }
        }
    }
}
