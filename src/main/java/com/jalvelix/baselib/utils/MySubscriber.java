/*
 * Adapts an RxJava observer to responses wrapped in BaseJsonModel: onNext passes status 1 payloads
 * to the subclass's onSuccess and any other status to onStatusError, which toasts short messages
 * and logs them. Exceptions thrown by onSuccess are routed into onError, which prints the stack
 * trace and logs HTTP status codes. The activity is held through a WeakReference, so a pending
 * request does not keep it in memory.
 */
package com.jalvelix.baselib.utils;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.base.BaseApplication;

import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * 重新Subscriber
 * 用于封装subscriber返回错误的情况
 */
public abstract class MySubscriber<T> extends DisposableObserver<BaseJsonModel<T>> {
    String loadingText;
    int dialogLocation;
    private WeakReference<BaseActivity> weakReference;
    public MySubscriber(){
        // Wrapping null keeps weakReference itself non-null, so the get() checks below need no
        // further guard.
        weakReference = new WeakReference<>(null);
    }
    public MySubscriber(BaseActivity baseActivity, String loadingText) {
        weakReference = new WeakReference<>(baseActivity);
        this.loadingText = loadingText;
    }

    public MySubscriber(BaseActivity baseActivity, String loadingText, int dialogLocation) {
        weakReference = new WeakReference<>(baseActivity);
        this.loadingText = loadingText;
        this.dialogLocation = dialogLocation;
    }

    @Override
    public void onStart() {
        if (weakReference.get() != null && StringUtils.isNotEmpty(loadingText)) {

        }
    }

    @Override
    public void onComplete() {
        if (weakReference.get() != null) {

        }

    }

    @Override
    public void onError(Throwable e) {
        try {
            e.printStackTrace();
            if (weakReference.get() != null) {

            }
            if (e instanceof TimeoutException) {
                e.printStackTrace();
            }else if(e instanceof HttpException){
                int code = ((HttpException) e).code();
                LOG.i("HW","CODE"+code);
                if(code<500){
                    ((HttpException) e).code();
                }
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNext(BaseJsonModel<T> jsonModel) {
        if (jsonModel != null) {
            // Only status 1 counts as success; a null model is ignored and neither callback runs.
            if (jsonModel.getStatus() == 1) {
                try {
                    onSuccess(jsonModel.getDatas());
                } catch (Exception Ex) {
                    onError(Ex);

                }
            } else {
                onStatusError(jsonModel);
            }
        }
    }

    public void onStatusError(BaseJsonModel<T> data) {
        // Messages of 20 characters or more are only logged; a 12-character message, for example,
        // is toasted as well.
        if (StringUtils.isNotEmpty(data.getMessage()) && data.getMessage().length() < 20) {//信息太多全部不显示
            ToastUtils.getInstance().show(data.getMessage(), BaseApplication.baseApplication);
        }
        LOG.e("HW", data.getStatus() + data.getMessage());

    }

    /**
     * Receives getDatas() of a successful response; anything it throws goes to onError instead of
     * ending the stream.
     */
    public abstract void onSuccess(T data);

}
