/*
 * Sends a password change as a POST through a Retrofit service created once in the constructor,
 * returning the ResultBean as a Flowable that does nothing until subscribed.
 */
package com.qualeria.culturalJj.mvc.model.Account;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.ResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 修改密码: both passwords travel as MD5.
 */
public class ResetPswFixModel extends BaseModel {
    public final String TAG = getClass().getName();
    ResetPswFixService service;

    public ResetPswFixModel() {
        service = networkManager.getRetrofit("http://venue-api.example/")
                .create(ResetPswFixService.class);
    }

    public Flowable<ResultBean> post(String userId, String oldPassword, String newPassword) {
        return service.getBeforeNews(userId, oldPassword, newPassword);
    }

    public interface ResetPswFixService {
        /**
         * The three values go in the URL query string, not a body; Retrofit leaves out any that is
         * null, and the leading "/" resolves the path from the host root.
         */
        @Headers("Cache-Control: public, max-age=0")
        @POST("/appUser/editPassword.do")
        Flowable<ResultBean> getBeforeNews(@Query("userId") String userId, @Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);
    }
}
