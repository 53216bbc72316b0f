/*
 * Binds the views of an AdapterF1C.ViewHolderG row and later releases them. bind hands the work to
 * a ViewHolderGUnbinder, whose constructor looks up each required view in the source, casts it to
 * the field's type and stores it on the holder. Three of those views also get debounced click
 * listeners that forward to the holder's onClick. The unbinder keeps them so that unbind can
 * detach them. unbind may run only once per bind: it clears every bound field, removes the three
 * listeners and drops the target.
 */
package com.mitera.directhires.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.KeywordViewSingleLine;

public class AdapterF1C$ViewHolderG$$ViewBinder<T extends AdapterF1C.ViewHolderG> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewHolderGUnbinder<>(target, finder, source);
  }

  protected static class ViewHolderGUnbinder<T extends AdapterF1C.ViewHolderG> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove its click listener; the same view is also stored on
     * target.mIvShopManAvatar.
     */
    private View shopManAvatarView;

    private View chatView;

    private View shopManTitleView;

    /**
     * target is final so the anonymous listeners below can capture it; each listener passes the
     * clicked view to target.onClick, which dispatches on the view id.
     */
    protected ViewHolderGUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from source, and the quoted text names the
      // field in that failure.
      target.mDividerLineHeader = finder.findRequiredView(source, R.id.divider_line_header, "field 'mDividerLineHeader'");
      target.mTvJobName = finder.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
      target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
      target.mTvDistanceDesc = finder.findRequiredViewAsType(source, R.id.tv_distance_desc, "field 'mTvDistanceDesc'", TextView.class);
      target.mTvSalaryDesc = finder.findRequiredViewAsType(source, R.id.tv_salary_desc, "field 'mTvSalaryDesc'", TextView.class);
      target.mTvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
      target.mKvShopWelfare = finder.findRequiredViewAsType(source, R.id.kv_shop_welfare, "field 'mKvShopWelfare'", KeywordViewSingleLine.class);
      // The avatar is looked up once as a plain View, then cast for the field and reused both for
      // the listener and for shopManAvatarView.
      view = finder.findRequiredView(source, R.id.iv_shop_man_avatar, "field 'mIvShopManAvatar' and method 'onClick'");
      target.mIvShopManAvatar = finder.castView(view, R.id.iv_shop_man_avatar, "field 'mIvShopManAvatar'");
      shopManAvatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onClick'");
      target.mTvChat = finder.castView(view, R.id.tv_chat, "field 'mTvChat'");
      chatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mIvPhoto3 = finder.findRequiredViewAsType(source, R.id.iv_photo_3, "field 'mIvPhoto3'", SimpleDraweeView.class);
      target.mIvPhoto2 = finder.findRequiredViewAsType(source, R.id.iv_photo_2, "field 'mIvPhoto2'", SimpleDraweeView.class);
      target.mIvPhoto1 = finder.findRequiredViewAsType(source, R.id.iv_photo_1, "field 'mIvPhoto1'", SimpleDraweeView.class);
      target.mIvV = finder.findRequiredViewAsType(source, R.id.iv_v, "field 'mIvV'", SimpleDraweeView.class);
      view = finder.findRequiredView(source, R.id.tv_shop_man_title, "field 'mTvShopManTitle' and method 'onClick'");
      target.mTvShopManTitle = finder.castView(view, R.id.tv_shop_man_title, "field 'mTvShopManTitle'");
      shopManTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here instead of acting on fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDividerLineHeader = null;
      target.mTvJobName = null;
      target.mTvTag = null;
      target.mTvDistanceDesc = null;
      target.mTvSalaryDesc = null;
      target.mTvShopName = null;
      target.mKvShopWelfare = null;
      target.mIvShopManAvatar = null;
      target.mTvChat = null;
      target.mIvPhoto3 = null;
      target.mIvPhoto2 = null;
      target.mIvPhoto1 = null;
      target.mIvV = null;
      target.mTvShopManTitle = null;

      // Listeners are removed before the references are dropped, so the row's views no longer call
      // back into the holder.
      shopManAvatarView.setOnClickListener(null);
      shopManAvatarView = null;
      chatView.setOnClickListener(null);
      chatView = null;
      shopManTitleView.setOnClickListener(null);
      shopManTitleView = null;

      this.target = null;
    }
  }
}
