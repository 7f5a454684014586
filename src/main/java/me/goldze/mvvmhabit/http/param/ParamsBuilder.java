package me.goldze.mvvmhabit.http.param;

import com.google.gson.Gson;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import me.goldze.mvvmhabit.utils.LogUtils;

import okhttp3.RequestBody;

/**
 * Param Builder for string builder
 */
public class ParamsBuilder {

    /**
     * Serialized as one flat JSON object. A key that is added again overwrites the earlier value.
     */
    private ArrayMap<String, Object> map = new ArrayMap<>();

    private static Gson gson = new Gson();


    private ParamsBuilder addCommonParams() {
        return addParams("token", "kyo");
    }


    /**
     * Add a param
     *
     * @param key   the param key
     * @param value the param vale
     * @return builder
     */
    public ParamsBuilder addParams(@NonNull String key, Object value) {
        // An empty key is rejected as well as a null one, and both throw NullPointerException.
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException("key 不能为空！");
        }

        map.put(key, value);
        return this;
    }


    /**
     * Add params
     *
     * @param paramsMap the params
     * @return builder
     */
    public ParamsBuilder addParams(@NonNull ArrayMap<String, Object> paramsMap) {

        // Each entry goes through the single-key check, so an empty key throws after the earlier
        // entries have already been added.
        for (String key : paramsMap.keySet()) {
            addParams(key, paramsMap.get(key));
        }

        return this;
    }

    /**
     * Create a request body
     *
     * @return request body
     */
    public RequestBody toRequestBody() {
        return PostJsonBody.create(toJson());
    }


    public String toJson() {

        // With Gson's defaults, entries whose value is null are left out of the JSON.
        String json = gson.toJson(map);
        LogUtils.log("http request :" + json);
        return json;
    }


    /**
     * Create a request body
     *
     * @return request body
     */
    public RequestBody build() {
        return toRequestBody();
    }


    /**
     * 创建空的请求体
     */
    public ParamsBuilder getEmptyRequestBody() {
        // Drops all params, so the body serializes to {}.
        map = new ArrayMap<>();
        return this;
    }

    public void clear() {
        if (map != null && map.size() > 0) {
            map.clear();
        }
    }
}
