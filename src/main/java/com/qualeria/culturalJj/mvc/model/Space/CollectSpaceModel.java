/*
 * Adds a venue to a user's collection by POSTing the user id and venue id as query parameters, and
 * decodes a ResultBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.ResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 收藏场馆
 */
public class CollectSpaceModel extends BaseModel {
    public final String TAG = getClass().getName();

    CollectService service = networkManager.getRetrofit("http://culture-portal.example/").create(CollectService.class);

    public Flowable<ResultBean> post(String userId, String venueId) {
        // Each subscription sends its own request, so subscribing twice posts the collect call
        // twice.
        return service.getBeforeNews(userId, venueId);
    }

    public interface CollectService {

        @Headers("Cache-Control: public, max-age=3600")
        @POST("/appUserCollect/appCollectVenue.do")
        Flowable<ResultBean> getBeforeNews(
                @Query("userId") String userId,
                @Query("venueId") String venueId);

    }
}
