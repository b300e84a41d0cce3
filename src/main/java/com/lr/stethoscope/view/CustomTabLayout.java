/*
 * A TabLayout that neither intercepts nor consumes touch events. Events meant for its tab child
 * views still reach them, but a drag on the strip itself is returned unhandled to the parent. init
 * runs from every constructor and does nothing.
 */
package com.lr.stethoscope.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomTabLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTabLayout(@NonNull Context context) {
        super(context);
        init(context);
    }
    void init(Context context){
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false never takes events away from the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super.onTouchEvent is skipped, so the scrolling behaviour that the horizontal scroll
        // base class runs there never runs.
        return false;
    }
}
