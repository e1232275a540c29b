package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import adapters.SavedAcAdapter;
import ads.InterstitialCallback;
import ads.InterstitialHolder;
import com.ralrabex.acremotecontroller.activities.ACListActivity;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;
import databinding.ActivitySavedAcBinding;
import e.g_2;
import storage.SavedAcStorage;

public final class SavedAcNavClickListener implements View.OnClickListener {
    public final int mode;
    public final g_2 target;

    public SavedAcNavClickListener(g_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                final int i = MainActivity.DEFAULT_FLAG;
                i4.o0_2.g(mainActivity, "this$0");
                if (mainActivity.vibrationEnabled) {
                    view.performHapticFeedback(1, 2);
                }
                int launchCount = SplashActivity.StartupFlags.launchCount;
                // Non-premium users see an interstitial ad on every third navigation
                if (launchCount >= 2 && !mainActivity.premiumPurchased) {
                    SplashActivity.StartupFlags.firstLaunch = true;
                    MainActivity.OpenAcListAction action = new MainActivity.OpenAcListAction(mainActivity);
                    if (InterstitialHolder.ad == null) {
                        action.proceed();
                    } else {
                        SharedPreferences prefs = mainActivity.getSharedPreferences("MyAppPreferences", 0);
                        i4.o0_2.d(prefs);
                        InterstitialHolder.isPremiumPurchased = prefs.getBoolean("isPremiumPurchased", false);
                        j4.a_2 interstitialAd = InterstitialHolder.ad;
                        if (interstitialAd != null) {
                            interstitialAd.c(new InterstitialCallback(action, mainActivity));
                        }
                        j4.a_2 interstitialAd2 = InterstitialHolder.ad;
                        if (interstitialAd2 != null) {
                            interstitialAd2.e(mainActivity);
                        }
                    }
                    SplashActivity.StartupFlags.launchCount = 0;
                    return;
                }
                SplashActivity.StartupFlags.launchCount = launchCount + 1;
                Intent intent = new Intent(mainActivity, ACListActivity.class);
                mainActivity.startActivity(intent);
                return;
            }
            default: {
                SavedAcActivity savedAcActivity = (SavedAcActivity) this.target;
                final int i2 = SavedAcActivity.DEFAULT_INDEX;
                i4.o0_2.g(savedAcActivity, "this$0");
                if (savedAcActivity.vibrationEnabled) {
                    view.performHapticFeedback(1, 2);
                }
                if (SavedAcActivity.SplashState.adPending) {
                    SplashActivity.StartupFlags.firstLaunch = true;
                    SavedAcActivity.SplashState.clickCount = true;
                    SavedAcActivity.ClearAllAction action2 = new SavedAcActivity.ClearAllAction(savedAcActivity);
                    if (InterstitialHolder.ad == null) {
                        action2.proceed();
                    } else {
                        SharedPreferences prefs2 = savedAcActivity.getSharedPreferences("MyAppPreferences", 0);
                        i4.o0_2.d(prefs2);
                        InterstitialHolder.isPremiumPurchased = prefs2.getBoolean("isPremiumPurchased", false);
                        j4.a_2 interstitialAd3 = InterstitialHolder.ad;
                        if (interstitialAd3 != null) {
                            interstitialAd3.c(new InterstitialCallback(action2, savedAcActivity));
                        }
                        j4.a_2 interstitialAd4 = InterstitialHolder.ad;
                        if (interstitialAd4 != null) {
                            interstitialAd4.e(savedAcActivity);
                        }
                    }
                    ActivitySavedAcBinding binding = savedAcActivity.binding;
                    if (binding == null) {
                        i4.o0_2.m("binding");
                        throw null;
                    }
                    binding.deleteModeButton.setVisibility(8);
                    SplashActivity.StartupFlags.launchCount = 0;
                    return;
                }
                SavedAcAdapter adapter = savedAcActivity.adapter;
                i4.o0_2.d(adapter);
                adapter.removeUnchecked();
                savedAcActivity.deleteMode = true;
                SavedAcStorage.saveList(savedAcActivity.savedAcs, savedAcActivity);
                return;
            }
        }
    }
}
