/*
 * Implements RequestService by sending every call through apiService.request(path, params),
 * composing RxUtils.transformer(), and turning the outcome into a value posted to the caller's
 * LiveData. Methods differ mainly in the shape they post: the raw object, a string, a bean parsed
 * into clazz, a typed list, a paged ListModel, a WithErrcodeData wrapper, or a bare response code.
 * Most methods replace a null map with an empty one and call addCommonParams before sending, while
 * the parsed, errcode and raw paths send the map as given. Error toasts can be delegated to a
 * ToastCallback held in an AtomicReference that the observer clears once it has been used.
 */
package app.net.repo;

import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import app.net.base.BaseRepository;

import me.goldze.mvvmhabit.utils.LogUtils;
import app.net.util.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import shared.base.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ListModel;
import me.goldze.mvvmhabit.http.NetWorkManager;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.http.WithErrcodeData;

/**
 * Each request builds its own anonymous observer, so apiService is the only state kept on the
 * instance and shared between calls.
 */
public class RequestRepositoryImpl extends BaseRepository implements RequestService {

    /**
     * Created once per repository from NetWorkManager; only the path and parameter map change
     * between the methods below.
     */
    private ApiService apiService = NetWorkManager.getRequest(ApiService.class);

    @Override
    public void requestData(String path, ArrayMap<String, Object> parames, MutableLiveData<Object> liveData, ToastCallback toastCallback) {
        // A null map is replaced so that logging and addCommonParams have a map to write into,
        // letting callers pass null for requests without parameters.
        if (parames == null) {
            parames = new ArrayMap<>();
        }
        // Logged before addCommonParams runs, so the log shows only the caller's own parameters.
        Log.i("TAG", JSON.toJSONString(parames));
        addCommonParams(parames);
        // Wrapped directly rather than through wrapCallback, so a null callback gives a reference
        // holding null, which isShowToast treats the same as having no reference.
        AtomicReference<ToastCallback> callbackRef = new AtomicReference<>(toastCallback);
        apiService.request(path, parames)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        // A null liveData is accepted, so the call can be made without observing
                        // the result; the model is posted as received, without conversion.
                        if (liveData != null)
                            liveData.postValue(model);
                    }

