/*
 * Works out window positions for the fly-to-cart animation and hands them to a lazily created
 * AddShopCartAnimator, calling the listener with 0 when a view is missing or a value is empty.
 */
package com.vellalix.common.widgets.addshopartanimator;

import android.view.View;
import android.view.ViewGroup;

import com.alvovo.tools.utils.StringUtil;

public class AddShopCartAnimatorUtils {

    /**
     * Created on first use with that call's layout_main and endView; later calls reuse it, and the
     * container and target they pass are not used.
     */
    private AddShopCartAnimator addShopCartAnimator;

    public void startAddShopCartAnimator(View productImageView, View shopBagView, String logoUrl,int number, final AddShopCartAnimator.onAnimationEndListener listener, ViewGroup layout_main, View endView){
        if (productImageView != null && shopBagView != null){
            int[] globalOffset = new int[2];
            int[] globalOffset2 = new int[2];
            productImageView.getLocationInWindow(globalOffset);
            shopBagView.getLocationInWindow(globalOffset2);
            // The start point is the centre of productImageView in window coordinates, and
            // headHeight is the window top of shopBagView.
            String pointxStr = String.valueOf(globalOffset[0] + productImageView.getWidth()/2);
            String pointyStr = String.valueOf(globalOffset[1] + productImageView.getHeight()/2);
            String headHeightStr = String.valueOf(globalOffset2[1]);
            String numberStr = String.valueOf(number);
            if (!StringUtil.isEmpty(pointxStr) && !StringUtil.isEmpty(pointyStr) && !StringUtil.isEmpty(headHeightStr) && !StringUtil.isEmpty(numberStr)) {
                if (addShopCartAnimator == null) {
                    addShopCartAnimator = new AddShopCartAnimator(layout_main,endView);
                }
                // An exception from the animator is caught and dropped, and in that case nothing
                // is reported to the listener from here.
                try {
                    addShopCartAnimator.addShopCartEvent(Integer.valueOf(pointxStr), Integer.valueOf(pointyStr),Integer.valueOf(headHeightStr),logoUrl,listener,Integer.valueOf(numberStr));

                }catch (Exception e){

                }
            } else if (listener != null) {
                listener.updateShopCartNumber(0);
            }
        } else if (listener != null) {
            listener.updateShopCartNumber(0);
        }
    }
}
