package app.net.repo;

import androidx.collection.ArrayMap;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The backend's one call shape: POST the parameters as a JSON body to a path relative to
 * ConfigUrl.BASE_URL, answered by a BaseResponse envelope.
 */
public interface ApiService {

    @POST
    Observable<BaseResponse<Object>> request(@Url String path, @Body ArrayMap<String, Object> params);
}
