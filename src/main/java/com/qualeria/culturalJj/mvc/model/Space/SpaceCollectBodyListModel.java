/*
 * Pages through a venue's antique index, sending the venue id and paging values as POST query
 * parameters, and decodes the reply into SpaceCollectBodyListBean rather than AntiqueListBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.SpaceCollectBodyListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 所有古董
 */
public class SpaceCollectBodyListModel extends BaseModel {
    public final String TAG = getClass().getName();

    SpaceCollectBodyListService service = networkManager.getRetrofit("http://culture-portal.example/").create(SpaceCollectBodyListService.class);

    public Flowable<SpaceCollectBodyListBean> post(String venueId, String pageIndex, String pageNum) {
        // Uses the same endpoint and parameters as AntiqueListModel, with only the decoded type
        // differing. For example, post("12", "1", "10") sends the same query string as that model.
        return service.getBeforeNews(venueId, pageIndex, pageNum);
    }

    public interface SpaceCollectBodyListService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appAntique/antiqueAppIndex.do")
        Flowable<SpaceCollectBodyListBean> getBeforeNews(
                @Query("venueId") String venueId,
                @Query("pageIndex") String pageIndex,
                @Query("pageNum") String pageNum);

    }

}
