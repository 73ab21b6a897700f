/*
 * Posts an advert position and type as a JSON body to an advert recommendation endpoint and
 * returns the decoded HomeBannerBean stream. The Retrofit proxy is built when the model is
 * constructed, right after BaseModel's constructor, so networkManager must already be set by then.
 * post() assembles and logs the body, and the request goes out when the returned Flowable is
 * subscribed.
 */
package com.qualeria.culturalJj.mvc.model.Home;

import com.google.gson.Gson;
import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.HomeBannerBean;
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
 * Banner
 */
public class HomeBannerModel extends BaseModel {
    public final String TAG = getClass().getName();

    HomeBannerService service = networkManager.getRetrofit("http://banner-service.example:10019/").create(HomeBannerService.class);

    public Flowable<HomeBannerBean> post(String advertPostion, String advertType) {

        // Keys become the JSON field names exactly as spelled, e.g.
        // {"advertPostion":"1","advertType":"2"}, and HashMap fixes no field order.
        Map<String, String> map = new HashMap<>();
        map.put("advertPostion", advertPostion);
        map.put("advertType", advertType);

        //转为json
        Gson g = new Gson();
        String jsonStr = g.toJson(map);

        ContentUtil.makeLog("参数json", jsonStr);
        //创建body
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        return service.getBeforeNews(body);
    }

    public interface HomeBannerService {

        @Headers("Cache-Control: public, max-age=60")
        @POST("/advertRecommend/pageAdvertRecommend")
        Flowable<HomeBannerBean> getBeforeNews(
                @Body RequestBody body);
    }

}
