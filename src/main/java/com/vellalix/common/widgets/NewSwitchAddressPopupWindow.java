/*
 * A bottom popup for picking an address level by level: province, then city, then county, then
 * street. Building it inflates the layout and starts a request for the full province/city list,
 * whose reply either fetches counties and streets for a preset province and city or shows the
 * province list. Picks live in the mSwitch* fields, and the one DataAdapter holds whichever
 * level's list is current along with that level's index. Each row tap moves on through
 * callbackSwitchAddressClick, which either loads the next level or, when the level equals
 * onlySelectIndex, passes the region to the listener and dismisses. The refresh methods re-check a
 * given region against the loaded data and report the outcome through a Callback subtype.
 */
package com.vellalix.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseDataList;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.commonbusiness.businessmodel.CountyRegionVO;
import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;
import com.vellalix.person.activity.request.RQDataBase;
import com.google.gson.reflect.TypeToken;
import com.alvovo.vellalix.R;
import com.alvovo.tools.controls.MyProgersssDialog_car;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lantarix.location.vo.LocationResultVo;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 切换地址popupwindow
 */
public class NewSwitchAddressPopupWindow extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Body of the county/street request, and also the cache key saying which province and city the
     * data in mStreets was loaded for.
     */
    class RQListStreet implements Serializable {
        String province;
        String city;
    }
    /**
     * Level codes shared by setData, the adapter's index and setOnlySelectIndex; CLOSE_INDEX means
     * "finish", not a list to show.
     */
    public final static int PROVINCE_INDEX = 0, CITY_INDEX = 1, COUNTY_INDEX = 2,STREET_INDEX = 3, CLOSE_INDEX = -1;

    private Activity mContext;
    private ImageView img_delete;  //关闭按钮
    private TextView tv_Province, tv_City, tv_County,tv_street; //省，市，区，街道
    private TextView line, line2, line3,line4;//细线
    private ListView lv_list;
    private TextView tvTitle;//标题
    private MyProgersssDialog_car dialog;
    private String mProvince, mCity, mCounty, mStreet;//区域
    /**
     * The region being edited; it starts as a copy of the builder's values, and a change at one
     * level clears every deeper level.
     */
    private String mSwitchProvince, mSwitchCity, mSwitchCounty, mSwitchStreet;//切换的区域
    private OnSwitchAddressClickListener onSwitchAddressClickListener;
    private DataAdapter mAdapter;
    private List<String> mProvinces = new ArrayList<>();
    private List<String> mCities = new ArrayList<>();
    private List<String> mCounties = new ArrayList<>();
    /**
     * One entry per province/city pair from the first request; provinces and city lists are built
     * from it on demand.
     */
    private List<City> mCityList = new ArrayList<>();//所有地区
    /**
     * County records for the province and city in mRQListStreet, each carrying its own street map;
     * counties and streets are both derived from here.
     */
    private List<CountyRegionVO> mStreets = new ArrayList<>();//所有街道
    /**
     * The level at which a pick ends the popup; with the default CLOSE_INDEX the popup ends only
     * when the flow asks for CLOSE_INDEX, that is after a county or street is picked or when a
     * level has nothing to offer.
     */
    private int onlySelectIndex = CLOSE_INDEX;//仅仅只需要选择这个index
    /**
     * Null until a county/street reply succeeds, and reset to null on failure, which forces the
     * next county step to request again.
     */
    private RQListStreet mRQListStreet;

    /**
     * Gathers the starting region and listener; each setter returns the builder so the calls can
     * be chained before build().
     */
    public static final class Builder {
        private Activity mContext;
        private String mProvince;
        private String mCity;
        private String mCounty;
        private String mStreet;
        private OnSwitchAddressClickListener onSwitchAddressClickListener;

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder mProvince(String provinceName) {
            mProvince = provinceName;
            return this;
        }

        public Builder mCity(String cityName) {
            mCity = cityName;
            return this;
        }

        public Builder mCounty(String countyName) {
            mCounty = countyName;
            return this;
        }

        public Builder mStreet(String streetName) {
            mStreet = streetName;
            return this;
        }

        public Builder onSwitchAddressClickListener(OnSwitchAddressClickListener val) {
            onSwitchAddressClickListener = val;
            return this;
        }

        public NewSwitchAddressPopupWindow build() {
            return new NewSwitchAddressPopupWindow(this);
        }
    }

    /*构造方法*/
    private NewSwitchAddressPopupWindow(Builder builder) {
        // The constructor copies the builder values into both the original and the editable
        // fields, wires the views, and starts loading the city list at once, so the data may still
        // be arriving when show() is called.
        super(builder.mContext);
        mContext = builder.mContext;
        mProvince= builder.mProvince;
        mCity= builder.mCity;
        mCounty=  builder.mCounty;
        mStreet=  builder.mStreet;
        mSwitchProvince = builder.mProvince;
        mSwitchCity = builder.mCity;
        mSwitchCounty = builder.mCounty;
        mSwitchStreet= builder.mStreet;
        onSwitchAddressClickListener = builder.onSwitchAddressClickListener;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_new_switch_address, null);
        tvTitle = (TextView) view.findViewById(R.id.textView2);
        img_delete = (ImageView) view.findViewById(R.id.img_deletex);
        tv_Province = (TextView) view.findViewById(R.id.tv_province);
        tv_City = (TextView) view.findViewById(R.id.tv_city);
        tv_County = (TextView) view.findViewById(R.id.tv_county);
        tv_street = (TextView) view.findViewById(R.id.tv_street);
        line = (TextView) view.findViewById(R.id.tv_province_x);
        line2 = (TextView) view.findViewById(R.id.tv_city_x);
        line3 = (TextView) view.findViewById(R.id.tv_county_x);
        line4 = (TextView) view.findViewById(R.id.tv_street_x);
        lv_list = (ListView) view.findViewById(R.id.list_view);
        dialog = new MyProgersssDialog_car(mContext);
        mAdapter = new DataAdapter(mContext);
        lv_list.setAdapter(mAdapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Popup height is 80% of the screen height, for example 1920 * 8 / 10 = 1536 px.
        setHeight(mContext.getWindowManager().getDefaultDisplay().getHeight()  * 8 / 10);// 设置弹出窗体的高
        setFocusable(true);//设置弹出窗体可点击
        setAnimationStyle(R.style.popwin_anim_style);
        // A non-null background lets the focusable popup close on outside touches and the back
        // key.
        setBackgroundDrawable(new BitmapDrawable());
        // Undoes the 0.6 dimming applied in showAtLocation however the popup is closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
            }
        });

        // tv_street gets no click listener, so its tab cannot be used to go back to the street
        // level.
        img_delete.setOnClickListener(this);
        tv_Province.setOnClickListener(this);
        tv_City.setOnClickListener(this);
        tv_County.setOnClickListener(this);
        lv_list.setOnItemClickListener(this);

        // The progress dialog shown here stays up until a reply or an early return calls
        // stopQuery.
        getCityList();
    }



    /**
     * Street mode needs province, city and county already chosen and a non-empty street list for
     * that county, and it shows a toast and returns without opening otherwise; region mode opens
     * directly at the county step.
     */
    public void show(boolean isStreet,View anchor) {
        tvTitle.setText(isStreet ? "所在街道/乡镇" : "所在地区");
        if (isStreet) {
            if (!isSelectedRegion()) {
                ToastUtils.showToast(mContext, "请选择所在地区");
                return;
            }
            if (getStreets().isEmpty()) {
                ToastUtils.showToast(mContext, "该地区没有可选街道/乡镇");
                return;
            }
            // If onlySelectIndex is STREET_INDEX this reports the region and dismisses before the
            // popup is shown; otherwise it fills the list with streets.
            callbackSwitchAddressClick(STREET_INDEX);
        } else {
            callbackSwitchAddressClick(COUNTY_INDEX);
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

    }

    /**
     * True only when province, city and county are all non-empty, which getStreets needs before it
     * can return anything.
     */
    private boolean isSelectedRegion() {
        return !StringUtil.isEmpty(mSwitchProvince) && !StringUtil.isEmpty(mSwitchCity) && !StringUtil.isEmpty(mSwitchCounty);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tapping a level tab clears that level and every deeper one, then reloads that level's
        // list.
        switch (v.getId()) {
            case R.id.img_deletex:
                dismiss();
                break;
            case R.id.tv_province:
                mSwitchStreet = "";
                mSwitchCounty = "";
                mSwitchCity = "";
                mSwitchProvince = "";
                setData(PROVINCE_INDEX);
                break;
            case R.id.tv_city:
                mSwitchStreet = "";
                mSwitchCounty = "";
                mSwitchCity = "";
                setData(CITY_INDEX);
                break;
            case R.id.tv_county:
                mSwitchStreet = "";
                mSwitchCounty = "";
                setData(COUNTY_INDEX);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /*区域回调*/
    private void callbackSwitchAddressClick(int index) {
        // A matching level reports the region and dismisses, but only when a listener exists; with
        // no listener nothing happens, and a non-matching level is handed to setData, which
        // ignores CLOSE_INDEX.
        if (index == onlySelectIndex) {
            if (onSwitchAddressClickListener != null) {
                String[] temp = {mSwitchProvince, mSwitchCity, mSwitchCounty};
                onSwitchAddressClickListener.onSwitchAddressClick(temp,mSwitchStreet);
                dismiss();
            }
        } else {
            setData(index);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int pos, long arg3) {
        // Only String rows are handled; any other item is just tracked.
        Object item = parent.getItemAtPosition(pos);
        if (!(item instanceof String)) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
            return;
        }
        String name = (String) item;
        if (mAdapter.index == PROVINCE_INDEX) {
            // Picking the same province again keeps the deeper picks, so they remain highlighted
            // if the user steps down again.
            if (!name.equals(mSwitchProvince)) {
                mSwitchStreet = "";
                mSwitchCounty = "";
                mSwitchCity = "";
            }
            mSwitchProvince = name;
            setContent(tv_Province, line, mSwitchProvince, isEnableBtn(), true);
            // Moving on to the city step may skip straight to counties when the province has
            // exactly one city (see setData).
            callbackSwitchAddressClick(CITY_INDEX);
        } else if (mAdapter.index == CITY_INDEX) {
            if (!name.equals(mSwitchCity)) {
                mSwitchStreet = "";
                mSwitchCounty = "";
            }
            mSwitchCity = name;
            setContent(tv_City, line2, mSwitchCity, isEnableBtn(), true);
            callbackSwitchAddressClick(COUNTY_INDEX);
        } else if (mAdapter.index == COUNTY_INDEX) {
            if (!name.equals(mSwitchCounty)) {
                mSwitchStreet = "";
            }
            mSwitchCounty = name;
            setContent(tv_County, line3, mSwitchCounty, true, true);
            // County and street picks end the flow by default, since CLOSE_INDEX equals the
            // default onlySelectIndex.
            callbackSwitchAddressClick(CLOSE_INDEX);
        } else if(mAdapter.index == STREET_INDEX) {
            mSwitchStreet = name;
            setContent(tv_street, line4, mSwitchStreet, true, true);
            callbackSwitchAddressClick(CLOSE_INDEX);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
    }

    /**
     * Fills the adapter for the given level and updates the tabs; some branches skip a level or
     * end the flow when there is nothing to choose.
     */
    private void setData(int index) {
        if (index == PROVINCE_INDEX) {
            mProvinces.clear();
            mProvinces.addAll(getProvinces());
            mAdapter.setList(mProvinces, index);
            updateProvinceUI();
        } else if (index == CITY_INDEX) {
            mCities.clear();
            mCities.addAll(getCities());
            // A province with one city selects it automatically and recurses to the county step,
            // so the city list is never shown for it.
            if (mCities.size() == 1) {
                mSwitchCity = mCities.get(0);
                setData(COUNTY_INDEX);
            } else {
                mAdapter.setList(mCities, index);
                updateCityUI();
            }
        } else if (index == COUNTY_INDEX) {
            // Counties come from the cache when it matches the current province and city;
            // otherwise a request is sent whose reply fills the list, with close=true so an empty
            // reply ends the flow.
            boolean isRequest = isRequestStreets();
            if (!isRequest) {
                List<String> counties = getCounties();
                if (counties.isEmpty()) {//没有区县时不显示
                    mSwitchStreet = "";
                    mSwitchCounty = "";
                    callbackSwitchAddressClick(CLOSE_INDEX);
                }else {
                    mCounties.clear();
                    mCounties.addAll(counties);
                    mAdapter.setList(mCounties, index);
                    updateCountyUI();
                }
            } else {
                getCountyList(mSwitchProvince, mSwitchCity, null, true);
            }
        } else if(index == STREET_INDEX) {
            // Streets for the current county; an empty list clears the street and ends the flow
            // instead of showing an empty page.
            List<String> streets = getStreets();
            if (streets.isEmpty()) {//没有街道时不显示
                mSwitchStreet = "";
                callbackSwitchAddressClick(CLOSE_INDEX);
            } else {
                mAdapter.setList(streets, index);
                updateStreetUI();
            }
        }
    }


    /**
     * A request is needed when nothing is cached, the cached key names a different province or
     * city, or the cached list is empty; for example a cache for one city is reused only while
     * both names match exactly.
     */
    private boolean isRequestStreets() {
        return mRQListStreet == null || !mRQListStreet.province.equals(mSwitchProvince) || !mRQListStreet.city.equals(mSwitchCity) || mStreets.isEmpty();
    }

    /**
     * serlect marks the tab of the level now being chosen: it always reads "请选择" in red with its
     * underline shown, and the list scrolls to the row matching name. The adapter must already
     * hold the new list for that scroll to find the row. Other tabs show their name in black with
     * the underline hidden.
     */
    private void setContent(TextView textView, TextView textView2, String name, boolean enabled, boolean serlect) {
        // A tab shows its value only when a name exists and the tab is not the one being chosen.
        boolean isSelected = !StringUtil.isEmpty(name) && !serlect;
        textView.setText(isSelected ? name : "请选择");
        textView.setEnabled(enabled);
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(ContextCompat.getColor(mContext,isSelected ? R.color.black_v2 : R.color.red2_v2));
        textView2.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        if (serlect) {
            // A name not in the list, indexOf -1, scrolls to the top.
            int index = mAdapter.data.indexOf(name);
            lv_list.setSelection(index >= 0 ? index : 0);
        }
    }

    private void setHideViews(TextView tv, TextView line) {
        tv.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    /**
     * At the province step only the province tab is shown, as the active one; deeper tabs are
     * hidden.
     */
    private void updateProvinceUI() {
        setContent(tv_Province, line, mSwitchProvince, isEnableBtn(), true);
        setHideViews(tv_City, line2);
        setHideViews(tv_County, line3);
        setHideViews(tv_street, line4);
    }

    /**
     * Province shows its chosen name, city is the active tab, and county and street are hidden.
     */
    private void updateCityUI() {
        this.setContent(tv_Province, line, mSwitchProvince, isEnableBtn(), false);
        this.setContent(tv_City, line2, mSwitchCity, isEnableBtn(), true);
        this.setHideViews(tv_County, line3);
        this.setHideViews(tv_street, line4);
    }

    /**
     * Unlike the province and city tabs, the county tab is always enabled, whatever isEnableBtn
     * returns.
     */
    private void updateCountyUI() {
        this.setContent(tv_Province, line, mSwitchProvince,this.isEnableBtn(), false);
        this.setContent(tv_City, line2, mSwitchCity, this.isEnableBtn(), false);
        this.setContent(tv_County, line3, mSwitchCounty, true, true);
        this.setHideViews(tv_street, line4);
        // An empty county list ends the flow here as well, which covers callers that reach this
        // point without checking.
        if (mCounties.isEmpty()) {//没有区县时不显示
            callbackSwitchAddressClick(CLOSE_INDEX);
        }
    }

    private void updateStreetUI()
    {
        // While streets are picked only the street tab stays visible, and with serlect true it
        // always reads "请选择".
        this.setHideViews(tv_Province, line);
        this.setHideViews(tv_City, line2);
        this.setHideViews(tv_County, line3);
        this.setContent(tv_street, line4, mSwitchStreet, true, true);
        // Uses the adapter count, so it relies on setList having been called with the street list
        // first.
        if (mAdapter.getCount() == 0) {//没有街道时不显示
            callbackSwitchAddressClick(CLOSE_INDEX);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Showing on a finishing activity would fail, so the call is dropped; the window behind is
        // dimmed to 0.6 until onDismiss restores it.
        if (mContext == null || mContext.isFinishing()) return;
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.6f;
        mContext.getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Handles the province/city list reply; it fills mCityList only when the reply has data, so an
     * empty reply leaves the previous list in place.
     */
    private YJPModelCallback<RSListCityVo> mCityListCallback = new YJPModelCallback<RSListCityVo>() {
        @Override
        public void success(RSListCityVo result) {
            if (result != null && result.data != null && !result.data.isEmpty()) {
                mCityList.clear();
                mCityList.addAll(result.data);
                // With a preset province and city, the dialog is not stopped here: getCountyList
                // reuses it, and its reply stops it and opens at the county or street step.
                if (!TextUtils.isEmpty(mSwitchProvince) && !TextUtils.isEmpty(mSwitchCity)) {
                    getCountyList(mSwitchProvince, mSwitchCity, null, false);
                } else {
                    stopQuery();
                    setData(PROVINCE_INDEX);
                }
            } else {
                // An empty or null reply just hides the dialog; the list stays as it was.
                stopQuery();
            }
        }

        @Override
        public void failed(int errorCode, Exception e, RSBase base) {
            stopQuery();
            //网络连接错误
            if (errorCode == 1) {
                ToastUtils.showToastRes(mContext, R.string.nonetwork_v2);
            }
        }
    };

    /*获取城市列表*/
    private void getCityList() {
        // Request sent without a token; the reply goes to mCityListCallback.
        startQuery();
        String url = ApiUrls.获取酒批开通的行政城市列表.getUrl(mContext);
        RQAppInfo rqAppInfo = new RQAppInfo(mContext);
        ApiUtils.postNoToken(mContext, url, rqAppInfo, mCityListCallback);
    }

    /*获取区/县、街道列表*/
    private void getCountyList(String province, String city, Callback callback, boolean close) {
        // Without both names there is nothing to request, so the dialog is hidden and the list is
        // left unchanged.
        if (StringUtil.isEmpty(province) || StringUtil.isEmpty(city)) {
            stopQuery();
            return;
        }
        startQuery();
        RQDataBase<RQListStreet> requestBody = new RQDataBase<>(mContext);
        RQListStreet listStreet = new RQListStreet();
        listStreet.province = province;
        listStreet.city = city;
        requestBody.data = listStreet;
        ApiUtils.post(mContext, ApiUrls.获取区域和街道信息.getUrl(mContext),requestBody,new CountyStreetCallback(callback,close));
    }

    /**
     * Handles the county/street reply; callback is the refresh caller's Callback or null, and
     * close says whether an empty reply should end the flow.
     */
    class CountyStreetCallback extends  BaseModelCallback<RSBaseDataList<CountyRegionVO>>
    {
        private Callback callback;
        private boolean close;
        private CountyStreetCallback(Callback callback,boolean close)
        {
            this.callback = callback;
            this.close = close;
        }

        @Override
        public void success(RSBaseDataList<CountyRegionVO> result) {
            stopQuery();
            // Parses the posted parameters back into the request so the cache key records the
            // province and city this reply belongs to, even if the picks changed while it was in
            // flight.
            RQDataBase<RQListStreet> request = (RQDataBase<RQListStreet>) GsonTools.fromJson(getParamsJson(), getRequestType());
            if (request != null && request.data != null) {
                mRQListStreet = request.data;
            }
            // Old counties and streets are dropped before the new reply is read, so an empty reply
            // leaves the cache empty and isRequestStreets true.
            mStreets.clear();
            mCounties.clear();
            if (result != null && result.data != null && !result.data.isEmpty()) {
                mStreets.addAll(result.data);
                List<String> streets = getStreets();
                if (callback != null) {
                    checkDistrictAndStreet(callback, streets);
                } else {
                    // Without a callback this only opens the next step: the county list when the
                    // current county has no streets (including when no county is set yet),
                    // otherwise its street list.
                    if (streets.isEmpty()) {
                        mSwitchStreet = "";
                        mCounties.addAll(getCounties());
                        mAdapter.setList(mCounties,COUNTY_INDEX);
                        updateCountyUI();
                    } else {
                        mAdapter.setList(streets,STREET_INDEX);
                        updateStreetUI();

                    }
                }
            } else {
                // An empty reply means the city has no county data, so the user goes back to the
                // city list; a refresh caller is told flag=false, and close=true ends the flow.
                mCities.clear();
                mCities.addAll(getCities());
                mAdapter.setList(mCities,CITY_INDEX);
                mSwitchStreet = "";
                updateCityUI();
                if (callback != null) {
                    callback(callback,false);
                } else if (close) {
                    callbackSwitchAddressClick(CLOSE_INDEX);
                }
            }
        }

        @Override
        public void failed(int errorCode, Exception e, RSBase base) {
            stopQuery();
            // Clearing the key makes the next county step request again rather than trust stale
            // data.
            mRQListStreet = null;
        }

        private Type getRequestType() {
            return new TypeToken<RQDataBase<RQListStreet>>() {}.getType();
        }
    }

    /**
     * Streets are checked only when the county survived the district check.
     */
    private void checkDistrictAndStreet(Callback callback, List<String> streets) {
        if (!checkDistrict(callback)) {
            checkStreet(callback, streets);
        }
    }

    /**
     * Returns true, after showing the county list and reporting true, only for a CheckCallback
     * whose county is missing from a non-empty county list. An empty county list sends the view
     * back to the city list and returns false.
     */
    private boolean checkDistrict(Callback callback) {
        List<String> counties = getCounties();
        if (counties.isEmpty()) {
            mSwitchStreet = "";
            mAdapter.setList(mCities,CITY_INDEX);
            updateCityUI();
        } else {
            mCounties.clear();
            mCounties.addAll(counties);
        }
        // A CountyCallback never triggers a re-pick here, because the flag needs a CheckCallback.
        boolean flag = refreshDistrict(counties) && (callback instanceof CheckCallback);
        if (flag) {
            mSwitchStreet = "";
            mAdapter.setList(mCounties,COUNTY_INDEX);
            updateCountyUI();
            callback(callback,true);
        }
        return flag;
    }

    private void checkStreet(Callback callback,  List<String> streets) {
        // For a CheckCallback, a street missing from a non-empty street list is cleared and the
        // user is asked to pick again; an empty list counts as valid.
        boolean flag = refreshStreet(streets) && (callback instanceof CheckCallback);
        if (flag) {
            mSwitchStreet = "";
            ToastUtils.showToast(mContext, "请重新选择街道");
        }
        // Shows streets when the county has them, otherwise the county list.
        if (streets.isEmpty()) {
            mSwitchStreet = "";
            mAdapter.setList(mCounties,COUNTY_INDEX);
            updateCountyUI();
        } else {
            mAdapter.setList(streets,STREET_INDEX);
            updateStreetUI();
        }
        // Reports once whether a street re-pick was required; a CountyCallback ignores the flag.
        callback(callback,flag);
    }

    /**
     * Returns true, with a toast, when the current county has streets and the located street is
     * not one of them; with no streets for the county it returns false.
     */
    public boolean isEditRegion(LocationResultVo vo) {
        List<String> streets = getStreets();
        boolean isEdit = false;
        if(!streets.isEmpty() && !streets.contains(vo.getStreet())){
            ToastUtils.showToast(mContext, "请选择街道/乡镇");
            isEdit = true;
        }
        return isEdit;
    }

    /**
     * Distinct, non-empty province names in Chinese-locale collation order.
     */
    private List<String> getProvinces() {
        List<String> list = new ArrayList<>();
        for (City city : mCityList) {
            if (!StringUtil.isEmpty(city.province) && !list.contains(city.province)) {
                list.add(city.province);
            }
        }
        Collections.sort(list, Collator.getInstance(Locale.CHINA));
        return list;
    }

    /**
     * Cities of the current province, sorted the same way; an empty province gives an empty list,
     * and duplicates are not removed.
     */
    private List<String> getCities() {
        List<String> list = new ArrayList<>();
        if (!StringUtil.isEmpty(mSwitchProvince)) {
            for (City city : mCityList) {
                if (mSwitchProvince.equals(city.province)) {
                    list.add(city.city);
                }
            }
            Collections.sort(list, Collator.getInstance(Locale.CHINA));
        }
        return list;
    }

    /**
     * One name per county record, not de-duplicated, sorted with the same collator.
     */
    private List<String> getCounties() {
        List<String> list = new ArrayList<>();
        for (CountyRegionVO vo : mStreets) {
            list.add(vo.countyName);
        }
        Collections.sort(list, Collator.getInstance(Locale.CHINA));
        return list;
    }

    /**
     * Street names (the map values) of the first record whose county matches the current county;
     * an unset county or a record with a null map gives an empty list.
     */
    private List<String> getStreets() {
        List<String> list = new ArrayList<>();
        if (!StringUtil.isEmpty(mSwitchCounty)) {
            for (CountyRegionVO vo : mStreets) {
                if (mSwitchCounty.equals(vo.countyName)) {
                    if (vo.streets != null) {
                        for (Map.Entry<String, String> entry : vo.streets.entrySet()) {
                            list.add(entry.getValue());
                        }
                    }
                    break;
                }
            }
            Collections.sort(list, Collator.getInstance(Locale.CHINA));
        }
        return list;
    }

    /**
     * Sets the province and returns true when it is not among the loaded provinces; with no
     * provinces loaded it returns false, so nothing is flagged. For example "X" against [A, B]
     * returns true.
     */
    private boolean refreshProvince(String province) {
        mSwitchProvince = province;
        mProvinces.clear();
        mProvinces.addAll(getProvinces());
        return !mProvinces.isEmpty() && !mProvinces.contains(mSwitchProvince);
    }

    /**
     * Same check for the city within the current province's cities.
     */
    private boolean refreshCity(String city) {
        mSwitchCity  = city;
        mCities.clear();
        mCities.addAll(getCities());
        return !mCities.isEmpty() && !mCities.contains(mSwitchCity);
    }

    /**
     * True when counties exist and the current county is not one of them.
     */
    private boolean refreshDistrict(List<String> counties) {
        return !counties.isEmpty() && !counties.contains(mSwitchCounty);
    }

    private boolean refreshStreet(List<String> streets) {
        return !streets.isEmpty() && !streets.contains(mSwitchStreet);
    }

    /**
     * Re-checks the region after the default 1000 ms delay.
     */
    public void refresh(final String province, final String city, String county, String street, Callback callback) {
        refresh(province, city, county, street, callback, 1000);
    }

    /**
     * Stores province, city and county at once, then checks after the delay on a Handler bound to
     * the calling thread's Looper, which gives the first requests time to fill the lists. An
     * invalid province or city shows that list and reports flag=true to the callback; otherwise
     * the street is stored and county/street are checked, fetching first when the cache does not
     * match.
     */
    public void refresh(final String province, final String city, String county, final String street, final Callback callback, long delay) {
        mSwitchProvince = province;
        mSwitchCity = city;
        mSwitchCounty = county;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshProvince(province)) {
                    mSwitchStreet = "";
                    mAdapter.setList(mProvinces, PROVINCE_INDEX);
                    updateProvinceUI();
                    if (callback != null) {
                        callback(callback,true);
                    }
                } else if (refreshCity(city)) {
                    mSwitchStreet = "";
                    mAdapter.setList(mCities, CITY_INDEX);
                    updateCityUI();
                    if (callback != null) {
                        callback(callback,true);
                    }
                } else {
                    boolean isRequest = isRequestStreets();
                    mSwitchStreet = street;
                    if (isRequest) {
                        getCountyList(mSwitchProvince, mSwitchCity, callback, false);
                    } else {
                        checkDistrictAndStreet(callback, getStreets());
                    }
                }
            }
        }, delay);
    }

    /**
     * CountyCallback receives only a notification; CheckCallback receives the flag (true when
     * something had to be re-picked), the province/city/county array and the street.
     */
    private void callback(Callback callback, boolean flag) {
        if (callback != null) {
            if (callback instanceof CountyCallback) {
                ((CountyCallback) callback).callback();
            } else if (callback instanceof CheckCallback) {
                String[] temp = {mSwitchProvince, mSwitchCity, mSwitchCounty};
                ((CheckCallback) callback).callback(flag, temp , mSwitchStreet);
            }
        }
    }

    /*显示加载圈*/
    public void startQuery() {
        // The guards stop the dialog being shown twice or shown over a finishing activity.
        if (mContext.isFinishing() || dialog == null || dialog.isShowing())
            return;
        dialog.show();
    }

    /*隐藏加载圈*/
    public void stopQuery() {
        // Dismissal is skipped when the dialog is already hidden or the activity is finishing.
        if (mContext.isFinishing() || dialog == null || !dialog.isShowing())
            return;
        dialog.dismiss();
    }

    /*是否允许点击省、市、县按钮*/
    public boolean isEnableBtn() {
        // With no listener the tabs stay enabled; otherwise the listener decides.
        return onSwitchAddressClickListener == null || onSwitchAddressClickListener.isEnableBtn();
    }

    /**
     * One row of the province/city reply; initials is not read in this class.
     */
    class City implements Serializable {
        String province;
        String city;
        String initials;
    }

    /**
     * Reply wrapper for the province/city request, with the list in data.
     */
    class RSListCityVo extends RSBase {
        List<City> data;
    }

    /**
     * Single adapter reused for every level; index records which level the rows belong to, so
     * onItemClick and the highlight know which selection to compare with.
     */
    class DataAdapter extends BaseAdapter {
        private List<String> data = new ArrayList<>();
        private LayoutInflater inflater;
        private int index = -1;
        public DataAdapter(Context context)
        {

            inflater = LayoutInflater.from(context);
        }

        /**
         * Copies the list, so later edits to the caller's list do not change the rows until
         * setList is called again.
         */
        public void setList(List<String> list,int index) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            this.index = index;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int arg0) {
            return data.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            TextView tvAddress;
            if (view == null) {
                view = inflater.inflate(R.layout.item_city_v2, null);
                tvAddress = (TextView) view.findViewById(R.id.tv_address);
                view.setTag(tvAddress);
            } else {
                tvAddress = (TextView) view.getTag();
            }
            String name = data.get(position);
            tvAddress.setText(getName(name));
            return view;
        }

        /**
         * The selected row gets a red name followed by two spaces and a two-character placeholder
         * that the check icon replaces; other rows are plain black text.
         */
        private SpannableString getName(String name) {
            boolean isSelected = isSelected(name);
            String str = isSelected ? name + "  图片" : name;
            SpannableString span = new SpannableString(str);
            int endIndex = name.length();
            int drawable = isSelected ? R.color.red2_v2 : R.color.text_black;
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, drawable)),0,endIndex,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (isSelected) {
                Drawable d = ContextCompat.getDrawable(mContext, R.drawable.ic_check);
                if (d != null) {
                    // The icon is a 14 dp square, rounded to the nearest pixel.
                    int width = (int) (DisplayUtil.dp2px(14f) + 0.5);
                    d.setBounds(0, 0, width, width);
                }
                CenterVerticalImageSpan imgspan = new CenterVerticalImageSpan(d);
                endIndex = str.length();
                // The image span covers the last two characters, the placeholder, leaving the two
                // spaces as a gap after the name.
                span.setSpan(imgspan, endIndex - 2, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return span;
        }

        /**
         * Compares the row with the current pick of the adapter's level; before the first setList
         * (index -1) no row is selected.
         */
        private boolean isSelected(String name) {
            boolean isSelected = false;
            if (index == PROVINCE_INDEX) {
                isSelected = name.equals(mSwitchProvince);
            } else if (index == CITY_INDEX) {
                isSelected = name.equals(mSwitchCity);
            } else if (index == COUNTY_INDEX) {
                isSelected = name.equals(mSwitchCounty);
            } else if (index == STREET_INDEX) {
                isSelected = name.equals(mSwitchStreet);
            }
            return isSelected;
        }
    }

    /**
     * Marker type; callback() checks for CountyCallback before CheckCallback.
     */
    public interface Callback {}

    public interface CountyCallback extends Callback {
        void callback();
    }

    /**
     * flag is true when refresh found the province, city, county or street missing from the loaded
     * data and asked for a new pick.
     */
    public interface CheckCallback extends Callback {
        void callback(boolean flag, String[] region, String street);
    }

    /**
     * isEnableBtn controls the province and city tabs; onSwitchAddressClick receives province,
     * city and county in that order, plus the street.
     */
    public interface OnSwitchAddressClickListener {
        boolean isEnableBtn();
        void onSwitchAddressClick(String[] region,String street);
    }

    /**
     * 设置只需选择到的级别，选到该级别时回调并关闭
     */
    public void setOnlySelectIndex(int onlySelectIndex) {
        // Must be one of the level codes; with COUNTY_INDEX, for instance, the region is reported
        // as soon as the flow reaches the county step.
        this.onlySelectIndex = onlySelectIndex;
    }
}
