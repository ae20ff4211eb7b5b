/*
 * Describes one product tag: its name, numeric type, detail text, optional value, usable flag,
 * graded details, color, remark and an attached promotion. Two predicates sort a tag by comparing
 * tagType with the ApiConstants.ProductTagType codes. isShowIcon picks the promotional kinds used
 * as list filter tags, and isReturnTagType picks the return-policy kinds. The constructors never
 * set tagType, which stays 0, so both predicates rely on tagType being assigned afterwards.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 商品标签返回实体
 **/
public class ProductTagItemVO implements Serializable{
    /**
     * A fixed serialVersionUID keeps instances serialized by one build readable by another while
     * the field set stays compatible.
     */
    private static final long serialVersionUID = 2623559279232754303L;
    public String tagName;//标签名称
    public int tagType;//标签类型

    public String tagDetail;//标签详情
    public String value;//标签值（只有优惠券和送花币是这个值，是其他的就是null）
    public boolean useable;//标签值（只有优惠券和限购有这个值，送红包和送酒币送花币没有这个值）

    //Tag的分级详情
    public List<TagItemDetail> tagItemDetails;

    //预售活动在前面的小标签显示
    public String color;
    public String remark;
    /**
     * The attached promotion is left out of toString.
     */
    public PromotionInfoRO ro;

    public ProductTagItemVO() {
    }

    public ProductTagItemVO(String tagName, String tagDetail, boolean useable) {
        this.tagName = tagName;
        this.tagDetail = tagDetail;
        this.useable = useable;
    }

    public ProductTagItemVO(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String toString() {
        return "ProductTagItemVO{" +
                "tagName='" + tagName + '\'' +
                ", tagType=" + tagType +
                ", tagDetail='" + tagDetail + '\'' +
                ", value='" + value + '\'' +
                ", useable=" + useable +
                ", tagItemDetails=" + tagItemDetails +
                ", color='" + color + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * 是否展示在商品列表筛选标签
     *
     * @return
     */
    public boolean isShowIcon() {
        // Returns true for nine tag types: purchase limit, red packet, coupon, the two coin kinds,
        // full-amount gift, promotion, member-only and self-pickup discount. Any other tagType
        // returns false.
        return tagType == ApiConstants.ProductTagType.限购.tagType ||
                tagType == ApiConstants.ProductTagType.送红包.tagType ||
                tagType == ApiConstants.ProductTagType.优惠券.tagType ||
                tagType == ApiConstants.ProductTagType.送酒币.tagType ||
                tagType == ApiConstants.ProductTagType.花酒币.tagType ||
                tagType == ApiConstants.ProductTagType.满赠.tagType ||
                tagType == ApiConstants.ProductTagType.促销.tagType ||
                tagType == ApiConstants.ProductTagType.会员专享.tagType ||
                tagType == ApiConstants.ProductTagType.自提优惠.tagType;

    }

    /**
     * 是否退货类型的标签
     *
     * @return
     */
    public boolean isReturnTagType() {
        // Returns true for the four return-policy types: worry-free return, still returnable past
        // 14 days, returnable within 14 days and returnable within 30 days.
        return tagType == ApiConstants.ProductTagType.无忧退货.tagType ||
                tagType == ApiConstants.ProductTagType.超过14天依然可退.tagType ||
                tagType == ApiConstants.ProductTagType.可14天内退货.tagType ||
                tagType == ApiConstants.ProductTagType.可30天内退货.tagType;
    }
}
