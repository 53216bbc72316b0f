/*
 * Connects GiftOrderAct's annotated view fields and its click handler to the layout. The binding
 * looks up each required view by id in the source and stores it in the matching target field. For
 * the back, title-right, pay and help views it also keeps a reference and attaches a debouncing
 * click listener that calls target.onClick. unbind reverses this: it nulls every field, detaches
 * the four listeners and drops the target, so a second call throws.
 */
package com.mitera.directhires.module.giftpacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class GiftOrderAct$$ViewBinder<T extends GiftOrderAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new GiftOrderAct$$ViewBinding<>(target, finder, source);
  }

  protected static class GiftOrderAct$$ViewBinding<T extends GiftOrderAct> implements Unbinder {
    protected T target;

    /**
     * The four view references are kept only so that unbind can remove their listeners after the
     * target fields have been nulled.
     */
    private View viewIcBack;

    private View viewIcShare;

    private View viewTv2Pay;

    private View viewTvHelp;

    protected GiftOrderAct$$ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is missing from the source; castView then converts the
      // found view to the field's declared type.
      view = finder.findRequiredView(source, R.id.ic_back, "field 'mIcBack' and method 'onClick'");
      target.mIcBack = finder.castView(view, R.id.ic_back, "field 'mIcBack'");
      viewIcBack = view;
      // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so
      // rapid taps reach onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MTextView.class);
      view = finder.findRequiredView(source, R.id.ic_title_right_iv, "field 'mIcShare' and method 'onClick'");
      target.mIcShare = finder.castView(view, R.id.ic_title_right_iv, "field 'mIcShare'");
      viewIcShare = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mFlParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'mFlParent'", RelativeLayout.class);
      target.mTvCountdown1 = finder.findRequiredViewAsType(source, R.id.tv_countdown1, "field 'mTvCountdown1'", TextView.class);
      target.mTvCountdown2 = finder.findRequiredViewAsType(source, R.id.tv_countdown2, "field 'mTvCountdown2'", TextView.class);
      target.mTvCountdown3 = finder.findRequiredViewAsType(source, R.id.tv_countdown3, "field 'mTvCountdown3'", TextView.class);
      target.mTvCountdown4 = finder.findRequiredViewAsType(source, R.id.tv_countdown4, "field 'mTvCountdown4'", TextView.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
      target.mTvNameTip = finder.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'mTvNameTip'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_2pay, "field 'mTv2Pay' and method 'onClick'");
      target.mTv2Pay = finder.castView(view, R.id.tv_2pay, "field 'mTv2Pay'");
      viewTv2Pay = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mIvTip = finder.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", SimpleDraweeView.class);
      // The help view has a click handler but no field, so it is looked up without a cast and only
      // its listener reference is stored.
      view = finder.findRequiredView(source, R.id.tv_help, "method 'onClick'");
      viewTvHelp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, and the check stops a second release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIcBack = null;
      target.mTvTitle = null;
      target.mIcShare = null;
      target.mFlParent = null;
      target.mTvCountdown1 = null;
      target.mTvCountdown2 = null;
      target.mTvCountdown3 = null;
      target.mTvCountdown4 = null;
      target.mTvName = null;
      target.mTvCount = null;
      target.mTvNameTip = null;
      target.mTv2Pay = null;
      target.mIvTip = null;

      // Removing the listeners drops the anonymous classes' references to target, which would
      // otherwise keep the activity reachable from the views.
      viewIcBack.setOnClickListener(null);
      viewIcBack = null;
      viewIcShare.setOnClickListener(null);
      viewIcShare = null;
      viewTv2Pay.setOnClickListener(null);
      viewTv2Pay = null;
      viewTvHelp.setOnClickListener(null);
      viewTvHelp = null;

      this.target = null;
    }
  }
}
