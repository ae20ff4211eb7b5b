/*
 * Requests the purchase column list from the server and hands it to a caller's listener. A
 * successful response is kept in the static ApiConstants.stockDataList and saved through
 * SPStorage.setAreaDatas before the listener receives it. A response that is not successful, or a
 * failed request, gives the listener null.
 */
package com.vellalix.common.tools;

import android.content.Context;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseDataList;

import java.util.List;

/**
 * 进货栏目列表
 *
 */
public class PurchaseColumnListPresenter {

    private Context mContext;

    public interface OnCallbackListener {
        void onCallbackData(List<PurchaseColumnListVO> purchaseColumnList);
    }

    public PurchaseColumnListPresenter(Context context) {
        mContext = context;
    }

    /**
     * No request is made when the context is null or no app setting is stored, and in that case
     * the listener is never called.
     */
    public void getData(final OnCallbackListener listener) {
        if (mContext != null && SPStorage.getAppSetting(mContext) != null) {
            String url = ApiUrls.获取进货栏目列表.getUrl(mContext);
            RQBase rq = new RQBase(mContext);
            ApiUtils.post(mContext, url, rq, new BaseModelCallback<RSBaseDataList<PurchaseColumnListVO>>() {
                @Override
                public void success(RSBaseDataList<PurchaseColumnListVO> rs) {
                    if (rs.success) {
                        // Written before the listener runs, so the listener can already read the
                        // shared list.
                        ApiConstants.stockDataList = rs.data;
                        SPStorage.setAreaDatas(mContext, rs.data);
                        if (listener != null) {
                            listener.onCallbackData(rs.data);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCallbackData(null);
                        }
                    }
                }

                @Override
                public void failed(int resultCode, Exception e, RSBase data) {
                    if (listener != null) {
                        listener.onCallbackData(null);
                    }
                }
            });
        }
    }
}
