/*
 * SurfaceView that draws a window of density 16-bit samples as a connected line around the
 * vertical centre. In live use, addData shifts the window by one sample and redraws after every
 * ninth sample. After setAllData loads a whole recording, drags, setProgress, setGain and
 * setNormalize take the window out of allData at the scroll offset nowX and redraw. maxX is the
 * virtual width of the recording when density samples fill one view width, and nowX is the
 * window's left edge in that space. Every lockCanvas here is posted by draw, which calls
 * unlockCanvasAndPost.
 */
package com.lr.stethoscope.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lr.stethoscope.R;

import java.util.ArrayList;
import java.util.List;

public class LineBarVisualizer extends SurfaceView implements SurfaceHolder.Callback {
    // full scale of a 16-bit sample
    private static final int UPPER_LIMIT = 32768;
    private SurfaceHolder holder;
    private Paint paint;
    private Paint paint2;
    private int color;
    private int gap = 0;
    /**
     * The number of samples in the visible window, which is also the number of points draw
     * connects; init sets it to 500.
     */
    private int density;
    private List<Short> drawData = new ArrayList<>();//幾帳的volume
    /**
     * The samples that scrolling reads from; setGain and setNormalize replace them, and
     * originalData keeps the loaded samples that setNormalize rescales.
     */
    private ArrayList<Short> allData = new ArrayList<>();
    private float maxX,nowX;
    private float mLastX;
    private ArrayList<Short> originalData = new ArrayList<>();
    /**
     * The largest absolute sample value of the recording last given to setAllData; init does not
     * reset it.
     */
    private short max;
    /**
     * Counts samples added since the last live redraw.
     */
    private int count = 0;

