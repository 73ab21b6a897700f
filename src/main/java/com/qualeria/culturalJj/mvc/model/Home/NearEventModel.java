/*
 * Lists nearby activities for a position, passing the sort type, coordinates and paging as query
 * parameters of a POST, and decodes an EventListBean.
 */
package com.qualeria.culturalJj.mvc.model.Home;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.EventListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 附近活动
 */
public class NearEventModel extends BaseModel {
    public final String TAG = getClass().getName();

    NearEventService service = networkManager.getRetrofit("http://culture-portal.example/").create(NearEventService.class);

    public Flowable<EventListBean> post(String sortType, String Lat, String Lon, String pageIndex, String pageNum) {
        // Arguments are forwarded by position, so swapping Lat and Lon here would swap them on the
        // wire without any error. The query keys keep their capital L.
        return service.getBeforeNews(sortType, Lat, Lon, pageIndex, pageNum);
    }

    public interface NearEventService {

        @Headers("Cache-Control: public, max-age=3600")
        @POST("/wechatActivity/wcNearActivityList.do")
        Flowable<EventListBean> getBeforeNews(
                @Query("sortType") String sortType,
                @Query("Lat") String Lat,
                @Query("Lon") String Lon,
                @Query("pageIndex") String pageIndex,
                @Query("pageNum") String pageNum);
    }

}
