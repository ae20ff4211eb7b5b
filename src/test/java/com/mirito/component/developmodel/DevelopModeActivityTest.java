/*
 * Checks the developer-mode menu under Robolectric. An entry registered in
 * DevelopModel.extraDevelopModes is listed after the built-in ones. A built-in row starts the log
 * list with a plain start. A registered row is started for a result, and an OK answer finishes the
 * menu.
 */
package com.mirito.component.developmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirito.component.developmodel.activity.DevelopModeActivity;
import com.mirito.component.developmodel.activity.LogListActivity;
import com.mirito.component.developmodel.activity.LogReadActivity;
import com.mirito.component.developmodel.datavo.DevelopModeVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DevelopModeActivityTest {

    @After
    public void clearExtras() {
        // The registration list is static and lives for the whole test process, so it is emptied
        // after each test; otherwise the extra entry would change the item count seen by later
        // tests.
        DevelopModel.extraDevelopModes.clear();
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out, so getChildAt would
     * return null without this step; the exact 480 by 800 pixel specs give the rows a fixed area
     * to fill.
     */
    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void listsTheBuiltInEntriesThenTheRegisteredOnes() {
        // The entry is registered before the activity is built so its adapter already holds it;
        // the count of 3 below means two built-in entries plus this one.
        DevelopModel.extraDevelopModes.add(new DevelopModeVo("查看日志详情", 3, LogReadActivity.class, null));
        ActivityController<DevelopModeActivity> controller = Robolectric.buildActivity(DevelopModeActivity.class).setup();
        DevelopModeActivity activity = controller.get();
        RecyclerView list = laidOut(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        // The row views themselves are TextViews, so the cast needs no child lookup.
        assertEquals("查看接口调用日志", ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(1).performClick();
        assertEquals(LogListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a registered entry opens its page for request code 100; its OK answer closes the list
        list.getChildAt(2).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(LogReadActivity.class.getName(), started.intent.getComponent().getClassName());
        // receiveResult delivers the result to the activity with the request code of the matching
        // started intent, here 100.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
    }
}
