/*
 * Checks the evaluation web page's photo round trip with the stub server running. The page is
 * opened through WebPagesTest.open, and the AndroidJs object registered on its WebView is called
 * directly with a message of miritoType 26 and the callback name onPhoto, which brings up an
 * ImageChooseDialog. A small red PNG is then returned as the gallery result, and the test reads
 * the script the WebView loaded last, which must call onPhoto with a base64 PNG data URI.
 */
package com.vellalix.common.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;

import com.vellalix.common.dialog.ImageChooseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** J13: the evaluation page asks for a photo and gets it back as base64 through its JS callback. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationWebViewTest {

    private ScreensServer env;

    @Before
    public void setUp() throws Exception {
        env = ScreensServer.start(RuntimeEnvironment.getApplication(), "10001");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void photoRequestedByThePageGoesBackAsBase64() throws Exception {
        EvaluationSinglePageWebViewActivity page =
                WebPagesTest.open(EvaluationSinglePageWebViewActivity.class, "http://127.0.0.1:9/evaluate?order=1", "评价");
        WebView view = page.web_view;
        EvaluationSinglePageWebViewActivity.AndroidJs js =
                (EvaluationSinglePageWebViewActivity.AndroidJs) shadowOf(view).getJavascriptInterface("AndroidJs");

        // First the message as JSON, then the name of the page function that should receive the
        // photo.
        js.postMessage("{\"miritoType\":\"26\"}", "onPhoto");
        // The dialog is shown from the main looper, so it is idled before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageChooseDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the gallery answers with a picture file
        File picture = new File(page.getCacheDir(), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 1000 with the picture's file Uri, as the gallery's answer.
        page.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The page hands the photo back by loading a JavaScript: URL, so the last loaded URL is
        // the script.
        String script = shadowOf(view).getLastLoadedUrl();
        assertTrue(script, script.startsWith("JavaScript:onPhoto(\"data:image/png;base64,"));
        // The payload must exceed an empty call by more than 20 characters, so an empty or
        // near-empty base64 string fails.
        assertTrue(script.length() > "JavaScript:onPhoto(\"data:image/png;base64,\")".length() + 20);
    }
}
