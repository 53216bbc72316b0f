/*
 * Connects an advert row holder to its views through ButterKnife. bind wraps the holder in a
 * Binding whose constructor finds the image and close views by id in the source and stores them in
 * the holder's fields. unbind nulls those fields again. A required lookup throws if the id is
 * missing or the view has another type.
 */
package com.mitera.directhires.module.main.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class SearchListAdapter$ViewHolderAd$$ViewBinder<T extends SearchListAdapter.ViewHolderAd> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends SearchListAdapter.ViewHolderAd> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.mIvAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", SimpleDraweeView.class);
      target.mIvClose = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbind works once: the target is cleared at the end, so a second call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvAd = null;
      target.mIvClose = null;

      this.target = null;
    }
  }
}
