/*
 * Wires the detail screen's views into the activity's fields and detaches them again. bind passes
 * the activity, finder and source to a new unbinder. Its constructor looks up each required view
 * id in the source and assigns it to the matching activity field. It also attaches a debouncing
 * click listener to three of those views, and each listener forwards to the activity's onClick.
 * The unbinder keeps those three views so that unbind can clear their listeners after nulling
 * every field; it then drops the target, so a second unbind throws. Binding must finish before the
 * activity touches any of these fields.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

/**
 * Binder for the boss detail activity; the type bound allows subclasses of the activity to reuse
 * the same bindings.
 */
public class BossDetailNewAct$$ViewBinder<T extends BossDetailNewAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target,
                                        Object source) {
        // Each call creates a new unbinder. The returned instance owns the bindings it set up, and
        // its unbind is what clears them.
        return new BossDetailViewUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity plus the three views that received click listeners, because unbind
     * needs those views after the activity's fields are already null.
     */
    protected static class BossDetailViewUnbinder<T extends BossDetailNewAct> implements Unbinder {
        /**
         * Cleared at the end of unbind. A null value marks the bindings as already released and
         * makes the next unbind throw.
         */
        protected T target;

        /**
         * Kept only so unbind can remove the click listener; the activity's own reference to this
         * view is nulled separately.
         */
        private android.view.View reportView;
        private android.view.View safetyHintView;
        private android.view.View addressView;

        /**
         * Every lookup here is required. The finder reports an error naming the field when an id
         * is missing from the source, so the inflated layout must contain all of these ids before
         * this constructor runs.
         */
        protected BossDetailViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType also casts the found view to the given class, so a layout
            // element of another type fails here rather than at first use.
            target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", com.facebook.drawee.view.SimpleDraweeView.class);
            target.rlFamousCompany = finder.findRequiredViewAsType(
                    source, R.id.rl_famous_company, "field 'rlFamousCompany'", android.widget.RelativeLayout.class);
            target.tvCompanyVName = finder.findRequiredViewAsType(
                    source, R.id.tv_company_v_name, "field 'tvCompanyVName'", android.widget.TextView.class);
            // Plain findRequiredView with no cast, because the activity declares this field as
            // View.
            target.ivFamousCompanyRightArrow = finder.findRequiredView(
                    source, R.id.iv_famous_company_right_arrow, "field 'ivFamousCompanyRightArrow'");
            target.mLoadingView = finder.findRequiredViewAsType(
                    source, R.id.loading_view, "field 'mLoadingView'", com.mitera.directhires.views.LoadingLayout.class);
            target.tvPersonNum = finder.findRequiredViewAsType(
                    source, R.id.tv_person_num, "field 'tvPersonNum'", android.widget.TextView.class);
            target.mClAddress = finder.findRequiredViewAsType(
                    source, R.id.cl_address, "field 'mClAddress'", android.support.constraint.ConstraintLayout.class);
            target.tvPubJobNum = finder.findRequiredViewAsType(
                    source, R.id.tv_pub_job_num, "field 'tvPubJobNum'", android.widget.TextView.class);
            target.mClPubJob = finder.findRequiredViewAsType(
                    source, R.id.cl_pub_job, "field 'mClPubJob'", android.support.constraint.ConstraintLayout.class);
            target.tvPhotoNum = finder.findRequiredViewAsType(
                    source, R.id.tv_photo_num, "field 'tvPhotoNum'", android.widget.TextView.class);
            target.tvMoreComment = finder.findRequiredViewAsType(
                    source, R.id.tv_more_comment, "field 'tvMoreComment'", android.widget.TextView.class);
            target.tvScore = finder.findRequiredViewAsType(
                    source, R.id.tv_score, "field 'tvScore'", android.widget.TextView.class);
            target.tvCommentNum = finder.findRequiredViewAsType(
                    source, R.id.tv_comment_num, "field 'tvCommentNum'", android.widget.TextView.class);
            target.tvCommentTitle = finder.findRequiredViewAsType(
                    source, R.id.tv_comment_title, "field 'tvCommentTitle'", android.widget.TextView.class);
            target.tvScoreTitle = finder.findRequiredViewAsType(
                    source, R.id.tv_score_title, "field 'tvScoreTitle'", android.widget.TextView.class);
            target.viewRatingbar = finder.findRequiredViewAsType(
                    source, R.id.view_ratingbar, "field 'viewRatingbar'", com.mitera.directhires.views.ratingbar.XLHRatingBarV1.class);
            target.lvComments = finder.findRequiredViewAsType(
                    source, R.id.lv_comments, "field 'lvComments'", com.mitera.directhires.views.MListView.class);
            target.icShare = finder.findRequiredViewAsType(
                    source, R.id.iv_share, "field 'icShare'", android.widget.ImageView.class);
            target.llAuth = finder.findRequiredViewAsType(
                    source, R.id.ll_auth, "field 'llAuth'", android.widget.LinearLayout.class);
            target.viewShadowBelowTitle = finder.findRequiredViewAsType(
                    source, R.id.view_shadow_below_title, "field 'viewShadowBelowTitle'", android.widget.ImageView.class);

            // The view is looked up once and serves both the field and the click handler; the
            // description names both uses so that a missing-id error points at each.
            View view = finder.findRequiredView(source, R.id.tv_report, "field 'mTvReport' and method 'onClick'");
            // Assigned without castView because mTvReport is declared as View.
            target.mTvReport = view;
            reportView = view;
            // DebouncingOnClickListener drops a click that arrives right after an accepted one, so
            // a quick double tap reaches onClick only once. The activity tells the three forwarded
            // views apart by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.mKvAuth = finder.findRequiredViewAsType(
                    source, R.id.kv_auth, "field 'mKvAuth'", com.mitera.directhires.views.KeywordView.class);

            view = finder.findRequiredView(source, R.id.cl_safety_hint, "field 'mClSafetyHint' and method 'onClick'");
            // castView converts the found view to the field's ConstraintLayout type; the uncast
            // reference is kept for listener removal in unbind.
            target.mClSafetyHint = finder.castView(view, R.id.cl_safety_hint, "field 'mClSafetyHint'");
            safetyHintView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.mClComment = finder.findRequiredViewAsType(
                    source, R.id.cl_comment, "field 'mClComment'", android.support.constraint.ConstraintLayout.class);
            // Typed as View in the activity, so no cast is applied.
            target.mViewCommentLine = finder.findRequiredView(source, R.id.view_comment_line, "field 'mViewCommentLine'");
            target.mTvCommentScoreNumber = finder.findRequiredViewAsType(
                    source, R.id.tv_comment_score_number, "field 'mTvCommentScoreNumber'", android.widget.TextView.class);
            target.mViewAddressSizeBottomLine = finder.findRequiredView(source, R.id.view_address_size_bottom_line, "field 'mViewAddressSizeBottomLine'");

            view = finder.findRequiredView(source, R.id.tv_shop_address_size, "field 'mTvShopAddressSize' and method 'onClick'");
            target.mTvShopAddressSize = finder.castView(view, R.id.tv_shop_address_size, "field 'mTvShopAddressSize'");
            addressView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.mViewAddressSizeTopLine = finder.findRequiredView(source, R.id.view_address_size_top_line, "field 'mViewAddressSizeTopLine'");
            target.mIvShopAddressMore = finder.findRequiredViewAsType(
                    source, R.id.iv_shop_address_more, "field 'mIvShopAddressMore'", android.widget.ImageView.class);
        }

        /**
         * Nulls every field this binder set, then detaches the three click listeners, then forgets
         * the target.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, since the first call clears target at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mMapView = null;
            target.rlFamousCompany = null;
            target.tvCompanyVName = null;
            target.ivFamousCompanyRightArrow = null;
            target.mLoadingView = null;
            target.tvPersonNum = null;
            target.mClAddress = null;
            target.tvPubJobNum = null;
            target.mClPubJob = null;
            target.tvPhotoNum = null;
            target.tvMoreComment = null;
            target.tvScore = null;
            target.tvCommentNum = null;
            target.tvCommentTitle = null;
            target.tvScoreTitle = null;
            target.viewRatingbar = null;
            target.lvComments = null;
            target.icShare = null;
            target.llAuth = null;
            target.viewShadowBelowTitle = null;
            target.mTvReport = null;
            target.mKvAuth = null;
            target.mClSafetyHint = null;
            target.mClComment = null;
            target.mViewCommentLine = null;
            target.mTvCommentScoreNumber = null;
            target.mViewAddressSizeBottomLine = null;
            target.mTvShopAddressSize = null;
            target.mViewAddressSizeTopLine = null;
            target.mIvShopAddressMore = null;

            // Listeners are removed through the references held here, because the activity's
            // fields were just nulled. The anonymous listeners capture target, so detaching them
            // stops the views from keeping the activity reachable.
            reportView.setOnClickListener(null);
            reportView = null;
            safetyHintView.setOnClickListener(null);
            safetyHintView = null;
            addressView.setOnClickListener(null);
            addressView = null;

            // Clearing target last makes any later unbind fail the guard above.
            this.target = null;
        }
    }
}
