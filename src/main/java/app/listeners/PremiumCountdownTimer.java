/*
 * Runs the close countdown on the premium screen. Each second it writes the remaining seconds into
 * the closeIn label. When the total time runs out, it hides that label and shows the cross button.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.view.View;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;

import com.ralrabex.acremotecontroller.databinding.PremiumBinding;

import kotlin.jvm.internal.Ref;

// Counts down once per second on the premium screen, then swaps the label for the close button.
public final class PremiumCountdownTimer extends CountDownTimer {
    public final PremiumActivity activity;
    /**
     * The counter is held by reference, so each decrement is seen by whoever owns it.
     */
    public final Ref.IntRef secondsLeft;

    public PremiumCountdownTimer(PremiumActivity activity, Ref.IntRef secondsLeft, long totalMs) {
        super(totalMs, 1000);
        this.activity = activity;
        this.secondsLeft = secondsLeft;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        PremiumBinding binding = activity.binding;
        TextView view = binding.closeIn;
        // The value is shown before it is lowered. Example: with element 5, the label shows 5
        // followed by the secs string, and element then becomes 4.
        view.setText(secondsLeft.element + " " + activity.getResources().getString(R.string.secs));
        secondsLeft.element--;
    }

    @Override
    public void onFinish() {
        PremiumBinding binding = activity.binding;
        binding.closeIn.setVisibility(View.GONE);
        PremiumBinding binding2 = activity.binding;
        binding2.cross.setVisibility(View.VISIBLE);
    }
}
