package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import adapters.SavedAcAdapter;
import ads.InterstitialCallback;
import ads.InterstitialHolder;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;
import databinding.ActivitySavedAcBinding;
import e.g_2;

public final class ActivityLaunchClickListener implements View.OnClickListener {
    public final int mode;
    public final g_2 target;

    public ActivityLaunchClickListener(g_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                final MainActivity mainActivity = (MainActivity) this.target;
                final int i = MainActivity.DEFAULT_FLAG;
                i4.o0_2.g(mainActivity, "this$0");
                if (mainActivity.vibrationEnabled) {
                    view.performHapticFeedback(1, 2);
                }
                int i2 = SplashActivity.StartupFlags.launchCount;
                // Non-premium users see an interstitial ad on every third navigation
                if (i2 < 2 || mainActivity.premiumPurchased) {
                    SplashActivity.StartupFlags.launchCount = i2 + 1;
                    Intent intent = new Intent(mainActivity, SettingActivity.class);
                    mainActivity.startActivity(intent);
                    mainActivity.finish();
                    return;
                }
                SplashActivity.StartupFlags.firstLaunch = true;
                MainActivity.OpenSettingsAction action = new MainActivity.OpenSettingsAction(mainActivity);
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
            default: {
                final SavedAcActivity savedAcActivity = (SavedAcActivity) this.target;
                final int i3 = SavedAcActivity.DEFAULT_INDEX;
                i4.o0_2.g(savedAcActivity, "this$0");
                if (savedAcActivity.vibrationEnabled) {
                    view.performHapticFeedback(1, 2);
                }
                ActivitySavedAcBinding binding = savedAcActivity.binding;
                if (binding == null) {
                    i4.o0_2.m("binding");
                    throw null;
                }
                binding.deleteConfirmButton.setVisibility(0);
                ActivitySavedAcBinding binding2 = savedAcActivity.binding;
                if (binding2 == null) {
                    i4.o0_2.m("binding");
                    throw null;
                }
                binding2.deleteCancelButton.setVisibility(0);
                ActivitySavedAcBinding binding3 = savedAcActivity.binding;
                if (binding3 == null) {
                    i4.o0_2.m("binding");
                    throw null;
                }
                binding3.deleteModeButton.setVisibility(8);
                savedAcActivity.deleteMode = !savedAcActivity.deleteMode;
                savedAcActivity.adapter = new SavedAcAdapter(savedAcActivity.savedAcs, savedAcActivity.deleteMode);
                ActivitySavedAcBinding binding4 = savedAcActivity.binding;
                if (binding4 != null) {
                    binding4.savedAcList.setAdapter(savedAcActivity.adapter);
                    return;
                } else {
                    i4.o0_2.m("binding");
                    throw null;
                }
            }
        }
    }
}
