package com.mitera.directhires.module.giftpacks;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the header views of the gift pack detail list by id.
 */
public class GiftPacksDetailAct$HeaderHolder$$ViewBinder<T extends GiftPacksDetailAct$HeaderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new HeaderBinding<T>(target, finder, source);
  }

  /**
   * Holds the target until unbind. No click listeners are set, so unbind only clears fields.
   */
  protected static class HeaderBinding<T extends GiftPacksDetailAct$HeaderHolder> implements Unbinder {
    protected T target;

    protected HeaderBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required and throws if the id is absent from the source. The header layout
      // must contain all twelve views.
      target.mIvLeftTop = finder.findRequiredViewAsType(source, 2131757501, "field 'mIvLeftTop'",
          ImageView.class);
      target.mIvGift = finder.findRequiredViewAsType(source, 2131757502, "field 'mIvGift'",
          SimpleDraweeView.class);
      target.mTvTitleTip = finder.findRequiredViewAsType(source, 2131757503, "field 'mTvTitleTip'",
          TextView.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, 2131755955, "field 'mTvTitle'",
          TextView.class);
      target.mTvTitleDesc = finder.findRequiredViewAsType(source, 2131757504, "field 'mTvTitleDesc'",
          TextView.class);
      target.mTvOriginPrice = finder.findRequiredViewAsType(source, 2131756790, "field 'mTvOriginPrice'",
          TextView.class);
      target.mTvPrice = finder.findRequiredViewAsType(source, 2131756103, "field 'mTvPrice'",
          TextView.class);
      target.mTvNowPriceTip = finder.findRequiredViewAsType(source, 2131757505, "field 'mTvNowPriceTip'",
          TextView.class);
      target.mTvNowPrice = finder.findRequiredViewAsType(source, 2131757506, "field 'mTvNowPrice'",
          TextView.class);
      target.mTvShortPrice = finder.findRequiredViewAsType(source, 2131757507, "field 'mTvShortPrice'",
          TextView.class);
      // mLine is bound as a plain View, so no type cast is checked.
      target.mLine = finder.findRequiredView(source, 2131755820, "field 'mLine'");
      target.mTvPackIntroInfo = finder.findRequiredViewAsType(source, 2131757508, "field 'mTvPackIntroInfo'",
          TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call clears target.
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

      // Clearing target last lets the check above detect a repeated unbind.
      this.target = null;
    }
  }
}
