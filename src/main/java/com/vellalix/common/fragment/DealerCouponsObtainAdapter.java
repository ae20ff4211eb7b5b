/*
 * Binds a list of dealer coupons into RecyclerView rows and turns button taps into callbacks. The
 * constructor keeps a reference to the list, so the owner refills that same list and calls
 * notifyDataSetChanged to redraw. Each bind works out every visual state from two model fields,
 * alreadyReceived and surplusCount, and uses warningNum only for the remaining-count hint. A tap
 * goes to the registered OnDealerCouponsGetListener, which either claims the coupon by its
 * promotion id or opens the products it applies to.
 */
package com.vellalix.common.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 经销商优惠券领取Adapter
 */
public class DealerCouponsObtainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context                    context;
    /**
     * Read on every bind and in getItemCount, so changes its owner makes appear after the next
     * notify call.
     */
    public List<DealerCouponsObtainModel> modelList;
    private DealerCouponsObtainAdapter.OnDealerCouponsGetListener listener;

    public DealerCouponsObtainAdapter(Context context, List<DealerCouponsObtainModel> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous ViewHolder caches no child views, so onBindViewHolder looks each child up
        // again with findViewById on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dealer_coupons_obtain, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DealerCouponsObtainModel model = modelList.get(position);
        TextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);
        TextView tv_use_desc = holder.itemView.findViewById(R.id.tv_use_desc);
        TextView tv_desc = holder.itemView.findViewById(R.id.tv_desc);
        TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
        Button btn_get = holder.itemView.findViewById(R.id.btn_get);
        TextView tv_less_count = holder.itemView.findViewById(R.id.tv_less_count);//可领取的数量
        final ImageView img_get_over = holder.itemView.findViewById(R.id.img_get_over);

        tv_amount.setText(model.getAmount());
        tv_use_desc.setText(model.getUseDesc(holder.itemView.getContext()));
        tv_desc.setText(model.couponDesc);
        tv_time.setText(model.effectDate + "-" + model.expireDate);

        // A received coupon gets a "use" label and background, an unreceived one a "claim now"
        // label; the tap handler below branches on the same flag.
        btn_get.setText(model.alreadyReceived ? "去使用" : "立即领取");
        btn_get.setBackgroundResource(model.alreadyReceived ? R.drawable.selector_dealer_coupon_get_bg_use
                : R.drawable.selector_dealer_coupon_get_bg);

        int textUnselectColor = context.getResources().getColor(R.color.white_v2);
        int textSelectColor = context.getResources().getColor(R.color.white_disabled_v2);
        int textColor = model.alreadyReceived ? textSelectColor : textUnselectColor;
        btn_get.setTextColor(textColor);

        tv_less_count.setText("仅剩" + model.surplusCount + "张");

        //已领完
        setGetOver(img_get_over, model);

        //左侧优惠券领取的红色背景边框
        tv_amount.setBackgroundResource(model.surplusCount <= 0 ? R.drawable.icon_huiyuandengjihui
                : R.drawable.ic_dealer_coupon_amount_bg);

        //剩余数量小于等于预警机制中的数量则显示具体数量
        boolean visibility =
                model.alreadyReceived || (model.surplusCount <= 0 || model.surplusCount > model.warningNum);
        // The count hint is visible only for an unreceived coupon with 1 to warningNum copies
        // left. With warningNum 5 it shows at surplusCount 3 and hides at 8 or 0; INVISIBLE keeps
        // its space in the row.
        tv_less_count.setVisibility(visibility ? View.INVISIBLE : View.VISIBLE);
        // The button stays visible to use a received coupon or to claim one with stock left. An
        // unreceived coupon with surplusCount at 0 or below hides it, leaving the sold-out stamp
        // set by setGetOver.
        if (model.alreadyReceived) {    //已领取-显示去使用
            btn_get.setVisibility(View.VISIBLE);
        } else if (!model.alreadyReceived && model.surplusCount > 0) {//未领取，数量>0-显示立即领取
            btn_get.setVisibility(View.VISIBLE);
        } else {//其他情况-已领完
            btn_get.setVisibility(View.INVISIBLE);
        }
        //立即领取点击事件-回调领取方法
        btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // With no listener registered a tap does nothing, but the analytics call below
                // still runs.
                if (listener != null) {
                    if (model.alreadyReceived) {//使用优惠券
                        listener.startCouponProductActivity(model);
                    } else {//领取优惠券
                        listener.onGetClick(model.promotionId);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    /**
     * 已领取显示已领取，未领取且优惠券数量到次显示“已领完”
     */
    private void setGetOver(ImageView imageView, DealerCouponsObtainModel model) {
        // The sold-out stamp applies only to unreceived coupons. A received coupon shows the
        // received stamp even when surplusCount has dropped to 0, and any other case removes the
        // image with GONE.
        if (!model.alreadyReceived && model.surplusCount <= 0) {//已领完
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_yilingwanzhang);
        } else if (model.alreadyReceived) {//已领取
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_order_submit_coupon_yilingqu);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public void setOnDealerCouponsGetListener(DealerCouponsObtainAdapter.OnDealerCouponsGetListener listener) {
        this.listener = listener;
    }

    public interface OnDealerCouponsGetListener {
        //点击“领取”事件
        void onGetClick(String promotionId);

        //进入使用优惠券分类商品列表界面/页面
        void startCouponProductActivity(DealerCouponsObtainModel model);
    }
}
