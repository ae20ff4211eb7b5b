/*
 * Tests the device id that AndroidUtil keeps through DeviceProvider. Each test sets the
 * shared-storage state with ShadowEnvironment and then registers the provider at
 * AndroidUtil.getDeviceAuthority. Mounted storage keeps the first inserted id until an update
 * replaces it. Unmounted storage keeps nothing: an insert returns null and a query gives an empty
 * set. The last test clears the preference copy of the id and expects Util_V1_V2 to take it back
 * from the provider.
 */
package com.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;

import com.alvovo.tools.utils.AppConfig;
import com.orange.v2.util.DeviceProvider;
import com.vellalix.common.AndroidUtil;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Collections;

/** J7: the device id kept by DeviceProvider (on the SD card) through AndroidUtil. */
@RunWith(RobolectricTestRunner.class)
public class DeviceProviderTest {

    @Test
    public void theFirstDeviceIdIsKeptAndCanBeUpdated() {
        Application app = RuntimeEnvironment.getApplication();
        // The state is set before the provider is set up and before any insert, since the provider
        // keeps its file on shared storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(DeviceProvider.class, AndroidUtil.getDeviceAuthority(app));

        AndroidUtil.insert(app, "device-1");
        // A second insert does not replace the first, so the set holds only "device-1".
        AndroidUtil.insert(app, "device-2");
        assertEquals(Collections.singleton("device-1"), AndroidUtil.query(app));

        // update is an instance method, unlike the static insert and query. It overwrites the kept
        // id, leaving only "device-3".
        new AndroidUtil().update(app, "device-3");
        assertEquals(Collections.singleton("device-3"), AndroidUtil.query(app));
    }

    @Test
    public void withoutTheSdCardAnInsertKeepsNothingAndDoesNotThrow() {
        Application app = RuntimeEnvironment.getApplication();
        // Unmounted storage leaves the provider nowhere to keep the id.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Robolectric.setupContentProvider(DeviceProvider.class, AndroidUtil.getDeviceAuthority(app));
        ContentValues values = new ContentValues();
        values.put("deviceId", "device-1");

        // Inserting through the ContentResolver directly exposes the provider's return value,
        // which is null when nothing is kept.
        assertNull(app.getContentResolver().insert(
                Uri.parse("content://" + AndroidUtil.getDeviceAuthority(app) + "/device"), values));
        assertEquals(Collections.emptySet(), AndroidUtil.query(app));
    }

    @Test
    public void clearedPreferencesTakeBackTheIdTheProviderKeeps() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(DeviceProvider.class, AndroidUtil.getDeviceAuthority(app));
        // an id kept from before the app's data were lost
        AndroidUtil.insert(app, "kept-device");

        // the app's preferences lost (AppConfig keeps the first Application's store for the whole run)
        AppConfig.getInstance().saveString("key_device_id", null);

        // With the preference set to null, getDeviceId falls back to the id the provider kept.
        assertEquals("kept-device", Util_V1_V2.getDeviceId(app));
        // The overload without a Context returns the same id in the same run.
        assertEquals("kept-device", Util_V1_V2.getDeviceId());
    }
}
