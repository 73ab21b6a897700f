/*
 * Exercises the venue-side models, checking for each the exact method and URL it sends and how its
 * reply is parsed into a bean. Requests go to two bases, VENUE and PORTAL, plus one
 * collection-list URL on the venue host that sits outside /appVenue/. The base is fixed inside
 * each model, so every expected URL must use the constant that matches the model under test.
 * Several models share one reply text to show they parse the same shape. The last test shows that
 * a refusal with status '1' and no data field still parses, leaving data null.
 */
package com.qualeria.culturalJj.mvc.model.Space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualeria.culturalJj.ProxyServer;
import com.qualeria.culturalJj.entity.AntiqueDetailBean;
import com.qualeria.culturalJj.entity.AntiqueListBean;
import com.qualeria.culturalJj.entity.AreaBean;
import com.qualeria.culturalJj.entity.CollectSpaceListBean;
import com.qualeria.culturalJj.entity.EventListBean;
import com.qualeria.culturalJj.entity.RoomBookInfoBean;
import com.qualeria.culturalJj.entity.RoomDetailBean;
import com.qualeria.culturalJj.entity.RoomOrderBean;
import com.qualeria.culturalJj.entity.SpaceCollectBodyListBean;
import com.qualeria.culturalJj.entity.SpaceDetailBean;
import com.qualeria.culturalJj.entity.SpaceListBean;
import com.qualeria.culturalJj.entity.SpaceMapListBean;
import com.qualeria.culturalJj.entity.SpaceRoomAndActivityNumBean;
import com.qualeria.culturalJj.entity.SpaceRoomListBean;
import com.qualeria.culturalJj.entity.ZanListBean;
import com.qualeria.culturalJj.mvc.model.User.CollectSpaceListModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceModelsTest {

    /**
     * Base of the venue API. It already ends with a slash, so the paths appended to it start
     * without one.
     */
    private static final String VENUE = "http://venue-api.example/appVenue/";
    /**
     * Base of the portal API, used here for areas, browse counts, collecting, antiques and rooms.
     */
    private static final String PORTAL = "http://culture-portal.example/";

    @Rule
    public final ProxyServer proxy = new ProxyServer();

    @Test
    public void areas() throws Exception {
        // This is the only GET in these tests; post() takes no arguments and the URL has no query
        // string.
        AreaBean bean = proxy.call(new AreaListModel().post(),
                "{'status':'0','data':[{'areaId':'1','areaName':'鼓楼区'}]}", "GET " + PORTAL + "appActivity/getAllArea.do");
        assertEquals("0", bean.getStatus());
        assertEquals("1", bean.getData().get(0).getAreaId());
        assertEquals("鼓楼区", bean.getData().get(0).getAreaName());
    }

    @Test
    public void venueListWithFilters() throws Exception {
        // The ten arguments map in order to userId, venueType, venueArea, venueMood, sortType,
        // venueIsReserve, Lat, Lon, pageIndex and pageNum. Swapping any two changes the URL and
        // fails the match.
        SpaceListBean bean = proxy.call(new SpaceListModel().post("1", "2", "3", "4", "1", "0", "26.06", "119.31", "0", "10"),
                "{'status':'0','data':[{'venueId':'2','venueName':'市图书馆'}]}",
                "POST " + VENUE + "appVenueList.do?userId=1&venueType=2&venueArea=3&venueMood=4&sortType=1&venueIsReserve=0"
                        + "&Lat=26.06&Lon=119.31&pageIndex=0&pageNum=10");
        assertEquals("0", bean.getStatus());
        assertEquals("2", bean.getData().get(0).getVenueId());
        assertEquals("市图书馆", bean.getData().get(0).getVenueName());
    }

    @Test
    public void venueMap() throws Exception {
        // The first argument becomes appType, not a user id; the rest are position and paging, as
        // in the venue list.
        SpaceMapListBean bean = proxy.call(new SpaceMapListModel().post("1", "26.06", "119.31", "0", "10"),
                "{'status':'0','data':[{'venueId':'3','venueName':'文化馆','venueLat':'26.06','venueLon':'119.315'}]}",
                "POST " + VENUE + "appVenueListIndex.do?appType=1&Lat=26.06&Lon=119.31&pageIndex=0&pageNum=10");
        assertEquals("0", bean.getStatus());
        assertEquals("3", bean.getData().get(0).getVenueId());
        assertEquals("文化馆", bean.getData().get(0).getVenueName());
    }

    @Test
    public void venueDetailAndItsViews() throws Exception {
        // The arguments are venueId, then userId. The reply's data is a single object, so
        // getData() is read without an index.
        SpaceDetailBean bean = proxy.call(new SpaceDetailModel().post("1", "2"),
                "{'status':'0','data':{'venueId':'1','venueName':'市博物馆','collectStatus':'1'}}",
                "POST " + VENUE + "cmsVenueAppDetail.do?&venueId=1&userId=2");
        assertEquals("0", bean.getStatus());
        assertEquals("1", bean.getData().getVenueId());
        assertEquals("市博物馆", bean.getData().getVenueName());
        // Counting a view is a separate request that carries only the venue id; only its method
        // and URL are checked, and no reply field is read.
        proxy.assertResult(new LookSpaceNumModel().post("1"),
                "POST " + PORTAL + "appVenue/appCmsVenueBrowseCount.do?venueId=1");
    }

    @Test
    public void collectVenues() throws Exception {
        // Collecting and cancelling take the same (userId, venueId) pair and differ only in path.
        proxy.assertResult(new CollectSpaceModel().post("1", "2"),
                "POST " + PORTAL + "appUserCollect/appCollectVenue.do?userId=1&venueId=2");
        proxy.assertResult(new CollectSpaceCancelModel().post("1", "2"),
                "POST " + PORTAL + "appUserCollect/appDelCollectVenue.do?userId=1&venueId=2");
        // CollectSpaceListModel lives in the User package. Its URL is on the venue host but under
        // appUserCollect, not appVenue, so neither constant fits and the full URL is spelled out.
        CollectSpaceListBean bean = proxy.call(new CollectSpaceListModel().post("1", "0", "10"),
                "{'status':'0','data':[{'venueId':'2','venueName':'市图书馆'}]}",
                "POST http://venue-api.example/appUserCollect/userAppCollectVen.do?userId=1&pageIndex=0&pageNum=10");
        assertEquals("2", bean.getData().get(0).getVenueId());
        assertEquals("市图书馆", bean.getData().get(0).getVenueName());
    }

    @Test
    public void wantToGo() throws Exception {
        // Want-to-go add and delete use the VENUE base, unlike collecting, which uses PORTAL.
        proxy.assertResult(new ZanSpaceModel().post("1", "2"),
                "POST " + VENUE + "appAddVenueUserWantgo.do?userId=1&venueId=2");
        proxy.assertResult(new ZanSpaceCancelModel().post("1", "2"),
                "POST " + VENUE + "appDeleteVenueUserWantgo.do?userId=1&venueId=2");
        // The list takes venueId first, then paging, and returns the users who marked the venue.
        ZanListBean bean = proxy.call(new ZanSpaceNumModel().post("2", "0", "10"),
                "{'status':'0','data':[{'userId':'1','userName':'张三'}]}",
                "POST " + VENUE + "appVenueUserWantgoList.do?venueId=2&pageIndex=0&pageNum=10");
        assertEquals("0", bean.getStatus());
        assertEquals("1", bean.getData().get(0).getUserId());
        assertEquals("张三", bean.getData().get(0).getUserName());
    }

    @Test
    public void venueCountsRoomsAndActivities() throws Exception {
        // Counts arrive as strings, for example roomCount '1' and activityCount '2', inside a
        // single data object.
        SpaceRoomAndActivityNumBean counts = proxy.call(new SpaceRoomAndActivityNumModel().post("1"),
                "{'status':'0','data':{'roomCount':'1','activityCount':'2'}}", "POST " + VENUE + "appVenueCountInfo.do?venueId=1");
        assertEquals("0", counts.getStatus());
        assertEquals("1", counts.getData().getRoomCount());
        assertEquals("2", counts.getData().getActivityCount());
        SpaceRoomListBean rooms = proxy.call(new SpaceRoomListModel().post("1", "0", "10"),
                "{'status':'0','data':[{'roomId':'4','roomName':'一号展厅'}]}",
                "POST " + VENUE + "activityAppRoom.do?venueId=1&pageIndex=0&pageNum=10");
        assertEquals("4", rooms.getData().get(0).getRoomId());
        assertEquals("一号展厅", rooms.getData().get(0).getRoomName());
        EventListBean events = proxy.call(new SpaceEventListModel().post("1", "0", "10"),
                "{'status':'0','data':[{'activityId':'3','activityName':'民乐演出'}]}",
                "POST " + VENUE + "venueAppCmsActivity.do?venueId=1&pageIndex=0&pageNum=10");
        assertEquals("3", events.getData().get(0).getActivityId());
        assertEquals("民乐演出", events.getData().get(0).getActivityName());
    }

    @Test
    public void antiques() throws Exception {
        // One reply text serves every antique list, so any model whose bean reads it differently
        // fails in the loop below.
        String list = "{'status':'0','data':[{'antiqueId':'3','antiqueName':'山水图轴'}]}";
        AntiqueListBean all = proxy.call(new AntiqueListModel().post("1", "0", "10"), list,
                "POST " + PORTAL + "appAntique/antiqueAppIndex.do?venueId=1&pageIndex=0&pageNum=10");
        // The filter value goes into antiqueTypeName here and into antiqueDynasty in the next
        // call; each model posts to its own path.
        AntiqueListBean byType = proxy.call(new AntiqueListByTypeModel().post("1", "paint", "0", "10"), list,
                "POST " + PORTAL + "appAntique/screenAppAntiqueTypeName.do?venueId=1&antiqueTypeName=paint&pageIndex=0&pageNum=10");
        AntiqueListBean byDynasty = proxy.call(new AntiqueListByDynastyModel().post("1", "ming", "0", "10"), list,
                "POST " + PORTAL + "appAntique/screenAppAntiqueDynasty.do?venueId=1&antiqueDynasty=ming&pageIndex=0&pageNum=10");
        // All three beans must yield the same antique, which shows that the filters change only
        // the request.
        for (AntiqueListBean bean : new AntiqueListBean[] {all, byType, byDynasty}) {
            assertEquals("0", bean.getStatus());
            assertEquals("3", bean.getData().get(0).getAntiqueId());
            assertEquals("山水图轴", bean.getData().get(0).getAntiqueName());
        }
        // SpaceCollectBodyListModel posts the very same URL as AntiqueListModel; only the bean
        // type it parses into differs.
        SpaceCollectBodyListBean body = proxy.call(new SpaceCollectBodyListModel().post("1", "0", "10"), list,
                "POST " + PORTAL + "appAntique/antiqueAppIndex.do?venueId=1&pageIndex=0&pageNum=10");
        assertEquals("3", body.getData().get(0).getAntiqueId());
        assertEquals("山水图轴", body.getData().get(0).getAntiqueName());
        AntiqueDetailBean detail = proxy.call(new AntiqueDetailModel().post("3"),
                "{'status':'0','data':{'antiqueId':'3','antiqueName':'山水图轴','antiqueRemark':'明代'}}",
                "POST " + PORTAL + "appAntique/antiqueAppDetail.do?antiqueId=3");
        assertEquals("3", detail.getData().getAntiqueId());
        assertEquals("山水图轴", detail.getData().getAntiqueName());
    }

    @Test
    public void bookARoom() throws Exception {
        // Room detail nests a bookList, and its bookId '2' is the one passed to RoomOrderModel
        // next.
        RoomDetailBean room = proxy.call(new RoomDetailModel().post("1"),
                "{'status':'0','data':{'roomId':'1','roomName':'一号展厅','bookList':[{'bookId':'2','bookStatus':'0'}]}}",
                "POST " + PORTAL + "appRoom/roomAppDetail.do?roomId=1");
        assertEquals("1", room.getData().getRoomId());
        assertEquals("一号展厅", room.getData().getRoomName());
        assertEquals("2", room.getData().getBookList().get(0).getBookId());
        // The arguments are userId, roomId and bookId, in that order.
        RoomOrderBean order = proxy.call(new RoomOrderModel().post("1", "1", "2"),
                "{'status':'0','data':{'bookId':'2','roomId':'1','roomName':'一号展厅'}}",
                "POST " + PORTAL + "appRoom/roomBook.do?userId=1&roomId=1&bookId=2");
        assertEquals("2", order.getData().getBookId());
        assertEquals("一号展厅", order.getData().getRoomName());
        // The seven arguments map to userId, bookId, orderName, orderTel, purpose, tuserId and
        // tuserName, and the reply gives the new roomOrderId.
        RoomBookInfoBean booked = proxy.call(new RoomBookInfoModel().post("1", "2", "Zhang", "138", "talk", "5", "Li"),
                "{'status':'0','data':{'roomOrderId':'9','roomName':'一号展厅','orderName':'Zhang'}}",
                "POST " + PORTAL + "appRoom/roomOrderConfirm.do?userId=1&bookId=2&orderName=Zhang&orderTel=138&purpose=talk&tuserId=5&tuserName=Li");
        assertEquals("0", booked.getStatus());
        assertEquals("9", booked.getData().getRoomOrderId());
        assertEquals("一号展厅", booked.getData().getRoomName());
    }

    @Test
    public void refusalsParseWithoutData() throws Exception {
        // A status of '1' with no data field must still yield a bean rather than fail. getData()
        // is then null, so code reading data must check status first.
        AreaBean list = proxy.call(new AreaListModel().post(), "{'status':'1'}", "GET " + PORTAL + "appActivity/getAllArea.do");
        assertEquals("1", list.getStatus());
        assertNull(list.getData());
        SpaceDetailBean detail = proxy.call(new SpaceDetailModel().post("9", "1"), "{'status':'1'}",
                "POST " + VENUE + "cmsVenueAppDetail.do?&venueId=9&userId=1");
        assertEquals("1", detail.getStatus());
        assertNull(detail.getData());
    }
}
