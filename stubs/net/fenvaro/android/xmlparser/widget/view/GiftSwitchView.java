// Stand-in for the maker's SDK gift icon of the toolbars
// (net.fenvaro.android.xmlparser.widget.view.GiftSwitchView), which can't be had: an icon that
// pulses while shown; h() stops it when its screen goes away.
package net.fenvaro.android.xmlparser.widget.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GiftSwitchView extends AppCompatImageView {
    public boolean running;
    public final Runnable pulse = new Runnable() {
        @Override
        public void run() {
            setAlpha(getAlpha() < 1f ? 1f : 0.6f);
            if (running) {
                postDelayed(this, 2000);
            }
        }
    };

    public GiftSwitchView(Context context) {
        this(context, null);
    }

    public GiftSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawable gift = new ShapeDrawable(new OvalShape());
        gift.getPaint().setColor(0xFFE53935);
        gift.setIntrinsicWidth(48);
        gift.setIntrinsicHeight(48);
        setImageDrawable(gift);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!running) {
            running = true;
            postDelayed(pulse, 2000);
        }
    }

    /** Stops the pulse. */
    public void h() {
        running = false;
        removeCallbacks(pulse);
        setAlpha(1f);
    }
}
