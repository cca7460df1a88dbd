/*
 * Both startScroll overloads pass the duration field to Scroller and ignore any duration the
 * caller gives, so every page switch takes duration ms, 250 unless changed.
 */
package ringtone.cutter.app.main.core.widget;

import android.content.Context;
import android.widget.Scroller;

/**
 * The pager's scroller with a fixed page-switch duration (ms).
 */
public class PagerScroller extends Scroller {
    public int duration = 250;

    public PagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
