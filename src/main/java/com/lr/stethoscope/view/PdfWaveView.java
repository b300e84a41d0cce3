/*
 * Plain View that draws a whole list of 16-bit samples at once as a connected line across its full
 * width, with no scrolling or windowing. setAllData stores the list and its length. onDraw spreads
 * dataLength points evenly over the width and places each one vertically around the centre.
 */
package com.lr.stethoscope.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lr.stethoscope.R;

import java.util.ArrayList;
import java.util.List;

public class PdfWaveView extends View {
    // full scale of a 16-bit sample
    private static final int UPPER_LIMIT = 32768;
    private Paint paint;
    private Paint paint2;
    private Context context;
    private List<Short> drawData = new ArrayList<>();
    private List<Short> allData = new ArrayList<>();
    private float density;
    private int dataLength;

    public PdfWaveView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PdfWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PdfWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        drawData.clear();
        allData.clear();
        paint = new Paint();
        paint2 = new Paint();
        paint.setColor(getResources().getColor(R.color.gray));
        paint2.setColor(getResources().getColor(R.color.red));
        density = context.getResources().getDisplayMetrics().density;
    }
    public void setAllData(List<Short> wave) {
        // The list reference is kept, not a copy, so later changes to the list show at the next
        // draw, while dataLength stays the size it had here.
        allData = wave;
        dataLength = wave.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {return;}
        if (allData != null && allData.size() != 0) {
            // The stroke is twice the point spacing: width 1000 with 2000 samples gives a step of
            // 0.5 px and a stroke of 1 px.
            float width = (((float) getWidth() / dataLength) * 2);
            paint.setStrokeWidth(width);//bar寬度
            paint2.setStrokeWidth(width);//bar寬度
            paint2.setColor(getResources().getColor(R.color.red));
            for (int i = 1; i < dataLength; i++) {
                // Same vertical mapping as LineBarVisualizer: with height 300, a sample of -32768
                // gives 150 + 150 = 300, the bottom row.
                int startY = getHeight() / 2 - (allData.get(i - 1) * (getHeight() / 2) / UPPER_LIMIT);
                int endY = getHeight() / 2 - (allData.get(i) * (getHeight() / 2) / UPPER_LIMIT);
                float step = ((float)getWidth()/dataLength);
                canvas.drawLine(step * (i - 1) + step / 2, startY, step * i + step / 2, endY, paint);//正波
            }
        }
        super.onDraw(canvas);
    }

}
