/*
 * Pages through a user's personalised square entries by POSTing the user id and paging values as
 * query parameters, and decodes a list of HomeSquareBean.
 */
package com.qualeria.culturalJj.mvc.model.Home;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.HomeSquareBean;

import io.reactivex.Flowable;

import java.util.ArrayList;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 喜欢广场
 */
public class HomeSquareModel extends BaseModel {
    public final String TAG = getClass().getName();

    HomeSquareService service = networkManager.getRetrofit("http://culture-portal.example/").create(HomeSquareService.class);

    /**
     * The paging strings are forwarded unchanged and the caller picks their values, e.g. pageIndex
     * "1" with pageNum "20" becomes pageIndex=1&pageNum=20 in the query string.
     */
    public Flowable<ArrayList<HomeSquareBean>> post(String userId, String pageIndex, String pageNum) {
        return service.getBeforeNews(userId, pageIndex, pageNum);
    }

    public interface HomeSquareService {

        @Headers("Cache-Control: public, max-age=60")
        @POST("/wechat/getPersonalizeSquare.do")
        Flowable<ArrayList<HomeSquareBean>> getBeforeNews(
                @Query("userId") String userId,
                @Query("pageIndex") String pageIndex,
                @Query("pageNum") String pageNum);

    }

}
