/*
 * Checks the user-side models for orders, cancellations, payment, comments, collections, score,
 * file upload, feedback and profile editing. Each test drives a model's Flowable through the
 * ProxyServer rule and compares the request's method and URL. For the JSON-body endpoints on the
 * port 10019 hosts, it also compares the body. Models are spread over several bases, so the base
 * in each expected URL has to match the model under test.
 */
package com.qualeria.culturalJj.mvc.model.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualeria.culturalJj.ProxyServer;
import com.qualeria.culturalJj.entity.CollectEventListBean;
import com.qualeria.culturalJj.entity.CommentEventListBean;
import com.qualeria.culturalJj.entity.CommentSpaceListBean;
import com.qualeria.culturalJj.entity.OrderDetailEventBean;
import com.qualeria.culturalJj.entity.OrderDetailRoomBean;
import com.qualeria.culturalJj.entity.OrderListHistoryBean;
import com.qualeria.culturalJj.entity.PayWxConfigInfo;
import com.qualeria.culturalJj.entity.ScoreBean;

import java.io.File;
import java.nio.file.Files;

import io.reactivex.Flowable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserModelsTest {

    /**
     * A model's base can't be told from its name: EventOrderDetailModel uses VENUE, while
     * RoomOrderDetailModel uses API.
     */
    private static final String API = "http://api.example/";
    private static final String VENUE = "http://venue-api.example/";

    @Rule
    public final ProxyServer proxy = new ProxyServer();

    /**
     * Shared by the four order lists, which all parse into OrderListHistoryBean. It answers with
     * one fixed order and checks that it came back, so only the URL differs from list to list.
     */
    private void assertOrders(Flowable<OrderListHistoryBean> call, String methodAndUrl) throws Exception {
        OrderListHistoryBean bean = proxy.call(call, "{'status':'0','data':[{'orderId':'1','orderTitle':'青铜器特展'}]}", methodAndUrl);
        assertEquals("0", bean.getStatus());
        assertEquals("1", bean.getData().get(0).getOrderId());
        assertEquals("青铜器特展", bean.getData().get(0).getOrderTitle());
    }

    @Test
    public void myOrders() throws Exception {
        // The awaiting-payment list lives under wechatUser, while the other three lists live under
        // appUserOrder.
        assertOrders(new OrderListWaitPayModel().post("1", "0", "10"), "POST " + API + "wechatUser/userPayOrder.do?userId=1&pageIndex=0&pageNum=10");
        assertOrders(new OrderListWaitUseModel().post("1", "0", "10"), "POST " + API + "appUserOrder/appUserOrder.do?userId=1&pageIndex=0&pageNum=10");
        assertOrders(new OrderListWaitCheckModel().post("1", "0", "10"), "POST " + API + "appUserOrder/appUserCheckOrder.do?userId=1&pageIndex=0&pageNum=10");
        assertOrders(new OrderListHistoryModel().post("1", "0", "10"), "POST " + API + "appUserOrder/appUserHistoryOrder.do?userId=1&pageIndex=0&pageNum=10");
        // Activity order detail goes to VENUE and room order detail goes to API, each taking
        // userId first and then the order id.
        OrderDetailEventBean event = proxy.call(new EventOrderDetailModel().post("1", "2"),
                "{'status':'0','data':{'activityOrderId':'2','activityName':'读书分享会','orderStatus':'1'}}",
                "POST " + VENUE + "appUserOrder/userActivityOrderDetail.do?userId=1&activityOrderId=2");
        assertEquals("2", event.getData().getActivityOrderId());
        assertEquals("读书分享会", event.getData().getActivityName());
        OrderDetailRoomBean room = proxy.call(new RoomOrderDetailModel().post("1", "9"),
                "{'status':'0','data':{'roomOrderId':'9','roomName':'一号展厅','orderStatus':'2'}}",
                "POST " + API + "appUserOrder/userRoomOrderDetail.do?userId=1&roomOrderId=9");
        assertEquals("9", room.getData().getRoomOrderId());
        assertEquals("一号展厅", room.getData().getRoomName());
    }

    @Test
    public void cancelAnOrder() throws Exception {
        // Both cancellations go to VENUE with userId first and then the order id; only the request
        // is checked.
        proxy.assertResult(new CancelEvnetOrderModel().post("1", "2"), "POST " + VENUE + "appUserActivity/removeAppActivity.do?userId=1&activityOrderId=2");
        proxy.assertResult(new CancelRoomOrderModel().post("1", "9"), "POST " + VENUE + "appUserVenue/removeAppRoomOrder.do?userId=1&roomOrderId=9");
    }

    @Test
    public void payGetsPrepayData() throws Exception {
        // The pay endpoints are https, so the proxy is put into TLS mode before either call.
        proxy.tls();
        // Only the order id is sent, as a JSON body that the next assertBody checks.
        PayWxConfigInfo wx = proxy.call(new WXPayInfoModel().post("1"),
                "{'status':'0','data':{'appid':'wxstandin','prepayid':'wx1100','sign':'AB'}}", "POST https://pay.example:10019/pay/wxpreapppay");
        proxy.assertBody("{'orderId':'1'}");
        assertEquals("wxstandin", wx.getData().getAppid());
        assertEquals("wx1100", wx.getData().getPrepayid());
        // The Alipay model posts to the score host rather than the pay host, with the same body
        // shape.
        proxy.assertResult(new AliPayInfoModel().post("1"), "POST https://score-api.example:10019/alipay/preapppay");
        proxy.assertBody("{'orderId':'1'}");
    }

    @Test
    public void comments() throws Exception {
        proxy.assertResult(new ReleaseCommentModel().post("1", "2", "3", "good", "http://img", "5"),
                "POST " + API + "appActivity/addComment.do?commentUserId=1&commentType=2&commentRkId=3&commentRemark=good&commentImgUrl=http%3A%2F%2Fimg&commentStar=5");
        String list = "{'status':'0','data':[{'commentId':'4','commentRkId':'3','commentRemark':'good'}]}";
        // Both comment lists parse the same reply text, and each goes to VENUE under its own path.
        CommentEventListBean events = proxy.call(new CommentEventListModel().post("1", "0", "10"), list,
                "POST " + VENUE + "appActivity/appActivityCommentList.do?userId=1&pageIndex=0&pageNum=10");
        CommentSpaceListBean venues = proxy.call(new CommentSpaceListModel().post("1", "0", "10"), list,
                "POST " + VENUE + "appVenue/appVenueCommentList.do?userId=1&pageIndex=0&pageNum=10");
        // venues is a CommentSpaceListBean, yet it fits in this array, so CommentSpaceListBean is
        // assignable to CommentEventListBean.
        for (CommentEventListBean bean : new CommentEventListBean[] {events, venues}) {
            assertEquals("4", bean.getData().get(0).getCommentId());
            assertEquals("good", bean.getData().get(0).getCommentRemark());
        }
    }

    @Test
    public void collectedActivities() throws Exception {
        CollectEventListBean bean = proxy.call(new CollectEventListModel().post("1", "0", "10"),
                "{'status':'0','data':[{'activityId':'1','activityName':'青铜器特展'}]}",
                "POST " + VENUE + "appUserCollect/userAppCollectAct.do?userId=1&pageIndex=0&pageNum=10");
        assertEquals("0", bean.getStatus());
        assertEquals("1", bean.getData().get(0).getActivityId());
        assertEquals("青铜器特展", bean.getData().get(0).getActivityName());
    }

    @Test
    public void score() throws Exception {
        // Daily check-in credit goes to the score host with a JSON body, while share credit below
        // goes to VENUE with query parameters.
        proxy.assertResult(new AddScoreCheckDayModel().post("1"), "POST http://score-api.example:10019/integral/checkDayIntegral");
        proxy.assertBody("{'userId':'1'}");
        proxy.assertResult(new AddScoreShareModel().post("1", "link"), "POST " + VENUE + "appUser/forwardingIntegral.do?userId=1&shareLink=link");
        String list = "{'status':'0','data':[{'integralChange':'5','integralFrom':'签到'}]}";
        // The full list and the recent list differ only in path: appUserIntegralDetailList versus
        // appUserIntegralDetail.
        ScoreBean all = proxy.call(new ScoreListModel().post("1", "0", "10"), list,
                "POST " + API + "appUser/appUserIntegralDetailList.do?userId=1&pageIndex=0&pageNum=10");
        ScoreBean recent = proxy.call(new ScoreList30Model().post("1", "0", "10"), list,
                "POST " + API + "appUser/appUserIntegralDetail.do?userId=1&pageIndex=0&pageNum=10");
        for (ScoreBean bean : new ScoreBean[] {all, recent}) {
            assertEquals("5", bean.getData().get(0).getIntegralChange());
            assertEquals("签到", bean.getData().get(0).getIntegralFrom());
        }
    }

    @Test
    public void feedbackWithAPicture() throws Exception {
        // The upload model takes a File, so a real temporary file is written; deleteOnExit removes
        // it when the JVM ends.
        File picture = File.createTempFile("feedback", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), "picture-bytes".getBytes());
        // The four strings map to userId, cemmentId, uploadType and modelType in the query, and
        // the file travels in the body.
        proxy.assertResult(new UploadImgModel().post("1", "2", "3", "4", picture),
                "POST " + API + "appUser/uploadAppFiles.do?userId=1&cemmentId=2&uploadType=3&modelType=4");
        // proxy.last holds the upload just recorded; the body reads cleanly as UTF-8 because the
        // file's content is plain text.
        String part = proxy.last.getBody().readUtf8();
        // The part must be named file and carry the temporary file's own name; the body text
        // doubles as the failure message.
        assertTrue(part, part.contains("name=\"file\"; filename=\"" + picture.getName() + "\""));
        assertTrue(part, part.contains("picture-bytes"));
        // The feedback image URL is percent-encoded just as in the comment request.
        proxy.assertResult(new FeedBackModel().post("1", "slow", "http://img"),
                "POST " + VENUE + "appUser/appFeedInformation.do?userId=1&feedContent=slow&feedImgUrl=http%3A%2F%2Fimg");
    }

    @Test
    public void editMyInfo() throws Exception {
        // The arguments map to userId, userSex and userName, in that order.
        proxy.assertResult(new FixUserInfoModel().post("1", "2", "Wang"), "POST " + VENUE + "appUser/editTerminalUser.do?userId=1&userSex=2&userName=Wang");
    }
}
