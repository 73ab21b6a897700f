/*
 * Submits feedback by POSTing userId, feedContent and feedImgUrl as query parameters and returns a
 * ResultBean. post passes them unchanged to the Retrofit proxy made in the constructor.
 */
package com.qualeria.culturalJj.mvc.model.User;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.ResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class FeedBackModel extends BaseModel {


    public final String TAG = getClass().getName();
    FeedBackService service;

    public FeedBackModel() {

        service = networkManager.getRetrofit("http://venue-api.example/")
                .create(FeedBackService.class);
    }

    /**
     * feedContent travels in the URL, not the body, so Retrofit percent-encodes it and its full
     * length adds to the URL.
     */
    public Flowable<ResultBean> post(String  userId,String feedContent,String feedImgUrl) {
        return service.getBeforeNews( userId,feedContent,feedImgUrl);
    }



    public interface FeedBackService {
        @Headers("Cache-Control: public, max-age=3600")
        @POST("/appUser/appFeedInformation.do")
        Flowable<ResultBean> getBeforeNews(@Query("userId") String userId, @Query("feedContent") String feedContent, @Query("feedImgUrl") String feedImgUrl );
    }

}
