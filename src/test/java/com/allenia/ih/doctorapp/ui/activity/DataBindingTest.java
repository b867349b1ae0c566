package com.allenia.ih.doctorapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.databinding.ActivityChangePasswordBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data-binding stand-in on a two-way bound Kotlin screen. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void typedTextReachesTheViewModelAndItsChangesShow() {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertTrue(activity.getBing() instanceof ActivityChangePasswordBindingImpl);
        assertSame(activity.findViewById(R.id.et_password), activity.getBing().etPassword);

        Screens.type(activity, R.id.et_password, "abc123!@#");
        assertEquals("abc123!@#", activity.getViewModel().getPassword().get());

        activity.getViewModel().getRePassword().set("xyz");
        activity.getViewModel().getPhone().setValue(Screens.PHONE);
        Screens.await(() -> "xyz".equals(((TextView) activity.findViewById(R.id.et_re_password)).getText().toString()));
        assertEquals(Screens.PHONE, ((TextView) activity.findViewById(R.id.textView21)).getText().toString());
    }
}
