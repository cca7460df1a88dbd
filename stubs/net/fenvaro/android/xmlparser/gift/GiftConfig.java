// Stand-in for the maker's SDK gift configuration (net.fenvaro.android.xmlparser.gift.GiftConfig),
// which can't be had. The SDK gets translated titles and descriptions of promoted apps with its
// remote configuration; no server is called here, so the tables hold only what is put in them.
package net.fenvaro.android.xmlparser.gift;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class GiftConfig {
    public static final Map<String, String> titles = new HashMap<>();
    public static final Map<String, String> descriptions = new HashMap<>();

    /** Description translations. */
    public static Map<String, String> k(Context context) {
        return descriptions;
    }

    /** Title translations. */
    public static Map<String, String> l(Context context) {
        return titles;
    }

    /** Shows the translated description, else the description, else the subtitle. */
    public static void o(TextView view, Map<String, String> translations, String description, String subtitle) {
        String text = translations == null ? null : translations.get(description);
        if (TextUtils.isEmpty(text)) {
            text = TextUtils.isEmpty(description) ? subtitle : description;
        }
        view.setText(text);
    }

    /** Shows the translated title, else the fallback. */
    public static void p(TextView view, Map<String, String> translations, String title, String fallback) {
        String text = translations == null ? null : translations.get(title);
        view.setText(TextUtils.isEmpty(text) ? fallback : text);
    }
}
