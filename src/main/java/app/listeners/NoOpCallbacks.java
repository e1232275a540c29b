/*
 * Completion listener that ignores its task. ReviewFlowTaskListener attaches it to the review
 * launch task.
 */
package app.listeners;
import android.util.JsonReader;

import com.ralrabex.acremotecontroller.activities.MainActivity;

import java.io.IOException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCallbacks implements OnCompleteListener {
    /**
     * It keeps no state, so one static instance is shared by all callers.
     */
    public static final NoOpCallbacks noOpListener = new NoOpCallbacks();

    // Intentionally does nothing with the finished review flow.
    @Override
    public final void onComplete(Task task) {
    }
}
