/*
 * Keeps one extra view that is not a child of the list. onMeasure sizes it with the list's measure
 * specs, onLayout places it at the top and calls updateHeader for the first visible position, and
 * dispatchDraw paints it over the rows. updateHeader asks the adapter, if it is a HeaderBinder,
 * how the header behaves at that position, then binds it and lays it out either pinned at y 0 or
 * shifted up. With any other adapter, headerVisible is left as it was.
 */
package com.media.music.ringtone.cutter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that pins the header of the first visible section at its top. The adapter, as a
 * HeaderBinder, tells per position whether the header is hidden (0), pinned (1) or pushed up by
 * the next section (2), and fills the header view.
 */
public class HeadListView extends ListView {

    public interface HeaderBinder {
        /**
         * @return 0 to hide the header, 1 to pin it at the top, 2 to push it up with the row.
         */
        int getSectionViewType(int position);

        void bindHeader(View headerView, int position, int nextSectionPosition);
    }

    public View headerView;
    /**
     * Set by updateHeader and read by dispatchDraw; a type of 0 from the binder clears it.
     */
    public boolean headerVisible;
    public int headerWidth;
    public int headerHeight;

    public HeadListView(Context context) {
        super(context);
    }

    public HeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is never added as a child, so the list measures it by hand and keeps the
            // size for layout.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            updateHeader(getFirstVisiblePosition());
        }
    }

    /**
     * Binds and places the pinned header for the first visible position.
     */
    public void updateHeader(int position) {
        ListAdapter adapter = getAdapter();
        if (headerView == null || !(adapter instanceof HeaderBinder)) {
            return;
        }
        HeaderBinder binder = (HeaderBinder) adapter;
        switch (binder.getSectionViewType(position)) {
            case 1:
                binder.bindHeader(headerView, position, position + 1);
                // Layout is redone only when a previous push left the header moved.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case 2:
                // The next section's row pushes the header up as it reaches the top.
                View firstView = getChildAt(0);
                int y = headerHeight;
                // With headerHeight 40 and the first row ending at 25, y is 25 and the header
                // spans -15 to 25, so 15 px are pushed off; a row ending at or past 40 leaves the
                // header at 0 to 40.
                if (firstView != null && firstView.getBottom() < headerHeight) {
                    y = firstView.getBottom();
                }
                binder.bindHeader(headerView, position, position + 1);
                headerView.layout(0, y - headerHeight, headerWidth, y);
                headerVisible = true;
                break;
            default:
                headerVisible = false;
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && headerView != null) {
            // The header is drawn after the rows so it covers them, and getDrawingTime gives it
            // the list's frame time.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
