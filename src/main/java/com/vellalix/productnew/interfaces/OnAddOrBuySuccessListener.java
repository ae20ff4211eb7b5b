/*
 * Callback interface reporting whether an add or buy action succeeded.
 */
package com.vellalix.productnew.interfaces;

public interface OnAddOrBuySuccessListener {

    void success(boolean isSuccess);
}
