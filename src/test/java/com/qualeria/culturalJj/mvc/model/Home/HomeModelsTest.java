/*
 * Checks that each home-screen model builds the expected HTTP request and turns a canned reply
 * into beans. Every test hands the model's post(...) Flowable to the ProxyServer rule, together
 * with the JSON to answer with and the method and URL the request must hit, then reads fields back
 * from the returned bean. The endpoints on the host with port 10019 take their arguments as a JSON
 * body, which assertBody checks afterwards. The portal endpoints carry their arguments as query
 * parameters in the URL.
 */
package com.qualeria.culturalJj.mvc.model.Home;

import static org.junit.Assert.assertEquals;

import com.qualeria.culturalJj.ProxyServer;
import com.qualeria.culturalJj.entity.EventListBean;
import com.qualeria.culturalJj.entity.HomeBannerBean;
import com.qualeria.culturalJj.entity.HomeContentBean;
import com.qualeria.culturalJj.entity.HomeSquareBean;
import com.qualeria.culturalJj.entity.PlaceListBean;
import com.qualeria.culturalJj.entity.SpaceListBean;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeModelsTest {

    /**
     * JUnit creates a fresh instance, and so a fresh ProxyServer, for each test method, so no test
     * sees requests recorded by another.
     */
    @Rule
    public final ProxyServer proxy = new ProxyServer();

    @Test
    public void homeBanners() throws Exception {
        // The two post arguments become advertPostion and advertType in the body, in that order,
        // and the URL carries no query string.
        HomeBannerBean bean = proxy.call(new HomeBannerModel().post("1", "2"),
                "{'status':'0','data':[{'advertId':'7','advertTitle':'春节展览'}]}",
                "POST http://banner-service.example:10019/advertRecommend/pageAdvertRecommend");
        // assertBody is checked right after the call above, so it is checked against the request
        // that call just made.
        proxy.assertBody("{'advertPostion':'1','advertType':'2'}");
        assertEquals("0", bean.getStatus());
        assertEquals("7", bean.getData().get(0).getAdvertId());
        assertEquals("春节展览", bean.getData().get(0).getAdvertTitle());
    }

    @Test
    public void personalHomeParsesBareArrays() throws Exception {
        // These two endpoints answer with a bare JSON array instead of a status/data wrapper, so
        // the models hand back an ArrayList directly and there is no status to check.
        ArrayList<HomeContentBean> content = proxy.call(new HomeContentModel().post("1"),
                "[{'contentId':'2','contentTitle':'市图书馆','contentType':'venue'}]",
                "POST http://culture-portal.example/wechat/getPersonalizeContent.do?userId=1");
        assertEquals("2", content.get(0).getContentId());
        assertEquals("市图书馆", content.get(0).getContentTitle());
        // Arguments map by position to userId, pageIndex and pageNum; for example ("1","0","10")
        // gives userId=1&pageIndex=0&pageNum=10.
        ArrayList<HomeSquareBean> square = proxy.call(new HomeSquareModel().post("1", "0", "10"),
                "[{'commentId':'5','userName':'张三','commentRemark':'很好'}]",
                "POST http://culture-portal.example/wechat/getPersonalizeSquare.do?userId=1&pageIndex=0&pageNum=10");
        assertEquals("5", square.get(0).getCommentId());
        assertEquals("张三", square.get(0).getUserName());
    }

    @Test
    public void recommendedActivities() throws Exception {
        // Latitude comes before longitude, so "26.06" becomes lat and "119.31" becomes lon in the
        // body, after userId.
        EventListBean bean = proxy.call(new HomeLikeEventListModel().post("1", "26.06", "119.31"),
                "{'status':'0','data':[{'activityId':'3','activityName':'民乐演出','distance':'0.5'}]}",
                "POST http://banner-service.example:10019/activity/recommendActivity");
        proxy.assertBody("{'userId':'1','lat':'26.06','lon':'119.31'}");
        assertEquals("0", bean.getStatus());
        assertEquals("3", bean.getData().get(0).getActivityId());
        assertEquals("民乐演出", bean.getData().get(0).getActivityName());
    }

    @Test
    public void nearbyActivities() throws Exception {
        // sortType=1 appears in the URL although no argument supplies it, so the model fixes that
        // value itself. The query uses capitalised Lat and Lon, unlike the lowercase body keys of
        // the recommend endpoint.
        EventListBean bean = proxy.call(new NearEventModel().post("1", "26.06", "119.31", "0", "10"),
                "{'status':'0','data':[{'activityId':'3','activityName':'民乐演出'}]}",
                "POST http://culture-portal.example/wechatActivity/wcNearActivityList.do?sortType=1&Lat=26.06&Lon=119.31&pageIndex=0&pageNum=10");
        assertEquals("0", bean.getStatus());
        assertEquals("3", bean.getData().get(0).getActivityId());
        assertEquals("民乐演出", bean.getData().get(0).getActivityName());
    }

    @Test
    public void nearbyVenues() throws Exception {
        // Unlike NearEventModel there is no user id and no sortType: the four arguments are Lat,
        // Lon, pageIndex and pageNum.
        SpaceListBean bean = proxy.call(new NearSpaceModel().post("26.06", "119.31", "0", "10"),
                "{'status':'0','data':[{'venueId':'3','venueName':'文化馆','distance':'0.5'}]}",
                "POST http://culture-portal.example/wechatVenue/wcNearVenueList.do?Lat=26.06&Lon=119.31&pageIndex=0&pageNum=10");
        assertEquals("0", bean.getStatus());
        assertEquals("3", bean.getData().get(0).getVenueId());
        assertEquals("文化馆", bean.getData().get(0).getVenueName());
    }

    @Test
    public void placeByCode() throws Exception {
        // The place code goes into the query unchanged, and the reply's data is still a list even
        // though a single code is asked for.
        PlaceListBean bean = proxy.call(new NearPlaceModel().post("FZ001"),
                "{'status':'0','data':[{'placeCode':'FZ001','placeName':'游客中心'}]}",
                "POST http://culture-portal.example/wechat/getPlaceInfoByCode.do?placeCode=FZ001");
        assertEquals("0", bean.getStatus());
        assertEquals("FZ001", bean.getData().get(0).getPlaceCode());
        assertEquals("游客中心", bean.getData().get(0).getPlaceName());
    }
}
