package com.orange;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alvovo.tools.storage.SharedPreferencesTools;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.vellalix.R;

import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;
import com.vellalix.RouterRules;
import com.vellalix.common.AndroidUtil;
import com.vellalix.common.rsbean.RSAppStartAdvertisement;
import com.vellalix.hotfix.atlas.AtlasTpatchDialog;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.SPStorage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.util.Map;

/**
 * The README's start command (not one of the tests: run it with -Dtest=StartRunner). Starts the
 * server's replacement where the settings point the app, then runs the app from its manifest:
 * the Application, the launcher, the welcome screen and its permission chain, and prints the
 * screens' texts and where the start handed on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(Store.load(null));
        server.start(URI.create(ApiUrls.authorApiUrl_online2).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        final AppStart start = new AppStart();
        System.out.println("application " + start.app.getClass().getName() + " (server " + server.store().getAddress() + ")");
        start.run();
        AppStart.idleUntil(() -> !ShadowLog.getLogsForTag(RouterRules.CM_MAIN).isEmpty());
        for (String line : start.log) {
            System.out.println(line);
        }
        System.out.println("business base URL: " + SPStorage.getApiUrl(start.app));
        System.out.println("device ids in the device provider: " + AndroidUtil.query(start.app));
        AppStart.idleUntil(() -> ApiConstants.stockDataList != null);
        System.out.println("purchase columns fetched: " + ApiConstants.stockDataList);
        // the hot fix's restart prompt, which the seed's patch asks for (isAlert), over the current screen
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AtlasTpatchDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        System.out.println("hot-fix restart prompt: " + (prompt instanceof AtlasTpatchDialog && prompt.isShowing()
                ? AppStart.texts(prompt.getWindow().getDecorView()) : "(none)"));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(RouterRules.CM_MAIN)) {
            System.out.println("handed on (router): " + item.msg.replace('\n', ' '));
        }
        printAdvert(start);
        // a second start, with the start adverts that the first one asked for
        AppStart second = new AppStart().run();
        for (String line : second.log) {
            System.out.println("second start: " + line);
        }
        printAdvert(second);
    }

    /**
     * The start advert the welcome screen showed (the index it recorded; its image is loaded when
     * Glide fitted it to the view, a placeholder keeps its own size) and its texts at the end.
     */
    private static void printAdvert(AppStart start) {
        Map<String, String> stored = SharedPreferencesTools.getInstance(start.app).getAll2();
        String position = stored.get("app_started_advertisement_position");
        RSAppStartAdvertisement cached = GsonTools.fromJson(stored.get("app_start_advertisement"), RSAppStartAdvertisement.class);
        ImageView image = (ImageView) start.welcome.findViewById(R.id.welcome_advert);
        System.out.println("start advert shown: " + (position == null ? "none"
                : cached.data.get(Integer.parseInt(position)).bannerName + " (index " + position + ", image "
                + (image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == image.getWidth() ? "loaded" : "not loaded") + ")")
                + "; welcome texts at the end: " + AppStart.texts(start.welcome.getWindow().getDecorView()));
    }
}
