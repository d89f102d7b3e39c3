/*
 * Draws the entries of INDEXES evenly spaced down the view's height and turns touches into index
 * picks. While a finger is down or moving, its y position is mapped to a slot, clamped to the
 * first or last entry. The overlay and listener are told only when the slot changes. Any other
 * action clears the slot and hides the overlay. current is the only state shared between touches.
 */
package com.mobile.myzx.cities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条：按下或滑动时显示当前字母，并回调所选字母
 */
public class SideIndexBar extends View {
    private static final String[] INDEXES = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnIndexChangedListener listener;
    /**
     * -1 means no slot is picked, so the first touch of each gesture always reports.
     */
    private int current = -1;

    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp, scaled by the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Slots share the full height evenly; a 400px bar with 20 entries gives 20px slots.
     */
    private float itemHeight() {
        return (float) getHeight() / INDEXES.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < INDEXES.length; i++) {
            // Baseline at three quarters of the slot, since text is drawn above its baseline; this
            // places each letter roughly in the middle of its slot.
            canvas.drawText(INDEXES[i], getWidth() / 2f, itemHeight() * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20px slots, y = 45 gives slot 2. A y above the top or below the bottom
                // clamps to the first or last entry, so the array index never goes out of range.
                int index = Math.max(0, Math.min(INDEXES.length - 1, (int) (event.getY() / itemHeight())));
                if (index != current) {
                    current = index;
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                        overlay.setText(INDEXES[index]);
                    }
                    if (listener != null) {
                        // The position passed is the slot's top edge in pixels, not the index.
                        listener.onIndexChanged(INDEXES[index], (int) (itemHeight() * index));
                    }
                }
                // Returning true keeps the rest of the gesture coming to this view.
                return true;
            default:
                // Any other action, such as up or cancel, ends the pick, so the next down reports
                // again.
                current = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                return true;
        }
    }
}
