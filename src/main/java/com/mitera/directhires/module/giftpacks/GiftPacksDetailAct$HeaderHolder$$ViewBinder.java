/*
 * Binds the pack header's views into a GiftPacksDetailAct$HeaderHolder through ButterKnife's
 * Finder, and clears them again. bind returns a HeaderBinding. Its constructor looks up the gift
 * image, the corner image, the title texts, the price texts, a divider view and the intro text,
 * each by its resource id, and assigns them to the holder's fields. Every lookup is required, so a
 * layout missing any of these ids fails during binding. unbind nulls every field and may run only
 * once.
 */
package com.mitera.directhires.module.giftpacks;

import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class GiftPacksDetailAct$HeaderHolder$$ViewBinder<T extends GiftPacksDetailAct$HeaderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for releasing these views later.
    return new HeaderBinding<T>(target, finder, source);
  }

  protected static class HeaderBinding<T extends GiftPacksDetailAct$HeaderHolder> implements Unbinder {
    protected T target;

    /**
     * The description strings passed to each lookup name the field and are used in the error
     * raised when a view is missing or has the wrong type.
     */
    protected HeaderBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mIvLeftTop = finder.findRequiredViewAsType(source, R.id.iv_left_top, "field 'mIvLeftTop'",
          ImageView.class);
      target.mIvGift = finder.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'",
          SimpleDraweeView.class);
      target.mTvTitleTip = finder.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'mTvTitleTip'",
          TextView.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
          TextView.class);
      target.mTvTitleDesc = finder.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'mTvTitleDesc'",
          TextView.class);
      target.mTvOriginPrice = finder.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'",
          TextView.class);
      target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'",
          TextView.class);
      target.mTvNowPriceTip = finder.findRequiredViewAsType(source, R.id.tv_now_price_tip, "field 'mTvNowPriceTip'",
          TextView.class);
      target.mTvNowPrice = finder.findRequiredViewAsType(source, R.id.tv_now_price, "field 'mTvNowPrice'",
          TextView.class);
      target.mTvShortPrice = finder.findRequiredViewAsType(source, R.id.tv_short_price, "field 'mTvShortPrice'",
          TextView.class);
      // Bound as a plain View with no cast, since the holder declares mLine as View.
      target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
      target.mTvPackIntroInfo = finder.findRequiredViewAsType(source, R.id.tv_pack_intro_info, "field 'mTvPackIntroInfo'",
          TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call becomes an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvLeftTop = null;
      target.mIvGift = null;
      target.mTvTitleTip = null;
      target.mTvTitle = null;
      target.mTvTitleDesc = null;
      target.mTvOriginPrice = null;
      target.mTvPrice = null;
      target.mTvNowPriceTip = null;
      target.mTvNowPrice = null;
      target.mTvShortPrice = null;
      target.mLine = null;
      target.mTvPackIntroInfo = null;

      // Dropping the target last is what makes a later unbind call fail the guard above.
      this.target = null;
    }
  }
}
