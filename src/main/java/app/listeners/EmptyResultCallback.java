/*
 * Ad listener that ignores failed loads, while every other callback keeps AdListener's default
 * behavior.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// Does nothing with the callback.
public final class EmptyResultCallback extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError result) {
    }
}
