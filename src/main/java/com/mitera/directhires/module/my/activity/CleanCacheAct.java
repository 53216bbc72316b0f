/*
 * Works out how much space the app's external and internal cache directories use, counts that
 * figure up on screen, and after the user confirms, deletes both caches while counting it back
 * down. A background thread measures the caches and posts message 1 to a main-thread Handler,
 * which splits the text into a number and a unit and starts the count-up. When the count-up ends,
 * the clean button is enabled if the size is above zero. Confirming starts a second thread that
 * clears the caches and posts message 0, while the number counts down. When the count-down ends, a
 * hook view is shown and message 0 is sent again after 2000 ms, so the loader stops and the
 * content layout returns.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.utils.CacheManager;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.animationview.DotIndicatorLayout;
import com.mitera.directhires.views.animationview.DrawHookView;
import com.mitera.directhires.views.animationview.DynamicDigitalTextView;

/**
 * Scans the app's internal and external cache directories, counts the total up on screen, and
 * after the user confirms, clears both and counts down. It is its own confirm-dialog listener, so
 * The cleaning (onConfirm) runs only after the user confirms.
 */
public class CleanCacheAct extends BaseActivity implements View.OnClickListener, ConfirmDialog.ConfirmDialogListener {
    /**
     * Shows "cleaning" text during a clean and the no-cache text when the counter reports zero; it
     * is hidden in every other end state.
     */
    private TextView tvStatus;
    /**
     * Created with no Looper argument while the activity is being constructed, so it is bound to
     * the main thread. This lets both worker threads hand results back safely for view updates.
     * what 0 means cleaning or display is finished, and what 1 carries the formatted size text.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://完成
                    // Case 0 can arrive twice, once from the clearing thread and once from the
                    // delayed send after the count-down ends, and each arrival sets the same final
                    // views.
                    ivLoading.clearAnimation();
                    ivLoading.setBackgroundResource(R.mipmap.ic_cache_finished);

                    layoutScanning.setVisibility(View.GONE);

                    layoutContent.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.INVISIBLE);
                    indicatorLayout.setVisibility(View.INVISIBLE);

                    break;
                case 1://计算缓存大小完成
                    cacheSizeText = (String) msg.obj;
                    if (!TextUtils.isEmpty(cacheSizeText)) {
                        // The last character is taken as the unit and the rest is parsed as the
                        // number. For a text such as "12.5M", the unit is "M" and cacheSize is
                        // 12.5.
                        tvUnit.setText(cacheSizeText.substring(cacheSizeText.length() - 1));
                        // Kept for onConfirm, which counts down from this value, and for the check
                        // that enables the clean button.
                        cacheSize = Float.parseFloat(cacheSizeText.substring(0, cacheSizeText.length() - 1));
                        digitalText.setNumber(cacheSize);
                        // The scan count is started with true, and onConfirm starts the cleaning
                        // count with false; onCountingEnd branches on the same distinction.
                        digitalText.startCounting(true);
                    }
                    break;
            }
        }
    };

    private DynamicDigitalTextView digitalText;
    private DotIndicatorLayout indicatorLayout;
    /**
     * References to the scanning and clearing workers; neither is joined or interrupted anywhere
     * in this class.
     */
    private Thread sizeThread, clearThread;
    private MTextView btnClear;
    private Animation rotateAnimation;
    private ImageView ivLoading;
    private ViewGroup layoutContent, layoutScanning, layoutFooter;
    private DrawHookView drawHookView;
    private String cacheSizeText = "";
    /**
     * Parsed number without its unit; it stays 0 when the size text is empty, so the clean button
     * is never enabled in that case.
     */
    private float cacheSize;
    private TextView tvUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_user_center);

        ivLoading = (ImageView) findViewById(R.id.iv_cache_scanning);
        //旋转动画
        rotateAnimation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续时间
        rotateAnimation.setDuration(1000);
        //设置动画的重复次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //设置填充
        rotateAnimation.setFillAfter(true);
        // A linear interpolator keeps the speed constant, so each 1000 ms turn from 360 to 0
        // degrees around the centre joins the next without easing, repeating without end.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        ivLoading.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        btnClear = (MTextView) findViewById(R.id.btn_clean);
        btnClear.setOnClickListener(this);
        // Disabled until the count-up finishes with a size above zero.
        btnClear.setEnabled(false);

        indicatorLayout = (DotIndicatorLayout) findViewById(R.id.dot_cleaning);
        tvStatus = (TextView) findViewById(R.id.tv_state_tips);
        tvUnit = (TextView) findViewById(R.id.tv_unit);

        digitalText = (DynamicDigitalTextView) findViewById(R.id.tv_cache_size);
        digitalText.setNumberChangeListener(new DynamicDigitalTextView.NumberChangeListener() {
            @Override
            public void onValueUpdate(float value) {
                // Any update that reports exactly 0, whether it comes from a scan that found
                // nothing or arrives during the count-down, stops the spinner and shows the
                // no-cache text.
                if (value == 0.0) {
                    ivLoading.clearAnimation();
                    ivLoading.setBackgroundResource(R.mipmap.ic_cache_finished);
                    indicatorLayout.setVisibility(View.INVISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("暂无可清理的缓存空间");
                }
            }

            @Override
            public void onCountingEnd(boolean isFinished) {
                // This is the end of the scan count-up: the loader is replaced by the finished
                // icon.
                if (isFinished) {
                    ivLoading.clearAnimation();
                    ivLoading.setBackgroundResource(R.mipmap.ic_cache_finished);
                    tvStatus.setVisibility(View.INVISIBLE);
                    indicatorLayout.setVisibility(View.INVISIBLE);
                    //没有缓存时按钮不可用
                    if (cacheSize > 0) {
                        btnClear.setEnabled(true);
                    }
                } else {
                    // This is the end of the cleaning count-down: the content is swapped for the
                    // hook view, and message 0 is sent 2000 ms later to restore the content
                    // layout.
                    showCleanResult();
                    layoutScanning.setVisibility(View.VISIBLE);
                    layoutFooter.setVisibility(View.INVISIBLE);
                    drawHookView.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(0, 2000);
                }
            }
        });

        layoutContent = (ViewGroup) findViewById(R.id.layout_content);
        layoutScanning = (ViewGroup) findViewById(R.id.layout_scanning);
        layoutFooter = (ViewGroup) findViewById(R.id.layout_footer);
        // Both start hidden. The hook view's completion, or the end of the count-down, shows them
        // later.
        layoutScanning.setVisibility(View.GONE);
        layoutFooter.setVisibility(View.GONE);

        drawHookView = (DrawHookView) findViewById(R.id.draw_hook_view);
        // When the hook drawing completes, the scanning and footer layouts are revealed.
        drawHookView.setOnStateListener(new DrawHookView.StateListener() {
            @Override
            public void onComplete() {
                layoutScanning.setVisibility(View.VISIBLE);
                layoutFooter.setVisibility(View.VISIBLE);
            }
        });
        // Started last. Its message is handled on the main thread only after onCreate returns, by
        // which time every view field and listener is set.
        calculateCacheSize();
    }

    /**
     * 清理后显示界面
     */
    private void showCleanResult() {
        layoutContent.setVisibility(View.GONE);
        drawHookView.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.INVISIBLE);
        indicatorLayout.setVisibility(View.INVISIBLE);
        // Re-disabled so the finished result cannot trigger another clean.
        btnClear.setEnabled(false);

    }

    /**
     * 计算缓存的大小
     */
    private void calculateCacheSize() {
        sizeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Adds the external and internal cache directory sizes, then formats the total
                    // once.
                    String result = CacheManager.formatSize(
                            CacheManager.computeDirSize(getApplicationContext().getExternalCacheDir())
                                    + CacheManager.computeDirSize(getApplicationContext().getCacheDir()));
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    // On failure nothing is posted, so the counter never starts and the clean
                    // button stays disabled.
                    e.printStackTrace();
                }
            }
        });
        sizeThread.start();
    }

    /**
     * 清理缓存文件
     */
    private void clearCacheFiles() {
        clearThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Clears the internal cache, then the external one, then posts message 0 whatever
                // the outcome.
                CacheManager.clearInternalCache(getApplicationContext());
                CacheManager.clearExternalCache(getApplicationContext());
                mHandler.sendEmptyMessage(0);
            }
        });
        clearThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending and delayed messages queued so far, including the 2000 ms message 0,
        // so they are not handled after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        ivLoading.clearAnimation();
        rotateAnimation = null;
    }

    /**
     * 开始清理
     */
    @Override
    public void onConfirm() {

        // The tracking event name depends on whether the session role is BOSS.
        if (ROLE.BOSS == UserSession.getRole()) {
            EventTracker.track("F3_b_setting_clean_cache_done", null, null);
        } else {
            EventTracker.track("F3_c_setting_clean_cache_done", null, null);
        }

        // Disabled first so the clean cannot be confirmed again while a clean is running.
        btnClear.setEnabled(false);
        clearCacheFiles();
        // Removes the finished icon set after scanning, so the restarted spinner is shown on its
        // own.
        ivLoading.setBackgroundResource(0);
        ivLoading.startAnimation(rotateAnimation);
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText("正在清理缓存空间");
        indicatorLayout.setVisibility(View.VISIBLE);
        // Counts down from the scanned size; the false flag selects the cleaning branch of
        // onCountingEnd.
        digitalText.setNumber(cacheSize);
        digitalText.startCounting(false);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clean:
                //开始清理
                ConfirmDialog alert = new ConfirmDialog(this, this);
                alert.setContent("确定清除所有缓存文件？清除后需要重新加载图片，这将耗费您的流量。");
                alert.setPositiveText("确定");
                alert.setNegativeText("取消");
                alert.show();
                break;
        }
    }
}
