/*
 * Builds and holds two Retrofit instances against ConfigUrl.BASE_URL, both with RxJava2 call
 * adapters and one shared Gson converter. They differ only in their OkHttp client: the one behind
 * getRequest gets a BaseInterceptor with a common header map ahead of the registered interceptors,
 * while the one behind getRequest2 gets the registered interceptors alone. Both getters build the
 * instances on first use, and addInterceptor appends to a static list and rebuilds both, so
 * interceptors run in the order they were added, after any BaseInterceptor.
 */
package me.goldze.mvvmhabit.http;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.constant.ConfigUrl;
import me.goldze.mvvmhabit.http.interceptor.BaseInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {
    private static NetWorkManager INSTANCE;
    private static Retrofit retrofit;
    private static Retrofit plainRetrofit;
    private static final List<Interceptor> interceptors = new ArrayList<>();

    private NetWorkManager() {
    }

    /**
     * Maps read as HashMap<String, Object> keep each top-level value as the raw JsonElement, not
     * converted to strings or numbers; input that is not a JSON object makes getAsJsonObject
     * throw. Long values are written as JSON strings.
     */
    private Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(new TypeToken<HashMap<String, Object>>() {
                }.getType(), new JsonDeserializer<HashMap<String, Object>>() {

                    @Override
                    public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        HashMap<String, Object> map = new HashMap<>();
                        JsonObject jsonObject = json.getAsJsonObject();
                        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                        return map;
                    }
                })
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                // Whole numbers in untyped data stay whole (1, not 1.0) when passed on as JSON.
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create();
    }

    /**
     * Lazily creates the single instance with double-checked locking on the class.
     */
    public static NetWorkManager getInstance() {
        if (INSTANCE == null) {
            synchronized (NetWorkManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetWorkManager();
                }
            }
        }
        return INSTANCE;
    }


    public static <T> T getRequest(final Class<T> c) {
        if (retrofit == null) {
            NetWorkManager.getInstance().init();
        }
        // Services made here are bound to the current Retrofit instance, so ones created before a
        // later init keep the older client and its interceptors.
        return retrofit.create(c);
    }

    public static <T> T getRequest2(final Class<T> c) {
        if (plainRetrofit == null) {
            NetWorkManager.getInstance().init();
        }
        return plainRetrofit.create(c);
    }

    public void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        // Rebuilds both clients so the new interceptor runs on later requests.
        init();
    }

    public void init() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final OkHttpClient.Builder plainBuilder = new OkHttpClient.Builder();

        // The header map is empty when it is handed to BaseInterceptor.
        HashMap<String, String> commonHeaders = new HashMap<>();
        builder.addInterceptor(new BaseInterceptor(commonHeaders));

        builder.connectTimeout(1, TimeUnit.MINUTES);

        plainBuilder.connectTimeout(1, TimeUnit.MINUTES);
        // The same interceptor object is added to both clients; adding it to the list twice makes
        // it run twice.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
            plainBuilder.addInterceptor(interceptor);
        }

        final Gson gson = getGson();

        // Every call replaces both static fields.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(ConfigUrl.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        plainRetrofit = new Retrofit.Builder()
                .client(plainBuilder.build())
                .baseUrl(ConfigUrl.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
