package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener of the update-info task: hands the result to the given function.
 */
public final class UpdateInfoListener implements OnSuccessListener<Object> {
    public final Function1 handler;

    public UpdateInfoListener(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        this.handler.invoke(result);
    }
}
