// Stands in for com.amap.api.services.geocoder.GeocodeSearch of the AMap search SDK. Search is a service:
// this plain stand-in answers each address search at once with an empty address (no server is asked).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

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

    /** Answers on the main thread with an address whose parts are all empty. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress()),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
