/*
 * A full-screen dialog that the game restyles while it loads. The constructor inflates the layout
 * and looks up the root and three text views once; each setter logs under TAG and then changes one
 * of them. setTips joins the lines with newlines, and setPercent appends a percent sign to the
 * integer. showTextInfo hides the info line with GONE, so it takes no space.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * The loading splash shown over the game until the game calls hideSplash.
 */
public class SplashDialog extends Dialog {
    private static final String TAG = "game_SplashDialog";

    private final View mRoot;
    private final TextView mTips;
    private final TextView mPercent;
    private final TextView mInfo;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        // Back presses can't close the splash, so it stays up until dismissSplash is called.
        setCancelable(false);
        mRoot = findViewById(R.id.splash_root);
        mTips = findViewById(R.id.splash_tips);
        mPercent = findViewById(R.id.splash_percent);
        mInfo = findViewById(R.id.splash_info);
    }

    public void showSplash() {
        Log.i(TAG, "showSplash");
        show();
    }

    public void dismissSplash() {
        Log.i(TAG, "dismissSplash");
        dismiss();
    }

    public void setBackgroundColor(int color) {
        Log.i(TAG, "setBackgroundColor:" + Integer.toHexString(color));
        mRoot.setBackgroundColor(color);
    }

    public void setFontColor(int color) {
        Log.i(TAG, "setFontColor:" + Integer.toHexString(color));
        mTips.setTextColor(color);
        mPercent.setTextColor(color);
        mInfo.setTextColor(color);
    }

    public void setPercent(int percent) {
        Log.i(TAG, "setPercent:" + percent);
        mPercent.setText(percent + "%");
    }

    public void setTips(String[] tips) {
        Log.i(TAG, "setTips:" + TextUtils.join(",", tips));
        mTips.setText(TextUtils.join("\n", tips));
    }

    public void showTextInfo(boolean show) {
        Log.i(TAG, "showTextInfo:" + show);
        mInfo.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
