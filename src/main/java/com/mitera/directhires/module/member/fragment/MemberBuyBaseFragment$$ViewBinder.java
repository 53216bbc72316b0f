/*
 * Binds the member-purchase views of a layout into the fragment's fields, wires three of those
 * views to the fragment's onClick, and undoes all of this on unbind. bind creates a
 * BindingUnbinder. Its constructor does every lookup and sets every listener. The returned
 * Unbinder keeps the target and the three clickable views, so unbind can clear their listeners and
 * null the fields. Every lookup is a required one, so a layout that lacks any of these ids throws
 * during binding rather than leaving a field null. unbind may run once per bind; a second call
 * throws.
 */
package com.mitera.directhires.module.member.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MListView;

public class MemberBuyBaseFragment$$ViewBinder<T extends MemberBuyBaseFragment> implements ViewBinder<T> {
    protected static class BindingUnbinder<T extends MemberBuyBaseFragment> implements Unbinder {

        /**
         * Held until unbind. A null value means the bindings are already cleared.
         */
        protected T target;
        /**
         * Kept only so unbind can remove the listener set here. The fragment's own field for the
         * pay row is cleared separately.
         */
        private View payView;
        private View competeView;
        private View publishJobView;

        /**
         * The quoted strings name the field or method that needs each id, for the error message
         * when a required view is missing.
         */
        protected BindingUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.mVpMember = finder.findRequiredViewAsType(source, R.id.vp_member, "field 'mVpMember'", ViewPager.class);
            target.mListView = finder.findRequiredViewAsType(source, R.id.lv_member, "field 'mListView'", MListView.class);
            target.mIvWeChat = finder.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWeChat'", ImageView.class);
            target.mTvMemberToPayMoney = finder.findRequiredViewAsType(source, R.id.tv_member_to_pay_money, "field 'mTvMemberToPayMoney'", TextView.class);
            // The pay row is both a field and a click target. It is found once as a plain View,
            // cast for the field, and kept for unbind.
            View payButton = finder.findRequiredView(source, R.id.ll_member_to_pay, "field 'mLlMemberToPay' and method 'onClick'");
            target.mLlMemberToPay = finder.castView(payButton, R.id.ll_member_to_pay, "field 'mLlMemberToPay'");
            this.payView = payButton;
            // ButterKnife's debouncing listener ignores further clicks until the current one has
            // been handled, so a quick double tap reaches onClick once.
            payButton.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.mTvBottomHint = finder.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'mTvBottomHint'", TextView.class);
            target.mTvBottomHintCoupon = finder.findRequiredViewAsType(source, R.id.tv_bottom_hint_coupon, "field 'mTvBottomHintCoupon'", TextView.class);
            target.mTvMemberChatNumber = finder.findRequiredViewAsType(source, R.id.tv_member_chat_number, "field 'mTvMemberChatNumber'", TextView.class);
            target.mTvMemberChatDes = finder.findRequiredViewAsType(source, R.id.tv_member_chat_des, "field 'mTvMemberChatDes'", TextView.class);
            target.mTvMemberRefreshNumber = finder.findRequiredViewAsType(source, R.id.tv_member_refresh_number, "field 'mTvMemberRefreshNumber'", TextView.class);
            target.mTvMemberRefreshDes = finder.findRequiredViewAsType(source, R.id.tv_member_refresh_des, "field 'mTvMemberRefreshDes'", TextView.class);
            target.mTvMemberPublishJobNumber = finder.findRequiredViewAsType(source, R.id.tv_member_publish_job_number, "field 'mTvMemberPublishJobNumber'", TextView.class);
            target.mTvMemberPublishJobDes = finder.findRequiredViewAsType(source, R.id.tv_member_publish_job_des, "field 'mTvMemberPublishJobDes'", TextView.class);
            target.mTvMemberTopSpeedPhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_member_top_speed_phone_number, "field 'mTvMemberTopSpeedPhoneNumber'", TextView.class);
            target.mTvMemberTopSpeedPhoneDes = finder.findRequiredViewAsType(source, R.id.tv_member_top_speed_phone_des, "field 'mTvMemberTopSpeedPhoneDes'", TextView.class);
            target.mTvMemberWeeklyNewPaperNumber = finder.findRequiredViewAsType(source, R.id.tv_member_weekly_newspaper_number, "field 'mTvMemberWeeklyNewPaperNumber'", TextView.class);
            // The compete and publish-job buttons get a click handler but no field. All three
            // handlers call the same target.onClick, which can only tell them apart by the view
            // passed in.
            View competeButton = finder.findRequiredView(source, R.id.tv_member_compete, "method 'onClick'");
            this.competeView = competeButton;
            competeButton.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            View publishJobButton = finder.findRequiredView(source, R.id.tv_member_publish_job, "method 'onClick'");
            this.publishJobView = publishJobButton;
            publishJobButton.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            // Reading target first lets a second unbind be detected before anything is touched.
            T t = this.target;
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            t.mVpMember = null;
            t.mListView = null;
            t.mIvWeChat = null;
            t.mTvMemberToPayMoney = null;
            t.mLlMemberToPay = null;
            t.mTvBottomHint = null;
            t.mTvBottomHintCoupon = null;
            t.mTvMemberChatNumber = null;
            t.mTvMemberChatDes = null;
            t.mTvMemberRefreshNumber = null;
            t.mTvMemberRefreshDes = null;
            t.mTvMemberPublishJobNumber = null;
            t.mTvMemberPublishJobDes = null;
            t.mTvMemberTopSpeedPhoneNumber = null;
            t.mTvMemberTopSpeedPhoneDes = null;
            t.mTvMemberWeeklyNewPaperNumber = null;
            // Listeners are removed before the references are dropped, so these views no longer
            // call into the unbound fragment.
            this.payView.setOnClickListener(null);
            this.payView = null;
            this.competeView.setOnClickListener(null);
            this.competeView = null;
            this.publishJobView.setOnClickListener(null);
            this.publishJobView = null;
            // Cleared last, so any later unbind call hits the check above and throws.
            this.target = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a new unbinder, which the caller must keep to unbind later.
        return new BindingUnbinder<>(target, finder, source);
    }
}
