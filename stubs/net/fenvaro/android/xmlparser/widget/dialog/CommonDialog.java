// Stand-in for the maker's SDK dialog (net.fenvaro.android.xmlparser.widget.dialog.CommonDialog),
// which can't be had here. A DialogFragment built from a Builder: the window settings in
// DialogParams, the content from a layout (or from an inner dialog when no layout is given), a
// binder that fills the content, and a listener told when the user cancels.
package net.fenvaro.android.xmlparser.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class CommonDialog extends DialogFragment {

    /** Fills the content view once it exists. */
    public interface ContentBinder {
        void bind(CommonDialog dialog, View content);
    }

    /** Makes the content of a dialog built without a layout. */
    public interface InnerDialog {
        View onCreateView(LayoutInflater inflater, ViewGroup container);
    }

    /** Hears the user cancel the dialog (back key or touch outside). */
    public interface DialogListener {
        void onCancel(CommonDialog dialog);
    }

    public static class DialogParams {
        /** Touches outside the window reach what lies behind it. */
        public boolean penetrable;
        /** The screen behind is dimmed by dimAmount. */
        public boolean maskable;
        public int gravity;
        public float dimAmount;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int layoutId;
    }

    public static class Builder {
        public final DialogParams params = new DialogParams();
        public ContentBinder contentBinder;
        public DialogListener dialogListener;
        public InnerDialog innerDialog;
        private final int themeResId;

        public Builder(int themeResId) {
            this.themeResId = themeResId;
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog();
            dialog.params = params;
            dialog.contentBinder = contentBinder;
            dialog.dialogListener = dialogListener;
            dialog.innerDialog = innerDialog;
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, themeResId);
            return dialog;
        }
    }

    public DialogParams params = new DialogParams();
    public ContentBinder contentBinder;
    public DialogListener dialogListener;
    public InnerDialog innerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder's parts are not kept across a re-creation, so a re-created dialog closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content;
        if (params.layoutId != 0) {
            content = inflater.inflate(params.layoutId, container, false);
        } else if (innerDialog != null) {
            content = innerDialog.onCreateView(inflater, container);
        } else {
            content = null;
        }
        if (content != null && contentBinder != null) {
            contentBinder.bind(this, content);
        }
        return content;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(params.gravity);
        window.setLayout(params.width, params.height);
        if (params.maskable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(params.dimAmount);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (params.penetrable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogListener != null) {
            dialogListener.onCancel(this);
        }
    }
}