                    @Override
                    public boolean isShowToast(int code) {
                        // The callback answers at most once per request: set(null) drops it, so a
                        // second isShowToast call on the same observer falls back to the default
                        // behaviour.
                        if (callbackRef != null && callbackRef.get() != null) {
                            boolean result = callbackRef.get().shouldShowToast(code);
                            callbackRef.set(null);
                            return result;
                        }
                        return super.isShowToast(code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("HTTP", path + "---->接口错误返回:" + e);
                        if (liveData != null) {
                            // Failure is signalled as null, so observers cannot tell it apart from
                            // a success whose data was null.
                            liveData.postValue(null);
                        }
                        // The LiveData is updated before the base class handles the error.
                        super.onError(e);
                    }
                });
    }

    @Override
    public <T> void requestErrcodeWithToast(String path, ArrayMap<String, Object> parames, MutableLiveData<WithErrcodeData<T>> liveData, Class<T> clazz, boolean toast) {
        // The observer holds the anonymous callback until it has answered, so the fixed flag
        // decides the toast whenever the error arrives.
        requestErrcodeWithCallback(path, parames, liveData, clazz, new ToastCallback() {
            @Override
            public boolean shouldShowToast(int errorCode) {
                return toast;
            }
        });
    }

    /**
     * Returns null rather than an empty reference when no callback is given; every isShowToast
     * override checks for null before calling get().
     */
    private AtomicReference<ToastCallback> wrapCallback(ToastCallback toastCallback) {
        AtomicReference<ToastCallback> result = null;
        if (toastCallback != null) {
            result = new AtomicReference<>(toastCallback);
        }
        return result;
    }

    @Override
    public void requestString(String path, ArrayMap<String, Object> parames, MutableLiveData<String> liveData, ToastCallback toastCallback) {
        if (parames == null) {
            parames = new ArrayMap<>();
        }
        Log.i("TAG", JSON.toJSONString(parames));
        addCommonParams(parames);
        AtomicReference<ToastCallback> callbackRef = wrapCallback(toastCallback);
        apiService.request(path, parames)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        // Null becomes an empty string and non-string results are re-serialized,
                        // so a map {"a":1} is posted as the text {"a":1}; liveData is not
                        // null-checked here, so callers must supply one.
                        if (model == null) {
                            liveData.postValue("");
                        } else {
                            if (model instanceof String) {
                                liveData.postValue((String) model);
                            } else {
                                liveData.postValue(JSON.toJSONString(model));
                            }
                        }
                    }

                    @Override
                    public boolean isShowToast(int code) {
                        if (callbackRef != null && callbackRef.get() != null) {
                            boolean result = callbackRef.get().shouldShowToast(code);
                            callbackRef.set(null);
                            return result;
                        }
                        return super.isShowToast(code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("HTTP", path + "---->接口错误返回:" + e);
                        // Errors also post an empty string, so an empty value can mean either null
                        // data or a failure.
                        liveData.postValue("");
                        super.onError(e);
                    }
                });
    }

    @Override
    public void requestStringSimple(String path, ArrayMap<String, Object> parames, MutableLiveData<String> liveData) {
        // With a null callback the observer's default isShowToast decides every toast.
        requestString(path, parames, liveData, null);
    }

    @Override
    public <T> void requestParsedWithToast(String path, ArrayMap<String, Object> parames, MutableLiveData<T> liveData, Class<T> clazz, boolean toast) {
        // Every error code gets the same answer, but only the first isShowToast call reaches this
        // callback; any later call uses the default behaviour.
        requestParsedWithCallback(path, parames, liveData, clazz, new ToastCallback() {
            @Override
            public boolean shouldShowToast(int errorCode) {
                return toast;
            }
        });
    }

    @Override
    public <T> void requestListModel(String path, ArrayMap<String, Object> parames, MutableLiveData<ListModel<T>> liveData, Class<T> clazz) {
        if (parames == null) {
            parames = new ArrayMap<>();
        }
        addCommonParams(parames);
        apiService.request(path, parames)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        // The payload is round-tripped through a JSON string to read it as a raw
                        // ListModel; dataList is still untyped at this point and is re-parsed into
                        // clazz below.
                        ListModel listModel = JSON.parseObject(JSON.toJSONString(model), ListModel.class);
                        if (listModel != null) {
                            List<T> list = listModel.dataList;
                            // An empty or missing page ends paging; otherwise more holds only when
                            // the page is full, so with pageSize 20 a page of 20 items gives more
                            // true and a page of 7 gives false.
                            if (list == null || list.isEmpty()) {
                                listModel.more = false;
                            } else {
                                list = JSON.parseArray(JSON.toJSONString(listModel.dataList), clazz);
                                listModel.dataList = list;
                                listModel.more = listModel.dataList.size() >= listModel.pageSize;
                            }
                        }
                        // Posted even if parsing yielded null, so observers should handle a null
                        // ListModel as well as a filled one.
                        liveData.postValue(listModel);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base class handles the error first, then observers receive
                        // ListModel.empptyData() instead of null.
                        liveData.postValue(ListModel.empptyData());
                    }

                });
    }

    @Override
    public void requestCode(String path, ArrayMap<String, Object> parames, MutableLiveData<Integer> liveData) {
        // With no callback, any code other than 0 and 3006 that carries a non-empty message is
        // toasted.
        requestCodeWithCallback(path, parames, liveData, null);
    }

    @Override
    public <T> void requestList(String path, ArrayMap<String, Object> parames, MutableLiveData<List<T>> liveData, Class<T> clazz) {
        if (parames == null) {
            parames = new ArrayMap<>();
        }
        addCommonParams(parames);
        apiService.request(path, parames)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        try {
                            // Serializing and re-parsing converts the untyped payload into
                            // elements of clazz; a parse failure raised as JSONException is routed
                            // to onError below.
                            List<T> list = JSON.parseArray(JSON.toJSONString(model), clazz);
                            liveData.postValue(list);
                        } catch (JSONException e) {
                            onError(e);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures post a fresh empty list instead of null, so an empty list can
                        // mean either no data or an error.
                        liveData.postValue(new ArrayList<T>());
                    }

                });
    }

    @Override
    public void requestObjectSimple(String path, ArrayMap<String, Object> parames, MutableLiveData<Object> liveData) {
        // Delegates with no callback, so toasts follow the observer's default.
        requestData(path, parames, liveData, null);
    }

    @Override
    public <T> void requestNextPage(String path, ArrayMap<String, Object> parames, ListModel usingListData, MutableLiveData liveData, Class<T> clazz) {
        if (parames == null) {
            parames = new ArrayMap<>();
        }
        // Page 0 is always fetched; after that, a model whose more flag is false posts null as the
        // end signal without sending a request, so pageNum 3 with more false posts null, while
        // pageNum 0 with more false still sends a request.
        if (usingListData.pageNum != 0 && !usingListData.more) {
            liveData.postValue(null);//无更多
            return;
        }
        // Requests the page after the current one: with pageNum 2 and pageSize 20 the map receives
        // pageNum 3 and pageSize 20.
        parames.put("pageSize", usingListData.pageSize);
        parames.put("pageNum", usingListData.pageNum + 1);
        addCommonParams(parames);
        apiService.request(path, parames)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        ListModel listModel = JSON.parseObject(JSON.toJSONString(model), ListModel.class);
                        if (listModel != null) {
                            List<T> list = listModel.dataList;
                            // Same more rule as requestListModel: an empty page, or one shorter
                            // than pageSize, ends paging.
                            if (list == null || list.isEmpty()) {
                                listModel.more = false;
                            } else {
                                list = JSON.parseArray(JSON.toJSONString(listModel.dataList), clazz);
                                listModel.dataList = list;
                                listModel.more = listModel.dataList.size() >= listModel.pageSize;
                            }
                        }
                        // replace runs before postValue, so usingListData is given the new page
                        // before the posted value reaches observers.
                        usingListData.replace(listModel);
                        liveData.postValue(listModel);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // usingListData is left untouched on error, so the next call again
                        // requests pageNum + 1 from the same state.
                        liveData.postValue(ListModel.empptyData());
                    }

                });
    }

    @Override
    public <T> void requestParsed(String path, ArrayMap<String, Object> parames, MutableLiveData<T> liveData, Class<T> clazz) {
        requestParsedWithCallback(path, parames, liveData, clazz, null);
    }

    @Override
    public <T> void requestErrcode(String path, ArrayMap<String, Object> parames, MutableLiveData<WithErrcodeData<T>> liveData, Class<T> clazz) {
        requestErrcodeWithCallback(path, parames, liveData, clazz, null);
    }

    @Override
    public <T> void requestParsedWithCallback(String path, ArrayMap<String, Object> parames, MutableLiveData<T> liveData, Class<T> clazz, ToastCallback toastCallback) {
        if (parames == null) {
            parames = new ArrayMap<>();
        }
        // Unlike requestData, addCommonParams is not called on this path, so only the caller's
        // parameters are sent.
        Log.i("TAG", JSON.toJSONString(parames));
        AtomicReference<ToastCallback> callbackRef = wrapCallback(toastCallback);
        apiService.request(path, parames)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        // A null model posts null directly; otherwise the payload is serialized
                        // once, logged, and parsed into clazz.
                        if (model == null) {
                            LogUtils.log("HTTP", path + "---->接口返回:null");
                            liveData.postValue(null);
                        } else {
                            String json = JSON.toJSONString(model);
                            LogUtils.log("HTTP", path + "---->接口返回:" + json);
                            try {
                                liveData.postValue(JSON.parseObject(json, clazz));
                            } catch (Exception e) {
                                // A parse failure goes through onError, so the caller gets the
                                // same null as a network failure, and the error is logged and
                                // passed to the base class.
                                onError(e);
                            }
                        }
                    }

                    @Override
                    public boolean isShowToast(int code) {
                        if (callbackRef != null && callbackRef.get() != null) {
                            boolean result = callbackRef.get().shouldShowToast(code);
                            callbackRef.set(null);
                            return result;
                        }
                        return super.isShowToast(code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("HTTP", path + "---->接口错误返回:" + e);
                        liveData.postValue(null);
                        super.onError(e);
                    }
                });
    }

    @Override
    public <T> void requestErrcodeWithCallback(String path, ArrayMap<String, Object> parames, MutableLiveData<WithErrcodeData<T>> liveData, Class<T> clazz, ToastCallback toastCallback) {
        if (parames == null) {
            parames = new ArrayMap<>();
        }
        Log.i("TAG", JSON.toJSONString(parames));
        AtomicReference<ToastCallback> callbackRef = wrapCallback(toastCallback);
        apiService.request(path, parames)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        if (model == null) {
                            LogUtils.log("HTTP", path + "---->接口返回:null");
                            // A null model posts a bare null rather than a WithErrcodeData, so
                            // observers must null-check before reading the wrapper.
                            liveData.postValue(null);
                        } else {
                            String json = JSON.toJSONString(model);
                            LogUtils.log("HTTP", path + "---->接口返回:" + json);
                            try {
                                T realBean = JSON.parseObject(json, clazz);
                                // On success only data is set; the error code and message keep
                                // whatever defaults WithErrcodeData gives them.
                                WithErrcodeData<T> errcodeData = new WithErrcodeData<>();
                                errcodeData.setData(realBean);
                                liveData.postValue(errcodeData);
                            } catch (Exception e) {
                                onError(e);
                            }
                        }
                    }

                    @Override
                    public boolean isShowToast(int code) {
                        if (callbackRef != null && callbackRef.get() != null) {
                            boolean result = callbackRef.get().shouldShowToast(code);
                            callbackRef.set(null);
                            return result;
                        }
                        return super.isShowToast(code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        WithErrcodeData<T> errcodeData = new WithErrcodeData<>();
                        // ResponseThrowable errors keep their own code and message; any other
                        // throwable, including a parse failure routed here from onResult, is
                        // reported with the fixed code 6666 and the exception's message.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            errcodeData.setErrorCode(responseThrowable.code);
                            errcodeData.setErrorMsg(responseThrowable.message);
                        } else {
                            errcodeData.setErrorCode(6666);
                            errcodeData.setErrorMsg(e.getMessage());
                        }
                        LogUtils.log("HTTP", path + "---->接口错误返回:" + e);
                        liveData.postValue(errcodeData);
                        super.onError(e);
                    }
                });
    }

    @Override
    public void requestRaw(String path, ArrayMap<String, Object> parames, Observer observer) {
        if (parames == null) {
            parames = new ArrayMap<>();
        }
        // The caller's observer receives the transformed stream directly, with no common
        // parameters added and nothing posted or logged after the response.
        Log.i("TAG", JSON.toJSONString(parames));
        apiService.request(path, parames)
                .compose(RxUtils.transformer())
                .subscribe(observer);
    }

    @Override
    public void requestCodeWithCallback(String path, ArrayMap<String, Object> parames, MutableLiveData<Integer> liveData, ToastCallback toastCallback) {
        if (parames == null) {
            parames = new ArrayMap<>();
        }
        addCommonParams(parames);
        AtomicReference<ToastCallback> callbackRef = wrapCallback(toastCallback);
        apiService.request(path, parames)
                .compose(RxUtils.transformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors post -2 and do not call super.onError, so the base observer's
                        // error handling is skipped for this request.
                        if (liveData != null)
                            liveData.postValue(-2);//网络异常
                    }

                    @Override
                    public void onResult(Object response) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response == null) {
                            // A null response posts -1, which keeps it distinct from the -2 posted
                            // on a transport error.
                            if (liveData != null)
                                liveData.postValue(-1);
                            return;
                        }
                        int errcode = response.getCode();
                        String message = response.getMessage();
                        if (StringUtils.isEmpty(message)) {
                            message = response.getMessage();
                        }
                        // Codes 0 and 3006 are posted without calling handleResponse or showing a
                        // toast; other codes with an empty message are also posted without a
                        // toast.
                        if (errcode != 0 && errcode != 3006) {
                            if (!StringUtils.isEmpty(message)) {
                                RxUtils.handleResponse(response);
                                // A toast is shown when no callback is set or the callback agrees,
                                // and the reference is cleared only after a toast, so a callback
                                // that answers false stays in place; for example, code 5 with
                                // message "busy" and no callback calls handleResponse, toasts
                                // "busy", then posts 5.
                                if (callbackRef == null || callbackRef.get() == null || callbackRef.get().shouldShowToast(errcode)) {
                                    ToastUtils.showShort(message);
                                    if (callbackRef != null && callbackRef.get() != null) {
                                        callbackRef.set(null);
                                    }
                                }
                            }
                        }
                        // Every non-null response ends here, so the caller receives the raw code
                        // whether or not a toast was shown.
                        if (liveData != null) {
                            liveData.postValue(errcode);
                        }
                    }
                });
    }

    /**
     * Receives an error code and returns whether to toast it; the isShowToast overrides drop the
     * callback after its first answer, while requestCodeWithCallback drops it only after a toast
     * is shown.
     */
    public interface ToastCallback {
        boolean shouldShowToast(int errorCode);
    }
}
