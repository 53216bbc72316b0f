/*
 * Connects the views of a BossJobDetailAct layout to the activity's fields and click handlers, and
 * later takes that connection apart. bind only builds a BossJobDetailActUnbinder, and its
 * constructor does all the work. For each id it looks the view up in source through the Finder and
 * writes it into a target field; for clickable ids it also attaches a debouncing listener that
 * calls onGuideClide or onClick on the target. The unbinder keeps its own reference to every view
 * that got a listener, since unbind has to reach those views again to detach the listeners. unbind
 * may run once; a second call throws.
 */
package com.mitera.directhires.module.main.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.module.interviewman.interviewee.view.HorizontalListView;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ratingbar.XLHRatingBarV1;

/**
 * Implements the ButterKnife ViewBinder contract for any BossJobDetailAct subtype; the bound type
 * parameter is what lets the code below read and write the activity's fields and call its handlers
 * directly.
 */
public class BossJobDetailAct$$ViewBinder<T extends BossJobDetailAct> implements ViewBinder<T> {
  /**
   * Returns the unbinder at once, so every lookup, cast and listener is in place before bind
   * returns; a layout missing any required id fails here with the library's exception rather than
   * later on first use.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BossJobDetailAct$$ViewBinder.BossJobDetailActUnbinder(target, finder, source);
  }

  /**
   * Records what the constructor set up so unbind can reverse exactly that. It keeps the target
   * and one reference per view given a click listener; views that are only stored on the target
   * are not kept here, because clearing the target's field is enough for them.
   */
  protected static class BossJobDetailActUnbinder<T extends BossJobDetailAct> implements Unbinder {
    /**
     * Non-null from construction until the end of unbind; unbind treats null as proof that it
     * already ran.
     */
    protected T target;

    /**
     * Each of these fields pairs with one listener attached in the constructor and is read only by
     * unbind, which detaches that listener and then drops the reference.
     */
    private View relGuideView;

    private View sendView;

    private View suitStatusView;

    private View moreCommentView;

    private View phoneView;

    private View shareView;

    private View fireStormShareView;

    private View collectView;

    private View fireStormCollectView;

    private View reportView;

    private View deleteView;

    private View canModifyOnlineView;

    /**
     * From this field on, the views have a listener but no field on the target, so the reference
     * kept here is the only handle unbind has on them.
     */
    private View guideBackgroundView;

    /**
     * Holds the rl_job_desc_unfold view found in the constructor; the fields after it hold the
     * other click-only views in the same order they are bound below.
     */
    private View view2131755491;

    private View view2131755573;

    private View view2131755518;

    private View view2131755577;

    private View view2131758358;

    private View view2131755907;

    private View view2131755553;

    private View view2131755481;

    private View view2131755489;

