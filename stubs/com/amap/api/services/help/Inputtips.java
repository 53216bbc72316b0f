// Stands in for com.amap.api.services.help.Inputtips of the AMap search SDK. Search is a service: this
// stand-in suggests the places of the file that the setting "amap.places" names (Places), no server is
// asked; without the file it suggests none.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** Suggests places for typed text. */
public class Inputtips {

    /** Hears the suggestions. */
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with the places in the query's city whose name or address holds the text. */
    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                List<Tip> tips = new ArrayList<>();
                for (PoiItem place : Places.find(query.getKeyword(), query.getCity(), null)) {
                    Tip tip = new Tip();
                    tip.setID(place.getPoiId());
                    tip.setName(place.getTitle());
                    tip.setAddress(place.getSnippet());
                    tip.setPostion(place.getLatLonPoint());
                    tips.add(tip);
                }
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
