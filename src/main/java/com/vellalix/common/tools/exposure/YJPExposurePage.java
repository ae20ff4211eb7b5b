/*
 * Collects product exposures for the current page and reports them when the page ends, through a
 * single shared instance. Call onPageStart when a page opens; it resets the collection for
 * activities whose YJPExposure annotation enables page events. After setAdapter, call initPager
 * and firstExpsure so that visible rows are sampled at start and whenever scrolling settles. Each
 * sample goes through addProduct, which keeps products and keys in step. onPageEnd then sends one
 * Product_Exposure event per record via YJPAgent, tagged with the current and last page IDs, and
 * clears both collections.
 */
package com.vellalix.common.tools.exposure;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.vellalix.common.agentbean.Arg;
import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.rqbean.base.RQBase;
import com.teldalia.analytics.EvenBaseArg;
import com.teldalia.analytics.PageBaseArg;
import com.teldalia.analytics.YJPAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YJPExposurePage {
    private static YJPExposurePage sAgent;

    private Object activityUpdateLock = new Object();//同步锁
    /**
     * The activity is held weakly so that tracking it does not keep it from being garbage
     * collected.
     */
    private WeakReference<BaseActivity> sCurrentActivityWeakRef;
    private PageBaseArg mCurrentPage;//当前页面
    private PageBaseArg mLastPage;//上一个页面

    /**
     * Unique exposures in first-seen order. keys maps each record's getKey value to its index
     * here. Only add and clear modify the list, so stored indices stay valid until the next clear.
     */
    private List<Exposure> products = new ArrayList<>();
    private Map<String, Integer> keys = new HashMap<>();

    public static synchronized YJPExposurePage getInstance() {
        if (sAgent == null) sAgent = new YJPExposurePage();
        return sAgent;
    }

    public void onPageStart(PageBaseArg page, Class activityClass) {
        // The current page is always recorded, but collected data is reset only for activities
        // annotated with isNeedPageEvent true. activityClass must be non-null because its
        // annotations are read.
        if (sAgent == null || !isNeedPageEvent(activityClass)) {
            mCurrentPage = page;
            return;
        }
        mCurrentPage = page;
        products.clear();
        keys.clear();
    }

    public void onPageEnd(Class activityClass, Context context) {
        if (sAgent == null || !isNeedPageEvent(activityClass)) return;
        // Nothing is sent for pages with no collected exposures. Clearing after upload keeps the
        // next page from resending these counts.
        if (products == null || products.isEmpty()) return;
        uploadArgs(products, context);
        products.clear();
        keys.clear();
    }

    public void setLastPage(PageBaseArg page) {
        // The page is stored only when a current activity is set and the page's ID differs from
        // that activity's page ID or name. This keeps a page from becoming its own last page.
        if (getCurrentActivity() != null && page != null && !TextUtils.equals(page.getPageId(), getCurrentActivity().getPageIdOrName()))
            this.mLastPage = page;
    }


    /**
     * 是否需要统计页面的曝光事件
     *
     * @param activityClass 当前Activity
     */
    private boolean isNeedPageEvent(Class activityClass) {
        // Returns false when the class carries no YJPExposure annotation.
        return activityClass.isAnnotationPresent(YJPExposure.class) ? ((YJPExposure) activityClass.getAnnotation(YJPExposure.class)).isNeedPageEvent() : false;
    }

    /**
     * 监听 RecyceView的滚动，获取需要上传曝光数据的信息
     * 必须要在RecyceView注册之后，使用 setAdapter 方法后调用
     *
     * @param listener
     */
    public void initPager(RecyclerView recyclerView, final ProductToExposure listener) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Sampling happens only when scrolling settles, so each stop counts the
                    // visible rows once. An item visible after three separate stops ends with
                    // count 3.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        productExpsure(layoutManager, listener);
                    }
                }
            });

        }
    }

    /**
     * 监听 RecyceView首次进入时的曝光数据，在RecyceView注册之后，使用 setAdapter 方法后调用
     *
     * @param listener
     */
    public void firstExpsure(final RecyclerView recyclerView, final ProductToExposure listener) {
        if (recyclerView != null) {
            // Before the first layout, LinearLayoutManager reports no visible positions (-1),
            // which productExpsure rejects. The 500 ms delay gives the list time to lay out so the
            // initial rows are captured.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    productExpsure(layoutManager, listener);
                }
            }, 500);//延迟0.5秒，保证第一次加载时可以截取到数据
        }
    }

    private void productExpsure(RecyclerView.LayoutManager layoutManager, final ProductToExposure listener) {
        // Only LinearLayoutManager and its subclasses are sampled; any other layout manager is
        // ignored. Both -1 positions and an inverted range are rejected before the loop.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            if (listener != null && firstVisibleItem >= 0 && lastVisibleItem >= 0 && firstVisibleItem <= lastVisibleItem) {
                addProduct(firstVisibleItem, lastVisibleItem, listener);
            }
        }
    }

    public interface ProductToExposure {
        /**
         * Returns null for positions that should not be counted; addProduct skips those.
         */
        Exposure getExposure(int position);
    }

    private void addProduct(int firstVisibleItem, int lastVisibleItem, final ProductToExposure listener) {
        for (; firstVisibleItem <= lastVisibleItem; firstVisibleItem++) {
            Exposure product = listener.getExposure(firstVisibleItem);
            if (product != null) {
                // A repeated key increments the stored record's count, and the new object is
                // discarded, so fields from the first sighting are the ones reported.
                if (keys.containsKey(product.getKey())) {
                    Exposure oldProduct = products.get(keys.get(product.getKey()));
                    oldProduct.count++;
                    products.set(keys.get(oldProduct.getKey()), oldProduct);
                } else {
                    products.add(product);
                    // Exposure does not override equals, so indexOf matches by identity and
                    // returns the index of the object just appended, which is the last one.
                    keys.put(product.getKey(), products.indexOf(product));
                }
            }
        }
    }

    /**
     * 产品曝光埋点
     * <p/>
     * 对字段进行解释
     * <p/>
     * Count:表示 商品曝光数
     * LastPageId:表示 上一个页面ID
     * Position:表示 产品所在位置
     * SkuId:表示 产品ID
     * ProductName:表示 产品名称
     * Price:表示 价格
     * SpecName:表示 产品规格
     * ProductionDateText:表示 生产日期的文字展示
     * ActivityId:表示 活动ID
     * ActivityName:表示 活动名称
     * ActivityStartTime:表示 活动开始时间
     * Keywords:表示 搜索的关键字
     * SpecialAreaName:表示 所在专区的名称
     * ProductCategoryName:表示 所在品类的名称
     * BrandName:表示 品牌名称
     * IsRecommend:表示 是否是推荐
     * TabSortName:表示 排序方式
     * UserId:表示 用户ID
     * AddressId:表示 地址ID
     *
     * @param products
     */
    public void uploadArgs(List<Exposure> products, Context context) {
        // User and address IDs are read once per upload, and stay null when no context is given.
        RQBase base = null;
        if (context != null) base = new RQBase(context);
        String userId = base != null ? base.userId : null;
        String addressId = base != null ? base.addressId : null;
        for (int i = 0; i < products.size(); i++) {
            Exposure product = products.get(i);
            if (product == null) continue;
            // One event per non-null record. LastPageId comes from setLastPage and is empty when
            // none was recorded.
            Map args = new Arg.Builder().put("Count", product.count)
                    .put("LastPageId", mLastPage != null ? mLastPage.getPageId() : "")
                    .put("Position", product.position)
                    .put("SkuId", product.skuId)
                    .put("ProductName", product.productName)
                    .put("Price", product.price)
                    .put("SpecName", product.specName)
                    .put("ProductionDateText", product.productionDateText)
                    .put("ActivityId", product.activityId)
                    .put("ActivityName", product.activityName)
                    .put("ActivityStartTime", product.activityStartTime)
                    .put("Keywords", product.keywords)
                    .put("SpecialAreaName", product.specialAreaName)
                    .put("ProductCategoryName", product.productCategoryName)
                    .put("BrandName", product.brandName)
                    .put("IsRecommend", product.isRecommend)
                    .put("TabSortName", product.tabSortName)
                    .put("UserId", userId)
                    .put("AddressId", addressId)
                    .build().getArgs();
            EvenBaseArg evenBaseArg = new EvenBaseArg("Product_Exposure", "产品曝光", args);
            // The page ID is empty when onPageStart was never called.
            evenBaseArg.setPageID(mCurrentPage != null ? mCurrentPage.getPageId() : "");
            YJPAgent.onEvent(evenBaseArg);
        }
    }

    public BaseActivity getCurrentActivity() {
        synchronized (activityUpdateLock) {
            // Returns null when no activity was set or it has been collected.
            return sCurrentActivityWeakRef != null ? sCurrentActivityWeakRef.get() : null;
        }
    }

    public void setCurrentActivity(BaseActivity activity) {
        synchronized (activityUpdateLock) {
            sCurrentActivityWeakRef = new WeakReference<>(activity);
        }
    }
}
