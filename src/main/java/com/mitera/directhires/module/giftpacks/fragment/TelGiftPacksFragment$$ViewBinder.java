/*
 * Wires TelGiftPacksFragment to its layout. bind creates a TelGiftPacksBinding that looks up every
 * required view by id, stores most of them in fragment fields, and attaches click listeners that
 * forward to the fragment's onClick. Most views come in pairs, a plain one and a matching Reaper
 * one, covering titles, images, descriptions, prices, tips, pack buttons and section containers.
 * The binding keeps its own references to the ten clickable views. This lets unbind detach their
 * listeners after clearing every fragment field, and unbind throws if it is called twice.
 */
package com.mitera.directhires.module.giftpacks.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class TelGiftPacksFragment$$ViewBinder<T extends TelGiftPacksFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return new TelGiftPacksBinding<>(target, finder, source);
  }

  protected static class TelGiftPacksBinding<T extends com.mitera.directhires.module.giftpacks.fragment.TelGiftPacksFragment> implements butterknife.Unbinder {
    protected T target;

    /**
     * The binding's own copies of the six pack-button views. unbind nulls the matching fragment
     * fields first, so these references are what let it remove the listeners afterward.
     */
    private View giftPack1View;
    private View giftPack2View;
    private View giftPack3View;
    private View giftPackReaper1View;
    private View giftPackReaper2View;
    private View giftPackReaper3View;
    /**
     * The four click-only views below have no fragment field, so these are the only handles for
     * clearing their listeners.
     */
    private View clickView1;
    private View clickView2;
    private View clickView3;
    private View clickView4;

    /**
     * target is final because every anonymous listener captures it and calls its onClick.
     */
    protected TelGiftPacksBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch variable reused for each view that needs both a field or id check and a listener.
      View view;
      // Every lookup is required. A missing id or a wrong view type throws during bind, so the
      // layout must contain all of these ids. The description strings appear in those error
      // messages.
      target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", com.mitera.directhires.views.LoadingLayout.class);
      target.tvTitleTip = finder.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tvTitleTip'", TextView.class);
      target.tvTitleTipReaper = finder.findRequiredViewAsType(source, R.id.tv_title_tip_reaper, "field 'tvTitleTipReaper'", TextView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTitleReaper = finder.findRequiredViewAsType(source, R.id.tv_title_reaper, "field 'tvTitleReaper'", TextView.class);
      // ivGift and ivGiftReaper are Fresco SimpleDraweeView image views.
      target.ivGift = finder.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", SimpleDraweeView.class);
      target.ivGiftReaper = finder.findRequiredViewAsType(source, R.id.iv_gift_reaper, "field 'ivGiftReaper'", SimpleDraweeView.class);
      target.tvTitleDesc = finder.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
      target.tvTitleDescReaper = finder.findRequiredViewAsType(source, R.id.tv_title_desc_reaper, "field 'tvTitleDescReaper'", TextView.class);
      target.tvOriginPrice = finder.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
      target.tvOriginPriceReaper = finder.findRequiredViewAsType(source, R.id.tv_origin_price_reaper, "field 'tvOriginPriceReaper'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvPriceReaper = finder.findRequiredViewAsType(source, R.id.tv_price_reaper, "field 'tvPriceReaper'", TextView.class);
      target.tvNowPrice = finder.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
      target.tvNowPriceReaper = finder.findRequiredViewAsType(source, R.id.tv_now_price_reaper, "field 'tvNowPriceReaper'", TextView.class);
      target.tvGiftPackTip = finder.findRequiredViewAsType(source, R.id.tv_gift_pack_tip, "field 'tvGiftPackTip'", TextView.class);
      target.tvGiftPackTipReaper = finder.findRequiredViewAsType(source, R.id.tv_gift_pack_tip_reaper, "field 'tvGiftPackTipReaper'", TextView.class);
      target.tvShortPrice = finder.findRequiredViewAsType(source, R.id.tv_short_price, "field 'tvShortPrice'", TextView.class);
      target.tvShortPriceReaper = finder.findRequiredViewAsType(source, R.id.tv_short_price_reaper, "field 'tvShortPriceReaper'", TextView.class);
      // findRequiredView followed by castView is used because the same view is needed both typed,
      // for the field, and untyped, for setOnClickListener.
      view = finder.findRequiredView(source, R.id.tv_gift_pack_1, "field 'tvGiftPack1' and method 'onClick'");
      target.tvGiftPack1 = finder.castView(view, R.id.tv_gift_pack_1, "field 'tvGiftPack1'");
      giftPack1View = view;
      // DebouncingOnClickListener drops clicks that arrive together, so a fast double tap reaches
      // onClick once. All ten listeners call the same onClick with the clicked view, so the
      // fragment must branch on that view's id.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Second plain pack button, bound and wired the same way as the first.
      view = finder.findRequiredView(source, R.id.tv_gift_pack_2, "field 'tvGiftPack2' and method 'onClick'");
      target.tvGiftPack2 = finder.castView(view, R.id.tv_gift_pack_2, "field 'tvGiftPack2'");
      giftPack2View = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Third plain pack button, bound and wired the same way.
      view = finder.findRequiredView(source, R.id.tv_gift_pack_3, "field 'tvGiftPack3' and method 'onClick'");
      target.tvGiftPack3 = finder.castView(view, R.id.tv_gift_pack_3, "field 'tvGiftPack3'");
      giftPack3View = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The three Reaper pack buttons follow the same pattern and share the same onClick.
      view = finder.findRequiredView(source, R.id.tv_gift_pack_reaper_1, "field 'tvGiftPackReaper1' and method 'onClick'");
      target.tvGiftPackReaper1 = finder.castView(view, R.id.tv_gift_pack_reaper_1, "field 'tvGiftPackReaper1'");
      giftPackReaper1View = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_gift_pack_reaper_2, "field 'tvGiftPackReaper2' and method 'onClick'");
      target.tvGiftPackReaper2 = finder.castView(view, R.id.tv_gift_pack_reaper_2, "field 'tvGiftPackReaper2'");
      giftPackReaper2View = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_gift_pack_reaper_3, "field 'tvGiftPackReaper3' and method 'onClick'");
      target.tvGiftPackReaper3 = finder.castView(view, R.id.tv_gift_pack_reaper_3, "field 'tvGiftPackReaper3'");
      giftPackReaper3View = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Containers for the plain and Reaper pack sections. They are bound to fields but get no
      // listener.
      target.rlMainGiftPack = finder.findRequiredViewAsType(source, R.id.rl_gift_pack, "field 'rlMainGiftPack'", RelativeLayout.class);
      target.rlMainGiftPackReaper = finder.findRequiredViewAsType(source, R.id.rl_gift_pack_reaper, "field 'rlMainGiftPackReaper'", RelativeLayout.class);
      // The list callback toggles these two: mSlMain is shown when the reply has packs, and
      // mLinEmpty when it has none.
      target.mSlMain = finder.findRequiredViewAsType(source, R.id.main, "field 'mSlMain'", ScrollView.class);
      target.mLinEmpty = finder.findRequiredViewAsType(source, R.id.lin_empty, "field 'mLinEmpty'", LinearLayout.class);
      // The remaining four views are click targets only. The text says method 'onClick' because no
      // field receives them.
      view = finder.findRequiredView(source, R.id.ll_gift_pack_1_origin, "method 'onClick'");
      clickView1 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_gift_pack_reaper_1, "method 'onClick'");
      clickView2 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // R.id.ll must still exist in this layout, or bind throws like every other required lookup.
      view = finder.findRequiredView(source, R.id.ll, "method 'onClick'");
      clickView3 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_gift_pack_reaper, "method 'onClick'");
      clickView4 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a repeat call throws here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // All fragment fields are cleared first, so after unbind any fragment code that reads them
      // sees null.
      target.mLoadingLayout = null;
      target.tvTitleTip = null;
      target.tvTitleTipReaper = null;
      target.tvTitle = null;
      target.tvTitleReaper = null;
      target.ivGift = null;
      target.ivGiftReaper = null;
      target.tvTitleDesc = null;
      target.tvTitleDescReaper = null;
      target.tvOriginPrice = null;
      target.tvOriginPriceReaper = null;
      target.tvPrice = null;
      target.tvPriceReaper = null;
      target.tvNowPrice = null;
      target.tvNowPriceReaper = null;
      target.tvGiftPackTip = null;
      target.tvGiftPackTipReaper = null;
      target.tvShortPrice = null;
      target.tvShortPriceReaper = null;
      target.tvGiftPack1 = null;
      target.tvGiftPack2 = null;
      target.tvGiftPack3 = null;
      target.tvGiftPackReaper1 = null;
      target.tvGiftPackReaper2 = null;
      target.tvGiftPackReaper3 = null;
      target.rlMainGiftPack = null;
      target.rlMainGiftPackReaper = null;
      target.mSlMain = null;
      target.mLinEmpty = null;

      // Each listener is removed before its reference is dropped. The listeners capture target, so
      // a view left holding one would keep the fragment reachable.
      giftPack1View.setOnClickListener(null);
      giftPack1View = null;
      giftPack2View.setOnClickListener(null);
      giftPack2View = null;
      giftPack3View.setOnClickListener(null);
      giftPack3View = null;
      giftPackReaper1View.setOnClickListener(null);
      giftPackReaper1View = null;
      giftPackReaper2View.setOnClickListener(null);
      giftPackReaper2View = null;
      giftPackReaper3View.setOnClickListener(null);
      giftPackReaper3View = null;
      clickView1.setOnClickListener(null);
      clickView1 = null;
      clickView2.setOnClickListener(null);
      clickView2 = null;
      clickView3.setOnClickListener(null);
      clickView3 = null;
      clickView4.setOnClickListener(null);
      clickView4 = null;

      // Cleared last, so the guard at the top triggers on any further unbind.
      this.target = null;
    }
  }
}