    /**
     * Binds in the order the ids appear: for each one it finds the view, writes it to the target,
     * keeps a reference if a listener follows, then attaches the listener. source must already
     * contain the inflated layout; the first required id that is absent throws, leaving the target
     * only partly bound and this unbinder never returned.
     */
    protected BossJobDetailActUnbinder(T target, Finder finder, Object source) {
      // Stored for unbind; the listeners below capture the constructor parameter target, not this
      // field, so nulling the field alone would not stop them, which is why unbind also removes
      // each listener.
      this.target = target;

      // findRequiredViewAsType looks the id up and casts to the given class in one step; the
      // quoted text is used only in the error raised when the view is missing or of another type.
      target.mIvUnfoldArrow = finder.findRequiredViewAsType(source, R.id.iv_unfold_arrow, "field 'mIvUnfoldArrow'", ImageView.class);
      // Scratch variable reused for every clickable id: the view is found once into it, cast for
      // the target field, then copied into the matching unbinder field.
      View view;
      // The description names both the field and the method because this one view is both stored
      // and clicked; a failure message therefore reports both uses.
      view = finder.findRequiredView(source, R.id.rel_guide, "field 'relGuide' and method 'onGuideClide'");
      // castView converts the already found view to relGuide's declared type, inferred from the
      // assignment, without a second lookup; a wrong type fails with the field description.
      target.relGuide = finder.castView(view, R.id.rel_guide, "field 'relGuide'");
      relGuideView = view;
      // DebouncingOnClickListener passes a click to doClick only while its shared enable flag is
      // set, clears it and posts a step that turns it back on; every such listener shares that
      // flag, so two quick taps, even on different views of this screen, give one call.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The guide uses its own handler; view_guide_bg further down is routed to the same
          // method, so a tap on either reaches one place.
          target.onGuideClide(p0);
        }
      });
      // Views from here to the next clickable id are only stored on the target; they need nothing
      // in unbind beyond their field being set to null.
      target.ivVip = finder.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
      target.rlPayExpireTip = finder.findRequiredViewAsType(source, R.id.rl_pay_expire_tip, "field 'rlPayExpireTip'", RelativeLayout.class);
      target.tvPayExpireTip = finder.findRequiredViewAsType(source, R.id.tv_pay_expire_tip, "field 'tvPayExpireTip'", TextView.class);
      target.tvUpdateTime = finder.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
      // First of many ids routed to the shared onClick; that method gets the tapped view p0, so it
      // alone has to tell tv_job_send apart from the other sources bound to it.
      view = finder.findRequiredView(source, R.id.tv_job_send, "field 'mTvSend' and method 'onClick'");
      target.mTvSend = finder.castView(view, R.id.tv_job_send, "field 'mTvSend'");
      sendView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Plain findRequiredView does no cast, so mRlHasSend receives a bare View; mLinSuitStatus,
      // lineBelowResumeStatus, mViewPhoneLine, mViewLineV and mLineDelete are bound the same way.
      target.mRlHasSend = finder.findRequiredView(source, R.id.rl_has_send, "field 'mRlHasSend'");
      target.mLinSuitStatus = finder.findRequiredView(source, R.id.lin_suit_status, "field 'mLinSuitStatus'");
      // Unlike mLinSuitStatus just above, which is only stored, this view is both a field and a
      // click source, so it gets an unbinder reference too.
      view = finder.findRequiredView(source, R.id.tv_suit_status, "field 'mTvSuitStatus' and method 'onClick'");
      target.mTvSuitStatus = finder.castView(view, R.id.tv_suit_status, "field 'mTvSuitStatus'");
      suitStatusView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvSuitStatusContent = finder.findRequiredViewAsType(source, R.id.tv_suit_status_content, "field 'mTvSuitStatusContent'", TextView.class);
      target.mTvSuitStatusTip = finder.findRequiredViewAsType(source, R.id.tv_suit_status_tip, "field 'mTvSuitStatusTip'", TextView.class);
      target.mTvSendHour = finder.findRequiredViewAsType(source, R.id.tv_send_hour, "field 'mTvSendHour'", TextView.class);
      target.mTvRoadDesc = finder.findRequiredViewAsType(source, R.id.tv_road_desc, "field 'mTvRoadDesc'", TextView.class);
      target.lineBelowResumeStatus = finder.findRequiredView(source, R.id.line_below_resume_status, "field 'lineBelowResumeStatus'");
      target.rlGoAddress = finder.findRequiredViewAsType(source, R.id.rl_go_address, "field 'rlGoAddress'", RelativeLayout.class);
      target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
      // Custom widget types are checked like platform ones: a layout that puts a different class
      // under view_ratingbar makes the whole bind fail.
      target.viewRatingbar = finder.findRequiredViewAsType(source, R.id.view_ratingbar, "field 'viewRatingbar'", XLHRatingBarV1.class);
      target.tvCommentNum = finder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
      target.mTvCommentScoreNumber = finder.findRequiredViewAsType(source, R.id.tv_comment_score_number, "field 'mTvCommentScoreNumber'", TextView.class);
      target.lvComments = finder.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComments'", MListView.class);
      target.tvCommentTitle = finder.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
      target.tvScoreTitle = finder.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment' and method 'onClick'");
      target.tvMoreComment = finder.castView(view, R.id.tv_more_comment, "field 'tvMoreComment'");
      moreCommentView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // rlNotHotJobInfo and the part-job fields after it are required like the rest, so the layout
      // must contain them whether or not the screen shows them.
      target.rlNotHotJobInfo = finder.findRequiredViewAsType(source, R.id.rl_not_hot_job_info, "field 'rlNotHotJobInfo'", RelativeLayout.class);
      target.llPartJobWorkDate = finder.findRequiredViewAsType(source, R.id.ll_part_job_work_date, "field 'llPartJobWorkDate'", LinearLayout.class);
      target.tvPartJobDate = finder.findRequiredViewAsType(source, R.id.tv_part_job_date, "field 'tvPartJobDate'", TextView.class);
      target.llPartJobWorkTime = finder.findRequiredViewAsType(source, R.id.ll_part_job_work_time, "field 'llPartJobWorkTime'", LinearLayout.class);
      target.tvPartJobTime = finder.findRequiredViewAsType(source, R.id.tv_part_job_time, "field 'tvPartJobTime'", TextView.class);
      target.ivNotHotJobStatus = finder.findRequiredViewAsType(source, R.id.iv_not_hot_job_status, "field 'ivNotHotJobStatus'", ImageView.class);
      target.tvPhotosTitle = finder.findRequiredViewAsType(source, R.id.tv_photos_title, "field 'tvPhotosTitle'", TextView.class);
      target.tvOtherJobsTitle = finder.findRequiredViewAsType(source, R.id.tv_other_jobs_title, "field 'tvOtherJobsTitle'", TextView.class);
      target.ivBossArrow = finder.findRequiredViewAsType(source, R.id.iv_boss_arrow, "field 'ivBossArrow'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_job_phone, "field 'mTvPhone' and method 'onClick'");
      target.mTvPhone = finder.castView(view, R.id.tv_job_phone, "field 'mTvPhone'");
      phoneView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Requested as MTextView, so tv_title must be that class or a subclass of it.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MTextView.class);
      view = finder.findRequiredView(source, R.id.ic_share, "field 'icShare' and method 'onClick'");
      target.icShare = finder.castView(view, R.id.ic_share, "field 'icShare'");
      shareView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The share action has two sources, ic_share above and iv_fire_storm_share here; each needs
      // its own listener and its own unbinder reference.
      view = finder.findRequiredView(source, R.id.iv_fire_storm_share, "field 'ivFireStormShare' and method 'onClick'");
      target.ivFireStormShare = finder.castView(view, R.id.iv_fire_storm_share, "field 'ivFireStormShare'");
      fireStormShareView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_job_collect, "field 'mTvCollect' and method 'onClick'");
      target.mTvCollect = finder.castView(view, R.id.tv_job_collect, "field 'mTvCollect'");
      collectView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // As with sharing, collecting is bound twice, to tv_job_collect and
      // iv_fire_storm_job_collect; both are required, so both must be present in the layout.
      view = finder.findRequiredView(source, R.id.iv_fire_storm_job_collect, "field 'mIvFireStormJobCollect' and method 'onClick'");
      target.mIvFireStormJobCollect = finder.castView(view, R.id.iv_fire_storm_job_collect, "field 'mIvFireStormJobCollect'");
      fireStormCollectView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_job_report, "field 'mTvReport' and method 'onClick'");
      target.mTvReport = finder.castView(view, R.id.tv_job_report, "field 'mTvReport'");
      reportView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mMapView = finder.findRequiredViewAsType(source, R.id.job_map_view, "field 'mMapView'", SimpleDraweeView.class);
      target.mClEvaluation = finder.findRequiredViewAsType(source, R.id.cl_evaluation, "field 'mClEvaluation'", ConstraintLayout.class);
      target.mTvInterviewAssist = finder.findRequiredViewAsType(source, R.id.tv_interview_assist, "field 'mTvInterviewAssist'", TextView.class);
      target.mHorizontalLv = finder.findRequiredViewAsType(source, R.id.horizontal_lv, "field 'mHorizontalLv'", HorizontalListView.class);
      target.mViewPhoneLine = finder.findRequiredView(source, R.id.view_phone_line, "field 'mViewPhoneLine'");
      target.mLlTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
      target.mLlFireStormJobTitle = finder.findRequiredViewAsType(source, R.id.ll_fire_storm_job_title, "field 'mLlFireStormJobTitle'", LinearLayout.class);
      target.mIvFireStormJob = finder.findRequiredViewAsType(source, R.id.iv_fire_storm_job, "field 'mIvFireStormJob'", ImageView.class);
      target.mTvCollectCount = finder.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'mTvCollectCount'", TextView.class);
      target.mTvFireStormJobCollectCount = finder.findRequiredViewAsType(source, R.id.tv_fire_storm_job_collect_count, "field 'mTvFireStormJobCollectCount'", TextView.class);
      target.mKvJobInfo = finder.findRequiredViewAsType(source, R.id.kv_job_info, "field 'mKvJobInfo'", KeywordView.class);
      target.mViewLineV = finder.findRequiredView(source, R.id.view_line_v, "field 'mViewLineV'");
      target.mTvShopManagerName = finder.findRequiredViewAsType(source, R.id.tv_shop_manager_name, "field 'mTvShopManagerName'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_job_delete, "field 'mTvDelete' and method 'onClick'");
      target.mTvDelete = finder.castView(view, R.id.tv_job_delete, "field 'mTvDelete'");
      deleteView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLineDelete = finder.findRequiredView(source, R.id.line_delete, "field 'mLineDelete'");
      view = finder.findRequiredView(source, R.id.tv_can_modify_online, "field 'mTvCanModifyOnline' and method 'onClick'");
      target.mTvCanModifyOnline = finder.castView(view, R.id.tv_can_modify_online, "field 'mTvCanModifyOnline'");
      canModifyOnlineView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // From here on the ids are bound only for clicks: the description names just the method and
      // no target field is written.
      view = finder.findRequiredView(source, R.id.view_guide_bg, "method 'onGuideClide'");
      guideBackgroundView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGuideClide(p0);
        }
      });
      // This and every later id forward to the same onClick as the stored views above; adding a
      // clickable id means a lookup and listener here plus a matching reference cleared in unbind.
      view = finder.findRequiredView(source, R.id.rl_job_desc_unfold, "method 'onClick'");
      view2131755491 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_contact_boss, "method 'onClick'");
      view2131755573 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
      view2131755518 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_interview_apply, "method 'onClick'");
      view2131755577 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Two back controls, iv_fire_storm_back and ic_back, both go to onClick, and both lookups
      // are required.
      view = finder.findRequiredView(source, R.id.iv_fire_storm_back, "method 'onClick'");
      view2131758358 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ic_back, "method 'onClick'");
      view2131755907 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_job_photos, "method 'onClick'");
      view2131755553 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_boss_info, "method 'onClick'");
      view2131755481 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_job_address, "method 'onClick'");
      view2131755489 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Undoes the constructor in two phases: it first sets every target field to null so the
     * activity stops holding views, then detaches each kept view's listener and drops the
     * reference.
     */
    @Override
    public void unbind() {
      // Read once into a local so the guard and the field writes below use the same value.
      T target = this.target;
      // Guards against a second unbind: once the last line below has set target to null, any later
      // call stops here with IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Each field the constructor assigned is cleared here, listener or not; a field added to the
      // constructor has to be added to this list too, or the activity keeps that view after
      // unbind.
      target.mIvUnfoldArrow = null;
      target.relGuide = null;
      target.ivVip = null;
      target.rlPayExpireTip = null;
      target.tvPayExpireTip = null;
      target.tvUpdateTime = null;
      target.mTvSend = null;
      target.mRlHasSend = null;
      target.mLinSuitStatus = null;
      target.mTvSuitStatus = null;
      target.mTvSuitStatusContent = null;
      target.mTvSuitStatusTip = null;
      target.mTvSendHour = null;
      target.mTvRoadDesc = null;
      target.lineBelowResumeStatus = null;
      target.rlGoAddress = null;
      target.tvScore = null;
      target.viewRatingbar = null;
      target.tvCommentNum = null;
      target.mTvCommentScoreNumber = null;
      target.lvComments = null;
      target.tvCommentTitle = null;
      target.tvScoreTitle = null;
      target.tvMoreComment = null;
      target.rlNotHotJobInfo = null;
      target.llPartJobWorkDate = null;
      target.tvPartJobDate = null;
      target.llPartJobWorkTime = null;
      target.tvPartJobTime = null;
      target.ivNotHotJobStatus = null;
      target.tvPhotosTitle = null;
      target.tvOtherJobsTitle = null;
      target.ivBossArrow = null;
      target.mTvPhone = null;
      target.tvTitle = null;
      target.icShare = null;
      target.ivFireStormShare = null;
      target.mTvCompanyName = null;
      target.mTvCollect = null;
      target.mIvFireStormJobCollect = null;
      target.mTvReport = null;
      target.mMapView = null;
      target.mClEvaluation = null;
      target.mTvInterviewAssist = null;
      target.mHorizontalLv = null;
      target.mViewPhoneLine = null;
      target.mLlTitle = null;
      target.mLlFireStormJobTitle = null;
      target.mIvFireStormJob = null;
      target.mTvCollectCount = null;
      target.mTvFireStormJobCollectCount = null;
      target.mKvJobInfo = null;
      target.mViewLineV = null;
      target.mTvShopManagerName = null;
      target.mTvDelete = null;
      target.mLineDelete = null;
      target.mTvCanModifyOnline = null;

      // Each listener holds the activity through its captured target, so removing it here keeps a
      // view that outlives unbind from calling onGuideClide or onClick on it.
      relGuideView.setOnClickListener(null);
      relGuideView = null;
      sendView.setOnClickListener(null);
      sendView = null;
      suitStatusView.setOnClickListener(null);
      suitStatusView = null;
      moreCommentView.setOnClickListener(null);
      moreCommentView = null;
      phoneView.setOnClickListener(null);
      phoneView = null;
      shareView.setOnClickListener(null);
      shareView = null;
      fireStormShareView.setOnClickListener(null);
      fireStormShareView = null;
      collectView.setOnClickListener(null);
      collectView = null;
      fireStormCollectView.setOnClickListener(null);
      fireStormCollectView = null;
      reportView.setOnClickListener(null);
      reportView = null;
      deleteView.setOnClickListener(null);
      deleteView = null;
      canModifyOnlineView.setOnClickListener(null);
      canModifyOnlineView = null;
      guideBackgroundView.setOnClickListener(null);
      guideBackgroundView = null;
      // The click-only views are cleared the same way; there is no target field to null for them,
      // so this is all unbind does with them.
      view2131755491.setOnClickListener(null);
      view2131755491 = null;
      view2131755573.setOnClickListener(null);
      view2131755573 = null;
      view2131755518.setOnClickListener(null);
      view2131755518 = null;
      view2131755577.setOnClickListener(null);
      view2131755577 = null;
      view2131758358.setOnClickListener(null);
      view2131758358 = null;
      view2131755907.setOnClickListener(null);
      view2131755907 = null;
      view2131755553.setOnClickListener(null);
      view2131755553 = null;
      view2131755481.setOnClickListener(null);
      view2131755481 = null;
      view2131755489.setOnClickListener(null);
      view2131755489 = null;

      // Cleared last, so an exception partway through unbind leaves target set and the guard above
      // does not report the bindings as already cleared.
      this.target = null;
    }
  }
}
