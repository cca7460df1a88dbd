// Stand-in for the maker's SDK loading content (net.fenvaro.android.xmlparser.widget.dialog.
// DialogHelper$2), which can't be had here: a spinner with a "loading" line, shown while a video
// loads.
package net.fenvaro.android.xmlparser.widget.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.media.music.ringtone.cutter.R;

public class DialogHelper$2 implements CommonDialog.InnerDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(inflater.getContext()));
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.ads_loading_video);
        text.setTextColor(0xFF212121);
        layout.addView(text);
        return layout;
    }
}
