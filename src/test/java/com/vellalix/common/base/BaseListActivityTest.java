/*
 * Drives a paged coupon list screen against a stub server that setUp starts for user 10001 before
 * each test and tearDown stops after it. CouponListActivity supplies the response class, the page
 * request, the URL and a one-TextView holder, and appends every answered page to mDataList. The
 * first test loads page 1, asks for page 2 through onLoadMore, lays the list out to click a row,
 * then checks the gaps that setIndicator puts on the tabs. The second test drags the refresh
 * layout down and then up, and records the header and footer texts to check the states they pass
 * through.
 */
package com.vellalix.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirito.yjprefresh.PullRefreshTest;
import com.mirito.yjprefresh.R;
import com.vellalix.common.base.model.BaseListModel;
import com.vellalix.common.base.viewholder.BaseListViewHolder;
import com.vellalix.common.rqbean.ShopCouponDTO;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rqbean.base.RQDataPage;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseDataList;
import com.vellalix.common.tools.ApiUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J15: a paged list screen loads page 1, then the next page on load-more; its tabs get their gaps.
 * J41: a pull down on the list reloads page 1 and a pull up loads the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListActivityTest {

    /**
     * A list row that carries only the promotion id shown and asserted on.
     */
    public static class Coupon extends BaseListModel {
        public String promotionId;
    }

    /**
     * Response type of one page; onGetDataSuccess casts each answer to it to read its data list.
     */
    public static class CouponPage extends RSBaseDataList<Coupon> {
    }

    public static class CouponHolder extends BaseListViewHolder<Coupon> {
        CouponHolder(View view) {
            super(view);
        }

        @Override
        public void setShow(Coupon model, int position) {
            ((TextView) itemView).setText(model.promotionId);
        }
    }

    /** One coupon of shop1 a page. */
    public static class CouponListActivity extends BaseListActivity<Coupon, CouponHolder> {
        Coupon clicked;

        @Override
        protected Class<?> initModelClass() {
            return CouponPage.class;
        }

        @Override
        protected RQBase initRequest() {
            // currentPage is read when the request is built, so after onLoadMore has moved it to 2
            // the request asks for page 2 and its coupon sp2 comes back.
            return new RQDataPage<>(this, 1, currentPage, new ShopCouponDTO("shop1", null));
        }

        @Override
        protected String initUrl() {
            return ApiUrls.获取店铺内优惠券领取活动.getUrl(this);
        }

        @Override
        protected CouponHolder initViewHolder(ViewGroup parent) {
            // The holder's whole itemView is a bare TextView, which is why setShow can cast
            // itemView straight to TextView.
            return new CouponHolder(new TextView(parent.getContext()));
        }

        @Override
        protected void onGetDataSuccess(RSBase response) {
            // Appends without clearing, so a reload of page 1 adds a second sp1 row; the pull-down
            // test relies on this when it waits for two rows and finds sp1 at index 1.
            mDataList.addAll(((CouponPage) response).data);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onItemClick(Coupon model, int position) {
            // Kept so the test can see which model the click delivered.
            clicked = model;
        }
    }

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
    public void firstPageThenLoadMoreThenItemClick() throws Exception {
        final CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // The load answers asynchronously, so the main looper is idled until the first row arrives
        // instead of being asserted on at once.
        ScreensServer.await(() -> list.mDataList.size() == 1);
        assertEquals("sp1", list.mDataList.get(0).promotionId);

        list.onLoadMore();
        ScreensServer.await(() -> list.mDataList.size() == 2);
        // onLoadMore has moved currentPage from 1 to 2.
        assertEquals(2, list.currentPage);
        assertEquals("sp2", list.mDataList.get(1).promotionId);

        // Robolectric runs no layout pass by itself, and the RecyclerView only binds holders
        // during layout, so without measure and layout the lookup of position 1 finds no holder.
        list.rv_list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.rv_list.layout(0, 0, 480, 800);
        // The click goes through the list's item click handling to onItemClick, which stores the
        // second row's model.
        list.rv_list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("sp2", list.clicked.promotionId);

        // the tab gaps are set on the design library's tab strip
        list.tab_contents.addTab(list.tab_contents.newTab().setText("全部"));
        list.tab_contents.addTab(list.tab_contents.newTab().setText("可用"));
        // Both tabs must already exist, because the margins go on the tab views present at the
        // time of the call.
        list.setIndicator(list.tab_contents, 10, 10);
        // Child 0 of the tab layout is its strip, and child 1 of the strip is the second tab's
        // view.
        View tab = ((ViewGroup) list.tab_contents.getChildAt(0)).getChildAt(1);
        // Only checks that a positive left margin was set, not its pixel value.
        assertTrue(((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).leftMargin > 0);
    }

    /** The texts a view shows from now on. */
    private static List<String> texts(TextView view) {
        // Records only texts set after the watcher is added, one entry per change, including
        // repeats.
        final List<String> seen = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            @Override
            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                seen.add(s.toString());
            }
        });
        return seen;
    }

    /** The states appear among the texts seen, in this order. */
    private static void assertPassedThrough(List<String> seen, String... states) {
        // Matches states as an ordered subsequence of seen: i moves on only when the next expected
        // state turns up, and other texts are skipped. With seen [A, B, A, C], states [A, C] give
        // i = 2 and pass, while states [C, A] stop at i = 1 and fail.
        int i = 0;
        for (String text : seen) {
            if (i < states.length && text.equals(states[i])) {
                i++;
            }
        }
        // The message shows both lists, so a failure reveals which state was never reached.
        assertEquals(Arrays.asList(states) + " in " + seen, states.length, i);
    }

    @Test
    public void pullDownReloadsPageOneAndPullUpLoadsTheNext() throws Exception {
        final CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        ScreensServer.await(() -> list.mDataList.size() == 1);
        List<String> header = texts((TextView) list.findViewById(R.id.tvRefresh));
        List<String> footer = texts((TextView) list.findViewById(R.id.tvLoadMOre));
        // Three header heights, so the drag is long enough for the header to reach its release
        // text, which the test asserts on.
        int pull = list.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height) * 3;

        PullRefreshTest.drag(list.swipeToLoadLayout, 10, 10 + pull);
        // Lets the release and the refresh it starts run on the looper.
        PullRefreshTest.idle(300);
        ScreensServer.await(() -> list.mDataList.size() == 2);
        // A pull down reloads page 1 and leaves currentPage at 1.
        assertEquals(1, list.currentPage);
        assertEquals("sp1", list.mDataList.get(1).promotionId);
        assertPassedThrough(header, "下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成");

        // Gives the header time to finish before the next gesture starts.
        PullRefreshTest.idle(1000);
        // The pull up starts 10 px above the bottom edge and moves up by the same distance as the
        // pull down.
        int bottom = list.swipeToLoadLayout.getHeight() - 10;
        PullRefreshTest.drag(list.swipeToLoadLayout, bottom, bottom - pull);
        PullRefreshTest.idle(300);
        // Three rows: the two sp1 rows, then page 2's coupon appended after them.
        ScreensServer.await(() -> list.mDataList.size() == 3);
        assertEquals(2, list.currentPage);
        assertEquals("sp2", list.mDataList.get(2).promotionId);
        assertPassedThrough(footer, "上拉加载更多", "释放加载更多", "正在加载...", "加载完成");
    }
}
