/*
 * Requests a live activity's details by posting its id as a one-field JSON body, and decodes a
 * ResultBean. post() builds the map, serialises it with Gson, logs it and wraps it as a UTF-8 JSON
 * RequestBody before handing it to the Retrofit proxy.
 */
package com.qualeria.culturalJj.mvc.model.Sample;

import com.google.gson.Gson;
import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.ResultBean;
import com.qualeria.culturalJj.util.ContentUtil;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 直播接口
 */
public class LiveDetailModel extends BaseModel {
    public final String TAG = getClass().getName();

    LiveDetailService service = networkManager.getRetrofit("http://culture-portal.example/").create(LiveDetailService.class);

    public Flowable<ResultBean> post(String liveActivityId) {
        Map<String, String> map = new HashMap<>();
        map.put("liveActivityId", liveActivityId);

        //转为json
        Gson g = new Gson();
        // A single key yields a body such as {"liveActivityId":"42"}.
        String jsonStr = g.toJson(map);

        ContentUtil.makeLog("参数json", jsonStr);
        //创建body
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        return service.getBeforeNews(body);
    }

    public interface LiveDetailService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("liveActivity/toDetail")
        Flowable<ResultBean> getBeforeNews(
                @Body RequestBody body);
    }

}
