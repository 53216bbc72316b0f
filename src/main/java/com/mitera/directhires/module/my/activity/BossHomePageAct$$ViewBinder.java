/*
 * Connects the activity's view fields to the inflated layout and clears them again. bind hands the
 * finder, target and view source to a new ActivityBinding, whose constructor looks up each view id
 * and writes the result into the matching package-visible field of the activity. The returned
 * Unbinder's unbind later sets all of those fields to null. Fields declared with a specific widget
 * type go through findRequiredViewAsType, while fields declared as plain View use
 * findRequiredView. A binding can only be created once the layout exists, and it can be unbound
 * only once.
 */
package com.mitera.directhires.module.my.activity;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.ratingbar.XLHRatingBarV1;

/**
 * Generic over BossHomePageAct and its subclasses, so the same binder fills the inherited fields
 * of any subclass instance.
 */
public class BossHomePageAct$$ViewBinder<T extends BossHomePageAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Nothing is cached between calls, so each bind performs the full set of lookups again
        // against the given source.
        return new ActivityBinding<>(target, finder, source);
    }

    /**
     * Keeps the one target it filled, so unbind can reach the same instance without the caller
     * passing it in again.
     */
    protected static class ActivityBinding<T extends BossHomePageAct>
      implements Unbinder {
        /**
         * Non-null from construction until unbind; null afterwards marks the binding as spent.
         */
        protected T target;

        /**
         * Every lookup is a required one, and the quoted field description names the field if the
         * finder cannot supply the view. A layout change that drops or renames an id therefore
         * fails here at bind time, not later as a null field in the activity.
         */
        protected ActivityBinding(T target, Finder finder, Object source) {
            this.target = target;
            target.rlFamousCompany = finder.findRequiredViewAsType(source,
              R.id.rlFamousCompany, "field 'rlFamousCompany'", RelativeLayout.class);
            target.tvCompanyVName = finder.findRequiredViewAsType(source, R.id.tvCompanyVName,
              "field 'tvCompanyVName'", TextView.class);
            // The field is declared as plain View, so no cast type is passed and any view carrying
            // this id is accepted.
            target.ivFamousCompanyRightArrow = finder.findRequiredView(source, R.id.ivFamousCompanyRightArrow,
              "field 'ivFamousCompanyRightArrow'");
            target.tvPersonNum = finder.findRequiredViewAsType(source, R.id.tvPersonNum,
              "field 'tvPersonNum'", TextView.class);
            target.llAuth = finder.findRequiredViewAsType(source, R.id.llAuth, "field 'llAuth'",
              LinearLayout.class);
            target.mClAddress = finder.findRequiredViewAsType(source, R.id.mClAddress,
              "field 'mClAddress'", ConstraintLayout.class);
            // Several ids are snake_case while the fields are camelCase; the id, not the field
            // name, decides which view is found.
            target.lvComments = finder.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComments'",
              MListView.class);
            target.viewRatingbar = finder.findRequiredViewAsType(source, R.id.viewRatingbar,
              "field 'viewRatingbar'", XLHRatingBarV1.class);
            target.tvPubJobNum = finder.findRequiredViewAsType(source, R.id.tv_pub_job_num, "field 'tvPubJobNum'",
              TextView.class);
            target.tvPhotoNum = finder.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'",
              TextView.class);
            target.tvMoreComment = finder.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'tvMoreComment'",
              TextView.class);
            target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
            target.tvCommentNum = finder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'",
              TextView.class);
            target.tvCommentTitle = finder.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'",
              TextView.class);
            target.tvScoreTitle = finder.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'",
              TextView.class);
            target.icShare = finder.findRequiredViewAsType(source, R.id.iv_share_page, "field 'icShare'",
              ImageView.class);
            target.mTvCollect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'",
              ImageView.class);
            target.lineBottom50 = finder.findRequiredView(source, R.id.line_bottom_50, "field 'lineBottom50'");
            // The shadow under the title bar is located through the generic id view4.
            target.viewShadowBelowTitle = finder.findRequiredViewAsType(source, R.id.view4,
              "field 'viewShadowBelowTitle'", ImageView.class);
            target.mKvAuth = finder.findRequiredViewAsType(source, R.id.kv_auth, "field 'mKvAuth'",
              KeywordView.class);
            target.mClSafetyHint = finder.findRequiredViewAsType(source, R.id.cl_safety_hint,
              "field 'mClSafetyHint'", ConstraintLayout.class);
            target.mClPubJob = finder.findRequiredViewAsType(source, R.id.cl_pub_job, "field 'mClPubJob'",
              ConstraintLayout.class);
            target.mClComment = finder.findRequiredViewAsType(source, R.id.cl_comment, "field 'mClComment'",
              ConstraintLayout.class);
            target.mViewCommentLine = finder.findRequiredView(source, R.id.view_comment_line, "field 'mViewCommentLine'");
            target.mTvCommentScoreNumber = finder.findRequiredViewAsType(source, R.id.tv_comment_score_number,
              "field 'mTvCommentScoreNumber'", TextView.class);
            target.mViewAddressSizeBottomLine = finder.findRequiredView(source, R.id.view_address_size_bottom_line,
              "field 'mViewAddressSizeBottomLine'");
            target.mTvShopAddressSize = finder.findRequiredViewAsType(source, R.id.tv_shop_address_size,
              "field 'mTvShopAddressSize'", TextView.class);
            target.mViewAddressSizeTopLine = finder.findRequiredView(source, R.id.view_address_size_top_line,
              "field 'mViewAddressSizeTopLine'");
            target.mIvShopAddressMore = finder.findRequiredViewAsType(source, R.id.iv_shop_address_more,
              "field 'mIvShopAddressMore'", ImageView.class);
            target.mTvBottomShare = finder.findRequiredViewAsType(source, R.id.tv_bottom_share, "field 'mTvBottomShare'",
              TextView.class);
            target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loadingLayout,
              "field 'mLoadingLayout'", LoadingLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call throws instead of silently succeeding, so an accidental double unbind
            // is reported.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling each field drops the activity's references to views of the old layout; any
            // activity code that touches these fields after unbind sees null.
            target.rlFamousCompany = null;
            target.tvCompanyVName = null;
            target.ivFamousCompanyRightArrow = null;
            target.tvPersonNum = null;
            target.llAuth = null;
            target.mClAddress = null;
            target.lvComments = null;
            target.viewRatingbar = null;
            target.tvPubJobNum = null;
            target.tvPhotoNum = null;
            target.tvMoreComment = null;
            target.tvScore = null;
            target.tvCommentNum = null;
            target.tvCommentTitle = null;
            target.tvScoreTitle = null;
            target.icShare = null;
            target.mTvCollect = null;
            target.lineBottom50 = null;
            target.viewShadowBelowTitle = null;
            target.mKvAuth = null;
            target.mClSafetyHint = null;
            target.mClPubJob = null;
            target.mClComment = null;
            target.mViewCommentLine = null;
            target.mTvCommentScoreNumber = null;
            target.mViewAddressSizeBottomLine = null;
            target.mTvShopAddressSize = null;
            target.mViewAddressSizeTopLine = null;
            target.mIvShopAddressMore = null;
            target.mTvBottomShare = null;
            target.mLoadingLayout = null;

            // Cleared last, so the guard above rejects any later call.
            this.target = null;
        }
    }
}
