/*
 * Carries product search criteria and some order and coupon amounts as public fields that callers
 * read directly. An instance comes either from the nested Builder, whose build passes itself to a
 * private constructor that copies its fields, or from public constructors that each set a small
 * subset and leave the rest at their defaults. A copy constructor clones most fields of another
 * instance. isSpecialHomeRecommend classifies the instance by comparing mMoreType with the
 * MoreType codes.
 */
package com.vellalix.common.rsbean;

import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;

public class SearchProductsDatas implements Serializable{
	public boolean isGather;

	public double mOrderAmount;// 订单金额
	public double mLesMoney;// 省下来的钱
	public String mLabelId;//商品标签id
	public String mFirstCategoryId;//一级类别id（商品分类编号）
	public String mCategoryId;//二级类别id（商品分类编号）
	public String mBrandId;//品牌id
	public String mSearchKey;//模糊搜索 关键字
	public String mBrandName;//品牌名称

	/**
	 * Each constant carries an integer code that is compared with mMoreType. The codes skip 2, so
	 * ordinal and code differ from the third constant on (可使用优惠券 has ordinal 2 but type 3).
	 * Compare by type, not by ordinal.
	 */
	public static enum MoreType {
		本地热销(0), 赚钱精选(1), 可使用优惠券(3),新品推荐(4),推荐优选(5);
		public int type;
		private MoreType(int type) {
			this.type = type;
		}
	}
	public String shopId;
	public Integer[] searchModes;
	/**
	 * Starts at -1, which matches no MoreType code, so isSpecialHomeRecommend returns false until
	 * a type is set; every constructor that does not assign this field keeps the -1.
	 */
	public int mMoreType = -1;
	public boolean onlyCheckSelfSale =false;//只展示自营商品列表
	public Boolean supportSwapOrder;//支持以旧换新
	public String specialAreaId;	//特色专区id
	public int searchSource; //搜索来源
	public Boolean shopNearExpire; //店铺是否有即将过期商品
	public String reduceGroupId; //组合ID  优惠券Id
	public String templateId; //模板ID
	public int couponType;
	public double amount;
	public double mMinOrderMoney;   //满多少
	public String categoryGroupId;     //分组Id
	public double mCurrentSelectAmount;
	public boolean isCoupon;


	/**
	 * Setters that check StringUtil.isEmpty drop the argument when it returns true, so an earlier value
	 * stays. All other setters assign exactly what they are given, including null.
	 */
	public final static class Builder {
		private String mLabelId;//商品标签id
		private String mFirstCategoryId;//一级类别id（商品分类编号）
		private String mCategoryId;//二级类别id（商品分类编号）
		private String mBrandId;//品牌id
		private String mSearchKey;//模糊搜索 关键字
		private String shopId;
		private Integer[] searchModes;
		/**
		 * Has the same -1 default as the outer field, so build carries -1 across when mMoreType is
		 * never called.
		 */
		private int mMoreType = -1;
		private String specialAreaId;//特色专区id
		private int searchSource; //搜索来源
		private String reduceGroupId; //组合ID  优惠券Id
		private String templateId; //模板ID
		private int couponType;
		private double amount;
		private String categoryGroupId;


		public Builder() {
		}

		/**
		 * Writes the same field as templateId(String), so whichever of the two is called last
		 * decides the value.
		 */
		public Builder mTemplateId(String templateId) {
			this.templateId = templateId;
			return this;
		}

		public Builder mLabelId(String mLabelId) {
			if (!StringUtil.isEmpty(mLabelId))
				this.mLabelId = mLabelId;
			return this;
		}

		public Builder mFirstCategoryId(String mFirstCategoryId) {
			if (!StringUtil.isEmpty(mFirstCategoryId))
				this.mFirstCategoryId = mFirstCategoryId;
			return this;
		}

		public Builder mCategoryId(String mCategoryId) {
			if (!StringUtil.isEmpty(mCategoryId))
				this.mCategoryId = mCategoryId;
			return this;
		}

		public Builder mBrandId(String mBrandId) {
			if (!StringUtil.isEmpty(mBrandId))
				this.mBrandId = mBrandId;
			return this;
		}

		public Builder mSearchKey(String mSearchKey) {
			if (!StringUtil.isEmpty(mSearchKey))
				this.mSearchKey = mSearchKey;
			return this;
		}

		public Builder shopId(String shopId) {
			this.shopId = shopId;
			return this;
		}

		/**
		 * Stores the caller's array itself, not a copy, so later changes to that array show in
		 * every instance built from this builder.
		 */
		public Builder searchModes(Integer[] searchModes) {
			this.searchModes = searchModes;
			return this;
		}

		public Builder mMoreType(int mMoreType) {
			this.mMoreType = mMoreType;
			return this;
		}

		public Builder specialAreaId(String specialAreaId) {
			if (!StringUtil.isEmpty(specialAreaId))
				this.specialAreaId = specialAreaId;
			return this;
		}

		public Builder searchSource(int searchSource) {
			this.searchSource = searchSource;
			return this;
		}

