/*
 * One listener per star pulse; all of them share the star list and the animation list, and index
 * picks this listener's star. Stars are held through weak references, so a pulse outliving the
 * dialog does not keep its views alive, and a cleared star is skipped.
 */
package promo.sdk.gift.core;

import android.view.animation.Animation;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Lights star i while its pulse runs; when the last star has pulsed, all are unlit again so the
 * row invites a tap.
 */
public class StarAnimationListener implements Animation.AnimationListener {
    public final List<WeakReference<ImageView>> starRefs;
    public final int index;
    public final List<Animation> starAnimators;
    public final Animation animation;

    public StarAnimationListener(List<WeakReference<ImageView>> starRefs, int index, List<Animation> starAnimators,
                                 Animation animation) {
        this.starRefs = starRefs;
        this.index = index;
        this.starAnimators = starAnimators;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The star is lit as its pulse starts; earlier stars stay lit, so the row fills from left
        // to right.
        ImageView star = starRefs.get(index).get();
        if (star != null) {
            star.setSelected(true);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the listener whose index is the last in starAnimators clears the row; with five
        // animators that is index 4.
        if (index != starAnimators.size() - 1) {
            return;
        }
        for (WeakReference<ImageView> ref : starRefs) {
            ImageView star = ref.get();
            if (star != null) {
                star.setSelected(false);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
