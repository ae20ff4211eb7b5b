/*
 * Shares content to WeChat as a mini-program card through Umeng's ShareAction. The chained setters
 * fill the page path, description, JSON content and thumbnail drawable before a share call.
 * shareJson takes its title and path from the parsed JSON and uses the drawable as the thumbnail.
 * share instead captures the activity window after two 300 ms delays, crops it to a 4:5 region
 * below the status bar and a 44 dp bar, and passes it to startWXShare with the path built by
 * setPage. Both share paths first check that WeChat is installed and otherwise show a toast, and
 * shareListener shows and closes the progress dialog.
 */
package com.vellalix.common.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.alvovo.tools.controls.MyProgersssDialog_car;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.Serializable;

/**
 * @Description 分享的工具类
 */

public class ShareUtils {
    /**
     * Passed to each UMMin as the card's web page URL, in both share paths.
     */
    private final static String WEB_PAGE_URL = "http://m.shop.example";

    /**
     * 商品详情（原来的）
     */
    public static final String PRODUCT_DEFAULT_DETAIL = "/pages/productDetail/productDetail";

    /**
     * 商品详情（现在商品详情）
     */
    public static final String PRODUCT_DETAIL = "/pages/product/productDetail";

    /**
     * 活动详情
     */
    public static final String PROMOTION_DETAIL = "/pages/activity/activityDetail";

    /**
     * 组合信息详情
     */
    public static final String COMBINE_PROMOTION_DETAIL = "/pages/compositeActivity/compositeProductDetail";

    /**
     * Set as the mini-program user name on every card this class builds.
     */
    private final static String YJP_SHOP_MALL_WX_MINI_USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME";
    private Activity activity;
    private Dialog dialog;
    private String description;
    /**
     * Holds the path plus query string produced by getPath. It is used only by startWXShare and
     * stays null until setPage is called.
     */
    private String page;
    /**
     * 分享内容的json，含标题和跳转页
     */
    private String jsonContent;
    /**
     * Thumbnail source for shareJson only; share() uses the screenshot instead. It is 0 when
     * setDrawableRes was never called.
     */
    @DrawableRes
    private int drawableRes;

    /**
     * One progress dialog per instance. shareListener calls SocializeUtils.safeShowDialog on it when
     * sharing starts, and SocializeUtils.safeCloseDialog on result, error or cancel.
     */
    public ShareUtils(@NonNull Activity call) {
        activity = call;
        if (dialog == null) {
            dialog = new MyProgersssDialog_car(call);
        }

    }

    /**
     * Example: setPage(PRODUCT_DETAIL, {id=5, n=2}) stores
     * "/pages/product/productDetail?id=5&n=2".
     */
    public ShareUtils setPage(String page, ArrayMap<String, Object> parms) {
        this.page = getPath(page, parms);
        return this;
    }