    public LineBarVisualizer(Context context) {
        super(context);
        init();
    }

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineBarVisualizer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        drawData.clear();
        allData.clear();
        holder = getHolder();//surfaceView的SurfaceHolder
        holder.addCallback(this);
        paint = new Paint();
        paint2 = new Paint();
        paint.setColor(getResources().getColor(R.color.primary_gray));
        paint2.setColor(getResources().getColor(R.color.red));
        // drawData is filled with density zeros, so draw has a full flat window before any sample
        // arrives.
        density = 500;
        for (int i = 0; i < density; i++) {
            drawData.add((short) 0);
        }
    }

    /*
     * 設置volume的bar密度
     * wave陣列大小
     * */
    public void setDensity(int density) {
        // The window is replaced by density zeros, the number of points draw's loop then uses.
        drawData.clear();
        for (int i = 0; i < density; i++) {
            drawData.add((short) 0);
        }
        this.density = density;
    }

    /*
     * 增加bar
     * */
    public void addData(short data) {
        // Dropping the oldest sample and appending the newest keeps the window the same size; a
        // zero sample is stored as 1.
        drawData.remove(0);
        drawData.add(data == 0 ? (short) 1 : data);
       if(++count==9){
           // lockCanvas returns null while the surface is not ready, and draw then returns without
           // drawing.
           draw(holder.lockCanvas());
           count=0;
       }
    }

    /*
     * 取得wave的所有data，不end = 每一點的y值 = 每一點的音量value
     * */
    @SuppressLint("SetTextI18n")
    public void setAllData(ArrayList<Short> wave) {
        allData.clear();
        for (short data : wave) {
            allData.add(data);
        }
        // originalData and max describe this recording alone.
        originalData.clear();
        max = 0;
        for (short data : wave) {
            originalData.add(data);
        }
        for (short data : wave) {
            if (Math.abs(data) > max) {
                max = (short) Math.abs(data);
            }
        }
        // Example: 5000 samples, density 500 and width 1000 give maxX = 5000/500*1000 = 10000.
        // Before layout getWidth is 0, so maxX is 0 until surfaceCreated computes it again.
        maxX = ((float) allData.size() / density) * getWidth();
        Log.e("setAllData", "maxX:" + maxX + ",nowX:" + nowX);
    }
    public void setNowX(){
        // Puts the window at the end of the recording: with the numbers above, nowX = 10000 - 1000
        // = 9000. A recording shorter than the window starts at 0.
        nowX = Math.max(0, maxX - getWidth());
    }
    /*
     * 取得圖字顏色
     * */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                break;

            // scroll the wave by the distance moved since the last event
            case MotionEvent.ACTION_MOVE:
                if (allData.size() != 0) {
                    drawData(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN is what makes the view receive the ACTION_MOVE events
        // that follow.
        return true;
    }

    /*
     * 清空drawData
     * 初始化bar格式
     * */
    public void resetData() {
        init();
    }

    public void setGain(ArrayList<Short> wave) {
        allData.clear();
        for (short data : wave) {
            allData.add(data);
        }
        drawData(null);
    }

    public void setNormalize(boolean isOn) {
        allData.clear();
        if (isOn) {
            // 29490 is about 90% of 32768, so the largest sample ends up near 0.9 of full scale.
            // For example, max 16384 gives mult 1.8, and a sample of 10000 becomes 18000.
            float mult = 29490f / max;// remember, max value is just under 32768
            for (short val : originalData) {
                allData.add((short) (val * mult));
            }
        } else {
            for (short val : originalData) {
                allData.add(val);
            }
        }
        drawData(null);
    }

    private synchronized void drawData(MotionEvent event) {
        if(event!=null) {
            // Moving the finger left by 30 px gives x = +30, which moves the window towards later
            // samples.
            float x = mLastX - event.getX();
            nowX += x;
            mLastX = event.getX();
            // nowX is kept between 0 and maxX minus the view width, so the window never starts
            // before the first sample or goes past the last full screen; a recording shorter than
            // the window stays at 0.
            if (nowX <= 0)
                nowX = 0;
            if (nowX >= maxX - getWidth())
                nowX = Math.max(0, maxX - getWidth());
        }
        if (allData.size() != 0) {
            // Turns the pixel offset into a sample index. Example: nowX 9000, maxX 10000 and 5000
            // samples give dist 4500, so samples 4500 to 4999 are shown. Past the last sample the
            // window is filled with zeros.
            int dist = (int) (nowX / maxX * allData.size());
            drawData.clear();
            for (int i = dist; i < density + dist; i++) {
                drawData.add(i < allData.size() ? allData.get(i) : (short) 0);
            }
        }
        // draw posts this canvas back to the surface.
        Canvas canvas = holder.lockCanvas();//get the current canvas
        draw(canvas);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Canvas canvas = holder.lockCanvas();
        canvas.drawColor(Color.WHITE);
        holder.unlockCanvasAndPost(canvas);
        // maxX is recomputed here because the width is known once the surface exists; the view
        // always starts at the beginning of the recording.
        maxX = ((float) allData.size() / density) * getWidth();
        nowX = 0;
        if (allData.size() != 0) {
            drawData(null);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {
        Canvas canvas = holder.lockCanvas();
        canvas.drawColor(Color.WHITE);
        holder.unlockCanvasAndPost(canvas);
        if (allData.size() != 0) {
            drawData(null);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        holder.getSurface().release();
    }

    public void removeCallback() {
        holder.removeCallback(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    synchronized public void draw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.draw(canvas);
        if (drawData == null || drawData.size() == 0) {
            return;
        }
        canvas.drawColor(Color.WHITE);
        // The same value is both the stroke width and the horizontal step between points. With
        // width 1000 and density 500 it is 1000/500*1.5 = 3 px.
        float width = (((float) getWidth() / density) * 1.5f);
        paint.setStrokeWidth(width - gap);//bar寬度
        paint2.setStrokeWidth(width - gap);//bar寬度
        paint2.setColor(getResources().getColor(R.color.red));
        for (int i = 1; i < density; i++) {
            // Maps a sample to a pixel row with +32768 at the top and -32768 at the bottom, using
            // integer arithmetic. Example: height 400 and sample 16384 give 200 - 16384*200/32768
            // = 100.
            int startY = getHeight() / 2 - (drawData.get(i - 1) * (getHeight() / 2) / UPPER_LIMIT);
            int endY = getHeight() / 2 - (drawData.get(i) * (getHeight() / 2) / UPPER_LIMIT);
            canvas.drawLine(width * (i - 1) + width / 2, startY, width * i + width / 2, endY, paint);//正波
        }
        holder.unlockCanvasAndPost(canvas);
    }
    public synchronized void setProgress(float p){
        // p runs from 0 to 1 over the scrollable range: with maxX 10000, width 1000 and 5000
        // samples, p = 0.5 gives nowX 4500 and a window starting at sample 2250. A recording
        // shorter than the window, or none, stays at 0, and zeros fill the window past its end.
        nowX = Math.max(0, maxX - getWidth())*p;
        drawData.clear();
        int dist = (int) (nowX / maxX * allData.size());
        for (int i = dist; i < density + dist; i++) {
            drawData.add(i < allData.size() ? allData.get(i) : (short) 0);
        }
        draw(holder.lockCanvas());
    }
}
