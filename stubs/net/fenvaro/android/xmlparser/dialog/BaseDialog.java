// Stand-in for the maker's SDK dialog (net.fenvaro.android.xmlparser.dialog.BaseDialog), which
// can't be had: a dialog around a given content view, as wide as a share of the screen, built
// through its builder a_2.
package net.fenvaro.android.xmlparser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.ref.WeakReference;

public class BaseDialog extends Dialog {

    /** The content view. */
    public final View a;
    public final float widthRatio;

    public BaseDialog(a_2 builder, int theme) {
        super(builder.a.get(), theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        a = builder.b;
        widthRatio = builder.d;
        setContentView(a);
        setCancelable(builder.e);
        setCanceledOnTouchOutside(builder.f);
    }

    /** Sets the click listener of a view in the content. */
    public void a(int id, View.OnClickListener listener) {
        View view = a.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The builder: a context, b content view, c theme, d width share, e cancelable, f cancel on outside touch. */
    public static class a_2 {
        public WeakReference<Context> a;
        public View b;
        public int c;
        public float d = 0.9f;
        public boolean e = true;
        public boolean f = true;

        public a_2(Context context, int theme) {
            a = new WeakReference<>(context);
            c = theme;
        }
    }
}
