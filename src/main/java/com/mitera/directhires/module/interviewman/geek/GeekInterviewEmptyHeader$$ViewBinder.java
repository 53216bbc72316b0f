/*
 * Connects a GeekInterviewEmptyHeader to the views of its inflated layout through ButterKnife.
 * bind returns a ViewUnbinder whose constructor looks up each view by resource id, stores it in
 * the header's public fields, and attaches click listeners that forward to the header's onClick.
 * The unbinder keeps its own references to the nine clickable views. That lets unbind detach their
 * listeners and then null both those references and every header field. Binding must finish before
 * any header method touches a field, and unbind may run once per binding.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

/**
 * Holds no state: every lookup and all listener wiring happen inside the ViewUnbinder constructor,
 * so bind returns only after the target's fields are filled or a lookup has thrown.
 */
public class GeekInterviewEmptyHeader$$ViewBinder<T extends GeekInterviewEmptyHeader> implements ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
        return new ViewUnbinder(target, finder, source);
    }

    /**
     * Holds the target plus one reference for each view that received a click listener, so unbind
     * can call setOnClickListener(null) on the same objects it wired.
     */
    protected static class ViewUnbinder<T extends GeekInterviewEmptyHeader> implements Unbinder {
        /**
         * Becomes null in unbind, and unbind reads that to reject a second call.
         */
        protected T target;
        /**
         * Kept apart from the target's fields because unbind nulls those fields before it reaches
         * the listener cleanup, and the views would otherwise be unreachable there.
         */
        private View viewItem1Boss;
        private View viewItem2Boss;
        private View viewItem3Boss;
        private View viewTipRight1Boss;
        private View viewTipRight2Boss;
        private View viewTipRight3Boss;
        private View viewItem1Job;
        private View viewItem2Job;
        private View viewItem3Job;

        /**
         * Lookups follow the layout's sections. The shared tip texts come first, then the boss
         * block (two tips, three rows, and each row's avatar, name, time tip, title and apply
         * tip), then the job block in the same shape. An id missing from source, or a view of the
         * wrong class, makes the Finder throw; fields assigned before that point stay set and the
         * rest stay untouched.
         */
        protected ViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The quoted description appears only in the Finder's error message, naming the field
            // that could not be found or cast.
            target.tv_empty_tip = finder.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tv_empty_tip'", TextView.class);
            target.tv_empty_tip2 = finder.findRequiredViewAsType(source, R.id.tv_empty_tip2, "field 'tv_empty_tip2'", TextView.class);
            target.tv_go_view = finder.findRequiredViewAsType(source, R.id.tv_go_view, "field 'tv_go_view'", TextView.class);
            target.ll_recommand_boss = finder.findRequiredViewAsType(source, R.id.ll_recommand_boss, "field 'll_recommand_boss'", LinearLayout.class);
            target.tv_tip1_boss = finder.findRequiredViewAsType(source, R.id.tv_tip1_boss, "field 'tv_tip1_boss'", TextView.class);
            target.tv_tip2_boss = finder.findRequiredViewAsType(source, R.id.tv_tip2_boss, "field 'tv_tip2_boss'", TextView.class);
            // Scratch variable reused for each view that needs both a field and a listener:
            // findRequiredView returns the raw View, and castView narrows it afterwards.
            View view;
            // The description names both the field and onClick, so a missing row reports both
            // bindings it would break.
            view = finder.findRequiredView(source, R.id.rl_item1_boss, "field 'rl_item1_boss' and method 'onClick'");
            // castView takes its target type from the field, RelativeLayout here, and throws if
            // the found view has another class.
            target.rl_item1_boss = finder.castView(view, R.id.rl_item1_boss, "field 'rl_item1_boss'");
            // Kept so unbind can detach this listener after target.rl_item1_boss has been nulled.
            this.viewItem1Boss = view;
            // ButterKnife's DebouncingOnClickListener drops a click that arrives before it
            // re-enables itself on the next main-thread pass, so a fast double tap reaches onClick
            // once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Captures the final target, so the view keeps the header reachable until
                    // unbind replaces the listener with null; onClick then switches on
                    // view.getId() to pick the action.
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_item2_boss, "field 'rl_item2_boss' and method 'onClick'");
            target.rl_item2_boss = finder.castView(view, R.id.rl_item2_boss, "field 'rl_item2_boss'");
            this.viewItem2Boss = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_item3_boss, "field 'rl_item3_boss' and method 'onClick'");
            target.rl_item3_boss = finder.castView(view, R.id.rl_item3_boss, "field 'rl_item3_boss'");
            this.viewItem3Boss = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            // Display-only views for boss row 1. The name and title are MTextView so the header
            // can call setEllipsizedText on them, while the time tip is a plain TextView.
            target.iv_avatar1_boss = finder.findRequiredViewAsType(source, R.id.iv_avatar1_boss, "field 'iv_avatar1_boss'", SimpleDraweeView.class);
            target.tv_name1_boss = finder.findRequiredViewAsType(source, R.id.tv_name1_boss, "field 'tv_name1_boss'", MTextView.class);
            target.tv_name_right_tip1_boss = finder.findRequiredViewAsType(source, R.id.tv_name_right_tip1_boss, "field 'tv_name_right_tip1_boss'", TextView.class);
            target.tv_job_title1_boss = finder.findRequiredViewAsType(source, R.id.tv_job_title1_boss, "field 'tv_job_title1_boss'", MTextView.class);
            // The right tip of each boss row is clickable, unlike the right tips of the job rows,
            // which are bound below as plain fields without a listener.
            view = finder.findRequiredView(source, R.id.tv_tip_right1_boss, "field 'tv_tip_right1_boss' and method 'onClick'");
            target.tv_tip_right1_boss = finder.castView(view, R.id.tv_tip_right1_boss, "field 'tv_tip_right1_boss'");
            this.viewTipRight1Boss = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.iv_avatar2_boss = finder.findRequiredViewAsType(source, R.id.iv_avatar2_boss, "field 'iv_avatar2_boss'", SimpleDraweeView.class);
            target.tv_name2_boss = finder.findRequiredViewAsType(source, R.id.tv_name2_boss, "field 'tv_name2_boss'", MTextView.class);
            target.tv_name_right_tip2_boss = finder.findRequiredViewAsType(source, R.id.tv_name_right_tip2_boss, "field 'tv_name_right_tip2_boss'", TextView.class);
            target.tv_job_title2_boss = finder.findRequiredViewAsType(source, R.id.tv_job_title2_boss, "field 'tv_job_title2_boss'", MTextView.class);
            view = finder.findRequiredView(source, R.id.tv_tip_right2_boss, "field 'tv_tip_right2_boss' and method 'onClick'");
            target.tv_tip_right2_boss = finder.castView(view, R.id.tv_tip_right2_boss, "field 'tv_tip_right2_boss'");
            this.viewTipRight2Boss = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.iv_avatar3_boss = finder.findRequiredViewAsType(source, R.id.iv_avatar3_boss, "field 'iv_avatar3_boss'", SimpleDraweeView.class);
            target.tv_name3_boss = finder.findRequiredViewAsType(source, R.id.tv_name3_boss, "field 'tv_name3_boss'", MTextView.class);
            target.tv_name_right_tip3_boss = finder.findRequiredViewAsType(source, R.id.tv_name_right_tip3_boss, "field 'tv_name_right_tip3_boss'", TextView.class);
            target.tv_job_title3_boss = finder.findRequiredViewAsType(source, R.id.tv_job_title3_boss, "field 'tv_job_title3_boss'", MTextView.class);
            view = finder.findRequiredView(source, R.id.tv_tip_right3_boss, "field 'tv_tip_right3_boss' and method 'onClick'");
            target.tv_tip_right3_boss = finder.castView(view, R.id.tv_tip_right3_boss, "field 'tv_tip_right3_boss'");
            this.viewTipRight3Boss = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            // Start of the job block: it has the same shape as the boss block, but only its three
            // rows are clickable.
            target.ll_recommand_job = finder.findRequiredViewAsType(source, R.id.ll_recommand_job, "field 'll_recommand_job'", LinearLayout.class);
            target.tv_tip1_job = finder.findRequiredViewAsType(source, R.id.tv_tip1_job, "field 'tv_tip1_job'", TextView.class);
            target.tv_tip2_job = finder.findRequiredViewAsType(source, R.id.tv_tip2_job, "field 'tv_tip2_job'", TextView.class);
            // Job rows 1 to 3 route to onClick, which opens the job detail screen for index 0, 1
            // or 2.
            view = finder.findRequiredView(source, R.id.rl_item1_job, "field 'rl_item1_job' and method 'onClick'");
            target.rl_item1_job = finder.castView(view, R.id.rl_item1_job, "field 'rl_item1_job'");
            this.viewItem1Job = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_item2_job, "field 'rl_item2_job' and method 'onClick'");
            target.rl_item2_job = finder.castView(view, R.id.rl_item2_job, "field 'rl_item2_job'");
            this.viewItem2Job = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_item3_job, "field 'rl_item3_job' and method 'onClick'");
            target.rl_item3_job = finder.castView(view, R.id.rl_item3_job, "field 'rl_item3_job'");
            this.viewItem3Job = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            // In the job rows the title is looked up as a plain TextView, not MTextView as in the
            // boss rows, matching the header's declared field types; a class mismatch here would
            // make findRequiredViewAsType throw at bind time.
            target.iv_avatar1_job = finder.findRequiredViewAsType(source, R.id.iv_avatar1_job, "field 'iv_avatar1_job'", SimpleDraweeView.class);
            target.tv_name1_job = finder.findRequiredViewAsType(source, R.id.tv_name1_job, "field 'tv_name1_job'", MTextView.class);
            target.tv_name_right_tip1_job = finder.findRequiredViewAsType(source, R.id.tv_name_right_tip1_job, "field 'tv_name_right_tip1_job'", TextView.class);
            target.tv_job_title1_job = finder.findRequiredViewAsType(source, R.id.tv_job_title1_job, "field 'tv_job_title1_job'", TextView.class);
            // These right tips get no listener, so onClick never sees their ids.
            target.tv_tip_right1_job = finder.findRequiredViewAsType(source, R.id.tv_tip_right1_job, "field 'tv_tip_right1_job'", TextView.class);
            target.iv_avatar2_job = finder.findRequiredViewAsType(source, R.id.iv_avatar2_job, "field 'iv_avatar2_job'", SimpleDraweeView.class);
            target.tv_name2_job = finder.findRequiredViewAsType(source, R.id.tv_name2_job, "field 'tv_name2_job'", MTextView.class);
            target.tv_name_right_tip2_job = finder.findRequiredViewAsType(source, R.id.tv_name_right_tip2_job, "field 'tv_name_right_tip2_job'", TextView.class);
            target.tv_job_title2_job = finder.findRequiredViewAsType(source, R.id.tv_job_title2_job, "field 'tv_job_title2_job'", TextView.class);
            target.tv_tip_right2_job = finder.findRequiredViewAsType(source, R.id.tv_tip_right2_job, "field 'tv_tip_right2_job'", TextView.class);
            target.iv_avatar3_job = finder.findRequiredViewAsType(source, R.id.iv_avatar3_job, "field 'iv_avatar3_job'", SimpleDraweeView.class);
            target.tv_name3_job = finder.findRequiredViewAsType(source, R.id.tv_name3_job, "field 'tv_name3_job'", MTextView.class);
            target.tv_name_right_tip3_job = finder.findRequiredViewAsType(source, R.id.tv_name_right_tip3_job, "field 'tv_name_right_tip3_job'", TextView.class);
            target.tv_job_title3_job = finder.findRequiredViewAsType(source, R.id.tv_job_title3_job, "field 'tv_job_title3_job'", TextView.class);
            target.tv_tip_right3_job = finder.findRequiredViewAsType(source, R.id.tv_tip_right3_job, "field 'tv_tip_right3_job'", TextView.class);
        }

        /**
         * Reverses the constructor: it nulls every header field, detaches the nine listeners, then
         * drops the target. A second call throws because target is already null.
         */
        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // From here on the header's view fields are null, so any header setter that renders
            // rows would throw NullPointerException until a new bind.
            target.tv_empty_tip = null;
            target.tv_empty_tip2 = null;
            target.tv_go_view = null;
            target.ll_recommand_boss = null;
            target.tv_tip1_boss = null;
            target.tv_tip2_boss = null;
            target.rl_item1_boss = null;
            target.rl_item2_boss = null;
            target.rl_item3_boss = null;
            target.iv_avatar1_boss = null;
            target.tv_name1_boss = null;
            target.tv_name_right_tip1_boss = null;
            target.tv_job_title1_boss = null;
            target.tv_tip_right1_boss = null;
            target.iv_avatar2_boss = null;
            target.tv_name2_boss = null;
            target.tv_name_right_tip2_boss = null;
            target.tv_job_title2_boss = null;
            target.tv_tip_right2_boss = null;
            target.iv_avatar3_boss = null;
            target.tv_name3_boss = null;
            target.tv_name_right_tip3_boss = null;
            target.tv_job_title3_boss = null;
            target.tv_tip_right3_boss = null;
            target.ll_recommand_job = null;
            target.tv_tip1_job = null;
            target.tv_tip2_job = null;
            target.rl_item1_job = null;
            target.rl_item2_job = null;
            target.rl_item3_job = null;
            target.iv_avatar1_job = null;
            target.tv_name1_job = null;
            target.tv_name_right_tip1_job = null;
            target.tv_job_title1_job = null;
            target.tv_tip_right1_job = null;
            target.iv_avatar2_job = null;
            target.tv_name2_job = null;
            target.tv_name_right_tip2_job = null;
            target.tv_job_title2_job = null;
            target.tv_tip_right2_job = null;
            target.iv_avatar3_job = null;
            target.tv_name3_job = null;
            target.tv_name_right_tip3_job = null;
            target.tv_job_title3_job = null;
            target.tv_tip_right3_job = null;

            // Each clickable view has its listener cleared before its reference is dropped.
            // Otherwise the view's listener would keep the header reachable and keep forwarding
            // taps to it.
            viewItem1Boss.setOnClickListener(null);
            this.viewItem1Boss = null;
            viewItem2Boss.setOnClickListener(null);
            this.viewItem2Boss = null;
            viewItem3Boss.setOnClickListener(null);
            this.viewItem3Boss = null;
            viewTipRight1Boss.setOnClickListener(null);
            this.viewTipRight1Boss = null;
            viewTipRight2Boss.setOnClickListener(null);
            this.viewTipRight2Boss = null;
            viewTipRight3Boss.setOnClickListener(null);
            this.viewTipRight3Boss = null;
            viewItem1Job.setOnClickListener(null);
            this.viewItem1Job = null;
            viewItem2Job.setOnClickListener(null);
            this.viewItem2Job = null;
            viewItem3Job.setOnClickListener(null);
            this.viewItem3Job = null;

            // Cleared last, so the null check at the top of unbind passes once per binding.
            this.target = null;
        }
    }
}
