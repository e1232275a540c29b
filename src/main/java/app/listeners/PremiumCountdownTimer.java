package app.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;

import databinding.PremiumBinding;

// Counts down once per second on the premium screen, then swaps the label for the close button.
public final class PremiumCountdownTimer extends CountDownTimer {
    public final PremiumActivity activity;
    public final fa.f_2 callback;

    /**
     * totalMs is split into 1000 ms ticks, and onFinish runs once after the last tick.
     */
    public PremiumCountdownTimer(PremiumActivity activity, fa.f_2 callback, long totalMs) {
        super(totalMs, 1000);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        PremiumBinding binding = activity.binding;
        TextView view = binding.countdownText;
        view.setText(callback.o + " " + activity.getResources().getString(R.string.secs));
        callback.o--;
    }

    @Override
    public void onFinish() {
        PremiumBinding binding = activity.binding;
        binding.countdownText.setVisibility(8);
        PremiumBinding binding2 = activity.binding;
        binding2.closeButton.setVisibility(0);
    }
}
