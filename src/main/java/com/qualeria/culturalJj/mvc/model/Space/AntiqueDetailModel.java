/*
 * Fetches one antique's details by id, sent as a query parameter on a POST, and decodes them into
 * AntiqueDetailBean.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.AntiqueDetailBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 古董详情
 */
public class AntiqueDetailModel extends BaseModel {
    public final String TAG = getClass().getName();

    AntiqueDetailService service = networkManager.getRetrofit("http://culture-portal.example/").create(AntiqueDetailService.class);

    public Flowable<AntiqueDetailBean> post(String antiqueId) {
        // The Flowable is cold, so the request goes out on subscription. Its max-age=0 header
        // tells HTTP caches not to answer with a stored reply.
        return service.getBeforeNews(antiqueId);
    }

    public interface AntiqueDetailService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appAntique/antiqueAppDetail.do")
        Flowable<AntiqueDetailBean> getBeforeNews(
                @Query("antiqueId") String antiqueId);

    }

}
