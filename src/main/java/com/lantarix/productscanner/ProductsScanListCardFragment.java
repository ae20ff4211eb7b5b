/*
 * Shows one SKU as a swipeable card and turns touch gestures on it into navigation. onTouch passes
 * every event to gestureDetector; its onDown resets hasScrolledY, and its onScroll updates that
 * distance and drags the card content. On finger-up, onTouch compares the distance with
 * move_height_ and either plays an exit animation or snaps the card back. Downward exits and taps
 * outside view_card close the host activity. Upward exits and taps on view_card go through
 * onFlingUp, which picks a detail route by the SKU's promotion type and, in every branch except
 * the combination route, ends by finishing the activity.
 */
package com.lantarix.productscanner;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.pmodel.ProductDetail;
import com.vellalix.common.rqbean.RQEventDetail;
import com.vellalix.common.rsbean.EventDetail;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.RSEventDetail;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.vellalix.productnew.model.CombineDetailDatas;
import com.alvovo.vellalix.R;

/**
 * Full-screen card for one SKU. Dragging down past move_height_ closes the activity. Dragging up
 * past it, or tapping inside view_card, opens the product detail. skuVO comes from the field or
 * the arguments the adapter sets.
 */
public class ProductsScanListCardFragment extends Fragment implements View.OnTouchListener, ItemProductsScanList.OnProductScanListener {
    private CardView mCardView;
    public ItemProductsScanList layout_2;
    public ProductSkuVO skuVO;
    /**
     * Bundle key under which the adapter stores the SKU and onViewCreated reads it back, so both
     * sides must use this constant.
     */
    static final String ARG_SKU = "skuVO";
    public boolean isLarge;

    /**
     * Vertical drag distance of the current gesture in raw pixels, positive when the finger moved
     * down; onDown resets it, each onScroll rewrites it and onTouch reads it on ACTION_UP.
     */
    float hasScrolledY = 0;

    public ProductsScanListCardFragment() {
    }

