/*
 * Runs an ad carousel on a ViewPager. bind hides the pager for an empty list; otherwise it stores
 * the page count and, on the first bind only, installs an edge-jump page listener and a
 * fixed-duration scroller. Every bind then sets a fresh adapter whose taps open an ad's link.
 * startAutoScroll and stopAutoScroll drive a self-reposting task on one Handler, which advances
 * one page per interval. The edge listener turns that endless forward motion into a loop.
 */
package com.mitera.directhires.module.main.fragment.common;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.mitera.directhires.module.main.fragment.common.adapter.MyAdPagerAdapter;
import com.mitera.directhires.utils.ShopZpUtil;

import java.lang.reflect.Field;
import java.util.List;

import net.api.AdResponse;

public class AdBannerCarousel {
    private ViewPager viewPager;
    private MyAdPagerAdapter adapter;
    private ViewPagerScroller scroller;

    // 实际广告数量
    private int pageCount;
    // 轮播间隔（毫秒）
    private long intervalMs = 3000;

    /**
     * new Handler() binds to the looper of the thread that creates this object. The carousel must
     * therefore be built on the UI thread, because the task touches the ViewPager.
     */
    private Handler handler = new Handler();

    // 通过反射替换 ViewPager 的 mScroller，以控制切换动画时长
    private void injectScroller(Context context) {
        // Any reflection failure is swallowed. The pager then keeps its own scroller, and the
        // scroller field stays null.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new ViewPagerScroller(context, new AccelerateInterpolator());
            mScroller.set(viewPager, scroller);
        } catch (Exception ignored) {}
    }
    public void startAutoScroll() {
        // Removing first means repeated starts never run two loops, which would advance two pages
        // per interval.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, intervalMs);
    }
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // When this returns, the task does not repost itself, so auto-scroll stays stopped
            // until startAutoScroll is called again.
            if (viewPager == null || pageCount <= 1) return;

            // The index is never wrapped here. It keeps climbing until it reaches the last
            // position, where the idle-state listener jumps back to 1.
            int next = viewPager.getCurrentItem() + 1 ; // 无限循环
            viewPager.setCurrentItem(next);
            handler.postDelayed(this, intervalMs);
        }
    };

    public void bind(final ViewPager viewPager, List<AdResponse.AdItem> list, final Context context) {
        // An empty or null list only hides the pager. viewPager, pageCount and adapter keep their
        // values from any earlier bind.
        if (list == null || list.size() == 0) {
            viewPager.setVisibility(View.GONE);
            return;
        }
        viewPager.setVisibility(View.VISIBLE);

        this.viewPager = viewPager;
        // The task reads this count to decide whether to scroll. A single ad gives 1, which stops
        // auto-scroll.
        this.pageCount = list.size();

        // The listener and the scroller injection are set up only on the first bind.
        // Later binds give the pager a new adapter built from the new list.
        if (null == adapter) {
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                    // At idle, position 0 jumps to getCount()-2 and the last position jumps to 1.
                    // For example, with a count of 5, index 0 goes to 3 and index 4 goes to 1.
                    int curPos = AdBannerCarousel.this.viewPager.getCurrentItem();
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // 滑到首尾的占位页时，瞬时跳回对应的真实页面
                        if (curPos == 0) {
                            // Instant mode gives the smooth jump zero duration, so the switch is
                            // invisible. It is reset right after, so normal page changes still
                            // animate.
                            scroller.setInstant(true);
                            AdBannerCarousel.this.viewPager.setCurrentItem(adapter.getCount() - 2, true);
                            scroller.setInstant(false);
                        } else if (curPos == adapter.getCount() - 1) {
                            scroller.setInstant(true);
                            AdBannerCarousel.this.viewPager.setCurrentItem(1, true);
                            scroller.setInstant(false);
                        }
                    }
                }
            });
            injectScroller(context);
        }

        // The listener reads the adapter field when each event fires, so after a rebind its edge
        // checks use the new adapter's count.
        adapter = new MyAdPagerAdapter(context, list);
        adapter.setOnAdClickListener(new MyAdPagerAdapter.AdClickListener() {
            @Override
            public void onAdClick(int position, AdResponse.AdItem adItem) {
                // Taps on ads with an empty or null link do nothing.
                if (!TextUtils.isEmpty(adItem.link))
                    ShopZpUtil.openUrl(context, adItem.link);
            }
        });
        viewPager.setAdapter(adapter);


    }

    /**
     * Removes only a pending post. A run already in progress reposts nothing further after this,
     * because its next post is the one removed.
     */
    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }
}
