/*
 * Holds star animations prepared ahead of time and calls start on each one when the dialog window
 * appears, so the pulses begin only once they can be seen.
 */
package promo.sdk.gift.core;

import android.content.DialogInterface;
import android.view.animation.Animation;

import java.util.List;

/**
 * Starts the star pulses once the exit dialog is on screen.
 */
public class ShowAnimationListener implements DialogInterface.OnShowListener {
    public final List<Animation> animations;

    public ShowAnimationListener(List<Animation> animations) {
        this.animations = animations;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (Animation animation : animations) {
            animation.start();
        }
    }
}
