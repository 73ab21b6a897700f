/*
 * Calls the score service's checkDayIntegral endpoint with a JSON body rather than query
 * parameters, unlike most models here. post wraps userId in a one-entry map, serialises it with
 * Gson and logs it. It then hands the body to the Retrofit proxy built against port 10019.
 */
package com.qualeria.culturalJj.mvc.model.User;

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

public class AddScoreCheckDayModel extends BaseModel {

    public final String TAG = getClass().getName();
    AddScoreCheckDayService service;

    public AddScoreCheckDayModel() {

        service = networkManager.getRetrofit("http://score-api.example:10019/")
                .create(AddScoreCheckDayService.class);
    }

    public Flowable<ResultBean> post(String  userId) {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        Gson g= new Gson();
        // For userId "42" this yields {"userId":"42"}, which is the whole request body.
        String jsonStr = g.toJson(map);
        ContentUtil.makeLog("参数json",jsonStr);
        // The media type sets the request's Content-Type to JSON and makes OkHttp encode the
        // string as UTF-8.
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
        return service.getBeforeNews( body);
    }



    public interface AddScoreCheckDayService {
        @Headers("Cache-Control: public, max-age=3600")
        @POST("/integral/checkDayIntegral")
        Flowable<ResultBean> getBeforeNews(@Body RequestBody params);
    }

}
