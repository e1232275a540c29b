package tasks;

import android.view.animation.Animation;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;

/**
 * Posted by AnimationEndListener after the yearly card's shake ends: starts the same shake again,
 * so the card keeps shaking every two seconds while the screen is open.
 */
public final class AnimationTask implements Runnable {
    public final PremiumActivity activity;
    public final Animation animation;
    public final int kind;

    public AnimationTask(PremiumActivity activity, Animation animation, int kind) {
        this.activity = activity;
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.activity.binding.yearlyCV.startAnimation(this.animation);
    }
}
