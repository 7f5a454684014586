package app.net.repo;

import app.ads.util.CommonUtils;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.pelrivia.zktimeszlp.bean.HangBaoListBean;
import com.pelrivia.zktimeszlp.bean.HangBaoTabBean;
import com.pelrivia.zktimeszlp.bean.QueryPraiseBean;

import java.util.List;

import app.net.base.BaseRepository;

import me.goldze.mvvmhabit.bus.event.MutableLiveEvent;

public class HangBaoManager  extends BaseRepository {

    public static volatile HangBaoManager instance;

    public RequestService api = new RequestRepositoryImpl();

    /**
     * The null check runs outside the lock and again inside it, and instance is volatile, so callers
     * racing on the first call share one manager.
     */
    public static HangBaoManager getInstance() {
        if (instance == null) {
            synchronized (HangBaoManager.class) {
                if (instance == null) {
                    instance = new HangBaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * The returned event receives an empty list on any failure, because requestList posts an empty
     * list on error, and null when the backend answers success with "data": null.
     */
    public MutableLiveEvent<List<HangBaoListBean>> queryQuotation(Context ctx,String name) {
        MutableLiveEvent<List<HangBaoListBean>> liveData = new MutableLiveEvent<>();
        ArrayMap<String,Object> map = CommonUtils.buildRequestParams(ctx);
        map.put("name",name);
        api.requestList(ApiEndpoints.quotationPath,map,liveData, HangBaoListBean.class);
        return liveData;
    }

    public MutableLiveEvent<List<HangBaoTabBean>> queryTabs(Context ctx) {
        MutableLiveEvent<List<HangBaoTabBean>> liveData = new MutableLiveEvent<>();
        api.requestList(ApiEndpoints.tabsPath,CommonUtils.buildRequestParams(ctx),liveData, HangBaoTabBean.class);
        return liveData;
    }

    /**
     * Receives null when the request or parsing fails, since requestParsed posts null on error.
     */
    public MutableLiveEvent<QueryPraiseBean> queryConfig(Context ctx) {
        MutableLiveEvent<QueryPraiseBean> liveData = new MutableLiveEvent<>();
        api.requestParsed(ApiEndpoints.queryConfigPath,CommonUtils.buildRequestParams(ctx),liveData, QueryPraiseBean.class);
        return liveData;
    }




}
