package app.net.util;

import android.util.Log;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Rx helpers for the repository calls.
 */
public class RxUtils {

    /**
     * Runs the request on the IO scheduler and delivers results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> transformer() {
        // The request is subscribed on IO, and results are observed on the main thread so
        // callbacks can touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Records a response that carries an error code.
     */
    public static void handleResponse(BaseResponse response) {
        // Only logs; nothing is thrown, so callers decide how to react.
        Log.w("HTTP", "error response: code=" + response.getCode() + " message=" + response.getMessage());
    }
}
