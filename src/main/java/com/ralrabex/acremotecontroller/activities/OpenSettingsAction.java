/*
 * Function0 that starts SettingActivity from the given MainActivity and then finishes
 * MainActivity, so that instance is not on the back stack behind the settings screen; invoke
 * returns Unit.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSettingsAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.activity, (Class<?>) SettingActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public OpenSettingsAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
