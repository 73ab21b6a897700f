/*
 * Fetches one room's details by room id, sent as a POST query parameter, and decodes them into
 * RoomDetailBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.RoomDetailBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 展厅详情
 */
public class RoomDetailModel extends BaseModel {
    public final String TAG = getClass().getName();

    RoomDetailService service = networkManager.getRetrofit("http://culture-portal.example/").create(RoomDetailService.class);

    public Flowable<RoomDetailBean> post(String roomId) {
        // The max-age=0 header goes with every call, and the Flowable sends the request only once
        // it is subscribed.
        return service.getBeforeNews(roomId);
    }

    public interface RoomDetailService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appRoom/roomAppDetail.do")
        Flowable<RoomDetailBean> getBeforeNews(
                @Query("roomId") String roomId);

    }

}
