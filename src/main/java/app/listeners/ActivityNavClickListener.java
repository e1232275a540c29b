package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import ads.InterstitialCallback;
import ads.InterstitialHolder;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;
import e.g_2;

public final class ActivityNavClickListener implements View.OnClickListener {
    public final int mode;
    public final g_2 target;

    public ActivityNavClickListener(g_2 target, int mode) {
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
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
                mainActivity.startActivity(intent);
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                final int i2 = SettingActivity.DEFAULT_VALUE;
                i4.o0_2.g(settingActivity, "this$0");
                if (settingActivity.vibrationEnabled) {
                    view.performHapticFeedback(1, 2);
                }
                int i3 = SplashActivity.StartupFlags.launchCount;
                // Non-premium users see an interstitial ad on every third navigation
                if (i3 < 2 || settingActivity.isPremium) {
                    SplashActivity.StartupFlags.launchCount = i3 + 1;
                    Intent intent2 = new Intent(settingActivity, SavedAcActivity.class);
                    settingActivity.startActivity(intent2);
                    return;
                } else {
                    SplashActivity.StartupFlags.firstLaunch = true;
                    SettingActivity.SavedAcClickAction action = new SettingActivity.SavedAcClickAction(settingActivity);
                    if (InterstitialHolder.ad == null) {
                        action.proceed();
                    } else {
                        SharedPreferences prefs = settingActivity.getSharedPreferences("MyAppPreferences", 0);
                        i4.o0_2.d(prefs);
                        InterstitialHolder.isPremiumPurchased = prefs.getBoolean("isPremiumPurchased", false);
                        j4.a_2 interstitialAd = InterstitialHolder.ad;
                        if (interstitialAd != null) {
                            interstitialAd.c(new InterstitialCallback(action, settingActivity));
                        }
                        j4.a_2 interstitialAd2 = InterstitialHolder.ad;
                        if (interstitialAd2 != null) {
                            interstitialAd2.e(settingActivity);
                        }
                    }
                    SplashActivity.StartupFlags.launchCount = 0;
                    return;
                }
            }
        }
    }
}