    public ShareUtils setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareUtils setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
        return this;
    }


    public ShareUtils setDrawableRes(@DrawableRes int drawableRes) {
        this.drawableRes = drawableRes;
        return this;
    }

    public void shareJson() {
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            // If GsonTools returns null, an empty YJPAnswers is used instead. The title then falls
            // back to the default mall text and the path is null.
            YJPAnswers jumpVO = GsonTools.fromJson(jsonContent, YJPAnswers.class);
            UMMin mMinprogram = new UMMin(WEB_PAGE_URL);
            if (jumpVO == null) {
                jumpVO = new YJPAnswers();
            }
            mMinprogram.setThumb(new UMImage(activity, drawableRes));
            mMinprogram.setTitle(TextUtils.isEmpty(jumpVO.title) ? "优选商城订货" : jumpVO.title);
            mMinprogram.setDescription(getDescription());
            mMinprogram.setPath(jumpVO.url);
            mMinprogram.setUserName(YJP_SHOP_MALL_WX_MINI_USER_NAME);
            new ShareAction(activity)
                    .withMedia(mMinprogram)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        } else {
            ToastUtils.show(activity, "你还没有安装微信");
        }
    }


    /**
     * The first 300 ms delay enables and builds the decor view's drawing cache. The second delay
     * reads the cache, so the screenshot is taken about 600 ms after the call.
     */
    public void share() {
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            if (activity != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final View decorView = activity.getWindow().getDecorView();
                        decorView.setDrawingCacheEnabled(true);
                        decorView.buildDrawingCache();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = decorView.getDrawingCache();
                                // When no cache bitmap exists, the decor view is measured exactly
                                // to its current size, laid out at its current position and drawn
                                // into a new ARGB_8888 bitmap of the same size.
                                if (bitmap == null) {
                                    bitmap = Bitmap.createBitmap(decorView.getWidth(),
                                            decorView.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    int widthSpec = View.MeasureSpec.makeMeasureSpec(
                                            decorView.getWidth(),
                                            View.MeasureSpec.EXACTLY);
                                    int heightSpec = View.MeasureSpec.makeMeasureSpec(
                                            decorView.getHeight(),
                                            View.MeasureSpec.EXACTLY);
                                    decorView.measure(widthSpec, heightSpec);
                                    decorView.layout((int) decorView.getX(), (int) decorView.getY(), (int) decorView.getX()
                                            + decorView.getMeasuredWidth(), (int) decorView.getY() +
                                            decorView.getMeasuredHeight());
                                    decorView.draw(canvas);
                                }
                                DisplayMetrics systemDiaplayMetrics = Resources.getSystem().getDisplayMetrics();
                                float statusBarHeight = StatusBarCompat.getStatusBarHeight(activity);
                                float actionBarSize = systemDiaplayMetrics.density * 44;
                                // Example: with density 3 and a 72 px status bar, the crop starts
                                // at 72 + 3 * 44 = 204 px.
                                int shareImageTop = (int) (statusBarHeight + actionBarSize);
                                // 分享图按 4:5 的宽高比截取
                                int shareImageHeight = decorView.getWidth() * 5 / 4;
                                // Example: a 1080 px wide view wants 1350 px. With top 204 on a
                                // 1500 px bitmap, 1554 > 1500, so the height is cut to 1296.
                                if ((shareImageTop + shareImageHeight) > bitmap.getHeight()) {
                                    shareImageHeight = bitmap.getHeight() - shareImageTop;
                                }
                                // Keeps the full width from shareImageTop downward; the cache is
                                // released only after this crop has been made.
                                bitmap = Bitmap.createBitmap(bitmap, 0, shareImageTop, decorView.getWidth(),
                                        shareImageHeight);
                                decorView.destroyDrawingCache();
                                startWXShare(bitmap);
                            }
                        }, 300);

                    }
                }, 300);
            }
        } else {
            ToastUtils.show(activity, "你还没有安装微信");
        }
    }


    /**
     * The description serves as both title and description. A null bitmap shares nothing and never
     * triggers the listener.
     */
    private void startWXShare(Bitmap bitmap) {
        if (bitmap != null) {
            UMMin mMinprogram = new UMMin(WEB_PAGE_URL);
            UMImage umImage = new UMImage(activity, bitmap);
            mMinprogram.setThumb(umImage);
            mMinprogram.setTitle(getDescription());
            mMinprogram.setDescription(getDescription());
            mMinprogram.setPath(page);
            mMinprogram.setUserName(YJP_SHOP_MALL_WX_MINI_USER_NAME);
            new ShareAction(activity)
                    .withMedia(mMinprogram)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        }
    }


    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            SocializeUtils.safeCloseDialog(dialog);
        }
    };

    /**
     * A null or empty map returns page unchanged. Otherwise the pairs are appended in ArrayMap
     * index order, without URL encoding, and a null value is written as "null".
     */
    private String getPath(String page, ArrayMap<String, Object> parms) {
        if (parms == null || parms.isEmpty())
            return page;
        StringBuilder urlBuilder = new StringBuilder(page);
        urlBuilder.append("?");
        int size = parms.size();
        for (int i = 0; i < size; i++) {
            urlBuilder.append(parms.keyAt(i))
                    .append("=")
                    .append(parms.valueAt(i));
            if (i + 1 != size)
                urlBuilder.append("&");
        }
        return urlBuilder.toString();
    }

    private String getDescription() {
        // Falls back to the default mall text when StringUtil.isEmpty(description) is true.
        return StringUtil.isEmpty(description) ? "优选商城订货" : description;
    }

    //内部类对象
    class YJPAnswers implements Serializable {
        /**
         * Gson fills title and url from jsonContent in shareJson.
         */
        private static final long serialVersionUID = -6223925273904073257L;
        //标题,文本
        String title;
        //指向的跳转页面
        String url;
    }
}
