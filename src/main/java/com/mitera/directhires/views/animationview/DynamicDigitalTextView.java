/*
 * Animates a number in a text view. setNumber stores the target, and startCounting fills ten
 * sorted random values between zero and that target, then steps run() through them, posting the
 * view itself as the Runnable. Counting up shows the values rising every 100 ms and ends on the
 * exact target. Counting down shows the target, then falling values every 50 ms, and ends on 0.
 * The listener gets the target when counting starts and the direction when it ends.
 */
package com.mitera.directhires.views.animationview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

public class DynamicDigitalTextView extends TextView implements Runnable {

    private final int digitCount = 10;
    private final int maxNumber = 100;
    private final int fastDelay = 50;

    private float targetNumber = 0;
    /**
     * 是否正在动画过程中
     */
    private boolean animating = false;
    /**
     * 动画中，用随机数替换的10个数值
     */
    private float[] randomNumbers = new float[digitCount];
    /**
     * 当前步数，最多只有digitCount+1个
     */
    private int stepIndex = 0;

    /**
     * 数字是否在增长中
     */
    private boolean countingUp = true;

    /**
     * 数字值变化时监听
     */
    private NumberChangeListener listener;

    public DynamicDigitalTextView(Context context) {
        this(context, null);
    }

    public DynamicDigitalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public DynamicDigitalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initState();
    }

    /**
     * 四舍五入到两位小数
     */
    private float roundTwoDecimals(float num) {
        // For example, 3.14159 becomes 314.159, rounds to 314 and divides back to 3.14.
        return Math.round(num * 100) / (float) 100;
    }

    private void initState() {
    }

    /**
     * 开始数字增长或减少动画
     *
     * @param countUp 是否递增
     * @return 数值小于0时返回false，否则返回true
     */
    public boolean startCounting(boolean countUp) {
        // Cancelling any pending frame first means a new call restarts the animation instead of
        // running two chains of frames.
        removeCallbacks(this);
        this.countingUp = countUp;
        if (countUp) {
            // When a listener is set, a zero target returns here right after onValueUpdate, so a
            // zero count-up sends no onCountingEnd.
            if (listener != null) {
                listener.onValueUpdate(targetNumber);
                if (targetNumber == 0) {
                    return true;
                }
            }
            // These branches call the listener directly, so it must be set before a zero or
            // negative target is counted; a negative target leaves the text unchanged and returns
            // false.
            if (targetNumber < 0) {
                listener.onCountingEnd(countUp);
                return false;
            } else if (targetNumber == 0) {
                listener.onCountingEnd(countUp);
                return true;
            }
            fillRandomNumbers();
            animating = true;
            stepIndex = 0;
            run();
        } else {
            if (listener != null) {
                listener.onValueUpdate(targetNumber);
            }

            if (targetNumber < 0) {
                listener.onCountingEnd(countUp);
                return false;
            } else if (targetNumber == 0) {
                listener.onCountingEnd(countUp);
                return true;
            }

            fillRandomNumbers();
            // Counting down starts at digitCount, one past the last array index, and run() walks
            // down to 0.
            stepIndex = digitCount;
            animating = true;
            run();
        }
        return true;
    }

    /**
     * 随机替换的值
     */
    public void fillRandomNumbers() {
        Random random = new Random();
        for (int i = 0; i < digitCount; i++) {
            // nextFloat is in [0, 1), so with a target of 50 each value lies in [0, 50); sorting
            // puts them in rising order to match the walk through the indices.
            randomNumbers[i] = random.nextFloat() * targetNumber;
        }
        Arrays.sort(randomNumbers);
    }

    @Override
    public void run() {
        if (countingUp) {
            // Counting up, steps 0 to 8 show randomNumbers[0] to [8], step 9 shows the exact
            // target and step 10 ends, which takes about one second; the largest random value is
            // never shown.
            if (stepIndex < digitCount - 1) {
                setText(String.valueOf(roundTwoDecimals(randomNumbers[stepIndex])));
                ++stepIndex;
                postDelayed(this, 100);
            } else if (stepIndex == digitCount - 1) {
                // The target is shown as String.valueOf gives it, without rounding, so 12.5
                // appears as "12.5".
                setText(String.valueOf(this.targetNumber));
                ++this.stepIndex;
                postDelayed(this, 100);
            } else {
                listener.onCountingEnd(countingUp);
                removeCallbacks(this);
                return;
            }
        } else {
            // Counting down from 10, steps 10 and 9 both show the target, steps 8 to 1 show
            // falling random values, and step 0 shows 0 and ends.
            if (stepIndex == 0) {
                setText(String.valueOf("0"));
                listener.onCountingEnd(countingUp);
                return;
            } else {
                if (stepIndex < digitCount - 1) {
                    setText(String.valueOf(roundTwoDecimals(randomNumbers[stepIndex])));
                    --stepIndex;
                    postDelayed(this, fastDelay);
                } else if (stepIndex >= digitCount - 1) {
                    setText(String.valueOf(this.targetNumber));
                    --stepIndex;
                    postDelayed(this, fastDelay);
                } else {
                    listener.onCountingEnd(countingUp);
                    removeCallbacks(this);
                    return;
                }
            }
        }

    }

    /**
     * This only stores the value; it takes effect at the next startCounting, which also uses it to
     * build the random values.
     */
    public void setNumber(float number) {
        this.targetNumber = number;
    }

    public void setNumberChangeListener(NumberChangeListener listener) {
        this.listener = listener;
    }

    public interface NumberChangeListener {
        void onValueUpdate(float newValue);

        void onCountingEnd(boolean isGrow);
    }
}
