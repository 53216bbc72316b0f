/*
 * Binds the views of the boss find screen to BFindFragment's fields through ButterKnife's Finder,
 * and routes their clicks to the fragment's onGuideClide and onClick handlers. bind hands the work
 * to FragmentBinding. Its constructor looks up each required view by id and casts it to the
 * field's type. Each clickable view gets a DebouncingOnClickListener, and the binding keeps its
 * own reference to that view. unbind nulls every bound field, detaches each listener and then
 * drops the target, so it can succeed only once.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.f1BranchShopTabLayout.F1BranchShopTabLayout;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;

/**
 * ButterKnife entry point for BFindFragment: each bind call builds a new FragmentBinding over the
 * given source, and the caller must keep the returned Unbinder to release the views later.
 */
public class BFindFragment$$ViewBinder<T extends BFindFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FragmentBinding(target, finder, source);
    }

    /**
     * Holds the bound fragment plus every view that received a click listener; the view fields
     * exist only so unbind can detach those listeners.
     */
    protected static class FragmentBinding<T extends BFindFragment> implements Unbinder {
        /**
         * Set by the constructor and cleared last by unbind; a null value marks the binding as
         * already released.
         */
        protected T target;
        /**
         * Kept for the iv_guide listener; the same view is also stored on the target as ivGuide.
         */
        private View viewGuide;
        /**
         * The fields from here through viewTitleTopDistance, nine in all, are held only by the
         * binding; the fragment gets no field for these views.
         */
        private View viewMask;
        private View viewTitleSearch;
        private View viewTitlePubAdd;
        private View viewTitleNoticeMessages;
        private View viewTabHolder1;
        private View viewTabHolder2;
        private View viewTabHolder3;
        private View viewTitleInterview;
        private View viewTitleTopDistance;
        /**
         * Kept for the invite image listeners; the same two views are also the target's
         * mImgOneBtnInvite and mImgOneBtnInvite2.
         */
        private View viewOneBtnInvite;
        private View viewOneBtnInvite2;

        protected FragmentBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each view that needs a listener: the view is looked up once, then stored
            // on the binding and, where it has a field, on the target.
            View view;
            // findRequiredView fails when the id is absent; the description names both the field
            // and the handler so the error reports every use of the view.
            view = finder.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onGuideClide'");
            // castView casts to the field's declared type, so one lookup serves as both the field
            // value and the click source.
            target.ivGuide = finder.castView(view, R.id.iv_guide, "field 'ivGuide'");
            this.viewGuide = view;
            // DebouncingOnClickListener drops further clicks until the first one has been handled
            // on the main thread, so a quick double tap calls the handler once. The listener
            // captures the final constructor parameter target, not the binding's field.
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onGuideClide(v);
        }
      });
            // Fields with no handler are fetched and cast in one call and are not kept on the
            // binding, since there is no listener to clear.
            target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", RadioButton.class);
            target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", RadioButton.class);
            target.tvWorkExp = finder.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'tvWorkExp'", RadioButton.class);
            target.linFilter1 = finder.findRequiredViewAsType(source, R.id.lin_filter_1, "field 'linFilter1'", LinearLayout.class);
            target.linFilter2 = finder.findRequiredViewAsType(source, R.id.lin_filter_2, "field 'linFilter2'", LinearLayout.class);
            target.linFilter3 = finder.findRequiredViewAsType(source, R.id.lin_filter_3, "field 'linFilter3'", LinearLayout.class);
            target.linEmpty = finder.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
            target.rlTopTip = finder.findRequiredViewAsType(source, R.id.rl_top_tip, "field 'rlTopTip'", RelativeLayout.class);
            // The two title holders stay plain View fields, so no cast is made.
            target.viewTitleHolder1 = finder.findRequiredView(source, R.id.view_holder_title1, "field 'viewTitleHolder1'");
            target.viewTitleHolder2 = finder.findRequiredView(source, R.id.view_holder_title2, "field 'viewTitleHolder2'");
            target.rlTitleOuter = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitleOuter'", RelativeLayout.class);
            target.f1JobTabLayoutOuter = finder.findRequiredViewAsType(source, R.id.f1JobTabLayout, "field 'f1JobTabLayoutOuter'", F1JobTabLayout.class);
            target.f1BranchShopLayoutOuter = finder.findRequiredViewAsType(source, R.id.f1BranchShopLayout, "field 'f1BranchShopLayoutOuter'", F1BranchShopTabLayout.class);
            target.rlTitleNoticeOuter = finder.findRequiredViewAsType(source, R.id.rl_title_notice, "field 'rlTitleNoticeOuter'", RelativeLayout.class);
            target.ivTitlePubJobAddOuter = finder.findRequiredViewAsType(source, R.id.iv_title_pub_add, "field 'ivTitlePubJobAddOuter'", ImageView.class);
            target.rlTitleInterviewOuter = finder.findRequiredViewAsType(source, R.id.rl_title_interview, "field 'rlTitleInterviewOuter'", RelativeLayout.class);
            target.flTitleNoticeMainOuter = finder.findRequiredViewAsType(source, R.id.fl_title_1_main, "field 'flTitleNoticeMainOuter'", FrameLayout.class);
            target.ivHeaderAddSmall = finder.findRequiredViewAsType(source, R.id.iv_header_add_small, "field 'ivHeaderAddSmall'", ImageView.class);
            target.ivAvatarInterview3BOuter = finder.findRequiredViewAsType(source, R.id.iv_avatar_interview3, "field 'ivAvatarInterview3BOuter'", SimpleDraweeView.class);
            target.ivAvatarInterview2BOuter = finder.findRequiredViewAsType(source, R.id.iv_avatar_interview2, "field 'ivAvatarInterview2BOuter'", SimpleDraweeView.class);
            target.ivAvatarInterview1BOuter = finder.findRequiredViewAsType(source, R.id.iv_avatar_interview1, "field 'ivAvatarInterview1BOuter'", SimpleDraweeView.class);
            target.tvTitleInterviewNumOuter = finder.findRequiredViewAsType(source, R.id.tv_interview_num, "field 'tvTitleInterviewNumOuter'", TextView.class);
            target.tvTitleInterviewGoDealOuter = finder.findRequiredViewAsType(source, R.id.tv_go_deal_interview, "field 'tvTitleInterviewGoDealOuter'", TextView.class);
            target.mToastText = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mToastText'", TextView.class);
            // Many views below route to the same onClick, whose only argument, the clicked view,
            // is how it can tell them apart.
            view = finder.findRequiredView(source, R.id.img_one_btn_invite, "field 'mImgOneBtnInvite' and method 'onClick'");
            target.mImgOneBtnInvite = finder.castView(view, R.id.img_one_btn_invite, "field 'mImgOneBtnInvite'");
            this.viewOneBtnInvite = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
            // The container of the second invite image is bound as a field only; clicks are bound
            // on the image inside it.
            target.llOneBtnInvite2 = finder.findRequiredViewAsType(source, R.id.ll_one_btn_invite_2, "field 'llOneBtnInvite2'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.img_one_btn_invite_2, "field 'mImgOneBtnInvite2' and method 'onClick'");
            target.mImgOneBtnInvite2 = finder.castView(view, R.id.img_one_btn_invite_2, "field 'mImgOneBtnInvite2'");
            this.viewOneBtnInvite2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
            // view_mask has no field on the target and shares onGuideClide with iv_guide, so a tap
            // on either runs the same handler.
            view = finder.findRequiredView(source, R.id.view_mask, "method 'onGuideClide'");
            this.viewMask = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onGuideClide(v);
        }
      });
            // The remaining eight views (search, notice messages, publish add, three tab holders,
            // interview and top distance) are listener-only and all call onClick.
            view = finder.findRequiredView(source, R.id.rl_title_search, "method 'onClick'");
            this.viewTitleSearch = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
            view = finder.findRequiredView(source, R.id.rl_title_notice_messages, "method 'onClick'");
            this.viewTitleNoticeMessages = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
            view = finder.findRequiredView(source, R.id.rl_title_pub_add, "method 'onClick'");
            this.viewTitlePubAdd = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
            view = finder.findRequiredView(source, R.id.view_tab_holder1, "method 'onClick'");
            this.viewTabHolder1 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
            view = finder.findRequiredView(source, R.id.view_tab_holder2, "method 'onClick'");
            this.viewTabHolder2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
            view = finder.findRequiredView(source, R.id.view_tab_holder3, "method 'onClick'");
            this.viewTabHolder3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
            view = finder.findRequiredView(source, R.id.view_title_interview, "method 'onClick'");
            this.viewTitleInterview = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
            view = finder.findRequiredView(source, R.id.rl_title_top_distance, "method 'onClick'");
            this.viewTitleTopDistance = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
        }

        @Override
        public void unbind() {
            // A local copy is read once so the null check and the field clearing work on the same
            // target.
            T target = this.target;
            // Guards against a second unbind, since the last step below sets target to null.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing every field drops the fragment's references to the view tree; fragment code
            // that runs after unbind sees null in each of them.
            target.ivGuide = null;
            target.tvAge = null;
            target.tvGender = null;
            target.tvWorkExp = null;
            target.linFilter1 = null;
            target.linFilter2 = null;
            target.linFilter3 = null;
            target.linEmpty = null;
            target.rlTopTip = null;
            target.viewTitleHolder1 = null;
            target.viewTitleHolder2 = null;
            target.rlTitleOuter = null;
            target.f1JobTabLayoutOuter = null;
            target.f1BranchShopLayoutOuter = null;
            target.rlTitleNoticeOuter = null;
            target.ivTitlePubJobAddOuter = null;
            target.rlTitleInterviewOuter = null;
            target.flTitleNoticeMainOuter = null;
            target.ivHeaderAddSmall = null;
            target.ivAvatarInterview3BOuter = null;
            target.ivAvatarInterview2BOuter = null;
            target.ivAvatarInterview1BOuter = null;
            target.tvTitleInterviewNumOuter = null;
            target.tvTitleInterviewGoDealOuter = null;
            target.mToastText = null;
            target.mImgOneBtnInvite = null;
            target.llOneBtnInvite2 = null;
            target.mImgOneBtnInvite2 = null;

            // Listeners must be removed here because each one holds the constructor's target
            // directly, so nulling this.target alone would still let clicks reach the fragment.
            this.viewGuide.setOnClickListener(null);
            this.viewGuide = null;
            this.viewOneBtnInvite.setOnClickListener(null);
            this.viewOneBtnInvite = null;
            this.viewOneBtnInvite2.setOnClickListener(null);
            this.viewOneBtnInvite2 = null;
            this.viewMask.setOnClickListener(null);
            this.viewMask = null;
            this.viewTitleSearch.setOnClickListener(null);
            this.viewTitleSearch = null;
            this.viewTitleNoticeMessages.setOnClickListener(null);
            this.viewTitleNoticeMessages = null;
            this.viewTitlePubAdd.setOnClickListener(null);
            this.viewTitlePubAdd = null;
            this.viewTabHolder1.setOnClickListener(null);
            this.viewTabHolder1 = null;
            this.viewTabHolder2.setOnClickListener(null);
            this.viewTabHolder2 = null;
            this.viewTabHolder3.setOnClickListener(null);
            this.viewTabHolder3 = null;
            this.viewTitleInterview.setOnClickListener(null);
            this.viewTitleInterview = null;
            this.viewTitleTopDistance.setOnClickListener(null);
            this.viewTitleTopDistance = null;

            // Cleared only after the fields and listeners, so the guard above rejects any later
            // call.
            this.target = null;
        }
    }
}
