/*
 * Binds views from GiftPacksDetailAct's layout into the activity's fields through ButterKnife's
 * Finder, and clears them again. bind returns a Binding. Its constructor looks up the list, the
 * pack container, the empty-state layout and the buy button, and sends clicks on the button to
 * target.onClick. unbind may run only once: it nulls each bound field, detaches the click listener
 * and drops the target, so a second call throws.
 */
package com.mitera.directhires.module.giftpacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GiftPacksDetailAct$$ViewBinder<T extends GiftPacksDetailAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new GiftPacksDetailAct$$ViewBinder.Binding<T>(target, finder, source);
  }

  protected static class Binding<T extends GiftPacksDetailAct> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener it put on the buy button.
     */
    private View clickView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mListView = finder.findRequiredViewAsType(source, R.id.list_view_standby1, "field 'mListView'",
          ListView.class);
      target.mRelPack = finder.findRequiredViewAsType(source, R.id.rel_pack, "field 'mRelPack'",
          RelativeLayout.class);
      target.mLinEmpty = finder.findRequiredViewAsType(source, R.id.lin_empty, "field 'mLinEmpty'",
          LinearLayout.class);
      View view;
      // Looked up once as a plain View so the same instance serves as the cast field and as the
      // click source; findRequiredView throws when the id is absent from the layout.
      view = finder.findRequiredView(source, R.id.tv_2_buy, "field 'mTv2Buy' and method 'onClick'");
      target.mTv2Buy = finder.castView(view, R.id.tv_2_buy, "field 'mTv2Buy'");
      clickView = view;
      // The debouncing listener drops taps that arrive before the previous click has been handled,
      // so a quick double tap does not run onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call becomes an IllegalStateException
      // instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mListView = null;
      target.mRelPack = null;
      target.mLinEmpty = null;
      target.mTv2Buy = null;

      clickView.setOnClickListener(null);
      clickView = null;
      this.target = null;
    }
  }
}
