/*
 * Opens the developer's website in an app that handles view intents when the premium screen's link
 * is tapped, without haptic feedback.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;

public final class WebsiteLinkClickListener implements View.OnClickListener{

    public final PremiumActivity activity;

    public WebsiteLinkClickListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // The activity itself is the Context that launches the intent, so no new-task flag is
        // needed.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://developer.example"));
        context.startActivity(intent);
    }
}
