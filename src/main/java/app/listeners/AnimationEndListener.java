/*
 * Waits for an animation on the premium screen to finish, then schedules an AnimationTask to run
 * two seconds later on the main thread. The start and repeat callbacks do nothing.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;

import tasks.AnimationTask;

// When the animation ends, posts a follow-up task after a two-second delay.
public final class AnimationEndListener implements Animation.AnimationListener {
    public final PremiumActivity activity;
    public final Animation animation;

    public AnimationEndListener(PremiumActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The task gets the animation stored in the field, not the one passed to this callback,
        // along with the argument 1.
        new Handler(Looper.getMainLooper()).postDelayed(new AnimationTask(activity, this.animation, 1), 2000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
