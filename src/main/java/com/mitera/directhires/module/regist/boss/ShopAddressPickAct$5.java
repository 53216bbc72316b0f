/*
 * Receives the reverse-geocode result for the coordinate latLng. When the result carries a
 * formatted address, it stores the city and the search point on ShopAddressPickAct and then calls
 * onAddressResolved. Forward geocode results are ignored and rCode is never checked, so only a
 * null result, a null address or an empty formatted address stops the update.
 */
package com.mitera.directhires.module.regist.boss;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.techwolf.lib.tlog.Logger;

class ShopAddressPickAct$5 implements GeocodeSearch.OnGeocodeSearchListener {

    final LatLng latLng;
    final ShopAddressPickAct activity;

    ShopAddressPickAct$5(ShopAddressPickAct activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (result != null) {
            RegeocodeAddress address = result.getRegeocodeAddress();
            if (address != null && !TextUtils.isEmpty(address.getFormatAddress())) {
                // prefer the city, fall back to the province
                if (!TextUtils.isEmpty(address.getProvince()) || !TextUtils.isEmpty(address.getCity())) {
                    if (!TextUtils.isEmpty(address.getCity())) {
                        ShopAddressPickAct.setCity(activity, address.getCity());
                    } else {
                        ShopAddressPickAct.setCity(activity, address.getProvince());
                    }
                }

                // The search point is built from latLng, the coordinate this listener was created
                // with, not from the geocode result.
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                Logger.info(ShopAddressPickAct.TAG, "address " + address.getFormatAddress()
                        + " " + activity.latitude + " " + activity.longitude + "city" + ShopAddressPickAct.getCity(activity));
                ShopAddressPickAct.setSearchPoint(activity, latLonPoint);
                ShopAddressPickAct.onAddressResolved(activity);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }
}
