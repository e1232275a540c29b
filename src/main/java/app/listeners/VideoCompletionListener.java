/*
 * Restarts the premium screen's video each time it finishes, so it plays in a loop.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener{
    public final PremiumActivity activity;

    public VideoCompletionListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PremiumActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        if (activity.binding == null) {
            // binding must be set before playback completes; otherwise this throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;

        } else {
            // Calling start() after completion plays the video again from the beginning.
            activity.binding.videoview.start();
        }
    }

}
