package app.listeners;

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
        int requestCode = PremiumActivity.REQUEST_CODE;
        i4.o0_2.g(activity, "this$0");
        if (activity.binding == null) {
            i4.o0_2.m("binding");
            throw null;
        }
        activity.binding.videoView.start();
    }

}
