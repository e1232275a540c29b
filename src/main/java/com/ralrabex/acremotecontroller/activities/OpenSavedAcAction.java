/*
 * Function0 that, when invoked, starts SavedAcActivity from the given MainActivity and leaves
 * MainActivity open behind it; invoke returns Unit because there is no result.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSavedAcAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.activity, (Class<?>) SavedAcActivity.class);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenSavedAcAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
