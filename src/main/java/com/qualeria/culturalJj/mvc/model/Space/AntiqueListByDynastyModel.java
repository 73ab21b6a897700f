/*
 * Lists a venue's antiques filtered by dynasty, one page at a time, sending the venue id, dynasty
 * and paging values as POST query parameters, and decodes an AntiqueListBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.AntiqueListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 按朝代查古董
 */
public class AntiqueListByDynastyModel extends BaseModel {
    public final String TAG = getClass().getName();

    AntiqueListByDynastyService service = networkManager.getRetrofit("http://culture-portal.example/").create(AntiqueListByDynastyService.class);

    public Flowable<AntiqueListBean> post(String venueId, String antiqueDynasty, String pageIndex, String pageNum) {
        // Returns the same AntiqueListBean type as the unfiltered and by-type lists; only the
        // endpoint and the antiqueDynasty filter differ. Retrofit percent-encodes the dynasty
        // string, so non-ASCII names are sent encoded.
        return service.getBeforeNews(venueId, antiqueDynasty, pageIndex, pageNum);
    }

    public interface AntiqueListByDynastyService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appAntique/screenAppAntiqueDynasty.do")
        Flowable<AntiqueListBean> getBeforeNews(
                @Query("venueId") String venueId,
                @Query("antiqueDynasty") String antiqueDynasty,
                @Query("pageIndex") String pageIndex,
                @Query("pageNum") String pageNum);

    }

}
