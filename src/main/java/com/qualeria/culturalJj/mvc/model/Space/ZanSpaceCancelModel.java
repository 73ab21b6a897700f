/*
 * Removes a user–venue entry by POSTing userId and venueId to the delete endpoint and returns the
 * server's ResultBean. It mirrors ZanSpaceModel, which calls the matching add endpoint with the
 * same arguments.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.ResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ZanSpaceCancelModel extends BaseModel{


    public final String TAG = getClass().getName();
    ZanCancelService service;

    public ZanSpaceCancelModel() {

        service = networkManager.getRetrofit("http://venue-api.example/")
                .create(ZanCancelService.class);
    }

    /**
     * The order here is userId first, then venueId, the reverse of SpaceDetailModel.post.
     */
    public Flowable<ResultBean> post(String  userId, String venueId) {
        return service.getBeforeNews(userId, venueId);
    }



    public interface ZanCancelService {
        @Headers("Cache-Control: public, max-age=3600")
        @POST("/appVenue/appDeleteVenueUserWantgo.do")
        Flowable<ResultBean> getBeforeNews( @Query("userId") String userId, @Query("venueId") String venueId);
    }

}
