package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rsbean.OrderConfirmProductVO;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.rsbean.WarehouseVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable body for order preparation. Unlike the RQBase requests, it takes no Context when
 * built.
 */
public class RQOrderPrepare implements Serializable {
    public String                 addressId;          //收货地址id
    public boolean                fromShoppingCar; //false=立即购买,true=购物车购买
    // 产品列表
    public             List<RQProductItem> itemList;
    public ArrayList<String> couponCodes; //优惠券码
    public             String              selfWarehouseId;    //指定仓库Id

    /**
     * list must not be null; an empty list gives an empty itemList.
     */
    public RQOrderPrepare(boolean fromShoppingCar,ArrayList<OrderConfirmProductVO> list) {
        itemList = getRQProductItem(list);
        this.fromShoppingCar = fromShoppingCar;
    }

    /**
     * Builds one RQProductItem per entry, in the input order.
     */
    private List<RQProductItem> getRQProductItem(ArrayList<OrderConfirmProductVO> list) {
        List<RQProductItem> rqlist = new ArrayList<>();
        for (OrderConfirmProductVO productItemVO : list) {
            rqlist.add(new RQProductItem(productItemVO));
        }
        return rqlist;
    }

    /**
     * When StringUtil.isEmpty(addressId) is false, the given id is used. Otherwise the stored default
     * address is taken only for a logged-in, non-guest user with stored detail who is not changing
     * city. In every other case addressId keeps its earlier value.
     */
    public void setAddressId(String addressId, Context context) {
        // 如果不为空使用用户选择的
        if (!StringUtil.isEmpty(addressId)) {
            this.addressId = addressId;
        } else {
            int loginType = SPStorage.getLoginType(context);
            if (loginType != ApiConstants.LoginType.未登录.loginType && loginType != ApiConstants.LoginType.游客
                    .loginType) {
                UserDetailVO detailVO = SPStorage.getUserDetail(context);
                // 有用户信息并且不是切换城市
                boolean changeCity = Util_V1_V2.getChangeCity(context);
                if (detailVO != null && !changeCity) {
                    this.addressId = SPStorage.getDefaultAddressId();
                }
            }
        }
    }

    /**
     * Keeps at most one code. Any earlier code is dropped, and the list ends up empty, not null,
     * when StringUtil.isEmpty(couponCode) is true.
     */
    public void setCouponCodes(String couponCode) {
        if (couponCodes == null) {
            couponCodes = new ArrayList<String>();
        } else {
            couponCodes.clear();
        }
        if (!StringUtil.isEmpty(couponCode)) {
            couponCodes.add(couponCode);
        }

    }


    /**
     * A null warehouse clears any earlier id.
     */
    public void setSelfWarehouseId(WarehouseVO warehouseVO) {
        this.selfWarehouseId = null;
        if (warehouseVO != null) {
            this.selfWarehouseId = warehouseVO.warehouseId;
        }
    }

    @Override
    public String toString() {
        return "RQOrderPrepare{" + "fromShoppingCar=" + fromShoppingCar + ", selfWarehouseId='" + selfWarehouseId +
                '\'' + ", couponCodes=" + couponCodes + ", itemList=" + itemList + '}';
    }
}