		public Builder reduceGroupId(String reduceGroupId) {
			this.reduceGroupId = reduceGroupId;
			return this;
		}

		public Builder templateId(String templateId) {
			this.templateId = templateId;
			return this;
		}

		public Builder couponType(int couponType) {
			this.couponType = couponType;
			return this;
		}

		public Builder amount(double amount) {
			this.amount = amount;
			return this;
		}

		public Builder categoryGroupId(String categoryGroupId) {
			this.categoryGroupId = categoryGroupId;
			return this;
		}

		/**
		 * Each call makes a new instance from the builder's current values, so a builder can be
		 * reused after some setters are changed.
		 */
		public SearchProductsDatas build() {
			return new SearchProductsDatas(this);
		}
	}
	/**
	 * Copies only the builder's fields. isGather, mOrderAmount, mLesMoney, mMinOrderMoney,
	 * mCurrentSelectAmount, mBrandName and isCoupon keep their declared defaults, as do
	 * onlyCheckSelfSale (false) and supportSwapOrder and shopNearExpire (null).
	 */
	private SearchProductsDatas(Builder builder) {
		mLabelId = builder.mLabelId;
		mFirstCategoryId = builder.mFirstCategoryId;
		mCategoryId = builder.mCategoryId;
		mBrandId = builder.mBrandId;
		mSearchKey = builder.mSearchKey;
		shopId = builder.shopId;
		searchModes = builder.searchModes;
		mMoreType = builder.mMoreType;
		specialAreaId = builder.specialAreaId;
		searchSource = builder.searchSource;
		reduceGroupId = builder.reduceGroupId;
		templateId = builder.templateId;
		couponType = builder.couponType;
		amount = builder.amount;
		categoryGroupId = builder.categoryGroupId;
	}

	/**
	 * Sets only isGather and the two amounts; all search criteria stay null and mMoreType stays
	 * -1.
	 */
	public SearchProductsDatas(boolean isGather, double mOrderAmount, double mLesMoney) {
		super();
		this.isGather = isGather;
		this.mOrderAmount = mOrderAmount;
		this.mLesMoney = mLesMoney;
	}

	/**
	 * Unlike the builder, assigns the arguments as given, so an empty or null id replaces nothing
	 * and is stored as is.
	 */
	public SearchProductsDatas(String mLabelId, String mFirstCategoryId, String mCategoryId, String mBrandId) {
		this.mLabelId = mLabelId;
		this.mFirstCategoryId = mFirstCategoryId;
		this.mCategoryId = mCategoryId;
		this.mBrandId = mBrandId;
	}

	public SearchProductsDatas(String mFirstCategoryId, String mCategoryId, String mBrandId) {
		this.mFirstCategoryId = mFirstCategoryId;
		this.mCategoryId = mCategoryId;
		this.mBrandId = mBrandId;
	}

	/**
	 * Assigns an empty search key as is, whereas Builder.mSearchKey would skip it.
	 */
	public SearchProductsDatas(String mBrandId,String mSearchKey,int mMoreType) {
		this.mBrandId = mBrandId;
		this.mSearchKey = mSearchKey;
		this.mMoreType = mMoreType;
	}

	public SearchProductsDatas(int mMoreType) {
		this.mMoreType = mMoreType;
	}

	/**
	 * Copies field by field instead of going through the builder, so it also carries isGather, the
	 * two order amounts, mBrandName, supportSwapOrder and shopNearExpire. couponType, amount,
	 * mMinOrderMoney, mCurrentSelectAmount, onlyCheckSelfSale and isCoupon are not copied and keep
	 * their defaults. searchModes refers to the same array object as in datas.
	 */
	public SearchProductsDatas(SearchProductsDatas datas) {
		this.isGather = datas.isGather;
		this.mOrderAmount = datas.mOrderAmount;
		this.mLesMoney = datas.mLesMoney;
		this.mLabelId = datas.mLabelId;
		this.mFirstCategoryId = datas.mFirstCategoryId;
		this.mCategoryId = datas.mCategoryId;
		this.mBrandId = datas.mBrandId;
		this.mBrandName = datas.mBrandName;
		this.mSearchKey = datas.mSearchKey;
		this.shopId = datas.shopId;
		this.searchModes = datas.searchModes;
		this.mMoreType = datas.mMoreType;
		this.supportSwapOrder=datas.supportSwapOrder;
		this.specialAreaId = datas.specialAreaId;
		this.searchSource = datas.searchSource;
		this.shopNearExpire = datas.shopNearExpire;
		this.reduceGroupId = datas.reduceGroupId;
		this.templateId = datas.templateId;
		this.categoryGroupId = datas.categoryGroupId;
	}

	public SearchProductsDatas(String mSearchKey) {
		this.mSearchKey = mSearchKey;
	}

	public SearchProductsDatas() {
	}

	/**
	 * True only for codes 4 and 5 (新品推荐 and 推荐优选); for example, an mMoreType of 3 or the default
	 * -1 gives false.
	 */
	public boolean isSpecialHomeRecommend(){
		return this.mMoreType == MoreType.新品推荐.type || this.mMoreType == MoreType.推荐优选.type;
	}



}
