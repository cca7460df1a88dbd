// Stand-in for the maker's SDK gift page (net.fenvaro.android.xmlparser.gift.GiftWithGameActivity),
// which can't be had. The SDK fills it from its promotion and game servers; none is called here, so
// the page is empty.
package net.fenvaro.android.xmlparser.gift;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class GiftWithGameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
