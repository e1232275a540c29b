package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;

public final class ToastOrDisposeRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public ToastOrDisposeRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 needs target to be a PremiumActivity and must run on the UI thread so the toast
        // can show.
        switch (this.kind) {
            case 0:
                final PremiumActivity activity = (PremiumActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Toast.makeText(activity, activity.getResources().getString(R.string.nopurchases), Toast.LENGTH_LONG).show();
                return;
        }
    }


}
