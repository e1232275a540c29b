package app.util;

import android.content.Context;

import com.ralrabex.acremotecontroller.R;

/**
 * The text the app is shared with: its name and its store link.
 */
public final class ShareText {
    public static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.ralrabex.acremotecontroller";

    private ShareText() {
    }

    public static String build(Context context) {
        return context.getResources().getString(R.string.app_name) + "\n" + STORE_LINK;
    }
}
