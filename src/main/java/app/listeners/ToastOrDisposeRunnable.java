package app.listeners;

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
        // can show. Other kinds only call d() on a y9.a_2.
        switch (this.kind) {
            case 0:
                final PremiumActivity activity = (PremiumActivity) this.target;
                int requestCode = PremiumActivity.REQUEST_CODE;
                i4.o0_2.g(activity, "this$0");
                Toast.makeText(activity, activity.getResources().getString(R.string.nopurchases), Toast.LENGTH_LONG).show();
                return;
            default:
                final y9.a_2 owner = (y9.a_2) this.target;
                int staticValue = y9.a_2.v;
                i4.o0_2.g(owner, "this$0");
                owner.d();
        }
    }


}
