/*
 * Loads a page of a venue's activities as an EventListBean by POSTing venueId, pageIndex and
 * pageNum as query parameters to the venue API. The constructor must run first, because it creates
 * the Retrofit proxy that post delegates to.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.EventListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SpaceEventListModel extends BaseModel {
    public final String TAG = getClass().getName();
    SpaceEventListService service;

    public SpaceEventListModel() {

        service = networkManager.getRetrofit("http://venue-api.example/")
                .create(SpaceEventListService.class);
    }

    public Flowable<EventListBean> post(String venueId,String pageIndex,String pageNum ) {
        return service.getBeforeNews(venueId,pageIndex,pageNum);
    }



    /**
     * Each parameter maps one-to-one onto a query key of the same name, and the Cache-Control
     * header is added to every request.
     */
    public interface SpaceEventListService {
        @Headers("Cache-Control: public, max-age=0")
        @POST("/appVenue/venueAppCmsActivity.do")
        Flowable<EventListBean> getBeforeNews(@Query("venueId") String venueId, @Query("pageIndex") String pageIndex, @Query("pageNum") String pageNum );
    }

}
