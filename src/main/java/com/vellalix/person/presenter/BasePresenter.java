package com.vellalix.person.presenter;

/**
 * A presenter bound to one view: attach when the screen is created, detach when it is destroyed,
 * so late callbacks find mView null and leave the screen alone.
 */
public abstract class BasePresenter<V> {

    protected V mView;

    public void attach(V view) {
        this.mView = view;
    }

    public void detach() {
        this.mView = null;
    }
}
