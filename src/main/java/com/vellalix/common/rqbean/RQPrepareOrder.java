/*
 * Request parameters for preparing orders: a list of per-order entries plus an address id
 * inherited from RQBase. setAddressId resolves that id and upadteDatasAddressId then copies it
 * into every entry, so the calls must come in that order, with datas assigned first.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.tools.utils.StringUtil;

import java.util.List;

public class RQPrepareOrder extends RQBase {

    public List<OrderPreDTO> datas; //纯粹接口参数字段
    public RQPrepareOrder(Context context) {
        super(context);
    }


    /**
     * 为空时从用户信息中取默认地址ID
     * @param addressId
     */
    public void setAddressId(String addressId, Context context) {
        // An empty id falls back to the stored default only for a user who is neither logged out
        // nor a guest, has stored detail and is not switching city; otherwise addressId keeps its
        // prior value.
        if (StringUtil.isEmpty(addressId)) {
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
        } else {
            this.addressId = addressId;
        }
    }

    @Override
    public String toString() {
        return "RQPrepareOrder{" +
                "datas=" + datas +
                "} " + super.toString();
    }

    /**
     * 将当前地址ID同步到每条订单信息
     */
    public void upadteDatasAddressId() {
        // datas must be non-null here; an empty list leaves nothing to change.
        for (int i=0; i < datas.size(); i++) {
            datas.get(i).addressId = this.addressId;
            }
    }

}
