package adsupport;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Google Mobile Ads SDK's executors (not served here): one background thread and
 * the main thread.
 */
public final class AdExecutors {
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor uiExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    private AdExecutors() {
    }
}
