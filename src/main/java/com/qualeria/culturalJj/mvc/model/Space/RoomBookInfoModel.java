/*
 * Confirms a room booking by POSTing the booking id together with user, contact, purpose, tuserId
 * and tuserName fields as query parameters, and decodes a RoomBookInfoBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.RoomBookInfoBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 预定展厅确认
 */
public class RoomBookInfoModel extends BaseModel {
    public final String TAG = getClass().getName();

    RoomBookInfoService service = networkManager.getRetrofit("http://culture-portal.example/").create(RoomBookInfoService.class);

    public Flowable<RoomBookInfoBean> post(String userId, String bookId, String orderName, String orderTel, String purpose, String tuserId, String tuserName) {
        // Seven strings are forwarded by position, so the argument order here must match the
        // interface exactly. Any null value is left out of the query, and Retrofit URL-encodes
        // orderName, orderTel and purpose.
        return service.getBeforeNews(userId, bookId, orderName, orderTel, purpose, tuserId, tuserName);
    }

    public interface RoomBookInfoService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appRoom/roomOrderConfirm.do")
        Flowable<RoomBookInfoBean> getBeforeNews(
                @Query("userId") String userId,
                @Query("bookId") String bookId,
                @Query("orderName") String orderName,
                @Query("orderTel") String orderTel,
                @Query("purpose") String purpose,
                @Query("tuserId") String tuserId,
                @Query("tuserName") String tuserName);
    }

}
