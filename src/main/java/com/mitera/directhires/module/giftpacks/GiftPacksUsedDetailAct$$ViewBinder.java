/*
 * Wires GiftPacksUsedDetailAct's views. bind creates a binding whose constructor looks up the
 * list, the empty-state panel, the three count texts, the pack image and the three action texts by
 * id, and assigns them to the activity's fields. unbind sets each of those fields back to null.
 * The binding keeps the activity only until unbind and refuses a second call.
 */
package com.mitera.directhires.module.giftpacks;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class GiftPacksUsedDetailAct$$ViewBinder<T extends GiftPacksUsedDetailAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new UsedDetailBinding<>(target, finder, source);
  }

  protected static class UsedDetailBinding<T extends GiftPacksUsedDetailAct> implements Unbinder {
    protected T target;

    /**
     * Lookups happen immediately, so the activity's layout must already be set when bind runs;
     * GiftPacksUsedDetailAct calls ButterKnife.bind after setContentView.
     */
    protected UsedDetailBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
      target.llNoUseData = finder.findRequiredViewAsType(source, R.id.ll_no_use_data, "field 'llNoUseData'", LinearLayout.class);
      target.tvGiftPackPhoneTotalNum = finder.findRequiredViewAsType(source, R.id.tv_gift_pack_phone_total_num, "field 'tvGiftPackPhoneTotalNum'", TextView.class);
      target.tvGiftPackPhoneUsedNum = finder.findRequiredViewAsType(source, R.id.tv_gift_pack_phone_used_num, "field 'tvGiftPackPhoneUsedNum'", TextView.class);
      target.tvGiftPackPhoneUnusedNum = finder.findRequiredViewAsType(source, R.id.tv_gift_pack_phone_unused_num, "field 'tvGiftPackPhoneUnusedNum'", TextView.class);
      target.ivPhoneGiftPackLeft = finder.findRequiredViewAsType(source, R.id.iv_phone_gift_pack_left, "field 'ivPhoneGiftPackLeft'", SimpleDraweeView.class);
      target.tvUse = finder.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
      target.tvUseTip = finder.findRequiredViewAsType(source, R.id.tv_use_tip, "field 'tvUseTip'", TextView.class);
      // tvIntro is looked up as the app's MTextView type, which the activity needs for its
      // setUnderline call.
      target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", MTextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The cleared target doubles as the released flag, so unbinding twice throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.llNoUseData = null;
      target.tvGiftPackPhoneTotalNum = null;
      target.tvGiftPackPhoneUsedNum = null;
      target.tvGiftPackPhoneUnusedNum = null;
      target.ivPhoneGiftPackLeft = null;
      target.tvUse = null;
      target.tvUseTip = null;
      target.tvIntro = null;

      this.target = null;
    }
  }
}
