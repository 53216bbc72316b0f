/*
 * Connects GeekDetailNewAct's view fields and click handling to its layout, and later releases
 * them. bind creates a Binding, whose constructor looks up each view by resource id in the given
 * source, casts it to the field's type and assigns it straight into the activity. Eleven of the
 * views also get a debounced click listener that forwards to the activity's single onClick(View).
 * unbind reverses this: it nulls every assigned field, removes the listeners through the Binding's
 * own copies of those views, and drops the target, so each Binding can be unbound only once.
 */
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
 * T is bounded by GeekDetailNewAct so the binder can write the activity's fields directly, which
 * means those fields cannot be private and this class has to stay in the activity's package for
 * any package-private ones.
 */
public class GeekDetailNewAct$$ViewBinder<T extends GeekDetailNewAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Every call builds a fresh Binding, and the returned Unbinder is the only handle for
        // undoing this particular bind, so the caller has to keep it until teardown.
        return new Binding<>(target, finder, source);
    }

    /**
     * Holds the target and the eleven clickable views for one bind call; it is spent after unbind
     * and is not reused.
     */
    protected static class Binding<T extends GeekDetailNewAct> implements Unbinder {
        /**
         * Set for the life of the binding and nulled at the end of unbind; the anonymous listeners
         * capture the constructor parameter, not this field.
         */
        protected T target;
        /**
         * Private copies of the clickable views. unbind nulls the target's fields before it clears
         * the listeners, so it reaches the views through these copies instead.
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
         * Runs every lookup eagerly. findRequiredView and findRequiredViewAsType throw
         * IllegalStateException when an id is missing from source or the view has the wrong type,
         * so a layout lacking any of these ids makes binding fail and leaves the target with only
         * the fields assigned before that point.
         */
        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each clickable view, carrying the found view from lookup to cast, private
            // copy and listener.
            View view;
            // The quoted description only feeds the exception message; the "and method" wording
            // marks views that also receive a listener.
            view = finder.findRequiredView(source, R.id.ic_back, "field 'mIcBack' and method 'onClick'");
            // castView converts the view already found to the field's declared type, so the id is
            // not looked up a second time.
            target.mIcBack = finder.castView(view, R.id.ic_back, "field 'mIcBack'");
            // Kept so unbind can still reach this view after mIcBack has been nulled.
            icBackView = view;
            // All eleven listeners forward to the same target.onClick, which has to tell the views
            // apart from the View it is passed. DebouncingOnClickListener drops a click that
            // follows another too quickly, so a double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.ic_share, "field 'mIcShare' and method 'onClick'");
            target.mIcShare = finder.castView(view, R.id.ic_share, "field 'mIcShare'");
            icShareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_feed_back, "field 'mTvFeedBack' and method 'onClick'");
            target.mTvFeedBack = finder.castView(view, R.id.tv_feed_back, "field 'mTvFeedBack'");
            tvFeedBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // Views without a click handler are found and cast in one call and are not kept in the
            // Binding, since unbind only has to null the target field.
            target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
            target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
            target.mTvJobKind = finder.findRequiredViewAsType(source, R.id.tv_job_kind, "field 'mTvJobKind'", TextView.class);
            target.mIvLocation = finder.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
            target.mTvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
            view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
            target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
            ivAvatarView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mIvAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'mIvAvatarGod'", SimpleDraweeView.class);
            target.mTvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
            target.mTvEdu = finder.findRequiredViewAsType(source, R.id.tv_edu, "field 'mTvEdu'", TextView.class);
            target.mTvExp = finder.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
            target.mTvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
            target.mTvHometown = finder.findRequiredViewAsType(source, R.id.tv_hometown, "field 'mTvHometown'", TextView.class);
            // Plain View fields skip the type cast, so any view class in the layout satisfies
            // them.
            target.mDividerLine1 = finder.findRequiredView(source, R.id.divider_line1, "field 'mDividerLine1'");
            view = finder.findRequiredView(source, R.id.tv_2_buy, "field 'mTv2Buy' and method 'onClick'");
            target.mTv2Buy = finder.castView(view, R.id.tv_2_buy, "field 'mTv2Buy'");
            tv2BuyView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_tel_tip, "field 'mTvTelTip' and method 'onClick'");
            target.mTvTelTip = finder.castView(view, R.id.tv_tel_tip, "field 'mTvTelTip'");
            tvTelTipView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mDividerLine2 = finder.findRequiredView(source, R.id.divider_line2, "field 'mDividerLine2'");
            target.mTvJobWantTip = finder.findRequiredViewAsType(source, R.id.tv_job_want_tip, "field 'mTvJobWantTip'", TextView.class);
            target.mTvJobWant = finder.findRequiredViewAsType(source, R.id.tv_job_want, "field 'mTvJobWant'", TextView.class);
            target.mTvWantSalaryTip = finder.findRequiredViewAsType(source, R.id.tv_want_salary_tip, "field 'mTvWantSalaryTip'", TextView.class);
            target.mTvWantSalary = finder.findRequiredViewAsType(source, R.id.tv_want_salary, "field 'mTvWantSalary'", TextView.class);
            target.mTvWantJobTip = finder.findRequiredViewAsType(source, R.id.tv_want_job_tip, "field 'mTvWantJobTip'", TextView.class);
            target.mTvWantJob = finder.findRequiredViewAsType(source, R.id.tv_want_job, "field 'mTvWantJob'", TextView.class);
            target.mTvJobExpTip = finder.findRequiredViewAsType(source, R.id.tv_job_exp_tip, "field 'mTvJobExpTip'", TextView.class);
            target.mTvJobDoneTip = finder.findRequiredViewAsType(source, R.id.tv_job_done_tip, "field 'mTvJobDoneTip'", TextView.class);
            target.mKvJobDone = finder.findRequiredViewAsType(source, R.id.kv_job_done, "field 'mKvJobDone'", KeywordView.class);
            target.mTvSelfIntroTip = finder.findRequiredViewAsType(source, R.id.tv_self_intro_tip, "field 'mTvSelfIntroTip'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_self_intro, "field 'mTvSelfIntro' and method 'onClick'");
            target.mTvSelfIntro = finder.castView(view, R.id.tv_self_intro, "field 'mTvSelfIntro'");
            tvSelfIntroView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mGvPhotos = finder.findRequiredViewAsType(source, R.id.gv_photos, "field 'mGvPhotos'", NoScrollGridView.class);
            target.mTvEduExpTip = finder.findRequiredViewAsType(source, R.id.tv_edu_exp_tip, "field 'mTvEduExpTip'", TextView.class);
            // mSvParent and mLoadingView are bound like any other view; the detail-load callback
            // later switches mLoadingView between its content and error states.
            target.mSvParent = finder.findRequiredViewAsType(source, R.id.sv_parent, "field 'mSvParent'", ScrollView.class);
            target.mLoadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingLayout.class);
            // This is the only id taken from an R class rather than a literal. It must exist in
            // com.lordera.http.R's resources.
            target.mContainer = finder.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
            // The id is tv_geek_collect while the field is mTvCollect; the description follows the
            // field name, so errors mention mTvCollect.
            view = finder.findRequiredView(source, R.id.tv_geek_collect, "field 'mTvCollect' and method 'onClick'");
            target.mTvCollect = finder.castView(view, R.id.tv_geek_collect, "field 'mTvCollect'");
            tvCollectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_speed, "field 'mTvSpeed' and method 'onClick'");
            target.mTvSpeed = finder.castView(view, R.id.tv_speed, "field 'mTvSpeed'");
            tvSpeedView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onClick'");
            target.mTvChat = finder.castView(view, R.id.tv_chat, "field 'mTvChat'");
            tvChatView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mBottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
            view = finder.findRequiredView(source, R.id.tv_intro_expand, "field 'mTvIntroExpand' and method 'onClick'");
            target.mTvIntroExpand = finder.castView(view, R.id.tv_intro_expand, "field 'mTvIntroExpand'");
            tvIntroExpandView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // mRlResumeTip, mFeeBackTip, mTip and mIvShadow are typed as View and bound without a
            // cast.
            target.mRlResumeTip = finder.findRequiredView(source, R.id.rl_resume_tip, "field 'mRlResumeTip'");
            target.mTvResumeTip = finder.findRequiredViewAsType(source, R.id.tv_resume_tip, "field 'mTvResumeTip'", TextView.class);
            target.mTvDeliverDealWith = finder.findRequiredViewAsType(source, R.id.tv_deliver_deal_with, "field 'mTvDeliverDealWith'", TextView.class);
            target.mTvDeliverTimeOut = finder.findRequiredViewAsType(source, R.id.tv_deliver_time_out, "field 'mTvDeliverTimeOut'", TextView.class);
            // lvDidJob and lvEdu drop the m prefix; the description strings follow the field names
            // as written.
            target.lvDidJob = finder.findRequiredViewAsType(source, R.id.lv_did_job, "field 'lvDidJob'", MListView.class);
            target.lvEdu = finder.findRequiredViewAsType(source, R.id.lv_edu, "field 'lvEdu'", MListView.class);
            target.mFeeBackTip = finder.findRequiredView(source, R.id.fee_back_tip, "field 'mFeeBackTip'");
            target.mTip = finder.findRequiredView(source, R.id.tv_tip, "field 'mTip'");
            target.mIvShadow = finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'");
        }

        /**
         * A second call throws IllegalStateException, because the last step below clears target.
         */
        @Override
        public void unbind() {
            // Reads target into a local so the null check and every write below use the same
            // value.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls the activity's references in the order they were bound. After this, activity
            // code reading these fields gets null, which is why callbacks such as the pack and
            // detail handlers test mTvSelfIntro before touching the UI.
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

            // Removing each listener drops the anonymous object that holds target, so a view that
            // outlives this binding no longer keeps the activity reachable or calls onClick on it.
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

            // Marks this Binding as spent; the guard at the top of unbind depends on it.
            this.target = null;
        }
    }
}
