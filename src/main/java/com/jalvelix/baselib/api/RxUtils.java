/*
 * Helpers that run an RxJava Observable's work on the io scheduler and deliver its results on the
 * Android main thread. setSubscribe applies both schedulers and subscribes the given observer at
 * once. observableToMain returns a transformer for use with compose.
 */
package com.jalvelix.baselib.api;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    private RxUtils() {

    }

    private static RxUtils instance;

    /**
     * Created lazily on first call, with no locking.
     */
    public static RxUtils getInstance() {
        if (instance == null) {
            instance = new RxUtils();
        }
        return instance;
    }


    /**
     * 这个可以统一注册数据交给对于的Observer处理
     *
     * @param t              需要订阅的
     * @param observer       订阅者
     */
    @Deprecated
    public <T> Observable setSubscribe(Observable<T> t, DisposableObserver<T> observer) {
        // Each later subscription to the returned Observable subscribes to t again, apart from the
        // observer attached here.
        Observable<T> ob = t
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ob.subscribe(observer);
        return ob;
    }


    // 让 Observable 变换为异步模式
    public static <T> ObservableTransformer<T, T> observableToMain() {
        // subscribeOn affects where upstream subscription happens, and observeOn moves every later
        // emission, completion and error to the main thread.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
