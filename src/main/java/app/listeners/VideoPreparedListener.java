/*
 * Starts the premium screen's video as soon as its media is prepared, so playback begins without a
 * user tap.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener{

    public final PremiumActivity activity;

    public VideoPreparedListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PremiumActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.binding == null) {
            // Throws UninitializedPropertyAccessException if the screen's binding is not set yet.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Looping is handled separately by VideoCompletionListener.
        activity.binding.videoview.start();
    }

}
