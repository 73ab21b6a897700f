/*
 * Lists, page by page, the entries for a venue as a ZanListBean by POSTing venueId, pageIndex and
 * pageNum. It reads the list endpoint that sits beside the add and delete endpoints used by
 * ZanSpaceModel and ZanSpaceCancelModel.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.ZanListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ZanSpaceNumModel  extends BaseModel  {


    public final String TAG = getClass().getName();
    ZanNumService service;

    public ZanSpaceNumModel() {

        service = networkManager.getRetrofit("http://venue-api.example/")
                .create(ZanNumService.class);
    }

    /**
     * Returns the Flowable without subscribing, so no request is made until a caller subscribes.
     */
    public Flowable<ZanListBean> post(String  venueId, String pageIndex,String pageNum) {
        return service.getBeforeNews(venueId, pageIndex,pageNum);
    }



    public interface ZanNumService {
        @Headers("Cache-Control: public, max-age=0")
        @POST("/appVenue/appVenueUserWantgoList.do")
        Flowable<ZanListBean> getBeforeNews( @Query("venueId") String venueId, @Query("pageIndex") String pageIndex,@Query("pageNum") String pageNum);
    }

}
