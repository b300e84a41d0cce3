/*
 * A swipe-only ItemTouchHelper callback: the constructor fixes the direction and colour, onMove
 * refuses any reorder, and onChildDraw paints the uncovered strip, then lets the base class shift
 * the row.
 */
package com.lr.stethoscope.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.stethoscope.R;

/**
 * Lets a list row be swiped to the left, over a red background; what a swipe does is left to
 * onSwiped in the subclass.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final Paint background = new Paint();

    public SwipeToDeleteCallback(Context context) {
        // Drag flags 0 turn off dragging; LEFT is the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        background.setColor(ContextCompat.getColor(context, R.color.red));
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        View row = viewHolder.itemView;
        // dX is negative during a left swipe, so the strip runs from right + dX to right; right
        // 1080 and dX -300 paint 780 to 1080.
        c.drawRect(row.getRight() + dX, row.getTop(), row.getRight(), row.getBottom(), background);
        // The base call translates the row by dX; without it the row stays put.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
