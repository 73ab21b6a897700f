/*
 * Requests a paged venue list keyed by appType, Lat and Lon and returns it as a SpaceMapListBean.
 * post relays its five arguments unchanged to the Retrofit proxy built in the constructor.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.SpaceMapListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SpaceMapListModel extends BaseModel {
    public final String TAG = getClass().getName();
    SpaceMapListService service;

    public SpaceMapListModel(){

        service = networkManager.getRetrofit("http://venue-api.example/")
                .create(SpaceMapListService.class);
    }

    public Flowable<SpaceMapListBean> post(String appType,String Lat, String Lon, String pageIndex, String pageNum) {
        return service.getBeforeNews(appType,Lat,Lon,pageIndex,pageNum);
    }



    public interface SpaceMapListService {

        /**
         * The query keys are sent exactly as written, case included, so Lat and Lon go out
         * capitalised.
         */
        @Headers("Cache-Control: public, max-age=0")
        @POST("/appVenue/appVenueListIndex.do")
        Flowable<SpaceMapListBean> getBeforeNews(@Query("appType") String appType, @Query("Lat") String Lat, @Query("Lon")String Lon, @Query("pageIndex") String pageIndex, @Query("pageNum") String pageNum );
    }



}
