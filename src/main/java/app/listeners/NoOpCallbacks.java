package app.listeners;

import android.util.JsonReader;

import com.ralrabex.acremotecontroller.activities.MainActivity;

import java.io.IOException;

public final class NoOpCallbacks implements t7.a_2, n8.d_2.a_2 {
    /**
     * Both instances are the same class and behave identically. The two names only mark the role
     * each is passed in.
     */
    public static final NoOpCallbacks noOpListener = new NoOpCallbacks();
    public static final NoOpCallbacks jsonParser = new NoOpCallbacks();

    // Intentionally does nothing with the finished review flow.
    @Override
    public final void a(t7.o_2 task) {
        int defaultFlag = MainActivity.DEFAULT_FLAG;
    }

    @Override
    public final Object c(JsonReader reader) throws IOException {
        return n8.d_2.b(reader);
    }
}
