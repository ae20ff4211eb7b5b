/*
 * Loads the region list and matches a county name, and optionally a street name, against it,
 * reporting the outcome through QueryStreetListener. The owner passes getCallbackCheckMobile() to
 * a request. The callback's before and after hooks show and hide a progress dialog, and its
 * handlers choose which listener method fires. With no county, the whole list goes to
 * filterAllCounty. With a county, the matching CountyRegionVO goes to filterCounty, or the
 * street's code goes to filterStreet when a street is also set. Every failure path calls
 * filterAllCounty(null).
 */
package com.vellalix.person.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.commonbusiness.businessmodel.CountyRegionVO;
import com.vellalix.commonbusiness.businessmodel.RSQueryStreet;
import com.alvovo.vellalix.R;
import com.alvovo.tools.controls.MyProgersssDialog_car;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class QueryStreetListPresenter {
    public MyProgersssDialog_car dialog;
    private Activity activity;
    private QueryStreetListener listener;
    private String street;
    private String county;
    private CountyRegionVO countyRegionVO;
    public QueryStreetListPresenter(Activity activity, QueryStreetListener listener, String county) {
        this.activity = activity;
        this.listener = listener;
        this.county = county;
        dialog = new MyProgersssDialog_car(activity);
    }
    /**
     * Delegates to the county constructor, so the activity, listener, county and dialog are set
     * before the street name.
     */
    public QueryStreetListPresenter(Activity activity, QueryStreetListener listener, String county, String street) {
        this(activity, listener, county);
        this.street = street;
    }
    /**
     * county stays null here; the success handler tests it with StringUtil.isEmpty and takes the
     * filterAllCounty branch.
     */
    public QueryStreetListPresenter(Activity activity, QueryStreetListener listener) {
        this.activity = activity;
        this.listener = listener;
        dialog = new MyProgersssDialog_car(activity);
    }
    /**
     * getModleClass returns RSQueryStreet, which lets onSuccess cast the response to that type.
     */
    private ModelCallback callbackCheckMobile =new ModelCallback(ModelCallback.UrlType.酒批业务url.type) {

        @Override
        protected Class<?> getModleClass() {
            return RSQueryStreet.class;
        }

        // 请求前操作
        @Override
        public void before(Request request) {
            startQuery();
        }

        // 请求后操作
        @Override
        public void after() {
            stopQuery();
        }

        // 网络未连接
        @Override
        public void onNetworknotvalide() {
            // 请查看网络连接
            ToastUtils.showToast(activity, R.string.nonetwork_v2);
            listener.filterAllCounty(null);
        }

        // 请求成功
        @Override
        public void onSuccess(RSBase suc) {
            RSQueryStreet result = (RSQueryStreet) suc;
            if (result != null && result.data != null) {
                if (StringUtil.isEmpty(county)) {
                    listener.filterAllCounty(result.data);
                } else {
                    countyRegionVO = filterCounty(result.data);
                    // Street matching needs a street name and a county with at least one street.
                    // Otherwise the county alone is reported, and it is null when no county name
                    // matched.
                    if (!StringUtil.isEmpty(street) && countyRegionVO != null && countyRegionVO.streets != null && countyRegionVO.streets.size() > 0) {
                        String streetCode = filterStreet(countyRegionVO);
                        // An unmatched street name starts a separate request that records it, and
                        // filterStreet is still called, with an empty code.
                        if (StringUtil.isEmpty(streetCode)) {
                            RegionByCityPresenter regionByCity = new RegionByCityPresenter(activity, street);
                            regionByCity.sendRequestSaveRegion();
                        }
                        listener.filterStreet(streetCode, countyRegionVO);
                    } else {
                        listener.filterCounty(countyRegionVO);
                    }
                }
            } else {
                listener.filterAllCounty(null);
            }
        }

        // 服务端返回错误
        @Override
        public void onSericeErr(RSBase err) {
            listener.filterAllCounty(null);
        }

        // 请求异常
        @Override
        public void onSericeExp(Exception e) {
            listener.filterAllCounty(null);
        }
    };

    public ModelCallback getCallbackCheckMobile() {
        return callbackCheckMobile;
    }


    /**
     * Scans the streets map (codes as keys, names as values) and returns the first key whose name
     * equals street. For example, {"101"->"A"} with street "A" yields "101"; with no match the
     * result is "".
     */
    private String filterStreet(CountyRegionVO result) {
        List<String> collect = new ArrayList<>(result.streets.keySet());
        for (int i = 0; i < collect.size(); i++) {
            if (TextUtils.equals(result.streets.get(collect.get(i)), street)) {
                this.countyRegionVO = result;
                return collect.get(i);
            }
        }
        return "";
    }

    /**
     * Linear search on exact countyName. It returns the first match or null, so duplicate names
     * resolve to the earliest entry.
     */
    public CountyRegionVO filterCounty(List<CountyRegionVO> result) {
        for (int j = 0; j < result.size(); j++) {
            CountyRegionVO countyRegionVO = result.get(j);
            if (TextUtils.equals(countyRegionVO.countyName, county)) {
                return countyRegionVO;
            }
        }
        return null;
    }


    /**
     * No dialog work is done once the activity is finishing, so no dialog is shown for a window
     * that is closing.
     */
    public void startQuery() {
        if (!activity.isFinishing()) {
            // show progress
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void stopQuery() {
        if (!activity.isFinishing()) {
            // hide progress
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Exactly one of these methods is called per response, chosen by the success handler or by a
     * failure path.
     */
    public interface QueryStreetListener {
        void filterCounty(CountyRegionVO countyRegionVO);
        void filterAllCounty(List<CountyRegionVO> result);
        void filterStreet(String streetCode, CountyRegionVO countyRegionVO);
    }
}
