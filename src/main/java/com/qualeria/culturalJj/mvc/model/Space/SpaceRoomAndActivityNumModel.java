/*
 * Fetches a venue's room and activity counts as a SpaceRoomAndActivityNumBean by POSTing the
 * venueId query parameter. The constructor creates the Retrofit proxy, and post only forwards to
 * it.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.SpaceRoomAndActivityNumBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SpaceRoomAndActivityNumModel extends BaseModel {
    public final String TAG = getClass().getName();
    SpaceRoomAndActivityNumService service;

    public SpaceRoomAndActivityNumModel(){

        service = networkManager.getRetrofit("http://venue-api.example/")
                .create(SpaceRoomAndActivityNumService.class);
    }

    public Flowable<SpaceRoomAndActivityNumBean> post(String venueId) {
        return service.getBeforeNews(venueId);
    }



    public interface SpaceRoomAndActivityNumService {
        /**
         * Unlike the other venue requests here, this one sends max-age=60, stating that a response
         * up to 60 seconds old is acceptable.
         */
        @Headers("Cache-Control: public, max-age=60")
        @POST("/appVenue/appVenueCountInfo.do")
        Flowable<SpaceRoomAndActivityNumBean> getBeforeNews( @Query("venueId") String venueId );
    }



}
