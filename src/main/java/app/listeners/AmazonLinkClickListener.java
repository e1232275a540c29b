/*
 * Opens a shopping search page for phone IR blasters in any app that can view web links, after an
 * optional haptic tap. It first asks the package manager whether any activity handles the view
 * intent, and shows a short toast instead when none does.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.activities.NoIRActivity;

import java.util.Collection;

public final class AmazonLinkClickListener implements View.OnClickListener {

    public final NoIRActivity activity;

    public AmazonLinkClickListener(NoIRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NoIRActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.vibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tap vibrate even when system haptics are off,
            // so the in-app vibration setting alone decides.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.amazon.com/ir-blaster-android-phone/s?k=ir+blaster+for+android+phone"));
        Collection collection = activity.getPackageManager().queryIntentActivities(intent, 0);
        Intrinsics.checkNotNullExpressionValue(collection, "queryIntentActivities(...)");
        if (!collection.isEmpty()) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "No app found to handle this action", Toast.LENGTH_SHORT).show();
        }
    }
}
