/*
 * Requests payment configuration for one order from a separate HTTPS host: post serialises the
 * order id into a JSON object, logs it, and sends it as the request body, yielding a
 * PayWxConfigInfo.
 */
package com.qualeria.culturalJj.mvc.model.User;

import com.google.gson.Gson;
import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.PayWxConfigInfo;
import com.qualeria.culturalJj.util.ContentUtil;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class WXPayInfoModel extends BaseModel {

    public final String TAG = getClass().getName();
    /**
     * Uses its own base URL and port, unlike the other models in this package.
     */
    WXPayInfoService service = networkManager.getRetrofit("https://pay.example:10019/").create(WXPayInfoService.class);

    public Flowable<PayWxConfigInfo> post(String orderId){

        // 参数以json方式提交
        Map<String,String> map = new HashMap<>();
        map.put("orderId",orderId);
        Gson g = new Gson();
        // For orderId "123" this yields {"orderId":"123"}; the map keeps the body a one-field
        // object without needing a dedicated class.
        String jsonStr = g.toJson(map);
        ContentUtil.makeLog("参数json",jsonStr);
        // Sent as the raw body, so, unlike the query-based models, nothing appears in the URL.
        RequestBody post = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return service.getBeforeNews(post);
    }

    public interface WXPayInfoService {
        @Headers("Cache-Control: public, max-age=3600")
        @POST("/pay/wxpreapppay")
        Flowable<PayWxConfigInfo> getBeforeNews(@Body RequestBody post);
    }
}
