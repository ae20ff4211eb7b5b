/*
 * A Serializable banner record with its target, image, title, jump url and position fields.
 * getBanners filters a mixed list by the bannerPosition code. The BannerPosition enum pairs
 * constant names with the codes 0 to 7 listed in the bannerPosition field comment.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerVO implements Serializable{
	/**
	 * 广告banner id
	 */
	public String bannerId;

	/**
	 * banner名称
	 */
	public String bannerName;

	/**
	 * 跳转类型
	 */
	public int bannerType;
	/**
	 * id
	 */
	public String targetId;

	/**
	 * 图片的相对地址
	 */
	public String imgUrl;

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 促销类型 1:快销，2:包月，3:散票，4:EC
	 */
	public int promotionType;

	/**
	 * 覆盖类型1 要跳转的地址
	 */
	public String skipUrl;

	/**
	 * 覆盖类型3, 是否需要userId
	 */
	public boolean isNeedUserId;

	/**
	 * 覆盖类型4 活动id
	 */
	public String skipSpecialAreaId;

	/**
	 * 0：首页顶部 1:促销中心 2:福利专区 3:优选活动 4:首页中部食品 5:首页底部食品 6:首页指定促销区 7:个人中心
	 */
	public int bannerPosition;

	/**
	 * 覆盖类型5下，跳转产品目标参数（分类参数、关键字参数）
	 */
	public String targetParam;


	public BannerVO() {
	}

	@Override
	public String toString() {
		return "BannerVO{" +
				"bannerId=" + bannerId +
				", bannerName=" + bannerName +
				", bannerType=" + bannerType +
				",targetId=" + targetId +
				", imgUrl=" + imgUrl +
				", title=" + title +
				",promotionType=" + promotionType +
				", skipUrl=" + skipUrl +
				", isNeedUserId=" + isNeedUserId +
				", bannerPosition=" + bannerPosition +
				'}';
	}


	/**
	 * Each constant keeps its code in position, which is the value getBanners compares with
	 * bannerPosition; for example, passing BannerPosition.USER.position selects banners whose
	 * bannerPosition is 7.
	 */
	public enum BannerPosition {
		TOP(0),
		CENTER(1),
		START(2),
		NATIONAL(3),
		TOP_FOOD(4),
		TOP_FOOD_SECOND(5),
		TOP_PROMOTION(6),
		USER(7);
		public int position;


		BannerPosition(int position) {
			this.position = position;
		}
	}

	/**
	 * Returns a list in every case: an empty one for null or empty input, otherwise the matching
	 * banners in their original order. A null element in the input throws NullPointerException
	 * when its bannerPosition is read.
	 */
	public static List<BannerVO> getBanners(List<BannerVO> bannerVOS,int bannerPosition) {
		List<BannerVO> banners = null;
		if (bannerVOS != null && !bannerVOS.isEmpty()) {
			banners = new ArrayList<BannerVO>();
			for (BannerVO bannerVO : bannerVOS) {
				if (bannerVO.bannerPosition == bannerPosition) {
					banners.add(bannerVO);
				}
			}

		}else {
			banners = new ArrayList<BannerVO>();
		}
		return banners;
	}
}
