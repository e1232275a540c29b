package com.ralrabex.acremotecontroller;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void appNameResolves() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("AC Remote Controller", context.getString(R.string.app_name));
    }
}
