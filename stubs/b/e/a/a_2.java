// Stand-in for the obfuscated status bar helper b.e.a.a_2, which can't be had: the id of the fake
// status bar view and the colour blend used for the status bar.
package b.e.a;

import android.graphics.Color;
import android.view.View;

public class a_2 {

    /** Id of the view that stands in for the status bar before Lollipop. */
    public static final int a = View.generateViewId();

    /** The colour with its alpha reduced by alpha (0..255): 0 keeps it, 255 makes it clear. */
    public static int a(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float keep = 1 - alpha / 255f;
        return Color.argb((int) (Color.alpha(color) * keep + 0.5), Color.red(color),
                Color.green(color), Color.blue(color));
    }
}