    /**
     * Content area inside the card; onSingleTapUp treats taps between its top and bottom as taps
     * on the product.
     */
    public ViewGroup view_card;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.products_scanlist_fragment_adapter, container, false);

        mCardView = (CardView) view.findViewById(R.id.cardView);
        view_card = (ViewGroup) view.findViewById(R.id.view_card);
        // Sets the maximum elevation to eight times the inflated elevation, then drops the resting
        // elevation to 0.
        mCardView.setMaxCardElevation(mCardView.getCardElevation() * 8.0F);
        mCardView.setCardElevation(0);
        // Only touches on the CardView reach onTouch, so the event coordinates that onSingleTapUp
        // sees are relative to mCardView.
        mCardView.setOnTouchListener(this);

        // layout_2 is created here but filled in onViewCreated, once skuVO is known.
        layout_2 = new ItemProductsScanList(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A card the pager recreates has only its arguments, so the SKU is taken from them.
        if (skuVO == null && getArguments() != null) {
            skuVO = (ProductSkuVO) getArguments().getSerializable(ARG_SKU);
        }
        // Passing this registers the fragment as the OnProductScanListener, so the item's onApply
        // callback arrives in this fragment's onApply.
        layout_2.setShow(skuVO, this);
    }

    public CardView getCardView() {
        return mCardView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // On finger-up the gesture is resolved: a downward drag of at least move_height_ plays
            // the bottom exit, an upward drag of at least move_height_ plays the top exit, and
            // anything shorter snaps back; with move_height_ at 100 px, a drag of 120 closes the
            // activity while a drag of -60 only resets the scroll.
            if (hasScrolledY >= getContext().getResources().getDimension(R.dimen.move_height_)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_translate_out_to_bottom);
                animation.setFillAfter(true);
                mCardView.startAnimation(animation);
                // The listener performs the action once the slide finishes, and fill-after keeps
                // the card at its end position until then.
                animation.setAnimationListener(flingDownlistener);
                animation.start();
            } else if (hasScrolledY <= -getContext().getResources().getDimension(R.dimen.move_height_)) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_translate_out_to_top);
                animation.setFillAfter(true);
                mCardView.startAnimation(animation);
                animation.setAnimationListener(flingUplistener);
                animation.start();
            } else {
                // Undoes the offsets that onScroll applied with scrollBy.
                mCardView.scrollTo(0, 0);
            }
        }

        // Every event, ACTION_UP included, still goes to the detector, and its result is what
        // onTouch returns; onDown returning true keeps the rest of the gesture coming.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Turns raw touch events into the drag distance and tap decisions; only onDown, onSingleTapUp
     * and onScroll act.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            hasScrolledY = 0;
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // A tap whose Y lies outside view_card's vertical bounds closes the activity, and a
            // tap inside them opens the detail just as an upward swipe does.
            if (event.getY() < view_card.getTop() || event.getY() > view_card.getBottom()) {
                finish();
            } else {
                onFlingUp();
            }

            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float v, float distancey) {
            // Measured from the down event rather than summed from distancey, so it is the total
            // drag of the gesture.
            hasScrolledY = motionEvent2.getRawY() - motionEvent1.getRawY();

            // Content follows the finger only after the drag passes move_height, a separate
            // dimension from the move_height_ release threshold; distancey is the change since the
            // previous scroll event and is positive when the finger moves up, so scrollBy moves
            // the content with the finger, and the int cast drops fractional pixels.
            if (hasScrolledY >= getContext().getResources().getDimension(R.dimen.move_height)) {
                mCardView.scrollBy(0, (int) distancey);
            } else if (hasScrolledY <= -getContext().getResources().getDimension(R.dimen.move_height)) {
                mCardView.scrollBy(0, (int) distancey);
            }

            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float v, float v1) {
            // onFling returns true without acting, because releases are decided in onTouch from
            // hasScrolledY.
            return true;
        }


    });


    private void onFlingUp() {
        // The route depends on the promotion type: 限时惠 needs an event lookup first, 组合产品 goes to
        // the combination detail keyed by promotion id, and every other type opens the plain
        // product detail.
        int promotionType = skuVO.getPromotionType();
        if (promotionType == ApiConstants.PromotionType.限时惠.type) {
            getEventDetail();
        } else if (promotionType == ApiConstants.PromotionType.组合产品.type) {
            CombineDetailDatas datas = new CombineDetailDatas.Builder()
                    .mPromotionId(skuVO.getPromotionId())
                    .build();
            // The combination route receives the builder's data as UTF-8 JSON; unlike the other
            // branches, this one does not finish the activity.
            String go = String.format(RouterRules.CI_START_COMBINE_PRODUCT_DETAIL_ACTIVITY_BY_FRAGMENT, ShopCartStringUtil.getUTF8Json(datas));
            ZenderixRouter.getClient(this).build(go).navigate();
        } else {
            startProductDetailActivity();
        }

    }

    private void getEventDetail() {
        String eventDetailUrl = ApiUrls.获取限时惠活动详情.getUrl(getContext());
        // If the configured URL does not start with http, no request is sent and the card simply
        // closes.
        if (!eventDetailUrl.startsWith("http")) {
            finish();
            return;
        }

        RQEventDetail rqEventDetail = new RQEventDetail(getContext());
        // The request body is the SKU's timeLimitPromotionId.
        rqEventDetail.data = skuVO.timeLimitPromotionId;
        ApiUtils.post(getContext(), eventDetailUrl, rqEventDetail, new YJPModelCallback<RSEventDetail>() {
            @Override
            public void success(RSEventDetail rsEventDetail) {
                // Every outcome closes the activity: a non-null event opens the detail with its
                // sale info, which then finishes, while a null payload or a failure just finishes.
                if (rsEventDetail.data != null) {
                    startProductDetailActivity(rsEventDetail.data);
                } else {
                    finish();
                }
            }

            @Override
            public void failed(int i, Exception e, RSBase rsBase) {
                finish();
            }
        });
    }

    /**
     * Builds the same detail as the no-argument overload plus the event's sale type, id, name,
     * state, countdown setting, dates and user-level discount flag; with a null eventDetail the
     * two produce the same ProductDetail.
     */
    private void startProductDetailActivity(EventDetail eventDetail) {
        ProductDetail.Builder builder = new ProductDetail.Builder().mSkuId(skuVO.productSkuId)
                .mImgUrl(skuVO.imgUrl)
                .imgsUrl(skuVO.imgsUrl);
        if (eventDetail != null) {
            builder.mSaleType(eventDetail.promotionType)
                    .mSaleId(eventDetail.activityId)
                    .mSaleName(eventDetail.name)
                    .mSaleState(eventDetail.state)
                    .mSaleTimeShow(eventDetail.showCountdownTime)
                    .mStartTime(eventDetail.beginDate)
                    .mEndTime(eventDetail.endDate)
                    .enjoyUserLevelDiscount(eventDetail.enjoyUserLevelDiscount);
        }

        ProductDetail productDetail = builder.build();

        // The route template takes the product JSON and an empty second value, and navigation
        // starts before finish() closes the activity.
        String go = String.format(RouterRules.CI_START_PRODUCT_DETAIL_ACTIVITY_BY_FRAGMENT, ShopCartStringUtil.getUTF8Json(productDetail), "");
        ZenderixRouter.getClient(this).build(go).navigate();
        finish();
    }

    private void startProductDetailActivity() {
        ProductDetail productDetail = new ProductDetail.Builder().mSkuId(skuVO.productSkuId)
                .mImgUrl(skuVO.imgUrl)
                .imgsUrl(skuVO.imgsUrl)
                .build();

        String go = String.format(RouterRules.CI_START_PRODUCT_DETAIL_ACTIVITY_BY_FRAGMENT, ShopCartStringUtil.getUTF8Json(productDetail), "");

        ZenderixRouter.getClient(this).build(go).navigate();
        finish();
    }

    private void finish() {
        // Network callbacks and animation ends can arrive after the fragment is detached, when
        // getActivity() returns null, and in that case nothing happens.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    Animation.AnimationListener flingUplistener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // An upward exit ends in the same routing as a tap on the product.
            onFlingUp();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    Animation.AnimationListener flingDownlistener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            finish();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public void onApply() {
        finish();
    }
}
