/*
 * View contract with two callbacks that show and hide a loading dialog.
 */
package com.vellalix.person.mvpview;

public interface MvpView {

    /**
     * 显示弹框
     */
    void onShowLoding();

    /**
     * 隐藏弹框
     */
    void onHideLoding();

}
