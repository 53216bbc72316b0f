/*
 * Full-screen image viewer. launch packs a list of image URLs and a start index into the intent
 * and opens this activity with a fade. onCreate binds the views, then initData reads the extras,
 * shows the pager at the start index and keeps a one-based "n/total" counter in step as pages are
 * selected. The counter is hidden when exactly one image is given, and Back closes the screen with
 * the same fade.
 */
package com.mitera.directhires.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.main.adapter.ImageShowAdapter;
import com.mitera.directhires.views.ViewPagerFixed;

import java.util.ArrayList;

public class ImageShowAct extends BaseActivity {
    @BindView(R.id.mViewPager)
    ViewPagerFixed mViewPager;
    /**
     * Read back with getStringArrayListExtra, so the list passed to launch is expected to hold
     * strings.
     */
    ArrayList<?> imageUrls;
    @BindView(R.id.mTvCount)
    TextView mTvCount;

    private ImageShowAdapter pagerAdapter;

    /**
     * 显示计数
     *
     * @param currentIndex 当前显示的位置
     * @param total        总张数
     */
    private void updateCounter(int currentIndex, int total) {
        // For example, currentIndex 3 and total 10 show "3/10"; callers add 1 to the pager's
        // zero-based position.
        if (mTvCount != null)
            mTvCount.setText(String.format("%d/%d", currentIndex, total));
    }

    /**
     * 通过intent启动ImageShowAct，界时以imgUrls作为图片源，显示第currentIndex个图片
     *
     * @param activity
     * @param imgUrls
     * @param currentIndex
     */
    public static void launch(Activity activity, ArrayList<?> imgUrls, int currentIndex) {
        Intent intent = new Intent(activity, ImageShowAct.class);
        intent.putExtra("IMG_URLS", imgUrls);
        intent.putExtra("CURRENT_INDEX", currentIndex);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    private void initData() {
        imageUrls = getIntent().getStringArrayListExtra("IMG_URLS");
        // Falls back to 0, the first image, when no index was passed.
        int pos = getIntent().getIntExtra("CURRENT_INDEX", 0);
        if (imageUrls!=null && imageUrls.size() == 1) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
        }
        // pos + 1 makes the counter one-based: pos 0 of 5 images shows "1/5".
        updateCounter(pos + 1, imageUrls.size());
        pagerAdapter = new ImageShowAdapter(imageUrls, getSupportFragmentManager());
        if (mViewPager != null) {
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(pos);
            // Keeps one page on each side of the current page alive.
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (mTvCount != null && imageUrls != null) {
                        updateCounter(position + 1, imageUrls.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_show);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so the screen closes with the fade transitions; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
