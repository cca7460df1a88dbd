// Stand-in for the maker's SDK privacy page (net.fenvaro.android.xmlparser), which can't be had.
// A plain activity that shows the privacy policy as text; no page is fetched from a server.
package net.fenvaro.android.xmlparser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class PrivacyActivity extends Activity {

    public static final String EXTRA_TEXT = "privacy_text";
    public static final String EXTRA_SHOW_AGREE = "show_agree";

    /** Opens the privacy page; text replaces the default policy text when given. */
    public static void b(Context context, String text, boolean showAgree) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra(EXTRA_TEXT, text);
        intent.putExtra(EXTRA_SHOW_AGREE, showAgree);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Privacy Policy");
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        if (text == null) {
            text = "Privacy Policy\n\nThis app reads the sounds and contacts on your device only to "
                    + "let you cut sounds and set them as ringtones. They stay on your device and "
                    + "are not sent anywhere.";
        }
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
