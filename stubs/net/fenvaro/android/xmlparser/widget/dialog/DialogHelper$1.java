// Stand-in for the maker's SDK content binder of the reward dialog
// (net.fenvaro.android.xmlparser.widget.dialog.DialogHelper$1), which can't be had here. It shows
// the coin balance, and passes a press of "get coins" or "remove ads" to the click action as the
// boxed view id, closing the dialog first. Removing ads is offered only from 50 coins on.
package net.fenvaro.android.xmlparser.widget.dialog;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.widget.listener.ClickAction;

import com.media.music.ringtone.cutter.R;

public class DialogHelper$1 implements CommonDialog.ContentBinder {
    /** Coins that removing ads costs. */
    public static final int REMOVE_ADS_COST = 50;

    private final Resources res;
    private final int coins;
    private final ClickAction action;

    public DialogHelper$1(Resources res, int coins, ClickAction action) {
        this.res = res;
        this.coins = coins;
        this.action = action;
    }

    @Override
    public void bind(final CommonDialog dialog, View content) {
        ((TextView) content.findViewById(R.id.tv_coins)).setText(res.getString(R.string.ads_coins_balance, coins));
        View.OnClickListener listener = v -> {
            dialog.dismissAllowingStateLoss();
            action.onButtonClicked(v.getId());
        };
        content.findViewById(R.id.layout_get_coins).setOnClickListener(listener);
        View spend = content.findViewById(R.id.layout_coins_enough);
        boolean enough = coins >= REMOVE_ADS_COST;
        spend.setEnabled(enough);
        spend.setAlpha(enough ? 1f : 0.4f);
        if (enough) {
            spend.setOnClickListener(listener);
        }
    }
}
