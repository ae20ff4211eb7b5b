/*
 * Callback interface with three hooks: switching to a UserAddressVO from a view, and showing
 * product details or service.
 */
package com.vellalix.productnew.interfaces;

import android.view.View;

import com.vellalix.common.rsbean.UserAddressVO;

public interface OnSwitchAddressClickListener {

    void onSwitchAddressClick(View view, UserAddressVO userAddressVO);

    void showProductDetails();

    void showProductService();

}
