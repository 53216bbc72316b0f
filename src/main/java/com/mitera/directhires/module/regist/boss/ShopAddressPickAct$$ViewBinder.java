/*
 * Uses ButterKnife to look up ShopAddressPickAct's views, store them in its fields and wire two of
 * them to the activity's onClick. bind creates a ShopAddressPickBinding, and its constructor does
 * every lookup against source. unbind later clears those fields and the two click listeners. The
 * calls must pair, with one bind and then one unbind, because a second unbind throws.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.lordera.http.R;

public class ShopAddressPickAct$$ViewBinder<T extends ShopAddressPickAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ShopAddressPickBinding<>(target, finder, source);
  }

  protected static class ShopAddressPickBinding<T extends ShopAddressPickAct> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the permission-settings view.
     */
    private View goSetPermissionView;

    private View tip2View;

    protected ShopAddressPickBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequired lookup throws if the id is missing from source, so every one of these
      // views must exist in the layout.
      target.mLvPOI = finder.findRequiredViewAsType(source, R.id.lv_poi, "field 'mLvPOI'", ListView.class);
      target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
      target.ib_search = finder.findRequiredViewAsType(source, R.id.ib_search, "field 'ib_search'", TextView.class);
      View view = finder.findRequiredView(source, R.id.tv_go_set_permission, "field 'tvGoSetPermission' and method 'onClick'");
      target.tvGoSetPermission = finder.castView(view, R.id.tv_go_set_permission, "field 'tvGoSetPermission'");
      goSetPermissionView = view;
      // Both clickable views call the same target.onClick, so the activity must tell them apart by
      // the view passed in. The debouncing wrapper drops clicks that arrive too close together.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTip1 = finder.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTip1'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_tip2, "field 'mTip2' and method 'onClick'");
      target.mTip2 = finder.castView(view, R.id.tv_tip2, "field 'mTip2'");
      tip2View = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTip3 = finder.findRequiredViewAsType(source, R.id.tv_tip3, "field 'mTip3'", TextView.class);
      // Stored as a plain View, so unlike the fields around it, no type is checked.
      target.mIvNoPermission = finder.findRequiredView(source, R.id.iv_no_permission, "field 'mIvNoPermission'");
      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", GCommonTitleBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target also serves as the bound flag: it is non-null only from construction until the
      // first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLvPOI = null;
      target.mMapView = null;
      target.ib_search = null;
      target.tvGoSetPermission = null;
      target.mTip1 = null;
      target.mTip2 = null;
      target.mTip3 = null;
      target.mIvNoPermission = null;
      target.mTitleBar = null;

      goSetPermissionView.setOnClickListener(null);
      goSetPermissionView = null;
      tip2View.setOnClickListener(null);
      tip2View = null;

      this.target = null;
    }
  }
}
