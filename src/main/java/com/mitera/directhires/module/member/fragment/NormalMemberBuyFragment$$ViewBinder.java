/*
 * Binds the three page-indicator dots and the pager container of NormalMemberBuyFragment after the
 * inherited binding has filled the base fragment's views, and clears the same four fields on
 * unbind. Each lookup goes through findRequiredViewAsType, so a missing id or a view of another
 * class fails with an exception naming the quoted field.
 */
package com.mitera.directhires.module.member.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mitera.directhires.R;

// Generated code from Butter Knife. Do not modify!
public class NormalMemberBuyFragment$$ViewBinder<T extends com.mitera.directhires.module.member.fragment.NormalMemberBuyFragment> extends MemberBuyBaseFragment$$ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends com.mitera.directhires.module.member.fragment.NormalMemberBuyFragment> extends MemberBuyBaseFragment$$ViewBinder.BindingUnbinder<T> {
    protected Binding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.mIvMemberOneDot = finder.findRequiredViewAsType(source, R.id.iv_member_one_dot, "field 'mIvMemberOneDot'", ImageView.class);
      target.mIvMemberTwoDot = finder.findRequiredViewAsType(source, R.id.iv_member_two_dot, "field 'mIvMemberTwoDot'", ImageView.class);
      target.mIvMemberThreeDot = finder.findRequiredViewAsType(source, R.id.iv_member_three_dot, "field 'mIvMemberThreeDot'", ImageView.class);
      target.mLlViewPageContainer = finder.findRequiredViewAsType(source, R.id.ll_view_page_container, "field 'mLlViewPageContainer'", LinearLayout.class);
    }

    @Override public void unbind() {
      // The target is copied to a local before super.unbind() runs, so the clearing below does not
      // depend on what the parent unbinder does with its stored reference.
      com.mitera.directhires.module.member.fragment.NormalMemberBuyFragment target = this.target;

      super.unbind();

      target.mIvMemberOneDot = null;
      target.mIvMemberTwoDot = null;
      target.mIvMemberThreeDot = null;
      target.mLlViewPageContainer = null;
    }
  }
}
