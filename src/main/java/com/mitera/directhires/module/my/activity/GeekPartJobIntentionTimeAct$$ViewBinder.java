/*
 * Binds the views of the part-time hours activity to its fields through ButterKnife's Finder: bind
 * hands off to the nested ViewBindings, whose constructor looks up each required view, stores it
 * in the activity's field and sends clicks on the back, save, start-time and end-time views to the
 * activity's onClick. Those four clickable views are also kept in the binding so that unbind can
 * detach their listeners. unbind then clears every bound field on the activity and drops the
 * target, so it can run only once.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

/**
 * The type bound on T lets this binder write straight into the activity's package-visible view
 * fields.
 */
public class GeekPartJobIntentionTimeAct$$ViewBinder<T extends GeekPartJobIntentionTimeAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The returned Unbinder is the only handle that can later release these views, so the
        // caller has to keep it.
        return new GeekPartJobIntentionTimeAct$$ViewBinder.ViewBindings(target, finder, source);
    }

    protected static class ViewBindings<T extends GeekPartJobIntentionTimeAct> implements Unbinder {
        /**
         * Held so unbind can reach the activity's fields; it is nulled last, which is what marks
         * the bindings as cleared.
         */
        protected T target;
        /**
         * Only the four views that get a click listener are remembered here, because unbind must
         * remove those listeners; views without listeners need no reference.
         */
        private View view2131755907;
        private View view2131755908;
        private View view2131756121;
        private View view2131756122;

        protected ViewBindings(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredView throws with this description if the layout has no such view, so a
            // missing id fails at bind time rather than at first use.
            View view = finder.findRequiredView(source, R.id.ic_back, "field 'mIcBack' and method 'onClick'");
            target.mIcBack = finder.castView(view, R.id.ic_back, "field 'mIcBack'");
            this.view2131755907 = view;
            // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on back or
            // save reaches the activity's onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // For views without a click handler the lookup and the cast to the field's type happen
            // in one call.
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MTextView.class);
            view = finder.findRequiredView(source, R.id.ic_share, "field 'mIcShare' and method 'onClick'");
            target.mIcShare = finder.castView(view, R.id.ic_share, "field 'mIcShare'");
            this.view2131755908 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mTvCollect1 = finder.findRequiredViewAsType(source, R.id.iv_collect1, "field 'mTvCollect1'", ImageView.class);
            target.mFlParent = finder.findRequiredViewAsType(source, R.id.fl_filter, "field 'mFlParent'", RelativeLayout.class);
            target.mRbAny = finder.findRequiredViewAsType(source, R.id.rb_any, "field 'mRbAny'", RadioButton.class);
            target.mRbWorkday = finder.findRequiredViewAsType(source, R.id.rb_workday, "field 'mRbWorkday'", RadioButton.class);
            target.mRbWeekend = finder.findRequiredViewAsType(source, R.id.rb_weekend, "field 'mRbWeekend'", RadioButton.class);
            // The radio group is bound as well as its buttons, because the activity reads the
            // checked button's id from the group when saving.
            target.mRgTime = finder.findRequiredViewAsType(source, R.id.rg_time, "field 'mRgTime'", RadioGroup.class);
            view = finder.findRequiredView(source, R.id.time_start, "field 'mTimeStart' and method 'onClick'");
            target.mTimeStart = finder.castView(view, R.id.time_start, "field 'mTimeStart'");
            this.view2131756121 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.time_end, "field 'mTimeEnd' and method 'onClick'");
            target.mTimeEnd = finder.castView(view, R.id.time_end, "field 'mTimeEnd'");
            this.view2131756122 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            GeekPartJobIntentionTimeAct target = this.target;
            // A second unbind finds target already null and throws instead of failing on the
            // nulled view references.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mIcBack = null;
                target.mTvTitle = null;
                target.mIcShare = null;
                target.mTvCollect1 = null;
                target.mFlParent = null;
                target.mRbAny = null;
                target.mRbWorkday = null;
                target.mRbWeekend = null;
                target.mRgTime = null;
                target.mTimeStart = null;
                target.mTimeEnd = null;
                // Each listener is removed before its view reference is dropped, so the view no
                // longer holds the anonymous listener that points back at the activity.
                this.view2131755907.setOnClickListener((OnClickListener) null);
                this.view2131755907 = null;
                this.view2131755908.setOnClickListener((OnClickListener) null);
                this.view2131755908 = null;
                this.view2131756121.setOnClickListener((OnClickListener) null);
                this.view2131756121 = null;
                this.view2131756122.setOnClickListener((OnClickListener) null);
                this.view2131756122 = null;
                this.target = null;
            }
        }

    }
}
