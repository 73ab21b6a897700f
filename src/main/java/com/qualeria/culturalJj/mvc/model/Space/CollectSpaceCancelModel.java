/*
 * Removes a venue from a user's collection by POSTing the user id and venue id as query
 * parameters, and decodes a ResultBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.ResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 取消收藏场馆
 */
public class CollectSpaceCancelModel extends BaseModel {
    public final String TAG = getClass().getName();

    CollectCancelService service = networkManager.getRetrofit("http://culture-portal.example/").create(CollectCancelService.class);

    public Flowable<ResultBean> post(String userId, String venueId) {
        // Takes the same parameters as CollectSpaceModel and differs only in the endpoint path, so
        // the caller chooses add or remove by which model it calls.
        return service.getBeforeNews(userId, venueId);
    }

    public interface CollectCancelService {

        @Headers("Cache-Control: public, max-age=3600")
        @POST("/appUserCollect/appDelCollectVenue.do")
        Flowable<ResultBean> getBeforeNews(
                @Query("userId") String userId,
                @Query("venueId") String venueId);

    }

}
