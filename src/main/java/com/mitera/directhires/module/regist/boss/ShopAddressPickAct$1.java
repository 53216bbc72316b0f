/*
 * Handles a tap on a POI list row. If the row holds a PoiEntry with a PoiItem that has
 * coordinates, it shows that item's address on the activity and records it as selectedPoiItem. It
 * then clears mapTouched, moves the camera to the item and marks the row as checked in the
 * adapter.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.mitera.directhires.module.my.entity.PoiEntry;

class ShopAddressPickAct$1 implements AdapterView.OnItemClickListener {

    final ShopAddressPickAct activity;

    ShopAddressPickAct$1(ShopAddressPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The map is cleared before the checks run, so a tap on a row with no usable location
        // still wipes the map.
        ShopAddressPickAct.getMap(activity).clear();
        PoiEntry poiEntry = (PoiEntry) parent.getItemAtPosition(position);
        if (poiEntry == null) {
            return;
        }

        PoiItem poiItem = poiEntry.poiItem;
        if (poiItem == null) {
            return;
        }

        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        if (latLonPoint == null) {
            return;
        }

        ShopAddressPickAct.applyPoiItem(activity, poiItem);
        activity.selectedPoiItem = poiItem;
        activity.mapTouched = false;
        // The zoom is fixed at 18. After this, with one header view, a tap on list position 3
        // checks adapter position 2.
        ShopAddressPickAct.getMap(activity).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 18));

        // list positions include header views, the adapter's do not
        activity.poiAdapter.setCheckedPosition(position - activity.mLvPOI.getHeaderViewsCount());
    }
}
