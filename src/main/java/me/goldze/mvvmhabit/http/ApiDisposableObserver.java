package me.goldze.mvvmhabit.http;

import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.utils.LogUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import shared.base.common.utils.ToastUtils;

/**
 * Observer of one backend request: a successful BaseResponse (code 0) hands its data to onResult;
 * any other code becomes a ResponseThrowable for onError, whose default handling toasts the error
 * message when isShowToast(code) allows it.
 */
public abstract class ApiDisposableObserver<T> extends DisposableObserver<BaseResponse<T>> {

    /**
     * The code given to failures that carry no server code (network, parsing).
     */
    public static final int CODE_NETWORK_ERROR = -1;

    public abstract void onResult(T result);

    /**
     * Whether the default error handling shows a toast for this code: always, unless overridden.
     */
    public boolean isShowToast(int code) {
        return true;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isOk()) {
            onResult(response.getData());
        } else {
            // Server errors go through onError, so an override sees them and transport failures
            // alike. Calling it directly does not dispose this observer.
            onError(new ResponseThrowable(response.getCode(), response.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.log("HTTP", "request failed: " + e);
        if (e instanceof ResponseThrowable) {
            ResponseThrowable error = (ResponseThrowable) e;
            // An empty or null server message never toasts, even when isShowToast allows it.
            if (!StringUtils.isEmpty(error.message) && isShowToast(error.code)) {
                ToastUtils.showShort(error.message);
            }
        } else if (isShowToast(CODE_NETWORK_ERROR)) {
            ToastUtils.showShort("网络异常");
        }
    }

    @Override
    public void onComplete() {
    }
}
