/*
 * Fetches a user's personalised content list by POSTing the user id as a URL query parameter with
 * no body, and decodes the reply as a list of HomeContentBean.
 */
package com.qualeria.culturalJj.mvc.model.Home;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.HomeContentBean;

import io.reactivex.Flowable;

import java.util.ArrayList;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 喜欢内容
 */
public class HomeContentModel extends BaseModel {
    public final String TAG = getClass().getName();

    HomeContentService service = networkManager.getRetrofit("http://culture-portal.example/").create(HomeContentService.class);

    public Flowable<ArrayList<HomeContentBean>> post(String userId) {
        // The request is sent on subscription, and a null userId drops the parameter, since
        // Retrofit omits null @Query values.
        return service.getBeforeNews(userId);
    }

    public interface HomeContentService {

        @Headers("Cache-Control: public, max-age=60")
        @POST("/wechat/getPersonalizeContent.do")
        Flowable<ArrayList<HomeContentBean>> getBeforeNews(
                @Query("userId") String userId);
    }

}
