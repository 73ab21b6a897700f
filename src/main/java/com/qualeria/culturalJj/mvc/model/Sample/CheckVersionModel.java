/*
 * Asks the server about the app version by posting the mobile type and the current version number
 * as query parameters, and decodes an AppVersionBean.
 */
package com.qualeria.culturalJj.mvc.model.Sample;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.AppVersionBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class CheckVersionModel extends BaseModel {

    App_CheckVersionService service;

    /**
     * Setup runs in the constructor rather than in field initialisers. TAG is assigned to a field
     * not declared in this class, and then the service is built, which needs networkManager
     * already set by BaseModel.
     */
    public CheckVersionModel() {
        TAG = getClass().getName();
        service = networkManager.getRetrofit("http://culture-portal.example/").create(App_CheckVersionService.class);
    }

    public Flowable<AppVersionBean> post(String mobileType, String versionNo) {
        return service.getBeforeNews(mobileType, versionNo);
    }

    public interface App_CheckVersionService {

        @Headers("Cache-Control: public, max-age=0")
        @POST("appUser/checkAppVersionNo.do")
        Flowable<AppVersionBean> getBeforeNews(
                @Query("mobileType") String mobileType,
                @Query("versionNo") String versionNo);

    }
}
