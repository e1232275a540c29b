package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for the Google native ad templates' style (not served here): the template background.
 */
public final class NativeTemplateStyle {
    public ColorDrawable mainBackgroundColor;
}
