/*
 * Shows two labels for a product, one about bonus use and one about coupon use, taking their texts
 * and show switches from the app settings that SPStorage loads. setShow fills in and hides the
 * labels. lindShow runs the same tests without touching the views and tells a caller whether both
 * labels would be hidden. The coupon label reads the bonus label's visibility, so the bonus label
 * has to be decided first.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellalix.common.rsbean.ProductTagVO;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;
import com.alvovo.vellalix.R;

public class BounsAndCouponsAndAccumulateLayoutV2 extends LinearLayout {
	public TextView tv_boun;
	public TextView tv_coupon;
	public View divider;

	private Context context;

	public BounsAndCouponsAndAccumulateLayoutV2(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	public BounsAndCouponsAndAccumulateLayoutV2(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initViews(context);
	}

	public BounsAndCouponsAndAccumulateLayoutV2(Context context,
			AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;

		initViews(context);
	}

	public BounsAndCouponsAndAccumulateLayoutV2(Context context,
			AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		this.context = context;
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(
				R.layout.layout_bouns_coupons_accumulate_v2, this, true);
		tv_boun = (TextView) findViewById(R.id.tv_boun);
		tv_coupon = (TextView) findViewById(R.id.tv_coupon);
	}

	public void setShow(ProductTagVO productTagVO) {
		setShow(productTagVO, false);
	}

	/**
	 * If the settings, their productDisplay or the product is null, nothing changes and the labels
	 * keep their earlier state. A true isShowAccumulate hides both labels whatever the product
	 * says.
	 */
	public void setShow(ProductTagVO productTagVO, boolean isShowAccumulate) {

		BatchSettingVO batchSettingV1 = SPStorage
				.getAppSetting(context);

		if (batchSettingV1 != null && batchSettingV1.productDisplay != null
				&& productTagVO != null) {
			// A label shows when the product flag matches a setting that allows it: bonus usable
			// with available-bonus display on, or bonus unusable with unavailable-bonus display
			// on. Usable states are drawn dark (#333333), the others grey (#999999).
			boolean isbounYes = productTagVO.isUseBonus
					&& batchSettingV1.productDisplay
							.showDisplayAvailableBonus();

			boolean isboun = !productTagVO.isUseBonus
					&& batchSettingV1.productDisplay
							.showDisplayUnAvailableBonus();

			if (!isShowAccumulate && (isbounYes || isboun)) {
				setVisibility(tv_boun, true);
				int yesColor = isbounYes ? Color.parseColor("#333333") : Color
						.parseColor("#999999");
				String boun = isbounYes ? batchSettingV1.productDisplay
						.displayAvailableBonusInfo : batchSettingV1.productDisplay.unDisplayAvailableBonus;
				tv_boun.setText(boun);
				tv_boun.setTextColor(yesColor);
			} else {
				setVisibility(tv_boun, false);
			}

			boolean isCouponYes = productTagVO.isUseCoupon
					&& batchSettingV1.productDisplay.showDisplayUseCoupon();

			boolean isCoupon = !productTagVO.isUseCoupon
					&& batchSettingV1.productDisplay.showDisplayNotUseCoupon();

			if (!isShowAccumulate && (isCouponYes || isCoupon)) {
				setVisibility(tv_coupon, true);

				int yesColor = isCouponYes ? Color.parseColor("#333333") : Color
						.parseColor("#999999");
				// Reads the visibility set just above, so the " | " separator is added only when
				// both labels show.
				String spu = tv_boun.getVisibility() == View.VISIBLE ? " | "
						: "";

				String couponStr = spu
						+ (isCouponYes ? batchSettingV1.productDisplay
								.displayUseCouponInfo : batchSettingV1.productDisplay
								.unDisplayUseCouponInfo);

				tv_coupon.setText(couponStr);
				tv_coupon.setTextColor(yesColor);
			} else {
				setVisibility(tv_coupon, false);
			}
		}
	}
	
	/**
	 * Returns true when neither label would show. It also returns true when the settings or the
	 * product are missing, and it ignores the accumulate case that setShow handles.
	 */
	public boolean lindShow(ProductTagVO productTagVO) {
		BatchSettingVO batchSettingV1 = SPStorage
				.getAppSetting(context);

		boolean isGone = true;

		if (batchSettingV1 != null && batchSettingV1.productDisplay != null
				&& productTagVO != null) {
			boolean isbounYes = productTagVO.isUseBonus
					&& batchSettingV1.productDisplay
							.showDisplayAvailableBonus();

			boolean isboun = !productTagVO.isUseBonus
					&& batchSettingV1.productDisplay
							.showDisplayUnAvailableBonus();

			boolean isCouponYes = productTagVO.isUseCoupon
					&& batchSettingV1.productDisplay.showDisplayUseCoupon();

			boolean isCoupon = !productTagVO.isUseCoupon
					&& batchSettingV1.productDisplay.showDisplayNotUseCoupon();

			isGone = !(isbounYes || isboun || isCouponYes || isCoupon);
		}
		return isGone;
	}

	private void setVisibility(TextView tv, boolean isShow) {
		tv.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Applies the same size, in sp units, to both labels.
	 */
	public void setTextSize(float spValue){
		tv_boun.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue);
		tv_coupon.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue);
	}

}
