/*
 * Splits its height into 27 equal cells, one per entry of LETTERS, and draws each letter centred
 * in its cell. A touch maps its y to a cell through letterIndexAt. touchedIndex holds that cell
 * while the finger is down; it drives the highlight in onDraw and filters repeats, so the listener
 * hears only changes. Lifting or cancelling clears the highlight without a callback.
 */
package com.media.music.ringtone.cutter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter bar beside the contact list. Touching or dragging over it reports the letter
 * under the finger, once each time it changes.
 */
public class FastFindContactView extends View {
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface LetterChangeListener {
        void onLetterChanged(String letter);
    }

    public LetterChangeListener letterChangeListener;
    /**
     * -1 means no cell is touched, so no letter is highlighted and the next touch always reports.
     */
    public int touchedIndex = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastFindContactView(Context context) {
        this(context, null);
    }

    public FastFindContactView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastFindContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangeListener(LetterChangeListener listener) {
        this.letterChangeListener = listener;
    }

    /**
     * Index of the letter at y, clamped to the bar.
     */
    public int letterIndexAt(float y) {
        // For a height of 540 and y = 100, 100 / 540 * 27 = 5.0 gives index 5, "E"; a finger
        // dragged above or below the bar is clamped to "#" or "Z".
        int index = (int) (y / getHeight() * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.rgb(0x21, 0x96, 0xF3) : Color.DKGRAY);
            // ascent is negative, so this baseline puts the vertical middle of the text at the
            // centre of the cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f,
                    cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = letterIndexAt(event.getY());
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (letterChangeListener != null) {
                        letterChangeListener.onLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Claiming ACTION_DOWN is what lets the view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener is not told of the lift, so the last letter it heard stays in
                // place.
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
