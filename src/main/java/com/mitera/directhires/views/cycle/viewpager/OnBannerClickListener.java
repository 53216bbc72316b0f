package com.mitera.directhires.views.cycle.viewpager;

/** Told which banner page was tapped, with the item it shows. */
public interface OnBannerClickListener {
    void onBannerClick(Object data, int position);
}
