/*
 * Sends a user's sex and name to the edit endpoint by POSTing userId, userSex and userName as
 * query parameters. It returns a ResultBean through the Retrofit proxy built in the constructor.
 */
package com.qualeria.culturalJj.mvc.model.User;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.ResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class FixUserInfoModel extends BaseModel{



    public final String TAG = getClass().getName();
    FixUserInfoService service;

    public FixUserInfoModel() {

        service = networkManager.getRetrofit("http://venue-api.example/")
                .create(FixUserInfoService.class);
    }

    /**
     * The order is userId, userSex, userName. All three are Strings, so a swap compiles but sends
     * the wrong fields.
     */
    public Flowable<ResultBean> post(String  userId, String userSex, String userName) {
        return service.getBeforeNews( userId,userSex,userName);
    }



    public interface FixUserInfoService {
        @Headers("Cache-Control: public, max-age=3600")
        @POST("/appUser/editTerminalUser.do")
        Flowable<ResultBean> getBeforeNews(@Query("userId") String userId, @Query("userSex") String userSex, @Query("userName") String userName );
    }
}
