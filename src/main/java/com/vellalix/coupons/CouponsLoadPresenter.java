/*
 * Fetches the user's coupon list from the server through a process-wide singleton. The list is
 * cached as Gson JSON in two SharedPreferences files: the full list in comparator order, and a
 * subset holding only 通用券 coupons. getCouponsAtIntervals fetches only when no fetch time is stored
 * or more than INTERVAL has passed. The time is stored before the request and reset to 0 on
 * failure, so a failed fetch is retried on the next call. loadAllCouponList also drops coupons
 * outside their date range, which loadCouponList does not do.
 */
package com.vellalix.coupons;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellalix.common.callback.BaseModelDialogCallback;
import com.vellalix.common.rqbean.ListUserCouponsVo;
import com.vellalix.common.rqbean.base.RQDataPage;
import com.vellalix.common.rsbean.CouponVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseDataList;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CouponsLoadPresenter {

    /**
     * 600000 ms between fetches.
     */
    private static final long INTERVAL = 10 * 60 * 1000;// 10分钟

    private static CouponsLoadPresenter sInstance;

    /**
     * Synchronized so that concurrent first calls share a single instance.
     */
    public synchronized static CouponsLoadPresenter getInstance() {
        if (sInstance == null) {
            sInstance = new CouponsLoadPresenter();
        }
        return sInstance;
    }

    public void getCouponList(final Context mContext) {
        String token = Util_V1_V2.getToken(mContext);
        // Without a token, a toast is shown and the method returns without touching the caches or
        // the stored time.
        if (StringUtil.isEmpty(token)) {
            ToastUtils.show(mContext, "token不能为空");
            return;
        }
        // Stored before the request, so calls made within the interval while a request is in
        // flight do not start another one.
        SPStorage.setCouponsLastTime(mContext, System.currentTimeMillis());
        ListUserCouponsVo listCouponVO = new ListUserCouponsVo(1, 0, false);
        RQDataPage<ListUserCouponsVo> requestVO = new RQDataPage<>(mContext, 60, 1, listCouponVO);
        ApiUtils.post(mContext, ApiUrls.获取优惠券列表.getUrl(mContext), requestVO, new BaseModelDialogCallback<RSBaseDataList<CouponVO>>(mContext) {
            @Override
            public void failed(int errorCode, Exception e, RSBase api) {
                super.failed(errorCode, e, api);
                // Resetting to 0 makes needCheck true on the next call. The cached lists are left
                // unchanged.
                SPStorage.setCouponsLastTime(mContext, 0);
            }

            @Override
            public void success(RSBaseDataList<CouponVO> response) {
                List<CouponVO> usableCouponList = new ArrayList<>();
                List<CouponVO> allCouponList = new ArrayList<>();
                if (response != null && response.data != null && response.data.size() > 0) {
                    allCouponList.addAll(response.data);
                    // Sorted before saving, so both caches keep the multi-filter order. The
                    // general-only subset inherits it because it is filtered in list order.
                    Collections.sort(allCouponList, new CouponCompareByMuityFilters());
                    saveAllCouponList(mContext, allCouponList);
                    for (CouponVO couponVO : allCouponList) {
                        //只保留通用券
                        if (couponVO != null && couponVO.couponTemplate != null &&
                                couponVO.couponTemplate.couponUseType == ApiConstants.CouponUseType.通用券.type) {
                            usableCouponList.add(couponVO);
                        }
                    }
                    saveCouponList(mContext, usableCouponList);
                } else {
                    // A null or empty response overwrites both caches with empty lists.
                    saveCouponList(mContext, usableCouponList);
                    saveAllCouponList(mContext, allCouponList);
                }
            }
        });
    }

    public void getCouponsAtIntervals(Context mContext) {
        if (needCheck(mContext)) {
            getCouponList(mContext);
        }
    }

    /**
     * 是否需要重新获取优惠券列表
     */
    private boolean needCheck(Context mContext) {
        long mCurrentTime = System.currentTimeMillis();
        long mLastTime = SPStorage.getCouponsLastTime(mContext);
        // A time of 0 or less, whether never set or reset after a failure, forces a fetch.
        if (mLastTime <= 0) {
            return true;
        }
        long mInterval = mCurrentTime - mLastTime;
        // The check is strict: exactly 600000 ms since the last fetch still returns false. If the
        // clock moves backwards, the negative interval also gives false until more than 10 minutes
        // have passed.
        if (mInterval > INTERVAL) {
            return true;
        }
        return false;
    }

    public void saveCouponList(Context context, List<CouponVO> couponsList) {
        SharedPreferences sp = context.getSharedPreferences("CouponListSp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("usableCouponList", new Gson().toJson(couponsList));
        // commit writes to disk synchronously on the calling thread.
        editor.commit();
    }

    public List<CouponVO> loadCouponList(Context context) {
        SharedPreferences sp = context.getSharedPreferences("CouponListSp", Context.MODE_PRIVATE);
        String skJson = sp.getString("usableCouponList", "");
        List<CouponVO> temp = new ArrayList<>();
        // A missing key reads as an empty string and gives a new empty list.
        if (skJson.isEmpty()) return temp;
        temp = new Gson().fromJson(skJson, new TypeToken<List<CouponVO>>() {
        }.getType());
        return temp;
    }

    public void saveAllCouponList(Context context, List<CouponVO> couponsList) {
        SharedPreferences sp = context.getSharedPreferences("allCouponListSp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("allCouponListSp", new Gson().toJson(couponsList));
        editor.commit();
    }

    public List<CouponVO> loadAllCouponList(Context context) {
        SharedPreferences sp = context.getSharedPreferences("allCouponListSp", Context.MODE_PRIVATE);
        String skJson = sp.getString("allCouponListSp", "");
        List<CouponVO> temp = new ArrayList<>();
        if (skJson.isEmpty()) return temp;
        temp = new Gson().fromJson(skJson, new TypeToken<List<CouponVO>>() {
        }.getType());
        return filterCouponTime(temp);
    }

    private List<CouponVO> filterCouponTime(List<CouponVO> temp) {
        List<CouponVO> result = new ArrayList<>();
        if (temp != null && temp.size() > 0) {
            int now = getNowTime();
            for (CouponVO vo : temp) {
                // Null entries are dropped, and each remaining coupon is checked against today's
                // date as a yyyyMMdd number.
                if (vo != null && isEffectiveCoupon(now, vo.timeEffective, vo.timeExpired)) {
                    result.add(vo);
                }
            }
        }
        return result;
    }

    private boolean isEffectiveCoupon(int now, String timeEffective, String timeExpired) {
        // The check is lenient: if today is unknown, a date is missing, or a date is not 10
        // characters long like yyyy-MM-dd, the coupon counts as effective.
        if (now <= 0 || StringUtil.isEmpty(timeEffective) || StringUtil.isEmpty(timeExpired) || timeEffective.length() != 10 || timeExpired.length() != 10) {
            return true;
        }
        int startTime = timeFormat(timeEffective);
        int endTime = timeFormat(timeExpired);
        // A date that fails to parse becomes 0, and the coupon is kept. Both the start day and the
        // end day count as effective because the comparisons are strict.
        if (startTime > 0 && endTime > 0) {
            if (endTime < now || now < startTime) {
                return false;
            }
        }
        return true;
    }

    public int timeFormat(String timeEffective) {
        int result = 0;
        try {
            // Removing the dashes from yyyy-MM-dd leaves an 8-digit yyyyMMdd number, so integer
            // order matches date order. Text that is not numeric throws and gives 0.
            result = Integer.parseInt(timeEffective.replaceAll("-", ""));
        } catch (Exception e) {

        }
        return result;
    }

    //获取当前系统时间 格式yyyyMMdd
    private int getNowTime() {
        int time = 0;
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
            String date = sDateFormat.format(new Date(System.currentTimeMillis()));
            // An 8-digit yyyyMMdd value fits in an int. Any failure leaves 0, which makes
            // isEffectiveCoupon keep every coupon.
            time = Integer.valueOf(date);
        } catch (Exception e) {
        }
        return time;
    }

    public void clearCache(Context context) {
        // Both caches are overwritten with an empty JSON list rather than removed.
        this.saveCouponList(context, new ArrayList<CouponVO>());
        this.saveAllCouponList(context, new ArrayList<CouponVO>());
        SPStorage.clearAllCouponsLastTime(context);
    }
}
