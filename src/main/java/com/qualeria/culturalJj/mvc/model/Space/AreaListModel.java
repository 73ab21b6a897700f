/*
 * Fetches the full area list with a parameterless GET and decodes it into an AreaBean; post()
 * shares its name with the other models but issues a GET.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.AreaBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * 区域列表
 */
public class AreaListModel extends BaseModel {
    public final String TAG = getClass().getName();

    AreaListService service = networkManager.getRetrofit("http://culture-portal.example/").create(AreaListService.class);

    public Flowable<AreaBean> post() {
        // With no arguments, every subscription requests the same URL.
        return service.getBeforeNews();
    }

    public interface AreaListService {

        @Headers("Cache-Control: public, max-age=0")
        @GET("/appActivity/getAllArea.do")
        Flowable<AreaBean> getBeforeNews();
    }

}
