/*
 * Animates three dots so that a highlighted dot seems to jump from one to the next. The
 * constructor inflates the dots, sets the starting pattern and posts a first tick. Each tick posts
 * itself again after intervalMillis, moves currentStep one place in the 0, 1, 2 cycle and repaints
 * the dots to match. The stopped flag is the only way out of this loop: stop() sets it, detaching
 * from the window calls stop(), and the next tick then cancels itself.
 */
package com.mitera.directhires.views.animationview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitera.directhires.R;

/**
 * 3个点跳动layout
 */
public class DotIndicatorLayout extends LinearLayout {
    private Context context;
    private LinearLayout rootLayout;
    private ImageView dotFirst;
    private ImageView dotSecond;
    private ImageView dotThird;
    /**
     * 点跳动时间间隔
     */
    private long intervalMillis = 200;
    /**
     * 点跳动的当前值，有0，1，2三个值，0表示第一个点跳动，1表示第二个点跳动，2表示第三个点跳动
     */
    private int currentStep = 0;

    /**
     * 用于定时投递点跳动任务的handler
     */
    private Handler handler = new Handler() {
        // No messages are sent, so this handler only runs posted Runnables, on the looper of the
        // thread that created the view.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * 点跳动逻辑，通过handler定时执行
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is read only here, so a tick that was already posted still runs after
            // stop(), and it ends the loop without repainting.
            if (stopped) {
                handler.removeCallbacks(tickRunnable);
                return;
            }
            // Posting again before repainting makes the next tick due intervalMillis from now,
            // which is 200 ms by default.
            handler.postDelayed(this, intervalMillis);
            advanceStep();
            updateDots();
        }
    };
    /**
     * 是否停止点跳动的标志位
     */
    private boolean stopped = false;

    public DotIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateViews(context);
        resetDots();
        // The first visible change comes after 200 ms, when the step moves from 0 to 1.
        handler.postDelayed(tickRunnable, intervalMillis);
    }

    /**
     * 填充layout的点跳动样式
     */
    private void inflateViews(Context context) {
        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_dot_indicator, this);
        dotFirst = rootLayout.findViewById(R.id.view_indicator_dot_1);
        dotSecond = rootLayout.findViewById(R.id.view_indicator_dot_2);
        dotThird = rootLayout.findViewById(R.id.view_indicator_dot_3);
    }

    /**
     * 重置3个点
     */
    private void resetDots() {
        currentStep = 0;
        dotFirst.setImageResource(R.drawable.shape_point_bg);
        dotSecond.setImageResource(R.drawable.shape_point_bg_gray);
        dotThird.setImageResource(R.drawable.shape_point_bg_gray2);
    }

    /**
     * 向前移动一步
     */
    private void advanceStep() {
        // The step wraps after the third dot, so 2 goes back to 0 and currentStep always stays
        // between 0 and 2.
        if (currentStep >= 2) {
            currentStep = 0;
        } else {
            currentStep++;
        }
    }

    /**
     * 更新三个点的样式
     */
    private void updateDots() {
        // shape_point_bg marks the active dot and the two gray drawables move across the other
        // two; at step 1, for example, the first dot is gray2, the second is active and the third
        // is gray.
        if (currentStep == 0) {
            dotFirst.setImageResource(R.drawable.shape_point_bg);
            dotSecond.setImageResource(R.drawable.shape_point_bg_gray);
            dotThird.setImageResource(R.drawable.shape_point_bg_gray2);
        } else if (currentStep == 1) {
            dotFirst.setImageResource(R.drawable.shape_point_bg_gray2);
            dotSecond.setImageResource(R.drawable.shape_point_bg);
            dotThird.setImageResource(R.drawable.shape_point_bg_gray);
        } else if (currentStep == 2) {
            dotFirst.setImageResource(R.drawable.shape_point_bg_gray);
            dotSecond.setImageResource(R.drawable.shape_point_bg_gray2);
            dotThird.setImageResource(R.drawable.shape_point_bg);
        }


    }

    /**
     * Nothing clears the flag again, so a stopped layout does not start ticking again.
     */
    public void stop() {
        stopped = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
