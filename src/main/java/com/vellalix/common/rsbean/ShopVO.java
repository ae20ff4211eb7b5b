/*
 * Holds a merchant shop's public profile and identifies it by shopId. equals and hashCode treat
 * two instances with the same non-null shopId as equal and otherwise fall back to object identity.
 * varyToDetail copies the shared fields into a new SupplierShopDetailVO, and isEnable compares
 * state with the enabled favorite type.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.util.List;

/**
 * 商家店铺信息
 */
public class ShopVO implements Serializable {

    private static final long serialVersionUID = -4606021808029083820L;

    /**
     * 联系人电话
     */
    public String contactMobileNo;

    /**
     * logo图片
     */
    public String logoImgUrl;

    /**
     * 商家ID
     */
    public String shopId;

    /**
     * 商家名称
     */
    public String shopName;

    public int userFavoriteCount; // 关注数
    /**
     * Defaults to the enabled type, so a new ShopVO reports isEnable true until state is changed.
     */
    public int state = ApiConstants.DealerFavoriteType.启用.type; // 店铺状态

    public boolean openDealerShop;// 是否为开通店铺商家

    public List<String> serviceTelephones;// 客户服务电话


    public boolean showCallSellerBtn; // 是否显示"联系商家"按钮

    public ShopVO() {
    }

    public ShopVO(String shopId, String shopName) {
        this.shopId = shopId;
        this.shopName = shopName;
    }

    @Override
    public String toString() {
        return "ShopVO{" +
                "contactMobileNo='" + contactMobileNo + '\'' +
                ", logoImgUrl='" + logoImgUrl + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", userFavoriteCount=" + userFavoriteCount +
                ", state=" + state +
                ", openDealerShop=" + openDealerShop +
                ", serviceTelephones=" + serviceTelephones +
                ", showCallSellerBtn=" + showCallSellerBtn +
                '}';
    }

    /**
     * Always returns a new detail object; a null argument gives one with default fields. state is
     * not copied, so the result keeps its own default enabled state.
     */
    public static SupplierShopDetailVO varyToDetail(ShopVO sShopVO) {
        SupplierShopDetailVO detailVO = new SupplierShopDetailVO();
        if (sShopVO != null) {
            detailVO.serviceTelephones = sShopVO.serviceTelephones;
            detailVO.contactMobileNo = sShopVO.contactMobileNo;
            detailVO.logoImgUrl = sShopVO.logoImgUrl;
            detailVO.shopId = sShopVO.shopId;
            detailVO.shopName = sShopVO.shopName;
            detailVO.userFavoriteCount = sShopVO.userFavoriteCount;
            detailVO.openDealerShop = sShopVO.openDealerShop;
            detailVO.showCallSellerBtn = sShopVO.showCallSellerBtn;
        }
        return detailVO;
    }

    @Override
    public boolean equals(Object o) {
        // Any ShopVO, subclasses included, with the same non-null shopId is equal. When this
        // shopId is null, the result falls back to Object identity.
        if (o instanceof ShopVO && this.shopId != null && this.shopId.equals(((ShopVO) o).shopId)) {
            return true;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal non-null shopIds hash alike, and a null shopId uses the identity
        // hash.
        return shopId != null ? shopId.hashCode() : super.hashCode();
    }

    /** 判断店铺是否启用 */
    public boolean isEnable() {
        return state == ApiConstants.DealerFavoriteType.启用.type;
    }
}
