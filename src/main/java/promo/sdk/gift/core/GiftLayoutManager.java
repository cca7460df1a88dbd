/*
 * GridLayoutManager whose canScrollVertically always returns false, so a vertical grid lays out
 * its items but never scrolls itself.
 */
package promo.sdk.gift.core;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The gift grid inside the exit dialog: a fixed grid that does not scroll on its own.
 */
public class GiftLayoutManager extends GridLayoutManager {

    public GiftLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
