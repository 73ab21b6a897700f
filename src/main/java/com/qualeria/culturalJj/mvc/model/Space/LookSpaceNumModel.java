/*
 * Reports a view of a venue by POSTing its id as a query parameter to a browse-count endpoint, and
 * decodes a ResultBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.ResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 查看量
 */
public class LookSpaceNumModel extends BaseModel {
    public final String TAG = getClass().getName();

    LookNumService service = networkManager.getRetrofit("http://culture-portal.example/").create(LookNumService.class);

    public Flowable<ResultBean> post(String venueId) {
        // Each subscription sends the request again, e.g. a retry operator on the Flowable repeats
        // the call.
        return service.getBeforeNews(venueId);
    }

    public interface LookNumService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appVenue/appCmsVenueBrowseCount.do")
        Flowable<ResultBean> getBeforeNews(
                @Query("venueId") String venueId);
    }

}
