/*
 * Declares the request operations that RequestRepositoryImpl implements: each takes a relative
 * path and a parameter map and reports its outcome asynchronously, usually by posting to the
 * caller's LiveData, while requestRaw hands the stream to a caller-supplied Observer. The variants
 * differ in the shape they post and in whether a ToastCallback or a fixed flag decides error
 * toasts.
 */
package app.net.repo;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;

import java.util.List;

import me.goldze.mvvmhabit.http.ListModel;
import me.goldze.mvvmhabit.http.WithErrcodeData;

public interface RequestService {

    /**
     * Posts the response data as received; the callback type is
     * RequestRepositoryImpl.ToastCallback, so this interface depends on its implementing class.
     */
    void requestData(String path, ArrayMap<String, Object> parames, MutableLiveData<Object> liveData, RequestRepositoryImpl.ToastCallback toastCallback);//data

    void requestString(String path, ArrayMap<String, Object> parames, MutableLiveData<String> liveData, RequestRepositoryImpl.ToastCallback toastCallback);//String

    void requestStringSimple(String path, ArrayMap<String, Object> parames, MutableLiveData<String> liveData);//String

    <T> void requestParsedWithToast(String path, ArrayMap<String, Object> parames, MutableLiveData<T> liveData, Class<T> clazz, boolean toast);//实体解析

    <T> void requestListModel(String path, ArrayMap<String, Object> parames, MutableLiveData<ListModel<T>> liveData, Class<T> clazz);

    /**
     * Posts the response code rather than data: the server's code, -1 for a null response, and -2
     * on failure.
     */
    void requestCode(String path, ArrayMap<String, Object> parames, MutableLiveData<Integer> liveData);//Integer

    <T> void requestList(String path, ArrayMap<String, Object> parames, MutableLiveData<List<T>> liveData, Class<T> clazz);//List

    void requestObjectSimple(String path, ArrayMap<String, Object> parames, MutableLiveData<Object> liveData);

    <T> void requestNextPage(String path, ArrayMap<String, Object> parames, ListModel usingListModel, MutableLiveData liveData, Class<T> clazz);

    <T> void requestParsed(String path, ArrayMap<String, Object> parames, MutableLiveData<T> liveData, Class<T> clazz);//实体解析

    <T> void requestErrcode(String path, ArrayMap<String, Object> parames, MutableLiveData<WithErrcodeData<T>> liveData, Class<T> clazz);//实体解析

    <T> void requestParsedWithCallback(String path, ArrayMap<String, Object> parames, MutableLiveData<T> liveData, Class<T> clazz, RequestRepositoryImpl.ToastCallback toastCallback);//实体解析

    <T> void requestErrcodeWithCallback(String path, ArrayMap<String, Object> parames, MutableLiveData<WithErrcodeData<T>> liveData, Class<T> clazz, RequestRepositoryImpl.ToastCallback toastCallback);//实体解析

    <T> void requestErrcodeWithToast(String path, ArrayMap<String, Object> parames, MutableLiveData<WithErrcodeData<T>> liveData, Class<T> clazz, boolean toast);//实体解析

    /**
     * The observer receives the stream directly, so nothing is posted to LiveData or toasted on
     * its behalf.
     */
    void requestRaw(String path, ArrayMap<String, Object> parames, Observer rawObserver);

    void requestCodeWithCallback(String path, ArrayMap<String, Object> parames, MutableLiveData<Integer> liveData, RequestRepositoryImpl.ToastCallback toastCallback);//Integer

}
