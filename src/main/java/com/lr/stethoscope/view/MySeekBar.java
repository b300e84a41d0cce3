/*
 * Seek bar that draws a tick scale under the standard track and thumb. onDraw first paints a thin
 * horizontal bar and mMax+1 vertical ticks, and only then lets AppCompatSeekBar draw on top, so
 * the thumb covers the scale. Both the bar and the ticks are inset by radius pixels at each end.
 */
package com.lr.stethoscope.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekBar extends AppCompatSeekBar{
    private int radius = 20;
    /**
     * The number of intervals, so 11 ticks are drawn for the default of 10.
     */
    private int mMax = 10;//刻度数目
    private Paint mPaint;
    public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#d6d7dd"));
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setStrokeWidth(5);//画笔的粗细,在后面由style决定对实心与空心有影响
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);//线条类型
    }

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    @Override
    synchronized protected void onDraw(Canvas canvas) {
        //需要先画刻度时
        drawGraduation(canvas);
        //再调用系统画主进度条和进度按钮
        super.onDraw(canvas);
    }

    private void drawGraduation(Canvas canvas) {
        // The integer halving happens before the conversion, so an odd height puts the line half a
        // pixel above the true centre.
        float y=canvas.getHeight()/2;
        //定义一个路径
        Path path = new Path();
        //把此path路径移动到初始点，也就是第一个刻度值的画点处
        path.moveTo(radius, y);
        // The baseline is 3 px tall with its lower edge on the centre line, and it spans between
        // the inset edges.
        path.addRect(radius, y - 3, canvas.getWidth() - radius, y, Path.Direction.CCW);
        //刻度值单位间隔,由于两端各除去一个radius值，所以是(canvas.getWidth()-radius*2)
        float unit=(canvas.getWidth()-radius*2)/mMax;
        for (int i = 0; i <= mMax; i++) {
            float v = radius + i * unit;
            //再把path移动到实际起点这里
            path.moveTo(v, y);
            if (i == 0) {
                // Each tick is 2 px wide and radius tall, 10 px above and 10 px below the centre.
                path.addRect(v, y - radius / 2, v + 2, y + radius / 2, Path.Direction.CCW);
            }else if(i==mMax){
                // The last tick is placed so that it ends exactly at the right inset edge instead
                // of starting there, which keeps it inside the scale.
                path.addRect(canvas.getWidth() - 2 - radius, y - radius / 2, canvas.getWidth() - radius, y + radius / 2, Path.Direction.CCW);
            } else {
                path.addRect(v, y - radius / 2, v + 2, y + radius / 2, Path.Direction.CCW);
            }
        }
        // The paint uses STROKE style, so each rectangle is outlined with a 5 px stroke rather
        // than filled.
        canvas.drawPath(path, mPaint);//画刻度线
    }

}
