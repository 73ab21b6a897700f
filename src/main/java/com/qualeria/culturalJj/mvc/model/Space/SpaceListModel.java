/*
 * Queries the filtered, sorted and paged venue list. post takes ten string arguments, from user
 * and venue type through location to paging, and passes them in the same order to
 * SpaceListService. That service sends them as query parameters of one POST and decodes the reply
 * into a SpaceListBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.SpaceListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SpaceListModel extends BaseModel {
    public final String TAG = getClass().getName();
    SpaceListService service;

    public SpaceListModel(){

        service = networkManager.getRetrofit("http://venue-api.example/")
                .create(SpaceListService.class);
    }

    /**
     * Argument order matters because every parameter is a String: swapping Lat and Lon, or
     * pageIndex and pageNum, still compiles but sends the wrong values.
     */
    public Flowable<SpaceListBean> post(String userId, String venueType, String venueArea,String venueMood, String sortType, String venueIsReserve,
                                        String Lat,String Lon,String pageIndex,String pageNum) {
        return service.getBeforeNews(userId,venueType,venueArea,venueMood,sortType,venueIsReserve,Lat,Lon,pageIndex,pageNum);
    }



    public interface SpaceListService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appVenue/appVenueList.do")
        Flowable<SpaceListBean> getBeforeNews( @Query("userId")String userId, @Query("venueType") String venueType,
                                               @Query("venueArea") String venueArea,@Query("venueMood")String venueMood,@Query("sortType") String sortType,
                                               @Query("venueIsReserve") String venueIsReserve,@Query("Lat") String Lat, @Query("Lon") String Lon,@Query("pageIndex") String pageIndex, @Query("pageNum") String pageNum );
    }



}
