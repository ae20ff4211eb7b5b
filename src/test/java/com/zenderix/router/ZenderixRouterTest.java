/*
 * Tests the router's two rule kinds and a route into a bundle that is absent. DemoService declares
 * its routes with annotations. Its ACTIVITY rule turns URL query parameters into intent extras for
 * the implementation class. Its METHOD rule converts them to the declared parameter types and
 * calls DemoServiceImpl with a callback. Each test registers a ServiceStub under its own scheme
 * with ZenderixRouter.regist, builds a URL through getClient(...).build and navigates; the last
 * two poll the main looper until the failure answers arrive.
 */
package com.zenderix.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.vellalix.RouterRules;
import com.vellalix.hotfix.HotFixFragActivity;
import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.annotations.RouterParam;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.rule.RuleType;
import com.zenderix.router.uri.ZenderixUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ZenderixRouterTest {

    /** A module's routes, as a bundle's Register hands them to ZenderixRouter.regist. */
    public interface DemoService extends RouterService {

        /**
         * flags becomes the intent's flags rather than an extra, and context is absent from the
         * URL because the client supplies it.
         */
        @RouterImp(impClass = HotFixFragActivity.class)
        @RouterType(RuleType.ACTIVITY)
        void startDetail(@RouterParam("context") Context context, @RouterParam("order_id") String orderId,
                         @RouterParam("count") int count, @RouterParam("flags") int flags);

        /**
         * The callback is the first parameter and has no RouterParam; the router hands it the
         * callback given to navigate().
         */
        @RouterImp(impClass = DemoServiceImpl.class)
        @RouterType(RuleType.METHOD)
        void describe(RouterCallback<String> callback, @RouterParam("count") int count, @RouterParam("total") long total,
                      @RouterParam("name") String name, @RouterParam("tags") List<String> tags);
    }

    /**
     * describe formats every converted argument into one string, so a single comparison checks
     * them all, as in "2/40 组件 [a, b]".
     */
    public static class DemoServiceImpl {
        public void describe(RouterCallback<String> callback, int count, long total, String name, List<String> tags) {
            callback.callback(new RouterCallback.Result<>(count + "/" + total + " " + name + " " + tags));
        }
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void activityRuleStartsTheIntentWithItsExtras() {
        ZenderixRouter.regist(new ServiceStub<>("demo.activity", DemoService.class));
        Activity activity = activity();

        // order_id is sent percent-encoded as "B%2012" and arrives as "B 12"; count is parsed to
        // the int 3; FLAG_ACTIVITY_CLEAR_TOP is appended as its decimal value.
        ZenderixRouter.getClient(activity)
                .build("demo.activity://activity/startDetail?order_id=B%2012&count=3&flags=" + Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigate();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(HotFixFragActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("B 12", started.getStringExtra("order_id"));
        assertEquals(3, started.getIntExtra("count", 0));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        // The flags parameter is consumed as the intent's flags and is not also stored as an
        // extra.
        assertEquals(false, started.hasExtra("flags"));
    }

    @Test
    public void methodRuleCallsTheImplementationWithConvertedParameters() {
        ZenderixRouter.regist(new ServiceStub<>("demo.method", DemoService.class));
        final AtomicReference<RouterCallback.Result<String>> result = new AtomicReference<>();

        // Every parameter arrives as text. count and total are parsed to int and long, and name is
        // percent-decoded. tags carries encoded JSON that the ExtendType tells the router to read
        // as List<String>, an element type a bare List parameter does not give.
        ZenderixRouter.getClient(activity())
                .build("demo.method://method/describe?count=2&total=40&name=%E7%BB%84%E4%BB%B6&tags=%5B%22a%22%2C%22b%22%5D",
                        new ExtendType("tags", new TypeToken<List<String>>() { }.getType()))
                .navigate(new RouterCallback<String>() {
                    @Override
                    public void callback(Result<String> r) {
                        result.set(r);
                    }
                });

        // Code 0 is success. The result is read right after navigate() with no looper run, so the
        // METHOD rule has to answer synchronously.
        assertEquals(0, result.get().getCode());
        assertEquals("2/40 组件 [a, b]", result.get().getData());
    }

    @Test
    public void routeIntoAnAbsentBundleReportsThroughTheCallback() throws Exception {
        // The order detail rule from RouterRules is a full URL. Parsing it yields the module, the
        // rule type as the pattern, the method, and a single order_batch_no parameter.
        String url = String.format(RouterRules.CI_START_ORDER_DETAIL_ACTIVITY, "B123");
        ZenderixUri uri = new ZenderixUri(url);
        assertEquals(RouterRules.CM_ORDER_MANAGER, uri.getModule());
        assertEquals(RuleType.ACTIVITY.value, uri.getPatten());
        assertEquals("startOrderDetailActivity", uri.getMethod());
        assertEquals("order_batch_no", uri.getmParam()[0].getName());
        assertEquals("B123", uri.getmParam()[0].getValue());

        final AtomicReference<RouterCallback.Result<Object>> result = new AtomicReference<>();
        ZenderixRouter.getClient(activity()).build(url).navigate(new RouterCallback<Object>() {
            @Override
            public void callback(Result<Object> r) {
                result.set(r);
            }
        });
        // The answer comes asynchronously, so the test polls up to 500 times at 10 ms each, about
        // five seconds, idling the main looper each time to run callbacks posted to it.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(result.get());
        // Code 1 with null data is the failure answer for the absent bundle.
        assertEquals(1, result.get().getCode());
        assertNull(result.get().getData());
    }

    @Test
    public void routesIntoAnAbsentBundleFromAWorkerThreadAreEachAnsweredAndLetItEnd() throws Exception {
        final String url = String.format(RouterRules.CI_START_ORDER_DETAIL_ACTIVITY, "B123");
        final Activity activity = activity();
        final List<Integer> codes = Collections.synchronizedList(new ArrayList<Integer>());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // Two navigations from a non-main thread; each must get its own answer, and
                // neither may keep the thread from ending.
                for (int i = 0; i < 2; i++) {
                    ZenderixRouter.getClient(activity).build(url).navigate(new RouterCallback<Object>() {
                        @Override
                        public void callback(Result<Object> r) {
                            codes.add(r.getCode());
                        }
                    });
                }
            }
        });
        worker.start();
        // Keeps idling the main looper while the worker runs, in case the answers are posted
        // there. It stops once the worker has ended and both codes are in, or after about five
        // seconds.
        for (int i = 0; i < 500 && (worker.isAlive() || codes.size() < 2); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertFalse(worker.isAlive());
        // Both answers carry failure code 1, and the worker has finished, so neither navigation
        // left it blocked.
        assertEquals(Arrays.asList(1, 1), codes);
    }
}
