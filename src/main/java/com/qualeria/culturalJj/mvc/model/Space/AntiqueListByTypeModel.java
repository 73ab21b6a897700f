/*
 * Lists a venue's antiques filtered by type name, one page at a time, through POST query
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
 * 按大中小分类查古董
 */
public class AntiqueListByTypeModel extends BaseModel {
    public final String TAG = getClass().getName();

    AntiqueListService service = networkManager.getRetrofit("http://culture-portal.example/").create(AntiqueListService.class);

    public Flowable<AntiqueListBean> post(String venueId, String antiqueTypeName, String pageIndex, String pageNum) {
        // antiqueTypeName is passed as given, and Retrofit percent-encodes it in the query, so a
        // name with spaces or non-ASCII characters still forms a valid URL. The result has the
        // same shape as the dynasty and unfiltered lists.
        return service.getBeforeNews(venueId, antiqueTypeName, pageIndex, pageNum);
    }

    public interface AntiqueListService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("/appAntique/screenAppAntiqueTypeName.do")
        Flowable<AntiqueListBean> getBeforeNews(
                @Query("venueId") String venueId,
                @Query("antiqueTypeName") String antiqueTypeName,
                @Query("pageIndex") String pageIndex,
                @Query("pageNum") String pageNum);

    }

}
