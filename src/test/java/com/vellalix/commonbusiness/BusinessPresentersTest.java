/*
 * Robolectric tests of business presenters, each run against a StubServer started through
 * ScreensServer in setUp and stopped in tearDown. Presenter calls are asynchronous, so each test
 * waits with ScreensServer.await on a value that its callback sets, often an AtomicReference,
 * before asserting. Expected values come from the server's data and from the records its store
 * keeps of requests, such as sent SMS codes, saved regions and analysis upload notices.
 */
package com.vellalix.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.orange.stubserver.handlers.ValidateCodeHandlers;
import com.vellalix.common.base.BaseActivityTest;
import com.vellalix.common.base.ScreensServer;
import com.vellalix.common.rsbean.RSQueryProductList;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.businessmodel.CountyRegionVO;
import com.vellalix.commonbusiness.tools.SendCodePresenter;
import com.vellalix.commonbusiness.tools.ValidateCodePresenter;
import com.vellalix.main.presenter.GetSettingListDictionaryPresenter;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.vellalix.person.activity.request.RQDataBase;
import com.vellalix.person.presenter.QueryStreetListPresenter;
import com.vellalix.person.presenter.YJPAnalysisUploadPresenter;
import com.vellalix.productnew.RecommendProductListPresenter;
import com.teldalia.analytics.debug.AnalysisRecord;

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
        // Runs after every test, failing or not, so the server is stopped between tests.
        server.stop();
    }

    @Test
    public void sentSmsCodeValidatesOnlyWithItsOwnCode() throws Exception {
        TextView voice = new TextView(activity);
        voice.setText(R.string.get_voice_code);
        final SendCodePresenter sender = new SendCodePresenter(activity, new TextView(activity), voice);
        // The presenter's codeId is set only when the send reply arrives, which the await waits
        // for.
        sender.getCode(true, "13800000009");
        ScreensServer.await(() -> sender.getCodeId() != null);
        // The server's record of the sent SMS gives both the codeId to compare and the real code
        // for the valid attempt.
        Map<String, Object> sent = server.server.store().records(ValidateCodeHandlers.SENT).get(0);
        assertEquals(sent.get("codeId"), sender.getCodeId());

        ValidateCodePresenter validator = new ValidateCodePresenter(activity);
        final AtomicReference<Boolean> wrong = new AtomicReference<>();
        // The wrong code always differs from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        validator.validate("000000".equals(sent.get("code")) ? "111111" : "000000", sender.getCodeId(), "13800000009", wrong::set);
        ScreensServer.await(() -> wrong.get() != null);
        assertEquals(Boolean.FALSE, wrong.get());
        final AtomicReference<Boolean> right = new AtomicReference<>();
        // The same codeId and phone with the recorded code validate as true.
        validator.validate((String) sent.get("code"), sender.getCodeId(), "13800000009", right::set);
        ScreensServer.await(() -> right.get() != null);
        assertEquals(Boolean.TRUE, right.get());
    }

    @Test
    public void settingValuesAreFetchedForEveryCodeAndStored() throws Exception {
        GetSettingValuePresenter presenter = new GetSettingValuePresenter(activity);
        presenter.getSettingValue();
        // The values land in SPStorage, so the wait watches storage rather than the presenter.
        ScreensServer.await(() -> SPStorage.getValueSettings(activity) != null);
        assertEquals("20", presenter.getValueByKey(GetSettingValuePresenter.SettingValues.分页大小.value));
        assertEquals("预售", presenter.getValueByKey(GetSettingValuePresenter.SettingValues.预售产品标签.value));
        // A key that was never asked for gives null, not a default.
        assertNull(presenter.getValueByKey("NotAsked"));
    }

    @Test
    public void streetOfTheCountyIsMatchedByName() throws Exception {
        final AtomicReference<String> streetCode = new AtomicReference<>();
        final AtomicReference<CountyRegionVO> county = new AtomicReference<>();
        // The presenter gets the county and street names to match; filterStreet receives the
        // matched street's code and its county.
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
        // The request goes through ApiUtils.post with the presenter's callback, so the presenter
        // only parses and matches the reply for 一号省 and 一号城.
        ApiUtils.post(activity, ApiUrls.获取区域和街道信息.getUrl(activity), rq, presenter.getCallbackCheckMobile());
        ScreensServer.await(() -> county.get() != null);
        // 甲区 matched county 70101 and 甲二街道 matched its street 7010102; savedRegions stays empty,
        // so matching sent no save request.
        assertEquals("7010102", streetCode.get());
        assertEquals("70101", county.get().countyId);
        assertTrue(server.server.store().records("savedRegions").isEmpty());
        assertNotNull(county.get().streets);
    }

    @Test
    public void recommendationsParseWithTheirPrices() throws Exception {
        // This presenter is given a TitledActivity from BaseActivityTest rather than the plain
        // activity from setUp.
        RecommendProductListPresenter presenter = new RecommendProductListPresenter(
                Robolectric.buildActivity(BaseActivityTest.TitledActivity.class).setup().get());
        final AtomicReference<RSQueryProductList> found = new AtomicReference<>();
        // Asks for page 1 of 20 recommendations, built by getRecommendData with s1001 as its last
        // argument.
        presenter.getRecomments(presenter.getRecommendData(0, null, "s1001"), 1, 20,
                new RecommendProductListPresenter.OnRecommendProductListListener() {
                    @Override
                    public void onRecommends(RSQueryProductList rs) {
                        found.set(rs);
                    }

                    @Override
                    public void onRecommendFailed(int code) {
                        fail("recommendations failed: " + code);
                    }
                });
        ScreensServer.await(() -> found.get() != null);
        // neither the source sku nor the user's blacklisted one
        assertEquals("s1002", found.get().data.get(0).productSkuId);
        // The price arrives as the string 72.00, with both decimals kept.
        assertEquals("72.00", found.get().data.get(0).productPrice.displayPrice);
    }

    @Test
    public void everyAskedDictionaryArrivesAsTexts() throws Exception {
        final Map<String, List<String>> lists = new HashMap<>();
        GetSettingListDictionaryPresenter presenter = new GetSettingListDictionaryPresenter(activity);
        // One request per DictionaryValues constant; the wait ends when the map holds one list per
        // constant, keyed by the constant's value.
        for (final GetSettingListDictionaryPresenter.DictionaryValues code : GetSettingListDictionaryPresenter.DictionaryValues.values()) {
            presenter.getDictionaryListByKey(code, list -> lists.put(code.value, list));
        }
        ScreensServer.await(() -> lists.size() == GetSettingListDictionaryPresenter.DictionaryValues.values().length);
        for (List<String> list : lists.values()) {
            assertFalse(list.isEmpty());
        }
        // The first return reason is checked by its text, so lists arrive as plain strings in
        // server order.
        assertEquals("商品破损", lists.get("ReturnOrderReasons").get(0));
    }

    @Test
    public void uploadedAnalysisIsNoticedToTheServer() throws Exception {
        // Added before the upload starts, so it belongs to this upload.
        AnalysisRecord uploaded = new AnalysisRecord(AnalysisRecord.TYPE_EVENT, "Product_Click", "点击产品", null, "Home", "首页", null);
        AnalysisRecord.add(uploaded);
        new YJPAnalysisUploadPresenter(activity).uploadDataAnalysis(true);
        // recorded while the upload runs: it waits for the next upload
        AnalysisRecord later = new AnalysisRecord(AnalysisRecord.TYPE_EVENT, "Cart_Click", "点击购物车", null, "Home", "首页", null);
        AnalysisRecord.add(later);
        ScreensServer.await(() -> !server.server.store().records("analysisUploads").isEmpty());
        // Only the record added before the upload call is marked reported once the notice reaches
        // the server.
        assertTrue(uploaded.isReported());
        assertFalse(later.isReported());
        Map<String, Object> notice = server.server.store().records("analysisUploads").get(0);
        // The notice carries the app code mall and a file name ending in .zip.
        assertEquals("mall", notice.get("appcode"));
        assertTrue(String.valueOf(notice.get("filename")).endsWith(".zip"));
    }
}
