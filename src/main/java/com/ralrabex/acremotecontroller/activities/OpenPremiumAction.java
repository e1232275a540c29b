package com.ralrabex.acremotecontroller.activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPremiumAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        // Premium opened from Main goes back to Main, not to Settings.
        SettingActivity.PremiumOrigin.fromSettings = false;
        Intent intent = new Intent(this.activity, (Class<?>) PremiumActivity.class);
        this.activity.startActivity(intent);
        // PremiumActivity opens a new Main when it closes, so this one ends here.
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public OpenPremiumAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
