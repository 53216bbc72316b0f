/*
 * Binds the holder's four views, a shop description text, two rating bars and an evaluate text,
 * then clears them again. The constructor looks each one up by id as a required view of its
 * declared type under the given source. unbind nulls those fields and then the target, so a second
 * unbind throws. No click handlers are attached here, so nothing else needs removing.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;

public class GeekInterviewDetailActivity$ViewHolder$$ViewBinder<T extends GeekInterviewDetailActivity$ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new GeekInterviewDetailActivity$ViewHolder$$ViewBinder.ViewHolderUnbinder<>(target, finder, source);
  }

  protected static class ViewHolderUnbinder<T extends GeekInterviewDetailActivity$ViewHolder> implements Unbinder {
    protected T target;

    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvShopDesc = finder.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'mTvShopDesc'", TextView.class);
      target.mRatingBarEnv = finder.findRequiredViewAsType(source, R.id.ratingBar_env, "field 'mRatingBarEnv'", XLHRatingBar.class);
      target.mRatingBarShopMan = finder.findRequiredViewAsType(source, R.id.ratingBar_shop_man, "field 'mRatingBarShopMan'", XLHRatingBar.class);
      // The same tv_evaluate id is used in the activity's binder, but here the lookup runs within
      // this holder's own source, so it can find a different view.
      target.mTvEvaluate = finder.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind leaves target null, so this guard makes any repeated call fail.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvShopDesc = null;
      target.mRatingBarEnv = null;
      target.mRatingBarShopMan = null;
      target.mTvEvaluate = null;

      this.target = null;
    }
  }
}
