/*
 * Binds BusinessAreaFragment's two lists, city label, title bar views and two clickable views by
 * id. Both clickable views get listeners that forward to the fragment's onClick. unbind() clears
 * every field and detaches both listeners; a second call throws.
 */
package com.mitera.directhires.module.main.fragment.geek.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class BusinessAreaFragment$$ViewBinder<T extends BusinessAreaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new BusinessAreaBinding<>(target, finder, source);
  }

  protected static class BusinessAreaBinding<T extends BusinessAreaFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can remove the listener from the same view it was attached to.
     */
    private View keyBackView;

    private View changeCityView;

    protected BusinessAreaBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.listViewDistrict = finder.findRequiredViewAsType(source, R.id.list_view_district, "field 'listViewDistrict'", ListView.class);
      target.listViewArea = finder.findRequiredViewAsType(source, R.id.list_view_area, "field 'listViewArea'", ListView.class);
      target.tvCityName = finder.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
      // keyBack is found once as a plain View. It is then cast into the ImageView field and given
      // a click listener, so field and listener share one lookup.
      view = finder.findRequiredView(source, R.id.keyBack, "field 'mIcBack' and method 'onClick'");
      target.mIcBack = finder.castView(view, R.id.keyBack, "field 'mIcBack'");
      keyBackView = view;
      // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to the
      // fragment's onClick.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", MTextView.class);
      target.mIcShare = finder.findRequiredViewAsType(source, R.id.rightText, "field 'mIcShare'", TextView.class);
      // change_city has no field on the fragment; only its click listener is bound, and this
      // reference exists so unbind() can remove it.
      view = finder.findRequiredView(source, R.id.change_city, "method 'onClick'");
      changeCityView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared, so a repeated unbind() fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listViewDistrict = null;
      target.listViewArea = null;
      target.tvCityName = null;
      target.mIcBack = null;
      target.mTvTitle = null;
      target.mIcShare = null;

      // Detaching the listeners stops the views from calling back into a fragment whose fields are
      // now null.
      keyBackView.setOnClickListener(null);
      keyBackView = null;
      changeCityView.setOnClickListener(null);
      changeCityView = null;

      this.target = null;
    }
  }
}
