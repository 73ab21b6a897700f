/*
 * Books a room for a user by POSTing the user id, room id and booking id as query parameters, and
 * decodes a RoomOrderBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.RoomOrderBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 预定展厅
 */
public class RoomOrderModel extends BaseModel {
    public final String TAG = getClass().getName();

    RoomOrderService service = networkManager.getRetrofit("http://culture-portal.example/").create(RoomOrderService.class);

    public Flowable<RoomOrderBean> post(String userId, String roomId, String bookId) {
        // bookId comes from the caller and is not produced here; RoomBookInfoModel also takes a
        // bookId parameter of the same name.
        return service.getBeforeNews(userId, roomId, bookId);
    }

    public interface RoomOrderService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appRoom/roomBook.do")
        Flowable<RoomOrderBean> getBeforeNews(
                @Query("userId") String userId,
                @Query("roomId") String roomId,
                @Query("bookId") String bookId);
    }

}
