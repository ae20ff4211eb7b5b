package com.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvovo.tools.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void manifestApplicationRunsItsInitChain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OrangeApplication);
        assertEquals("com.orange", app.getPackageName());
        int width = app.getResources().getDisplayMetrics().widthPixels;
        assertTrue(width > 0);
        assertEquals(width, AppConfig.getInstance().getInt(AppConfig.screenWidth));
    }
}
