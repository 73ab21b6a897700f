/*
 * Pages through all antiques of a venue, sending the venue id and paging values as POST query
 * parameters, and decodes an AntiqueListBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.AntiqueListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 所有古董
 */
public class AntiqueListModel extends BaseModel {
    public final String TAG = getClass().getName();

    AntiqueListService service = networkManager.getRetrofit("http://culture-portal.example/").create(AntiqueListService.class);

    public Flowable<AntiqueListBean> post(String venueId, String pageIndex, String pageNum) {
        // For example, post("12", "1", "10") sends venueId=12&pageIndex=1&pageNum=10.
        // SpaceCollectBodyListModel posts the same path and parameters but decodes into
        // SpaceCollectBodyListBean.
        return service.getBeforeNews(venueId, pageIndex, pageNum);
    }

    public interface AntiqueListService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appAntique/antiqueAppIndex.do")
        Flowable<AntiqueListBean> getBeforeNews(
                @Query("venueId") String venueId,
                @Query("pageIndex") String pageIndex,
                @Query("pageNum") String pageNum);

    }

}
