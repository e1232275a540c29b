package app.listeners;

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
        int requestCode = PremiumActivity.REQUEST_CODE;
        i4.o0_2.g(activity, "this$0");

        if (activity.binding == null) {
            i4.o0_2.m("binding");
            throw null;

        } else {
            activity.binding.videoView.start();
        }
    }

}
