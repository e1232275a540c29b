package app.listeners;

import android.util.Log;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;

import k5.qa;
import k5.th;

import q5.n1_2;
import q5.o1_2;

// kind 0 shows the consent privacy options form from Main; any other kind
// goes back from Setting.
public final class MainSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final e.g_2 target;

    public MainSettingClickListener(e.g_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each kind casts target to its own activity, so a mismatched kind and target fails with
     * ClassCastException.
     */
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                ConsentFormDismissedListener onError = ConsentFormDismissedListener.INSTANCE;
                // The holder returned by q() is fetched before the consent information, and every
                // branch below reports through onError on the main handler.
                q5.p onConsentInfoUpdateSuccess = q5.v_2.o(mainActivity).q();
                q5.j0_2.a();
                q5.h1 consentInformation = q5.v_2.o(mainActivity).p();
                // Without consent information, onError is notified and nothing else runs.
                if (consentInformation == null) {
                    q5.j0_2.a.post(new i4.p(onError, 4));
                    return;
                } else if (consentInformation.c.c.get() != null || consentInformation.c() == 2) {
                    // State 2 takes precedence over a stored value: it only reports through
                    // onError and stops.
                    if (consentInformation.c() == 2) {
                        q5.j0_2.a.post(new th(onError, 3));
                        return;
                    } else {
                        // Only a form already held in d is shown, and a missing form is reported
                        // through onError instead.
                        u7.b_2 form = (u7.b_2) onConsentInfoUpdateSuccess.d.get();
                        if (form != null) {
                            form.a(mainActivity, onError);
                            onConsentInfoUpdateSuccess.b.execute(new x4.w_2(onConsentInfoUpdateSuccess, 5));
                            return;
                        }
                        q5.j0_2.a.post(new qa(onError, 5));
                        return;
                    }
                } else {
                    // onError is posted first, even when a retry of the request is then started.
                    q5.j0_2.a.post(new i4.q_2(onError, 4));
                    if (consentInformation.e()) {
                        boolean retryInProgress;
                        // The in-progress flag is read under synchronization on
                        // consentInformation.e. A retry starts only when e() holds and no retry is
                        // running.
                        synchronized (consentInformation.e) {
                            retryInProgress = consentInformation.g;
                        }
                        if (!retryInProgress) {
                            // d(true) is called before the load is queued on the loader's
                            // executor.
                            consentInformation.d(true);
                            o1_2 consentLoader = consentInformation.b;
                            u7.d_2 requestParameters = consentInformation.h;
                            androidx.lifecycle.q_2 successListener = new androidx.lifecycle.q_2(consentInformation, 6);
                            s2.d_2 failureListener = new s2.d_2(consentInformation);
                            consentLoader.c.execute(new n1_2(consentLoader, mainActivity, requestParameters, successListener, failureListener));
                            return;
                        }
                    }
                    // This is reached only when no retry was started, and it logs both conditions
                    // that decided it.
                    boolean infoUpdateHasBeenCalled = consentInformation.e();
                    boolean retryRequestIsInProgress;
                    synchronized (consentInformation.e) {
                        retryRequestIsInProgress = consentInformation.g;
                    }
                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + infoUpdateHasBeenCalled + ", retryRequestIsInProgress=" + retryRequestIsInProgress);
                    return;
                }
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) target;
                int defaultValue = SettingActivity.DEFAULT_VALUE;
                // Haptic feedback fires only when vibration is enabled, and back navigation
                // happens either way.
                if (settingActivity.vibrationEnabled) {
                    view.performHapticFeedback(1, 2);
                }
                settingActivity.onBackPressed();
                return;
            }
        }
    }
}
