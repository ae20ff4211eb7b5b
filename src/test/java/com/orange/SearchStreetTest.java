/*
 * Checks the street search screen under Robolectric. A county with three streets and an address
 * prefix go in the launch intent. The list starts with every street, and typing narrows it. Each
 * row shows the prefix joined to the street name. Clicking a row finishes the screen and returns
 * that street's name and id.
 */
package com.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.orange.v2.activity.SearchStreetActivity;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.commonbusiness.businessmodel.CountyRegionVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;

/** J6: the street search filters the county's streets as you type and returns the one picked. */
@RunWith(RobolectricTestRunner.class)
public class SearchStreetTest {

    @Test
    public void typingFiltersAndAPickedStreetIsReturned() {
        CountyRegionVO county = new CountyRegionVO("70101", "甲区");
        // A LinkedHashMap keeps insertion order, so the unfiltered rows follow the put order and
        // "东风街道" comes third.
        county.streets = new LinkedHashMap<>();
        county.streets.put("7010101", "甲一街道");
        county.streets.put("7010102", "甲二街道");
        county.streets.put("7010103", "东风街道");
        // opened by class name, as the register pages name it (ApiConstants)
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ApiConstants.ApiResult.SearchStreetActivity)
                .putExtra("streetList", county).putExtra("address", "一号省一号城甲区");
        SearchStreetActivity page = Robolectric.buildActivity(SearchStreetActivity.class, intent).setup().get();
        ListView list = (ListView) page.findViewById(R.id.street_list);
        // No search text yet, so all three streets are rows.
        assertEquals(3, list.getAdapter().getCount());

        ((EditText) page.findViewById(R.id.search_edit)).setText("东风");
        assertEquals(1, list.getAdapter().getCount());
        // The row view comes straight from the adapter, which needs no measure or layout pass of
        // the list.
        TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.location_detailed_address);
        // The expected text is the "address" extra "一号省一号城甲区" followed by "东风街道".
        assertEquals("一号省一号城甲区东风街道", row.getText().toString());

        // Position 0 of the filtered list is the third street. The result must carry 7010103, not
        // the id of the first street put in the map.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("东风街道", shadowOf(page).getResultIntent().getStringExtra("street"));
        assertEquals("7010103", shadowOf(page).getResultIntent().getStringExtra("streetId"));
    }
}
