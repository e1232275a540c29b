package app.listeners;

import com.ralrabex.acremotecontroller.activities.MainActivity;

public final class MainLoadCallback implements u7.b_2.a_2 {
    public static final MainLoadCallback instance = new MainLoadCallback();

    @Override
    public final void a(u7.e_2 result) {
        // The result is ignored
        final int i = MainActivity.DEFAULT_FLAG;
    }
}
