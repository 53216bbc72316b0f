package com.mitera.directhires.module.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.NoScrollGridView;
import com.lordera.http.R;

/**
 * Binds GeekDetailNewAct's view fields and click handlers from the inflated layout. Every lookup
 * is required, so a missing id or a wrong view type throws during bind instead of leaving a field
 * null.
 */
public class GeekDetailNewAct$$ViewBinder<T extends GeekDetailNewAct> implements ViewBinder<T> {

    /**
     * Each call returns a new Binding. The caller must keep it and call unbind() on it exactly
     * once.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    /**
     * Holds the target and every view that got a click listener, so unbind() can still detach
     * those listeners after the target's fields are cleared.
     */
    protected static class Binding<T extends GeekDetailNewAct> implements Unbinder {
        protected T target;
        /**
         * These keep untyped View references because unbind() nulls the target's typed fields
         * first and still has to remove listeners afterward.
         */
        private View icBackView;
        private View icShareView;
        private View tvFeedBackView;
        private View ivAvatarView;
        private View tv2BuyView;
        private View tvTelTipView;
        private View tvSelfIntroView;
        private View tvCollectView;
        private View tvSpeedView;
        private View tvChatView;
        private View tvIntroExpandView;

        /**
         * Every id must resolve in source. The description string only appears in the exception
         * message when a lookup fails.
         */
        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The view is stored twice: typed on the target, and untyped here for listener removal
            // in unbind().
            view = finder.findRequiredView(source, 2131755907, "field 'mIcBack' and method 'onClick'");
            target.mIcBack = finder.castView(view, 2131755907, "field 'mIcBack'");
            icBackView = view;
            // All eleven click targets route to the same target.onClick(v), which has to tell them
            // apart by view id. The debouncing listener drops clicks that arrive before the
            // previous click has been handled.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, 2131755908, "field 'mIcShare' and method 'onClick'");
            target.mIcShare = finder.castView(view, 2131755908, "field 'mIcShare'");
            icShareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, 2131755909, "field 'mTvFeedBack' and method 'onClick'");
            target.mTvFeedBack = finder.castView(view, 2131755909, "field 'mTvFeedBack'");
            tvFeedBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // Views without a click handler are looked up and type-checked in one call. A view of
            // another class makes the bind fail.
            target.mTvName = finder.findRequiredViewAsType(source, 2131755265, "field 'mTvName'", TextView.class);
            target.mTvTag = finder.findRequiredViewAsType(source, 2131755915, "field 'mTvTag'", TextView.class);
            target.mTvJobKind = finder.findRequiredViewAsType(source, 2131755916, "field 'mTvJobKind'", TextView.class);
            target.mIvLocation = finder.findRequiredViewAsType(source, 2131755917, "field 'mIvLocation'", ImageView.class);
            target.mTvLocation = finder.findRequiredViewAsType(source, 2131755482, "field 'mTvLocation'", TextView.class);
            view = finder.findRequiredView(source, 2131755262, "field 'mIvAvatar' and method 'onClick'");
            target.mIvAvatar = finder.castView(view, 2131755262, "field 'mIvAvatar'");
            ivAvatarView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mIvAvatarGod = finder.findRequiredViewAsType(source, 2131755918, "field 'mIvAvatarGod'", SimpleDraweeView.class);
            target.mTvGender = finder.findRequiredViewAsType(source, 2131755268, "field 'mTvGender'", TextView.class);
            target.mTvEdu = finder.findRequiredViewAsType(source, 2131755869, "field 'mTvEdu'", TextView.class);
            target.mTvExp = finder.findRequiredViewAsType(source, 2131755353, "field 'mTvExp'", TextView.class);
            target.mTvAge = finder.findRequiredViewAsType(source, 2131755359, "field 'mTvAge'", TextView.class);
            target.mTvHometown = finder.findRequiredViewAsType(source, 2131755274, "field 'mTvHometown'", TextView.class);
            // Bound as a plain View, so no cast is checked for this field.
            target.mDividerLine1 = finder.findRequiredView(source, 2131755919, "field 'mDividerLine1'");
            view = finder.findRequiredView(source, 2131755920, "field 'mTv2Buy' and method 'onClick'");
            target.mTv2Buy = finder.castView(view, 2131755920, "field 'mTv2Buy'");
            tv2BuyView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, 2131755921, "field 'mTvTelTip' and method 'onClick'");
            target.mTvTelTip = finder.castView(view, 2131755921, "field 'mTvTelTip'");
            tvTelTipView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mDividerLine2 = finder.findRequiredView(source, 2131755922, "field 'mDividerLine2'");
            target.mTvJobWantTip = finder.findRequiredViewAsType(source, 2131755923, "field 'mTvJobWantTip'", TextView.class);
            target.mTvJobWant = finder.findRequiredViewAsType(source, 2131755924, "field 'mTvJobWant'", TextView.class);
            target.mTvWantSalaryTip = finder.findRequiredViewAsType(source, 2131755925, "field 'mTvWantSalaryTip'", TextView.class);
            target.mTvWantSalary = finder.findRequiredViewAsType(source, 2131755926, "field 'mTvWantSalary'", TextView.class);
            target.mTvWantJobTip = finder.findRequiredViewAsType(source, 2131755927, "field 'mTvWantJobTip'", TextView.class);
            target.mTvWantJob = finder.findRequiredViewAsType(source, 2131755928, "field 'mTvWantJob'", TextView.class);
            target.mTvJobExpTip = finder.findRequiredViewAsType(source, 2131755929, "field 'mTvJobExpTip'", TextView.class);
            target.mTvJobDoneTip = finder.findRequiredViewAsType(source, 2131755930, "field 'mTvJobDoneTip'", TextView.class);
            target.mKvJobDone = finder.findRequiredViewAsType(source, 2131755931, "field 'mKvJobDone'", KeywordView.class);
            target.mTvSelfIntroTip = finder.findRequiredViewAsType(source, 2131755933, "field 'mTvSelfIntroTip'", TextView.class);
            view = finder.findRequiredView(source, 2131755934, "field 'mTvSelfIntro' and method 'onClick'");
            target.mTvSelfIntro = finder.castView(view, 2131755934, "field 'mTvSelfIntro'");
            tvSelfIntroView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mGvPhotos = finder.findRequiredViewAsType(source, 2131755503, "field 'mGvPhotos'", NoScrollGridView.class);
            target.mTvEduExpTip = finder.findRequiredViewAsType(source, 2131755936, "field 'mTvEduExpTip'", TextView.class);
            target.mSvParent = finder.findRequiredViewAsType(source, 2131755226, "field 'mSvParent'", ScrollView.class);
            target.mLoadingView = finder.findRequiredViewAsType(source, 2131755461, "field 'mLoadingView'", LoadingLayout.class);
            // This is the only id taken from an R class rather than a literal. It must exist in
            // com.lordera.http.R's resources.
            target.mContainer = finder.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
            view = finder.findRequiredView(source, 2131755910, "field 'mTvCollect' and method 'onClick'");
            target.mTvCollect = finder.castView(view, 2131755910, "field 'mTvCollect'");
            tvCollectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, 2131755866, "field 'mTvSpeed' and method 'onClick'");
            target.mTvSpeed = finder.castView(view, 2131755866, "field 'mTvSpeed'");
            tvSpeedView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, 2131755518, "field 'mTvChat' and method 'onClick'");
            target.mTvChat = finder.castView(view, 2131755518, "field 'mTvChat'");
            tvChatView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mBottomView = finder.findRequiredView(source, 2131755865, "field 'mBottomView'");
            view = finder.findRequiredView(source, 2131755935, "field 'mTvIntroExpand' and method 'onClick'");
            target.mTvIntroExpand = finder.castView(view, 2131755935, "field 'mTvIntroExpand'");
            tvIntroExpandView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mRlResumeTip = finder.findRequiredView(source, 2131755911, "field 'mRlResumeTip'");
            target.mTvResumeTip = finder.findRequiredViewAsType(source, 2131755912, "field 'mTvResumeTip'", TextView.class);
            target.mTvDeliverDealWith = finder.findRequiredViewAsType(source, 2131755914, "field 'mTvDeliverDealWith'", TextView.class);
            target.mTvDeliverTimeOut = finder.findRequiredViewAsType(source, 2131755913, "field 'mTvDeliverTimeOut'", TextView.class);
            target.lvDidJob = finder.findRequiredViewAsType(source, 2131755932, "field 'lvDidJob'", MListView.class);
            target.lvEdu = finder.findRequiredViewAsType(source, 2131755898, "field 'lvEdu'", MListView.class);
            target.mFeeBackTip = finder.findRequiredView(source, 2131755937, "field 'mFeeBackTip'");
            target.mTip = finder.findRequiredView(source, 2131755638, "field 'mTip'");
            target.mIvShadow = finder.findRequiredView(source, 2131755867, "field 'mIvShadow'");
        }

        /**
         * Clears everything bind set up. It may run only once per Binding.
         */
        @Override
        public void unbind() {
            // The local copy is checked before any field is touched, so a second call fails right
            // away.
            T target = this.target;
            // The target reference is the only "already unbound" flag.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls every bound field so the activity stops referencing views of a discarded
            // layout.
            target.mIcBack = null;
            target.mIcShare = null;
            target.mTvFeedBack = null;
            target.mTvName = null;
            target.mTvTag = null;
            target.mTvJobKind = null;
            target.mIvLocation = null;
            target.mTvLocation = null;
            target.mIvAvatar = null;
            target.mIvAvatarGod = null;
            target.mTvGender = null;
            target.mTvEdu = null;
            target.mTvExp = null;
            target.mTvAge = null;
            target.mTvHometown = null;
            target.mDividerLine1 = null;
            target.mTv2Buy = null;
            target.mTvTelTip = null;
            target.mDividerLine2 = null;
            target.mTvJobWantTip = null;
            target.mTvJobWant = null;
            target.mTvWantSalaryTip = null;
            target.mTvWantSalary = null;
            target.mTvWantJobTip = null;
            target.mTvWantJob = null;
            target.mTvJobExpTip = null;
            target.mTvJobDoneTip = null;
            target.mKvJobDone = null;
            target.mTvSelfIntroTip = null;
            target.mTvSelfIntro = null;
            target.mGvPhotos = null;
            target.mTvEduExpTip = null;
            target.mSvParent = null;
            target.mLoadingView = null;
            target.mContainer = null;
            target.mTvCollect = null;
            target.mTvSpeed = null;
            target.mTvChat = null;
            target.mBottomView = null;
            target.mTvIntroExpand = null;
            target.mRlResumeTip = null;
            target.mTvResumeTip = null;
            target.mTvDeliverDealWith = null;
            target.mTvDeliverTimeOut = null;
            target.lvDidJob = null;
            target.lvEdu = null;
            target.mFeeBackTip = null;
            target.mTip = null;
            target.mIvShadow = null;

            // Listeners are removed before the references are dropped. Each listener captures
            // target, so an attached listener would keep the activity reachable from its views.
            icBackView.setOnClickListener(null);
            icBackView = null;
            icShareView.setOnClickListener(null);
            icShareView = null;
            tvFeedBackView.setOnClickListener(null);
            tvFeedBackView = null;
            ivAvatarView.setOnClickListener(null);
            ivAvatarView = null;
            tv2BuyView.setOnClickListener(null);
            tv2BuyView = null;
            tvTelTipView.setOnClickListener(null);
            tvTelTipView = null;
            tvSelfIntroView.setOnClickListener(null);
            tvSelfIntroView = null;
            tvCollectView.setOnClickListener(null);
            tvCollectView = null;
            tvSpeedView.setOnClickListener(null);
            tvSpeedView = null;
            tvChatView.setOnClickListener(null);
            tvChatView = null;
            tvIntroExpandView.setOnClickListener(null);
            tvIntroExpandView = null;

            // Cleared last; from here on the check above rejects another unbind().
            this.target = null;
        }
    }
}
