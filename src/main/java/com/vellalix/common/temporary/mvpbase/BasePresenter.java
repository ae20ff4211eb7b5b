/*
 * Holds a view and a context between attach and detach. append runs an Observable on the io
 * scheduler, delivers its results on the main thread and adds each subscription to mDisposable, so
 * a single detach cancels all of them.
 */
package com.vellalix.common.temporary.mvpbase;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V> {

    public V mView;
    public Context mContext;
    public CompositeDisposable mDisposable;

    /**
     * Each attach creates a new CompositeDisposable. Subscriptions made before the first attach
     * are not tracked, because mDisposable is still null.
     */
    public void attach(V mView, Context mContext){
        this.mView = mView;
        this.mContext = mContext;

        mDisposable = new CompositeDisposable();
    }

    /**
     * mContext is kept. A disposed CompositeDisposable disposes anything added later right away,
     * so append after detach without a new attach cancels at once.
     */
    public void detach(){
        mView = null;
        if(mDisposable != null){
            mDisposable.dispose();
        }
    }

    public  <T> void append(Observable<T> observable, Observer<T> subscriber){
        // The subscription is added to mDisposable so that detach disposes it.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        if (mDisposable != null) {
                            mDisposable.add(d);
                        }
                    }
                })
                .subscribe(subscriber);
    }
}
