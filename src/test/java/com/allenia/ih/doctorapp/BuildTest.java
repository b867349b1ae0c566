package com.allenia.ih.doctorapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class BuildTest {
    @Test
    public void resourcesComeFromTheAppsApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("医生端", context.getString(R.string.app_name));
    }
}
