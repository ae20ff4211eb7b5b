package com.vellalix.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.orange.stubserver.handlers.ValidateCodeHandlers;
import com.vellalix.common.base.ScreensServer;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.businessmodel.CountyRegionVO;
import com.vellalix.commonbusiness.tools.SendCodePresenter;
import com.vellalix.commonbusiness.tools.ValidateCodePresenter;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.vellalix.person.activity.request.RQDataBase;
import com.vellalix.person.presenter.QueryStreetListPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** J31: the business presenters against the server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class BusinessPresentersTest {

    private Activity activity;
    private ScreensServer server;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = ScreensServer.start(activity, "10001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sentSmsCodeValidatesOnlyWithItsOwnCode() throws Exception {
        TextView voice = new TextView(activity);
        voice.setText(R.string.get_voice_code);
        final SendCodePresenter sender = new SendCodePresenter(activity, new TextView(activity), voice);
        sender.getCode(true, "13800000009");
        ScreensServer.await(() -> sender.getCodeId() != null);
        Map<String, Object> sent = server.server.store().records(ValidateCodeHandlers.SENT).get(0);
        assertEquals(sent.get("codeId"), sender.getCodeId());

        ValidateCodePresenter validator = new ValidateCodePresenter(activity);
        final AtomicReference<Boolean> wrong = new AtomicReference<>();
        validator.validate("000000".equals(sent.get("code")) ? "111111" : "000000", sender.getCodeId(), "13800000009", wrong::set);
        ScreensServer.await(() -> wrong.get() != null);
        assertEquals(Boolean.FALSE, wrong.get());
        final AtomicReference<Boolean> right = new AtomicReference<>();
        validator.validate((String) sent.get("code"), sender.getCodeId(), "13800000009", right::set);
        ScreensServer.await(() -> right.get() != null);
        assertEquals(Boolean.TRUE, right.get());
    }

    @Test
    public void settingValuesAreFetchedForEveryCodeAndStored() throws Exception {
        GetSettingValuePresenter presenter = new GetSettingValuePresenter(activity);
        presenter.getSettingValue();
        ScreensServer.await(() -> SPStorage.getValueSettings(activity) != null);
        assertEquals("20", presenter.getValueByKey(GetSettingValuePresenter.SettingValues.分页大小.value));
        assertEquals("预售", presenter.getValueByKey(GetSettingValuePresenter.SettingValues.预售产品标签.value));
        assertNull(presenter.getValueByKey("NotAsked"));
    }

    @Test
    public void streetOfTheCountyIsMatchedByName() throws Exception {
        final AtomicReference<String> streetCode = new AtomicReference<>();
        final AtomicReference<CountyRegionVO> county = new AtomicReference<>();
        QueryStreetListPresenter presenter = new QueryStreetListPresenter(activity, new QueryStreetListPresenter.QueryStreetListener() {
            @Override
            public void filterCounty(CountyRegionVO countyRegionVO) {
                county.set(countyRegionVO);
            }

            @Override
            public void filterAllCounty(List<CountyRegionVO> result) {
            }

            @Override
            public void filterStreet(String code, CountyRegionVO countyRegionVO) {
                streetCode.set(code);
                county.set(countyRegionVO);
            }
        }, "甲区", "甲二街道");
        RQDataBase<Map<String, String>> rq = new RQDataBase<>(activity);
        rq.data = new HashMap<>();
        rq.data.put("province", "一号省");
        rq.data.put("city", "一号城");
        ApiUtils.post(activity, ApiUrls.获取区域和街道信息.getUrl(activity), rq, presenter.getCallbackCheckMobile());
        ScreensServer.await(() -> county.get() != null);
        assertEquals("7010102", streetCode.get());
        assertEquals("70101", county.get().countyId);
        assertTrue(server.server.store().records("savedRegions").isEmpty());
        assertNotNull(county.get().streets);
    }
}
