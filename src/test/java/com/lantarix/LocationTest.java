/*
 * Runs the location module and the address search row on Robolectric. The AMap client is replaced
 * by the LocationFixStandIn shadow, whose startLocation posts the fix set in its static field. The
 * first test registers a city-change route to a local activity. It starts location into two text
 * views, runs the main looper, checks the texts, and checks that a click on the title starts the
 * map page. The second test inflates one search-result row and shows two places in it.
 */
package com.lantarix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.lantarix.location.AddressSearchResultHolder;
import com.lantarix.location.YJPLocationModule;
import com.vellalix.RouterRules;
import com.zenderix.router.RouterService;
import com.zenderix.router.ServiceStub;
import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.annotations.RouterParam;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.rule.RuleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J9: the location into text views (a click opens the map) and a place row of the address search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationFixStandIn.class, instrumentedPackages = "com.amap.api.location")
public class LocationTest {

    /** The city-change bundle's map page. */
    public interface MapRoutes extends RouterService {
        /**
         * ACTIVITY route: the router is expected to start MapPage and carry the flags parameter
         * onto the intent.
         */
        @RouterImp(impClass = MapPage.class)
        @RouterType(RuleType.ACTIVITY)
        void startYJPMapActivity(@RouterParam("context") Context context, @RouterParam("flags") int flags);
    }

    /**
     * Empty activity; only its class name is checked.
     */
    public static class MapPage extends Activity {
    }

    @Test
    public void theFixFillsTheViewsAndTheTitleOpensTheMap() {
        Application app = RuntimeEnvironment.getApplication();
        // Binds RouterRules.CM_CITYCHANGE to MapRoutes, so the module's click route resolves to
        // MapPage.
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_CITYCHANGE, MapRoutes.class));
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setCity("一号城");
        fix.setDistrict("甲区");
        fix.setStreet("甲一街道");
        fix.setPoiName("一号超市");
        // The shadow reads this static field when startLocation runs, so it must be set before the
        // module starts.
        LocationFixStandIn.fix = fix;

        TextView title = new TextView(app);
        TextView subTitle = new TextView(app);
        YJPLocationModule.getInstance().startLocation(title, subTitle);
        // Runs the listener call the shadow posted to the main looper; without it the views stay
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        // City, district and street are joined with ".", and the POI name goes to the second view.
        assertEquals("一号城.甲区.甲一街道", title.getText().toString());
        assertEquals("一号超市", subTitle.getText().toString());

        // the module holds the Application's context (OrangeApplication inits it)
        title.performClick();
        // Recorded on the application, because the module starts the page from the Application's
        // context.
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(MapPage.class.getName(), map.getComponent().getClassName());
        // Masks out the other bits, since starting from a non-activity context needs the new-task
        // flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, map.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void theFirstPlaceRowIsMarkedCurrent() {
        // setup gives a themed, resumed activity to inflate the row layout.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(host).inflate(R.layout.item_address_search_result, null);
        AddressSearchResultHolder holder = new AddressSearchResultHolder(row);
        TextView name = (TextView) row.findViewById(R.id.tv_name);

        // Position 0 gets the "【当前】" prefix on the name; the address goes to the second text view.
        holder.setShow(new PoiItem("p1", "一号超市", "甲一街道1号"), 0);
        assertEquals("【当前】一号超市", name.getText().toString());
        assertEquals("甲一街道1号", ((TextView) row.findViewById(R.id.tv_sub_name)).getText().toString());

        // The same holder is reused, so setShow must overwrite the name and drop the prefix for
        // any other position.
        holder.setShow(new PoiItem("p2", "二号便利店", "甲一街道9号"), 1);
        assertEquals("二号便利店", name.getText().toString());
    }
}
