/*
 * Pages the grade card pictures in a ViewPager: each position builds a new ImageView from the
 * resource id at that index, and the page view itself is the key the pager keeps.
 */
package com.mitera.directhires.module.member.adaper;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The member grade cards: one page per grade, showing the grade's card picture.
 */
public class MemberGradeViewPageAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Resource ids in page order; the array length is the page count.
     */
    private final int[] pageIconIds;

    public MemberGradeViewPageAdapter(Context context, int[] pageIconIds) {
        this.context = context;
        this.pageIconIds = pageIconIds;
    }

    @Override
    public int getCount() {
        return pageIconIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        page.setImageResource(pageIconIds[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this page, so pages the pager drops
        // do not pile up in the container.
        container.removeView((View) object);
    }
}
