// Stands in for com.amap.api.services.geocoder.GeocodeSearch of the AMap search SDK. Search is a service:
// this stand-in answers with the address of the nearest place of the file that the setting "amap.places"
// names (Places), no server is asked; without the file the address is empty.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

/** Finds the address at a point. */
public class GeocodeSearch {

    /** The coordinate system of AMap's own points. */
    public static final String AMAP = "autonavi";

    /** Hears the answers. */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with the address of the place nearest the point (all empty without places). */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                RegeocodeAddress address = new RegeocodeAddress();
                PoiItem place = Places.nearest(query.getPoint());
                if (place != null) {
                    address.setProvince(place.getProvinceName());
                    address.setCity(place.getCityName());
                    address.setDistrict(place.getAdName());
                    address.setFormatAddress(place.getProvinceName() + place.getCityName() + place.getAdName()
                            + place.getSnippet());
                }
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
