package com.orange.v2.viewmodel;

import com.vellalix.common.rsbean.RSQueryProductList;

/**
 * What the scanner presenter asks of its screen: the loading state, messages and errors of the
 * barcode lookup, and the products it found for a scanned code.
 */
public interface EJPZbarScanView {

    void onShowLoding();

    void onHideLoding();

    void showScanMessage(String message);

    void showScanError(int error_type);

    void showProductList(String code, RSQueryProductList rs);
}
