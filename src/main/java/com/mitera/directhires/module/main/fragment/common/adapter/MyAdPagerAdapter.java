/*
 * Feeds a looping ad carousel: the pager sees the ads plus one extra page at each end, and each
 * page position is mapped back to an ad. The first extra page shows the last ad and the last extra
 * page shows the first. Page views are inflated once per position and cached, detached from any
 * old parent before being added again, and each click reports the mapped ad index and item to the
 * registered listener. With a null or empty list the pager has no pages.
 */
package com.mitera.directhires.module.main.fragment.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

import java.util.List;

import net.api.AdResponse;

public class MyAdPagerAdapter extends PagerAdapter {

    private List<AdResponse.AdItem> ads;
    private Context context;
    private AdClickListener clickListener;
    /**
     * Keyed by pager position, not ad index, so the two extra end pages get their own views even
     * though they show the same ads as real pages.
     */
    private SparseArray<SimpleDraweeView> viewCache = new SparseArray<>();

    public MyAdPagerAdapter(Context context, List<AdResponse.AdItem> ads) {
        this.context = context;
        this.ads = ads;
    }

    // Maps a page position (with one extra page at each end for looping) to an ad index.
    private int getRealPosition(int position) {
        // For example, with three ads getCount is 5: position 0 maps to ad 2, positions 1 to 3 map
        // to ads 0 to 2, and position 4 maps to ad 0.
        if (position == 0) {
            return ads.size() - 1;
        }

        if (position == getCount() - 1) {
            return 0;
        }

        return position - 1;
    }

    public void setOnAdClickListener(AdClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public int getCount() {
        // Zero pages are reported for a null or empty list, so getRealPosition is never asked to
        // index into an empty list.
        return ads != null && !ads.isEmpty() ? ads.size() + 2 : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int realPosition = getRealPosition(position);
        SimpleDraweeView adView = viewCache.get(position);
        if (adView == null) {
            adView = (SimpleDraweeView) LayoutInflater.from(context)
                    .inflate(R.layout.item_ad_layout, null, false);
            viewCache.put(position, adView);
        }
        // A cached view may still be attached from an earlier instantiateItem, because destroyItem
        // removes nothing, and adding a view that already has a parent throws.
        ViewParent parent = adView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(adView);
        }
        final AdResponse.AdItem ad = ads.get(realPosition);
        // With an empty URL the view keeps whatever image it last showed.
        if (!TextUtils.isEmpty(ad.picUrl)) {
            adView.setImageURI(Uri.parse(ad.picUrl));
        }
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyAdPagerAdapter.this.clickListener != null) {
                    // realPosition is the ad index, not the pager position, so both copies of an
                    // ad report the same index.
                    MyAdPagerAdapter.this.clickListener.onAdClick(realPosition, ad);
                }
            }
        });
        container.addView(adView);
        return adView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is the view itself, so identity comparison is enough.
        return view == object;
    }

    public interface AdClickListener {
        void onAdClick(int position, AdResponse.AdItem ad);
    }
}
