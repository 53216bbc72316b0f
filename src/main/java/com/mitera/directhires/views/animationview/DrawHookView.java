/*
 * Draws a white ring that fills in as a growing arc, then reports when the ring is full. Each
 * onDraw adds 5 to sweepProgress, draws the arc for that progress and schedules the next redraw 10
 * ms later, so the view keeps redrawing itself while it is shown. Once progress reaches 100, the
 * listener's onComplete runs and finishCount counts further frames up to 80.
 */
package com.mitera.directhires.views.animationview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DrawHookView extends View {
    int originX;
    int originY;
    private int sweepProgress = 0;// 外环绘制进度
    private int finishCount = 0;
    private int finishTicks = 0;

    private int spareValue = 0;
    private int spareOffset = 0;

    private StateListener stateListener;

    private int strokeWidth = 3;//外环线的宽度

    //定义一个接口，用来返回播放完一遍的状态，进行其它操作
    public interface StateListener {
        void onComplete();
    }


    public DrawHookView(Context context) {
        super(context);
        originX = 0;
        originY = 0;
    }

    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originX = 0;
        originY = 0;
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        originX = 0;
        originY = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress grows with each drawn frame, not with elapsed time, so the ring is full after
        // 20 frames and the value keeps rising after that.
        sweepProgress = sweepProgress + 5;
        Paint paint = new Paint();//绘制画笔
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);// 设置画笔的锯齿效果

        //1.正常外环
        int centerTemp = getWidth() / 2;
        int startUpTemp = getWidth() * 4 / 10;
        // With a width of 100, the centre is 50, the radius is 47 and the oval spans 2 to 98; the
        // Y bounds reuse the X values, so the width alone sets the ring's size and position.
        int radiusTemp = getWidth() / 2 - strokeWidth;
        float leftTempX = centerTemp - radiusTemp - 1;
        float rightTempX = centerTemp + radiusTemp + 1;
        float leftTempY = leftTempX;
        float rightTempY = rightTempX;
        RectF oval = new RectF(leftTempX, leftTempY, rightTempX, rightTempY);
        // The negative sweep draws counterclockwise from 235 degrees; at progress 5 the sweep is
        // -360*5/100 = -18 degrees, and from progress 100 on it covers a full circle.
        canvas.drawArc(oval, 235, -360 * sweepProgress / 100, false, paint);

        paint.setStrokeWidth(strokeWidth * 5);

        // 外环画满后通知监听并继续计数
        if(sweepProgress>=100){
            // A listener must be set before progress reaches 100. onComplete fires once, on the
            // first full frame.
            if(finishCount==0){
                stateListener.onComplete();
            }
             // Both counters stop growing at 80, while onComplete depends only on finishCount
             // still being 0.
             if(finishCount<80){
                 finishCount++;
                 finishTicks++;
             }
        }

        // This self-scheduled redraw forms the animation loop, and it keeps running after the ring
        // is complete.
        postInvalidateDelayed(10);
    }

    public void setOnStateListener(StateListener onStateListener) {
        this.stateListener = onStateListener;
    }
}
