/*
 * Binds GeekEditInfoMyAct to its inflated layout with ButterKnife. bind creates a
 * GeekEditUnbinder, and its constructor looks up each required view by resource id and stores it
 * in the matching package-visible field of the activity. Fourteen of those views also get a
 * debouncing click listener that forwards to the activity's single onClick, which tells the views
 * apart by id. The unbinder keeps its own reference to every view it gave a listener, so unbind
 * can null the activity fields, detach those listeners and then drop the target. bind must run
 * after the layout is set, because every lookup here is required.
 */
package com.mitera.directhires.module.my.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MSwitchButton;
import com.mitera.directhires.views.MTextView;

/**
 * The ViewBinder entry point that ButterKnife.bind(activity) reaches. It does no work itself; all
 * lookups and listener wiring happen in the unbinder's constructor, so one bind call yields
 * exactly one unbinder that owns that binding.
 */
public class GeekEditInfoMyAct$$ViewBinder<T extends GeekEditInfoMyAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new GeekEditUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity plus the listener-carrying views. The numeric suffixes of the view
     * fields are used as they stand, and each field is paired with one listener registration
     * below.
     */
    protected static class GeekEditUnbinder<T extends GeekEditInfoMyAct> implements Unbinder {
        /**
         * Cleared at the end of unbind; a null value here is how a second unbind call is detected
         * and rejected.
         */
        protected T target;
        /**
         * Only views that received a click listener are kept here. Views bound purely as fields
         * need no detaching, so they have no counterpart.
         */
        private View view2131755885;
        private View view2131755886;
        private View view2131755899;
        private View view2131755897;
        private View view2131755884;
        private View view2131755892;
        private View view2131755903;
        private View view2131755891;
        private View view2131755888;
        private View view2131755879;
        private View view2131755306;
        private View view2131755887;
        private View view2131755905;
        private View view2131755902;

        /**
         * The order of steps does not affect behaviour: every lookup is independent, and any
         * missing id aborts binding with an exception before the activity's onCreate continues.
         */
        protected GeekEditUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws when the id is absent from the layout or the view is
            // not of the given class. The quoted description only serves to name the field in that
            // error message.
            target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
            target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
            target.tvHometown = finder.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
            target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
            View view;
            // For views that are both a field and a click target, the view is fetched once
            // untyped, cast into the field, remembered for unbind, and then given its listener.
            view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
            target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
            view2131755885 = view;
            // ButterKnife's debouncing listener ignores a second click that arrives before its
            // posted re-enable task runs, so a quick double tap on any of these views triggers
            // onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every listener passes the clicked view itself, so the activity's switch on
                    // v.getId() picks the action.
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_want, "field 'mTvWant' and method 'onClick'");
            target.mTvWant = finder.castView(view, R.id.tv_want, "field 'mTvWant'");
            view2131755886 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mBtnMSwitch = finder.findRequiredViewAsType(source, R.id.mBtn_m_switch, "field 'mBtnMSwitch'", MSwitchButton.class);
            target.mLvPlusPart = finder.findRequiredViewAsType(source, R.id.lv_plus_part, "field 'mLvPlusPart'", MListView.class);
            target.mTvWX = finder.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWX'", TextView.class);
            target.mTvTip = finder.findRequiredViewAsType(source, R.id.tvTip, "field 'mTvTip'", TextView.class);
            target.mTvInfoCompleteTip = finder.findRequiredViewAsType(source, R.id.tv_info_complete_tip, "field 'mTvInfoCompleteTip'", TextView.class);
            // Declared as a plain View in the activity, so no type check or cast is applied to
            // this lookup.
            target.mLLTip = finder.findRequiredView(source, R.id.ll_tip, "field 'mLLTip'");
            view = finder.findRequiredView(source, R.id.tv_edu_exp_add, "field 'mTvEduExpAdd' and method 'onClick'");
            target.mTvEduExpAdd = finder.castView(view, R.id.tv_edu_exp_add, "field 'mTvEduExpAdd'");
            view2131755899 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_work_exp_add, "field 'mTvWorkExpAdd' and method 'onClick'");
            target.mTvWorkExpAdd = finder.castView(view, R.id.tv_work_exp_add, "field 'mTvWorkExpAdd'");
            view2131755897 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
            target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
            view2131755884 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mCbPartTimeResume = finder.findRequiredViewAsType(source, R.id.cb_part_time_resume, "field 'mCbPartTimeResume'", CheckBox.class);
            target.mTvPartTimeResumeHint = finder.findRequiredViewAsType(source, R.id.tv_part_time_resume_hint, "field 'mTvPartTimeResumeHint'", MTextView.class);
            target.mTvPartTimeResumeInfo = finder.findRequiredViewAsType(source, R.id.tv_part_time_resume_info, "field 'mTvPartTimeResumeInfo'", TextView.class);
            view = finder.findRequiredView(source, R.id.cl_edit_part_time_resume, "field 'mClEditPartTimeResume' and method 'onClick'");
            target.mClEditPartTimeResume = finder.castView(view, R.id.cl_edit_part_time_resume, "field 'mClEditPartTimeResume'");
            view2131755892 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
            // From here on the views only need a click handler: they are kept in unbinder fields
            // for later detaching but are never assigned to the activity.
            view = finder.findRequiredView(source, R.id.rl_detail, "method 'onClick'");
            view2131755903 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_part_time_switch, "method 'onClick'");
            view2131755891 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_part_time_resume_create, "method 'onClick'");
            view2131755888 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_basic, "method 'onClick'");
            view2131755879 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.edit_photo, "method 'onClick'");
            view2131755306 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_expect, "method 'onClick'");
            view2131755887 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_tip_close, "method 'onClick'");
            view2131755905 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_intro, "method 'onClick'");
            view2131755902 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // A local copy is used so the fields of the same activity are cleared even though
            // this.target is nulled only at the very end.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulling the twenty view fields stops the activity from holding views after
            // unbinding; any later access to these fields in the activity will see null.
            target.mTvName = null;
            target.tvInfo = null;
            target.tvHometown = null;
            target.ivAvatar = null;
            target.mTvDone = null;
            target.mTvWant = null;
            target.mBtnMSwitch = null;
            target.mLvPlusPart = null;
            target.mTvWX = null;
            target.mTvTip = null;
            target.mTvInfoCompleteTip = null;
            target.mLLTip = null;
            target.mTvEduExpAdd = null;
            target.mTvWorkExpAdd = null;
            target.tvStatus = null;
            target.mCbPartTimeResume = null;
            target.mTvPartTimeResumeHint = null;
            target.mTvPartTimeResumeInfo = null;
            target.mClEditPartTimeResume = null;
            target.mScrollView = null;

            // Each listener is an anonymous class that captures the target, so detaching it keeps
            // the view from holding the activity after unbind; the unbinder's own reference is
            // then dropped.
            view2131755885.setOnClickListener(null);
            view2131755885 = null;
            view2131755886.setOnClickListener(null);
            view2131755886 = null;
            view2131755899.setOnClickListener(null);
            view2131755899 = null;
            view2131755897.setOnClickListener(null);
            view2131755897 = null;
            view2131755884.setOnClickListener(null);
            view2131755884 = null;
            view2131755892.setOnClickListener(null);
            view2131755892 = null;
            view2131755903.setOnClickListener(null);
            view2131755903 = null;
            view2131755891.setOnClickListener(null);
            view2131755891 = null;
            view2131755888.setOnClickListener(null);
            view2131755888 = null;
            view2131755879.setOnClickListener(null);
            view2131755879 = null;
            view2131755306.setOnClickListener(null);
            view2131755306 = null;
            view2131755887.setOnClickListener(null);
            view2131755887 = null;
            view2131755905.setOnClickListener(null);
            view2131755905 = null;
            view2131755902.setOnClickListener(null);
            view2131755902 = null;


            // Marks this unbinder as used: the null check at the top throws IllegalStateException
            // on any further call.
            this.target = null;
        }
    }
}
