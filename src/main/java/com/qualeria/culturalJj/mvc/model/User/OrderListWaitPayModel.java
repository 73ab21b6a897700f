/*
 * Loads a page of orders awaiting payment from wechatUser/userPayOrder, which sits under a
 * different path prefix from the other order lists but is parsed into the same
 * OrderListHistoryBean.
 */
package com.qualeria.culturalJj.mvc.model.User;

import com.qualeria.culturalJj.base.BaseModel;
import com.qualeria.culturalJj.entity.OrderListHistoryBean;

import io.reactivex.Flowable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class OrderListWaitPayModel extends BaseModel {
    public final String TAG = getClass().getName();
    /**
     * Creating this proxy sends nothing; each post call returns a Flowable that issues the request
     * only once it is subscribed.
     */
    OrderListWaitPayService service = networkManager.getRetrofit("http://api.example/").create(OrderListWaitPayService.class);

    public Flowable<OrderListHistoryBean> post(String userId, String pageIndex, String pageNum){
        return service.getBeforeNews(userId,pageIndex,pageNum);
    }

    public interface OrderListWaitPayService {
        /**
         * The leading slash makes the path absolute, so it always resolves from the root of the
         * base URL's host.
         */
        @Headers("Cache-Control: public, max-age=3600")
        @POST("/wechatUser/userPayOrder.do")
        Flowable<OrderListHistoryBean> getBeforeNews(@Query("userId") String userId,
                                                     @Query("pageIndex") String pageIndex,
                                                     @Query("pageNum") String pageNum);
    }
}
