/*
 * Holds one evaluation of an order as a Serializable value: its id, order number, remark, delivery
 * speed score, image URLs, creation time text and anonymity flag, all as public fields, with a
 * toString for logging.
 */
package com.vellalix.commonbusiness.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * 评价Data
 */
public class EvaluationDTO implements Serializable {

    /**
     * 评价Id
     */
    public String id;

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 备注
     */
    public String content;

    /**
     * 配送速度评价分
     */
    public int deliverySpeedScore;

    /**
     * 评价图片链接
     */
    public List<String> imgUrls;

    /**
     * 评价时间
     */
    public String createTime;

    /**
     * 是否匿名
     */
    public boolean anonymous;

    @Override
    public String toString() {
        // String fields are printed inside single quotes and the others bare, so a null id shows
        // as id='null' while a null imgUrls shows as imgUrls=null.
        return "EvaluationDTO{" +
                "id='" + id + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", content='" + content + '\'' +
                ", deliverySpeedScore=" + deliverySpeedScore +
                ", imgUrls=" + imgUrls +
                ", createTime='" + createTime + '\'' +
                ", anonymous=" + anonymous +
                '}';
    }
}
