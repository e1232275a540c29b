package listeners;

import android.content.Intent;

import com.ralrabex.acremotecontroller.activities.ACListActivity;
import com.ralrabex.acremotecontroller.activities.PowerCheckActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens PowerCheckActivity for the brand selected in the AC list. It runs directly, or as the
 * action after an interstitial closes, so it reads the selection only when it runs.
 */
public final class OpenPowerCheckAction implements Runnable, Function0<Unit> {
    public final ACListActivity activity;

    public OpenPowerCheckAction(ACListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Unit invoke() {
        ACListActivity activity = this.activity;
        // selectedPosition indexes adapter.items, the list as filtered when the tap was made.
        String brand = activity.adapter.items.get(activity.selectedPosition);
        activity.startActivity(new Intent(activity, PowerCheckActivity.class).putExtra("ac_name", brand));
        return Unit.INSTANCE;
    }
}
