/*
 * Bottom sheet that lists a product's coupons through a DealerCouponsObtainFragment in its layout.
 * setShow titles the sheet, hands the shop and SKU ids to the fragment, registers this sheet as
 * its listener and reloads it. The sheet is shown only when the fragment calls onSuccess, while
 * onFailed removes the fragment. Dismissal removes the fragment from the activity's
 * FragmentManager and plays the closing animations on whichever animation listeners are set. The
 * close and finish buttons both dismiss.
 */
package com.vellalix.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.anim.OnBackAndZoomAnimListener;
import com.vellalix.common.fragment.DealerCouponsObtainFragment;
import com.vellalix.common.widgets.BaseDialog;
import com.vellalix.products.viewmodel.AnimateLayoutBase;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述:商品优惠券领券.
 */

public class DealerCouponsObtainsDialog extends BaseDialog implements View.OnClickListener, DealerCouponsObtainFragment.OnDealerCouponsObtainListener {

    private TextView title;
    public ImageView btn_close;
    public DealerCouponsObtainFragment fragment;
    public Button btn_finish;
    private OnBackAndZoomAnimListener onBackAndZoomAnimListener;
    private AnimateLayoutBase animateLayoutBase;

    public DealerCouponsObtainsDialog(Context context){
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_obtain_coupons;
    }

    @Override
    protected void initViews(Window Windowview) {
        btn_close = (ImageView) Windowview.findViewById(R.id.img_close);
        btn_close.setOnClickListener(this);

        btn_finish = (Button) Windowview.findViewById(R.id.btn_finish);
        title = (TextView)Windowview.findViewById(R.id.title);
        btn_finish.setOnClickListener(this);
    }

    /**
     * Does nothing beyond setting the title unless the context is a FragmentActivity. Any
     * exception, for example a fragment that is not found, is printed, and the sheet is left
     * unshown.
     */
    public void setShow(String mShopId, String mSkuId, String productName) {
        try {
            if(productName == null){
                title.setText("领取优惠券");
            }else{
                title.setText(productName+ "优惠券");
            }
            if(context instanceof FragmentActivity){
                final FragmentManager fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
                // The fragment is looked up once and then reused on later calls.
                if(fragment == null){
                    fragment = (DealerCouponsObtainFragment) fragmentManager.findFragmentById(R.id.fragment);
                }

                fragment.mShopId = mShopId;
                fragment.mSkuId = mSkuId;
                fragment.mFromShopCart = true;
                fragment.setOnDealerCouponsObtainListener(this);
                // Each setShow replaces the dismiss listener. At dismissal it removes whatever
                // fragment currently has that id, then plays the hide animations.
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.fragment)).commit();
                        if(animateLayoutBase!=null){
                            animateLayoutBase.setHiddenAnim();
                        }
                        if(onBackAndZoomAnimListener!=null){
                            onBackAndZoomAnimListener.onCloseAnim();
                        }
                    }
                });

                // This class learns the outcome only through onSuccess and onFailed.
                fragment.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int setDialogWidth() {
        return SCREEN_WIDTH;
    }


    @Override
    protected int setDialogHeight() {
        // The height is 14/25 of the screen, so 1920 pixels gives 1075.
        return SCREEN_HEIGHT*14/25;
    }

    @Override
    public void onSuccess() {
        // The opening animations start before the sheet is shown.
        if(onBackAndZoomAnimListener!=null){
            onBackAndZoomAnimListener.onShowAnim();
        }
        if(animateLayoutBase!=null){
            animateLayoutBase.setShowAnim();
        }
        show();
    }

    @Override
    public void onFailed() {
        if(context instanceof FragmentActivity){
            FragmentManager fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
            try {
                // A failed removal is printed and ignored.
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.fragment)).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both buttons dismiss, so the dismiss listener set in setShow handles cleanup either way.
        if(view == btn_close){
            dissMiss();
        }else if (view == btn_finish){
            dissMiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.popwin_anim_style;
    }


    public void setOnBackAndZoomAnimListener(OnBackAndZoomAnimListener onBackAndZoomAnimListener) {
        this.onBackAndZoomAnimListener = onBackAndZoomAnimListener;
    }

    /**
     * 设置动画布局的对象
     * @param animateLayoutBase AnimateLayoutBase
     */
    public void setAnimateLayoutBase(AnimateLayoutBase animateLayoutBase) {
        this.animateLayoutBase = animateLayoutBase;
    }
}
