/*
 * Second half of a card flip. When the first turn ends, onAnimationEnd swaps in the new card's
 * icon and title and makes a tap open that app's store page. It then starts a CardRotateAnimation
 * from 270 to 360 degrees. That turn begins with the card edge-on, so the swap is never seen
 * face-on.
 */
package promo.ads.core.base;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.factory.AdFactory;

/**
 * At the half turn of the card, puts the new card's icon and title in and turns the card back to
 * the front; a tap on the card then opens that app in the store.
 */
public class CardAnimationListener implements Animation.AnimationListener {
    public final View cardView;
    public final Activity activity;
    public final CardItem card;
    public final ImageView cardImage;
    public final TextView cardTitle;

    public CardAnimationListener(View cardView, Activity activity, CardItem card, ImageView cardImage,
                                 TextView cardTitle) {
        this.cardView = cardView;
        this.activity = activity;
        this.card = card;
        this.cardImage = cardImage;
        this.cardTitle = cardTitle;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // BitmapFactory.decodeFile gives null for a missing or undecodable file, which leaves the
        // image empty.
        cardImage.setImageBitmap(BitmapFactory.decodeFile(card.iconPath));
        cardTitle.setText(card.title);
        cardView.setOnClickListener(v -> {
            if (activity != null) {
                AdFactory.openMarketPage(activity, card.packageName);
            }
        });
        // 270 to 360 is the last quarter turn, from edge-on to facing front, pivoting on the
        // card's centre; with reverse false the depth shrinks from 310 to 0, so the card comes
        // forward as it turns.
        CardRotateAnimation back = new CardRotateAnimation(270, 360,
                cardView.getWidth() / 2.0f, cardView.getHeight() / 2.0f, 310.0f, false);
        back.setDuration(800);
        // Keeps the final, front-facing transform on the card after the animation ends.
        back.setFillAfter(true);
        back.setInterpolator(new DecelerateInterpolator());
        cardView.startAnimation(back);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
