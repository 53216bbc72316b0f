/*
 * Binds every view field SuperMemberBuyFragment declares, ten count and description texts, three
 * indicator dots, the pager container and two more count texts, after the inherited binding has
 * filled the base fragment's views. unbind clears the same sixteen fields once the parent unbinder
 * has run. Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong class
 * fails with an exception naming the quoted field.
 */
package com.mitera.directhires.module.member.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mitera.directhires.R;

// Generated code from Butter Knife. Do not modify!
public class SuperMemberBuyFragment$$ViewBinder<T extends com.mitera.directhires.module.member.fragment.SuperMemberBuyFragment> extends MemberBuyBaseFragment$$ViewBinder<T> {

  /**
   * All binding happens in the Binding constructor, and the returned object is what later releases
   * the views.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends com.mitera.directhires.module.member.fragment.SuperMemberBuyFragment> extends MemberBuyBaseFragment$$ViewBinder.BindingUnbinder<T> {
    protected Binding(final T target, Finder finder, Object source) {
      // Java runs the parent constructor first, so base-fragment views are bound before the fields
      // below; a failure there aborts before any of these are set.
      super(target, finder, source);

      // Every lookup resolves its id against the same source object passed to bind.
      target.mTvMemberChatNumber = finder.findRequiredViewAsType(source, R.id.tv_member_chat_number, "field 'mTvMemberChatNumber'", TextView.class);
      target.mTvMemberChatDes = finder.findRequiredViewAsType(source, R.id.tv_member_chat_des, "field 'mTvMemberChatDes'", TextView.class);
      target.mTvMemberRefreshNumber = finder.findRequiredViewAsType(source, R.id.tv_member_refresh_number, "field 'mTvMemberRefreshNumber'", TextView.class);
      target.mTvMemberRefreshDes = finder.findRequiredViewAsType(source, R.id.tv_member_refresh_des, "field 'mTvMemberRefreshDes'", TextView.class);
      target.mTvMemberPublishJobNumber = finder.findRequiredViewAsType(source, R.id.tv_member_publish_job_number, "field 'mTvMemberPublishJobNumber'", TextView.class);
      target.mTvMemberPublishJobDes = finder.findRequiredViewAsType(source, R.id.tv_member_publish_job_des, "field 'mTvMemberPublishJobDes'", TextView.class);
      target.mTvMemberTopSpeedPhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_member_top_speed_phone_number, "field 'mTvMemberTopSpeedPhoneNumber'", TextView.class);
      target.mTvMemberTopSpeedPhoneDes = finder.findRequiredViewAsType(source, R.id.tv_member_top_speed_phone_des, "field 'mTvMemberTopSpeedPhoneDes'", TextView.class);
      target.mTvMemberWeeklyNewPaperNumber = finder.findRequiredViewAsType(source, R.id.tv_member_weekly_new_paper_number, "field 'mTvMemberWeeklyNewPaperNumber'", TextView.class);
      target.mTvMemberToPayMoney = finder.findRequiredViewAsType(source, R.id.tv_member_to_pay_money, "field 'mTvMemberToPayMoney'", TextView.class);
      // These four ids are also required by NormalMemberBuyFragment's binder, so both layouts must
      // define them.
      target.mIvMemberOneDot = finder.findRequiredViewAsType(source, R.id.iv_member_one_dot, "field 'mIvMemberOneDot'", ImageView.class);
      target.mIvMemberTwoDot = finder.findRequiredViewAsType(source, R.id.iv_member_two_dot, "field 'mIvMemberTwoDot'", ImageView.class);
      target.mIvMemberThreeDot = finder.findRequiredViewAsType(source, R.id.iv_member_three_dot, "field 'mIvMemberThreeDot'", ImageView.class);
      target.mLlViewPageContainer = finder.findRequiredViewAsType(source, R.id.ll_view_page_container, "field 'mLlViewPageContainer'", LinearLayout.class);
      target.mTvMemberSuperJobNumber = finder.findRequiredViewAsType(source, R.id.tv_member_super_job_number, "field 'mTvMemberSuperJobNumber'", TextView.class);
      target.mTvMemberJobTopNumber = finder.findRequiredViewAsType(source, R.id.tv_member_job_top_number, "field 'mTvMemberJobTopNumber'", TextView.class);
    }

    @Override public void unbind() {
      // Copied to a local before super.unbind(), keeping the clearing below independent of what
      // the parent does with its stored reference.
      com.mitera.directhires.module.member.fragment.SuperMemberBuyFragment target = this.target;

      super.unbind();

      // Nulling the fields lets the views be collected while the fragment object lives on;
      // touching any of them after unbind throws a NullPointerException.
      target.mTvMemberChatNumber = null;
      target.mTvMemberChatDes = null;
      target.mTvMemberRefreshNumber = null;
      target.mTvMemberRefreshDes = null;
      target.mTvMemberPublishJobNumber = null;
      target.mTvMemberPublishJobDes = null;
      target.mTvMemberTopSpeedPhoneNumber = null;
      target.mTvMemberTopSpeedPhoneDes = null;
      target.mTvMemberWeeklyNewPaperNumber = null;
      target.mTvMemberToPayMoney = null;
      target.mIvMemberOneDot = null;
      target.mIvMemberTwoDot = null;
      target.mIvMemberThreeDot = null;
      target.mLlViewPageContainer = null;
      target.mTvMemberSuperJobNumber = null;
      target.mTvMemberJobTopNumber = null;
    }
  }
}
