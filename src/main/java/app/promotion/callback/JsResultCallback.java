/*
 * A single stateless instance serves every evaluateJavascript call, since it keeps nothing between
 * results.
 */
package app.promotion.callback;

import android.webkit.ValueCallback;

/**
 * The web page's answers to evaluateJavascript are not needed: one shared callback drops them.
 */
public final class JsResultCallback implements ValueCallback<String> {

    public static final JsResultCallback INSTANCE = new JsResultCallback();

    @Override
    public void onReceiveValue(String value) {
    }
}
