/*
 * Requests payment data for an order from the score service's alipay endpoint over https. post
 * builds {"orderId": ...} with Gson, logs it, and wraps it as a UTF-8 JSON RequestBody. It then
 * sends that body through the Retrofit proxy created in the constructor and returns a ResultBean.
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

public class AliPayInfoModel extends BaseModel{

    public final String TAG = getClass().getName();
    AliPayInfoService service;

    public AliPayInfoModel() {

        service = networkManager.getRetrofit("https://score-api.example:10019/")
                .create(AliPayInfoService.class);
    }

    public Flowable<ResultBean> post(String  orderId) {
        // A fresh map and Gson instance are made for each call, so calls share no state.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        Gson g= new Gson();
        String jsonStr = g.toJson(map);
        ContentUtil.makeLog("参数json",jsonStr);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
        return service.getBeforeNews(body);
    }



    public interface AliPayInfoService {
        @Headers("Cache-Control: public, max-age=3600")
        @POST("/alipay/preapppay")
        Flowable<ResultBean> getBeforeNews(@Body RequestBody  params);
    }

}
