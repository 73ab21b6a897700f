/*
 * Lists nearby venues for a latitude/longitude pair with paging, sending all of them as POST query
 * parameters, and decodes a SpaceListBean.
 */
package com.qualeria.culturalJj.mvc.model.Home;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.SpaceListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 附近场馆
 */
public class NearSpaceModel extends BaseModel {
    public final String TAG = getClass().getName();

    NearSpaceService service = networkManager.getRetrofit("http://culture-portal.example/").create(NearSpaceService.class);

    public Flowable<SpaceListBean> post(String Lat, String Lon, String pageIndex, String pageNum) {
        // Parameter order matches NearEventModel without sortType. A null argument is dropped from
        // the query string rather than sent empty, e.g. post(lat, lon, null, "10") sends no
        // pageIndex.
        return service.getBeforeNews(Lat, Lon, pageIndex, pageNum);
    }

    public interface NearSpaceService {

        @Headers("Cache-Control: public, max-age=3600")
        @POST("/wechatVenue/wcNearVenueList.do")
        Flowable<SpaceListBean> getBeforeNews(
                @Query("Lat") String Lat,
                @Query("Lon") String Lon,
                @Query("pageIndex") String pageIndex,
                @Query("pageNum") String pageNum);
    }

}
