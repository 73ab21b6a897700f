/*
 * Looks up one place by its code, sends it as the placeCode query parameter of a POST, and decodes
 * the reply into a PlaceListBean.
 */
package com.qualeria.culturalJj.mvc.model.Home;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.PlaceListBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 按场所编号查询场所信息
 */
public class NearPlaceModel extends BaseModel {
    public final String TAG = getClass().getName();

    NearPlaceService service = networkManager.getRetrofit("http://culture-portal.example/").create(NearPlaceService.class);

    public Flowable<PlaceListBean> post(String placeCode) {
        // Each subscription to the returned Flowable issues its own request, and this model keeps
        // no result of its own.
        return service.getBeforeNews(placeCode);
    }

    public interface NearPlaceService {

        @Headers("Cache-Control: public, max-age=3600")
        @POST("/wechat/getPlaceInfoByCode.do")
        Flowable<PlaceListBean> getBeforeNews(
                @Query("placeCode") String placeCode);
    }

}
