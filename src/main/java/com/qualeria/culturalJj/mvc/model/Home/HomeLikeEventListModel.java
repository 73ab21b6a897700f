/*
 * Posts a user id and a latitude/longitude pair as JSON to an activity recommendation endpoint and
 * returns the decoded EventListBean stream. It shares its base address with HomeBannerModel and
 * builds the body the same way: a map is turned into a Gson string, logged, and wrapped in a UTF-8
 * JSON RequestBody.
 */
package com.qualeria.culturalJj.mvc.model.Home;

import com.google.gson.Gson;
import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.EventListBean;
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
 * 喜欢活动
 */
public class HomeLikeEventListModel extends BaseModel {
    public final String TAG = getClass().getName();

    EventListService service = networkManager.getRetrofit("http://banner-service.example:10019/").create(EventListService.class);

    public Flowable<EventListBean> post(String userId, String lat, String lon) {
        // All three values stay strings, so coordinates travel as JSON strings, e.g.
        // {"lat":"31.2","lon":"121.4","userId":"7"}, in any key order.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("lat", lat);
        map.put("lon", lon);

        //转为json
        Gson g = new Gson();
        String jsonStr = g.toJson(map);

        ContentUtil.makeLog("参数json", jsonStr);
        //创建body
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        return service.getBeforeNews(body);
    }

    public interface EventListService {

        /**
         * The static header is attached to every call, with max-age=0 here against 60 for the
         * banner call.
         */
        @Headers("Cache-Control: public, max-age=0")
        @POST("/activity/recommendActivity")
        Flowable<EventListBean> getBeforeNews(
                @Body RequestBody body);
    }

}
