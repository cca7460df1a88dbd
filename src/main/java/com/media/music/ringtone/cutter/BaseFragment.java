/*
 * Inflates a fragment layout and, if it contains a view with id bg, gives that view the background
 * colour, sets its height to DurationFormatter.statusBarHeight and shows it. ContactFragment
 * builds its root view through this helper.
 */
package com.media.music.ringtone.cutter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.util.DurationFormatter;

public class BaseFragment extends Fragment {

    public View inflateWithBackground(int resId, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(resId, container, false);
        ImageView bg = view.findViewById(R.id.bg);
        // Layouts without a bg view come back unchanged.
        if (bg != null) {
            bg.setBackgroundColor(getResources().getColor(R.color.background_color));
            bg.getLayoutParams().height = DurationFormatter.statusBarHeight;
            bg.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
