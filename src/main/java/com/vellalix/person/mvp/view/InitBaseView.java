/*
 * Contract for views that set up their data, adapter, events and view.
 */
package com.vellalix.person.mvp.view;

public interface InitBaseView {
    void initDatas();
    void initAdapter();
    void initEvents();
    void initView();
}
