/*
 * Connects ChoosePlaceActivity's annotated view fields and click handlers to the inflated layout
 * for Butter Knife. bind returns an ActivityBinding whose constructor looks up each view by id in
 * the source, stores it on the target and wires two debounced click listeners. unbind reverses
 * that work. The activity calls ButterKnife.bind right after setContentView, so every id below
 * must already exist in the layout at that point.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.mitera.directhires.R;

public class ChoosePlaceActivity$$ViewBinder<T extends ChoosePlaceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActivityBinding<>(target, finder, source);
    }

    /**
     * Holds the target and the two clickable views so unbind can detach their listeners. A null
     * target marks the binding as already released.
     */
    protected static class ActivityBinding<T extends ChoosePlaceActivity> implements Unbinder {
        private View permissionView;
        private View saveView;
        protected T target;

        protected ActivityBinding(final T target, Finder finder, Object source) {
            this.target = target;
            // Each required lookup throws, naming the quoted field, when the id is missing or the
            // view has the wrong type. A layout change therefore fails at bind time instead of
            // showing up later as a null field.
            target.lv_poi = finder.findRequiredViewAsType(source, R.id.lv_poi_location, "field 'lv_poi'", ListView.class);
            target.lv_suggest = finder.findRequiredViewAsType(source, R.id.lv_suggest_location, "field 'lv_suggest'", ListView.class);
            target.mMapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
            target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
            target.ib_search = finder.findRequiredViewAsType(source, R.id.ib_search, "field 'ib_search'", TextView.class);
            target.ll_part1 = finder.findRequiredViewAsType(source, R.id.ll_part1_location, "field 'll_part1'", LinearLayout.class);
            target.ll_part2 = finder.findRequiredViewAsType(source, R.id.ll_part2_location, "field 'll_part2'", LinearLayout.class);
            target.relAddressShow = finder.findRequiredViewAsType(source, R.id.rel_address_show, "field 'relAddressShow'", RelativeLayout.class);
            target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
            target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
            target.mEtAddressDetail = finder.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtAddressDetail'", EditText.class);
            // One lookup serves both the field and the click handler, so the same view is cast
            // into tvGoSetPermission and also kept in permissionView for unbinding.
            View view = finder.findRequiredView(source, R.id.tv_go_set_permission, "field 'tvGoSetPermission' and method 'onClick'");
            target.tvGoSetPermission = finder.castView(view, R.id.tv_go_set_permission, "field 'tvGoSetPermission'");
            this.permissionView = view;
            // The debounced listener collapses rapid repeated taps into one call of
            // target.onClick, which dispatches on the view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // The target field is a plain View, so no cast type is given here.
            target.mLLLocationPermission = finder.findRequiredView(source, R.id.ll_location_permission, "field 'mLLLocationPermission'");
            target.mTip1 = finder.findRequiredViewAsType(source, R.id.tv_location_tip1, "field 'mTip1'", TextView.class);
            target.mTip2 = finder.findRequiredViewAsType(source, R.id.tv_location_tip2, "field 'mTip2'", TextView.class);
            target.mTvLocationHint = finder.findRequiredViewAsType(source, R.id.tv_location_hint, "field 'mTvLocationHint'", TextView.class);
            // The save button has no field on the target; it is looked up only to route taps to
            // onSaveLocation.
            View view1 = finder.findRequiredView(source, R.id.btn_geek_submit_address_info, "method 'onSaveLocation'");
            this.saveView = view1;
            view1.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSaveLocation();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target != null) {
                target.lv_poi = null;
                target.lv_suggest = null;
                target.mMapView = null;
                target.et_search = null;
                target.ib_search = null;
                target.ll_part1 = null;
                target.ll_part2 = null;
                target.relAddressShow = null;
                target.tvCity = null;
                target.tvArea = null;
                target.mEtAddressDetail = null;
                target.tvGoSetPermission = null;
                target.mLLLocationPermission = null;
                target.mTip1 = null;
                target.mTip2 = null;
                target.mTvLocationHint = null;
                // Listeners are cleared before the references are dropped, so the views stop
                // calling into a released activity.
                permissionView.setOnClickListener(null);
                permissionView = null;
                saveView.setOnClickListener(null);
                saveView = null;
                this.target = null;
            } else {
                // A second unbind, or any call after release, throws instead of silently doing
                // nothing.
                throw new IllegalStateException("Bindings already cleared.");
            }
        }
    }
}
