/*
 * Draws lineCount vertical bars, each centred on the view's middle line, with heights read from
 * the public heights array. Callers write heights, usually taking values from the levels table
 * built from screen density, and call invalidate to repaint. reset puts every bar back at the
 * lowest level and redraws.
 */
package com.media.music.ringtone.cutter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bars of the recent input levels, newest on the right. RecordActivity shifts heights one bar to
 * the left and puts the bar for the newest level at the end.
 */
public class RecordWaveView extends View {

    /** Number of bars across the view. */
    public int lineCount = 40;

    /** Current bar heights in pixels, one per bar. */
    public int[] heights;

    /** Bar height in pixels for each level 0..10 (amplitude * 11 / 32768). */
    public int[] levels;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        levels = new int[11];
        for (int i = 0; i < levels.length; i++) {
            // Level i is 2 + 8i dp converted to pixels, so level 0 is 2 dp and level 10 is 82 dp;
            // at density 2 these are 4 and 164 px.
            levels[i] = (int) ((2 + i * 8) * density);
        }
        paint.setColor(0xFFE53935);
        // Has to run after levels is filled, because every bar starts at levels[0].
        initHeights();
    }

    /** Every bar at the lowest level. */
    public void initHeights() {
        // The array is sized from lineCount here, and onDraw reads lineCount entries, so after
        // changing lineCount this must run before the next draw.
        heights = new int[lineCount];
        for (int i = 0; i < lineCount; i++) {
            heights[i] = levels[0];
        }
    }

    /** Back to the flat wave shown while not recording. */
    public void reset() {
        initHeights();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each bar gets a slot of width / lineCount and fills the middle half of it: at 400 px and
        // 40 bars, step is 10, the bar is 5 wide and starts 2.5 px into its slot.
        float step = (float) getWidth() / lineCount;
        float barWidth = step / 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < lineCount; i++) {
            float left = i * step + barWidth / 2;
            float half = heights[i] / 2f;
            canvas.drawRect(left, centerY - half, left + barWidth, centerY + half, paint);
        }
    }
}
