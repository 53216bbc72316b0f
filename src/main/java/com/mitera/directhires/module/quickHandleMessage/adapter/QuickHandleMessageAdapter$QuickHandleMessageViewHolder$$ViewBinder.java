/*
 * Binds and releases the view fields of a QuickHandleMessageAdapter row holder. bind hands off to
 * a nested unbinder whose constructor looks up each of the nineteen fields by resource id in the
 * source and assigns it to the holder. That same object, returned as an Unbinder, later nulls
 * every one of those fields. All lookups go through the Finder, so the source can be any object
 * the Finder knows how to search.
 */
package com.mitera.directhires.module.quickHandleMessage.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

/**
 * The type bound limits T to the row holder or a subclass, so the nested unbinder can write the
 * holder's package-private fields directly from this package.
 */
public class QuickHandleMessageAdapter$QuickHandleMessageViewHolder$$ViewBinder<T extends QuickHandleMessageAdapter.QuickHandleMessageViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // No binding state lives here; each call builds a fresh unbinder tied to one target.
        return new QuickHandleMessageViewHolderUnbinder<>(target, finder, source);
    }

    protected static class QuickHandleMessageViewHolderUnbinder<T extends QuickHandleMessageAdapter.QuickHandleMessageViewHolder> implements Unbinder {
        /**
         * Set while the bindings are live and nulled at the end of unbind, and that null is how a
         * second unbind is detected.
         */
        protected T target;

        protected QuickHandleMessageViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup fails at bind time when the layout lacks the id or holds a view
            // of another class, instead of leaving the field null; the quoted field name goes into
            // that failure message.
            target.mTvQuickHandleMessageNumber = finder.findRequiredViewAsType(source, R.id.tv_quick_handle_message_number, "field 'mTvQuickHandleMessageNumber'", TextView.class);
            target.mIvUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvUserPhoto'", SimpleDraweeView.class);
            target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
            target.mTvUserJob = finder.findRequiredViewAsType(source, R.id.tv_user_job, "field 'mTvUserJob'", TextView.class);
            target.mTvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
            target.mTvRedCount = finder.findRequiredViewAsType(source, R.id.tv_red_count, "field 'mTvRedCount'", TextView.class);
            target.mTvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'mTvJobTitle'", TextView.class);
            target.mTvJobKind = finder.findRequiredViewAsType(source, R.id.tv_job_kind, "field 'mTvJobKind'", TextView.class);
            target.mTvJobCount = finder.findRequiredViewAsType(source, R.id.tv_job_count, "field 'mTvJobCount'", TextView.class);
            target.mTvSalary = finder.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
            target.mTvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
            target.mTvEducation = finder.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
            target.mTvExperience = finder.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
            // The welfare-tag strip is looked up as a RecyclerView, matching the type the holder
            // declares for it.
            target.mRlShopWelfare = finder.findRequiredViewAsType(source, R.id.rl_shopWelfare, "field 'mRlShopWelfare'", RecyclerView.class);
            target.mTvDefiniteJobAddress = finder.findRequiredViewAsType(source, R.id.tv_definite_job_address, "field 'mTvDefiniteJobAddress'", TextView.class);
            target.mTvJobAddress = finder.findRequiredViewAsType(source, R.id.tv_job_address, "field 'mTvJobAddress'", TextView.class);
            target.mLlFloatLayer = finder.findRequiredViewAsType(source, R.id.ll_float_layer, "field 'mLlFloatLayer'", LinearLayout.class);
            target.mIvOperationIc = finder.findRequiredViewAsType(source, R.id.iv_operation_ic, "field 'mIvOperationIc'", ImageView.class);
            target.mFlRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
        }

        @Override
        public void unbind() {
            // Read into a local so the null check and the clearing below work on one reference.
            QuickHandleMessageAdapter.QuickHandleMessageViewHolder target = this.target;
            if (target == null) {
                // Calling unbind twice is an error rather than a no-op.
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Clearing each field stops the holder from reaching the row's views after unbind.
            target.mTvQuickHandleMessageNumber = null;
            target.mIvUserPhoto = null;
            target.mTvUserName = null;
            target.mTvUserJob = null;
            target.mTvMessage = null;
            target.mTvRedCount = null;
            target.mTvJobTitle = null;
            target.mTvJobKind = null;
            target.mTvJobCount = null;
            target.mTvSalary = null;
            target.mTvAge = null;
            target.mTvEducation = null;
            target.mTvExperience = null;
            target.mRlShopWelfare = null;
            target.mTvDefiniteJobAddress = null;
            target.mTvJobAddress = null;
            target.mLlFloatLayer = null;
            target.mIvOperationIc = null;
            target.mFlRoot = null;

            // Cleared last, after the fields; this null is what the check above tests on a later
            // call.
            this.target = null;
        }
    }
}
