#!/usr/bin/env python3
"""Stand-in for the app's six servers (culture-portal, venue-api, api, banner-service, score-api and
pay, all under .example), which can't be had. One in-memory process, Python standard library only,
answers every call of ../shared/api.md by its path, from seeds and from what the calls change.

The app reaches it as its HTTP proxy: run the app's JVM with
-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.  Start: python3 stubs/culture_server.py [port [pem]]
The payment hosts are HTTPS: given a PEM with a key and its certificate, it is the HTTPS proxy too
(-Dhttps.proxyHost, -Dhttps.proxyPort), ends each tunnel in TLS and answers inside it.

Payments are a billing stand-in: they answer unpaid orders with prepay data and never pay an order.
"""
import datetime
import hashlib
import itertools
import json
import math
import ssl
import sys
import threading
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit


def md5(s):
    return hashlib.md5(s.encode()).hexdigest()


def now(days=0):
    return (datetime.datetime.now() + datetime.timedelta(days=days)).strftime("%Y-%m-%d %H:%M:%S")


def by_id(key, *items):
    return {item[key]: item for item in items}


USERS = by_id("userId", dict(userId="1", userName="张三", userSex="1", password=md5("abc123")),
              dict(userId="2", userName="李四", userSex="2", password=md5("def456")))
AREAS = [dict(areaId="1", areaName="鼓楼区"), dict(areaId="2", areaName="台江区")]
VENUES = by_id("venueId",
               dict(venueId="1", venueName="市博物馆", venueAddress="湖东路96号", venueLat="26.0920",
                    venueLon="119.2960", venueType="1", venueArea="1", venueMood="1", venueIsReserve="1", browseCount=0),
               dict(venueId="2", venueName="市图书馆", venueAddress="湖东路100号", venueLat="26.0890",
                    venueLon="119.3020", venueType="2", venueArea="1", venueMood="2", venueIsReserve="1", browseCount=0),
               dict(venueId="3", venueName="文化馆", venueAddress="五一中路8号", venueLat="26.0600",
                    venueLon="119.3150", venueType="3", venueArea="2", venueMood="1", venueIsReserve="0", browseCount=0))
ACTIVITIES = by_id("activityId",
                   dict(activityId="1", activityName="青铜器特展", venueId="1", activityStartTime=now(10), orderPrice="20"),
                   dict(activityId="2", activityName="读书分享会", venueId="2", activityStartTime=now(3), orderPrice="0"),
                   dict(activityId="3", activityName="民乐演出", venueId="3", activityStartTime=now(7), orderPrice="50"))
ANTIQUES = by_id("antiqueId",
                 dict(antiqueId="1", antiqueName="青花瓷瓶", venueId="1", antiqueDynasty="明", antiqueTypeName="瓷器",
                      antiqueRemark="明代青花缠枝莲纹瓶"),
                 dict(antiqueId="2", antiqueName="粉彩盘", venueId="1", antiqueDynasty="清", antiqueTypeName="瓷器",
                      antiqueRemark="清代粉彩花卉盘"),
                 dict(antiqueId="3", antiqueName="山水图轴", venueId="1", antiqueDynasty="明", antiqueTypeName="书画",
                      antiqueRemark="明代山水立轴"),
                 dict(antiqueId="4", antiqueName="行书对联", venueId="1", antiqueDynasty="清", antiqueTypeName="书画",
                      antiqueRemark="清代行书七言联"))
ROOMS = by_id("roomId", dict(roomId="1", venueId="1", roomName="一号展厅", roomCapacity="80"),
              dict(roomId="2", venueId="2", roomName="多功能厅", roomCapacity="120"))
SLOTS = by_id("bookId", *(dict(bookId=str(n), roomId=room, bookDate=now(d)[:10], bookTime=time, bookStatus="0")
                          for n, (room, d, time) in enumerate([("1", 1, "09:00-12:00"), ("1", 1, "14:00-17:00"),
                                                               ("2", 2, "09:00-12:00"), ("2", 2, "14:00-17:00")], 1)))
PLACES = [dict(placeCode="FZ001", placeName="三坊七巷游客中心", placeAddress="南后街1号")]
BANNERS = [dict(advertId=str(n), advertTitle=title, advertImgUrl=f"http://culture-portal.example/img/banner{n}.jpg",
                advertUrl=f"http://culture-portal.example/advert/{n}", advertPostion=pos, advertType=typ)
           for n, (title, pos, typ) in enumerate([("春节展览", "1", "1"), ("读书月", "1", "2"), ("非遗周", "2", "1")], 1)]
LIVES = {"1": "rtmp://live.culture-portal.example/live/1"}
VERSION = dict(versionNo="2.0.0", versionUrl="http://culture-portal.example/app/culture-2.0.0.apk",
               versionRemark="新增场馆地图")
ORDERS = by_id("orderId", dict(orderId="1", userId="1", orderType="activity", activityId="1", orderStatus="0"),
               dict(orderId="2", userId="1", orderType="activity", activityId="2", orderStatus="1"))
COLLECT_VENUES, COLLECT_ACTIVITIES, WANTGO = set(), {("1", "1")}, set()
COMMENTS, FEEDBACK, UPLOADS = [], [], {}
SCORES = [dict(userId="1", integralChange="10", integralFrom="注册", integralTime=now(-60))]
IDS = itertools.count(100)
LOCK = threading.Lock()
TLS = None

REFUSED = {"status": "1"}


def ok(data):
    return {"status": "0", "data": data}


def refuse(message):
    return {"status": "1", "data": message}


def pick(item, keys):
    return {k: str(item[k]) for k in keys.split()}


def page(items, q):
    start, size = int(q.get("pageIndex") or 0), q.get("pageNum")
    return items[start:start + int(size)] if size else items[start:]


def distance(q, place, lat="Lat", lon="Lon"):
    try:
        la1, lo1 = math.radians(float(q[lat])), math.radians(float(q[lon]))
    except (KeyError, TypeError, ValueError):
        return ""
    la2, lo2 = math.radians(float(place["venueLat"])), math.radians(float(place["venueLon"]))
    h = math.sin((la2 - la1) / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin((lo2 - lo1) / 2) ** 2
    return f"{2 * 6371 * math.asin(math.sqrt(h)):.1f}"


def nearest(items, far=lambda item: item["distance"]):
    return sorted(items, key=lambda item: float(far(item) or "inf"))


ROUTES = {}


def route(*paths):
    def add(handler):
        for path in paths:
            ROUTES[path] = handler
        return handler
    return add


@route("/advertRecommend/pageAdvertRecommend")
def banners(q):
    return ok([pick(b, "advertId advertTitle advertImgUrl advertUrl") for b in BANNERS
               if all(k not in q or q[k] == b[k] for k in ("advertPostion", "advertType"))])


@route("/wechat/getPersonalizeContent.do")
def personal_content(q):
    user = q.get("userId")
    return ([dict(contentId=v, contentTitle=VENUES[v]["venueName"], contentType="venue")
             for u, v in sorted(COLLECT_VENUES) if u == user]
            + [dict(contentId=a, contentTitle=ACTIVITIES[a]["activityName"], contentType="activity")
               for u, a in sorted(COLLECT_ACTIVITIES) if u == user])


@route("/wechat/getPersonalizeSquare.do")
def square(q):
    return page([dict(commentId=c["commentId"], userName=USERS[c["userId"]]["userName"], commentRemark=c["commentRemark"])
                 for c in reversed(COMMENTS)], q)


def activity_items(q, activities, lat="Lat", lon="Lon"):
    return [dict(pick(a, "activityId activityName venueId activityStartTime"),
                 distance=distance(q, VENUES[a["venueId"]], lat, lon)) for a in activities]


@route("/activity/recommendActivity")
def like_activities(q):
    return ok(nearest(activity_items(q, ACTIVITIES.values(), "lat", "lon")))


@route("/wechatActivity/wcNearActivityList.do")
def near_activities(q):
    items = activity_items(q, ACTIVITIES.values())
    return ok(page(nearest(items) if q.get("sortType") == "1" else sorted(items, key=lambda a: a["activityStartTime"]), q))


@route("/appVenue/venueAppCmsActivity.do")
def venue_activities(q):
    return ok(page(activity_items(q, [a for a in ACTIVITIES.values() if a["venueId"] == q.get("venueId")]), q))


@route("/wechat/getPlaceInfoByCode.do")
def places(q):
    return ok([pick(p, "placeCode placeName placeAddress") for p in PLACES if p["placeCode"] == q.get("placeCode")])


def venue_items(q, venues):
    return [dict(pick(v, "venueId venueName venueAddress"), distance=distance(q, v)) for v in venues]


@route("/wechatVenue/wcNearVenueList.do")
def near_venues(q):
    return ok(page(nearest(venue_items(q, VENUES.values())), q))


@route("/appVenue/appVenueList.do")
def venue_list(q):
    keys = ("venueType", "venueArea", "venueMood", "venueIsReserve")
    items = venue_items(q, [v for v in VENUES.values() if all(not q.get(k) or q[k] == v[k] for k in keys)])
    return ok(page(nearest(items) if q.get("sortType") == "1" else items, q))


@route("/appVenue/appVenueListIndex.do")
def venue_map(q):
    return ok(page([pick(v, "venueId venueName venueLat venueLon") for v in nearest(VENUES.values(), lambda v: distance(q, v))], q))


@route("/appVenue/cmsVenueAppDetail.do")
def venue_detail(q):
    venue, user = VENUES.get(q.get("venueId")), q.get("userId")
    if not venue:
        return REFUSED
    return ok(dict(pick(venue, "venueId venueName venueAddress browseCount"),
                   collectStatus="1" if (user, venue["venueId"]) in COLLECT_VENUES else "0",
                   wantgoStatus="1" if (user, venue["venueId"]) in WANTGO else "0"))


@route("/appVenue/appCmsVenueBrowseCount.do")
def venue_viewed(q):
    venue = VENUES.get(q.get("venueId"))
    if not venue:
        return refuse("场馆不存在")
    venue["browseCount"] += 1
    return ok(str(venue["browseCount"]))


def toggle(marks, q, add, done):
    key = (q.get("userId"), q.get("venueId"))
    if key[0] not in USERS or key[1] not in VENUES:
        return refuse("用户或场馆不存在")
    if (key in marks) == add:
        return refuse("请勿重复操作")
    (marks.add if add else marks.discard)(key)
    return ok(done)


route("/appUserCollect/appCollectVenue.do")(lambda q: toggle(COLLECT_VENUES, q, True, "收藏成功"))
route("/appUserCollect/appDelCollectVenue.do")(lambda q: toggle(COLLECT_VENUES, q, False, "取消收藏成功"))
route("/appVenue/appAddVenueUserWantgo.do")(lambda q: toggle(WANTGO, q, True, "添加想去成功"))
route("/appVenue/appDeleteVenueUserWantgo.do")(lambda q: toggle(WANTGO, q, False, "取消想去成功"))


@route("/appVenue/appVenueUserWantgoList.do")
def wantgo_users(q):
    return ok(page([pick(USERS[u], "userId userName") for u, v in sorted(WANTGO) if v == q.get("venueId")], q))


@route("/appVenue/appVenueCountInfo.do")
def venue_counts(q):
    venue = q.get("venueId")
    return ok(dict(roomCount=str(sum(r["venueId"] == venue for r in ROOMS.values())),
                   activityCount=str(sum(a["venueId"] == venue for a in ACTIVITIES.values()))))


@route("/appVenue/activityAppRoom.do")
def venue_rooms(q):
    return ok(page([pick(r, "roomId roomName roomCapacity") for r in ROOMS.values() if r["venueId"] == q.get("venueId")], q))


@route("/appRoom/roomAppDetail.do")
def room_detail(q):
    room = ROOMS.get(q.get("roomId"))
    if not room:
        return REFUSED
    return ok(dict(pick(room, "roomId roomName roomCapacity"),
                   bookList=[pick(s, "bookId bookDate bookTime bookStatus") for s in SLOTS.values() if s["roomId"] == room["roomId"]]))


@route("/appRoom/roomBook.do")
def room_book(q):
    slot = SLOTS.get(q.get("bookId"))
    if not slot or slot["roomId"] != q.get("roomId") or slot["bookStatus"] != "0":
        return REFUSED
    return ok(dict(pick(slot, "bookId roomId bookDate bookTime"), roomName=ROOMS[slot["roomId"]]["roomName"]))


@route("/appRoom/roomOrderConfirm.do")
def room_confirm(q):
    slot = SLOTS.get(q.get("bookId"))
    if not q.get("orderName") or not q.get("orderTel") or q.get("userId") not in USERS or not slot or slot["bookStatus"] != "0":
        return REFUSED
    slot["bookStatus"] = "1"
    order = dict(orderId=str(next(IDS)), userId=q["userId"], orderType="room", bookId=slot["bookId"], orderStatus="2",
                 orderName=q["orderName"], orderTel=q["orderTel"], purpose=q.get("purpose") or "")
    ORDERS[order["orderId"]] = order
    return ok(pick(room_order(order), "roomOrderId roomName bookDate bookTime orderName orderTel"))


@route("/appActivity/getAllArea.do")
def areas(q):
    return ok(AREAS)


@route("/appAntique/antiqueAppIndex.do", "/appAntique/screenAppAntiqueTypeName.do", "/appAntique/screenAppAntiqueDynasty.do")
def antiques(q):
    return ok(page([pick(a, "antiqueId antiqueName antiqueDynasty antiqueTypeName") for a in ANTIQUES.values()
                    if a["venueId"] == q.get("venueId") and all(not q.get(k) or q[k] == a[k] for k in ("antiqueTypeName", "antiqueDynasty"))], q))


@route("/appAntique/antiqueAppDetail.do")
def antique_detail(q):
    antique = ANTIQUES.get(q.get("antiqueId"))
    return ok(pick(antique, "antiqueId antiqueName antiqueDynasty antiqueTypeName antiqueRemark")) if antique else REFUSED


def version(text):
    return tuple(int(part) for part in text.split("."))


@route("/appUser/checkAppVersionNo.do")
def check_version(q):
    try:
        newer = version(q.get("versionNo") or "0") < version(VERSION["versionNo"])
    except ValueError:
        newer = False
    return ok(VERSION) if newer else REFUSED


@route("/liveActivity/toDetail")
def live(q):
    address = LIVES.get(q.get("liveActivityId"))
    return ok(address) if address else refuse("直播不存在")


@route("/appUserCollect/userAppCollectAct.do")
def collected_activities(q):
    return ok(page([pick(ACTIVITIES[a], "activityId activityName") for u, a in sorted(COLLECT_ACTIVITIES) if u == q.get("userId")], q))


@route("/appUserCollect/userAppCollectVen.do")
def collected_venues(q):
    return ok(page([pick(VENUES[v], "venueId venueName") for u, v in sorted(COLLECT_VENUES) if u == q.get("userId")], q))


@route("/appActivity/addComment.do")
def add_comment(q):
    if q.get("commentUserId") not in USERS:
        return refuse("用户不存在")
    if not q.get("commentRemark"):
        return refuse("评论内容不能为空")
    COMMENTS.append(dict(commentId=str(next(IDS)), userId=q["commentUserId"], commentType=q.get("commentType"),
                         commentRkId=q.get("commentRkId"), commentRemark=q["commentRemark"],
                         commentStar=q.get("commentStar") or "", commentImgUrl=q.get("commentImgUrl") or ""))
    return ok("评论成功")


def comments_of(comment_type):
    return lambda q: ok(page([pick(c, "commentId commentRkId commentRemark commentStar") for c in COMMENTS
                              if c["userId"] == q.get("userId") and c["commentType"] == comment_type], q))


route("/appActivity/appActivityCommentList.do")(comments_of("1"))
route("/appVenue/appVenueCommentList.do")(comments_of("2"))


def room_order(order):
    slot = SLOTS[order["bookId"]]
    return dict(order, roomOrderId=order["orderId"], roomName=ROOMS[slot["roomId"]]["roomName"],
                bookDate=slot["bookDate"], bookTime=slot["bookTime"])


def order_title(order):
    return ACTIVITIES[order["activityId"]]["activityName"] if order["orderType"] == "activity" else room_order(order)["roomName"]


def orders_in(status):
    return lambda q: ok(page([dict(pick(o, "orderId orderType orderStatus"), orderTitle=order_title(o)) for o in ORDERS.values()
                              if o["userId"] == q.get("userId") and o["orderStatus"] == status], q))


route("/wechatUser/userPayOrder.do")(orders_in("0"))
route("/appUserOrder/appUserOrder.do")(orders_in("1"))
route("/appUserOrder/appUserCheckOrder.do")(orders_in("2"))
route("/appUserOrder/appUserHistoryOrder.do")(orders_in("3"))


def users_order(q, key, order_type):
    order = ORDERS.get(q.get(key))
    return order if order and order["userId"] == q.get("userId") and order["orderType"] == order_type else None


@route("/appUserOrder/userActivityOrderDetail.do")
def activity_order_detail(q):
    order = users_order(q, "activityOrderId", "activity")
    if not order:
        return REFUSED
    activity = ACTIVITIES[order["activityId"]]
    return ok(dict(activityOrderId=order["orderId"], activityName=activity["activityName"],
                   orderPrice=activity["orderPrice"], orderStatus=order["orderStatus"]))


@route("/appUserOrder/userRoomOrderDetail.do")
def room_order_detail(q):
    order = users_order(q, "roomOrderId", "room")
    return ok(pick(room_order(order), "roomOrderId roomName bookDate bookTime orderName orderTel purpose orderStatus")) if order else REFUSED


def cancel(key, order_type):
    def handler(q):
        order = users_order(q, key, order_type)
        if not order or order["orderStatus"] == "3":
            return refuse("订单不存在或已取消")
        order["orderStatus"] = "3"
        if order_type == "room":
            SLOTS[order["bookId"]]["bookStatus"] = "0"
        return ok("取消成功")
    return handler


route("/appUserActivity/removeAppActivity.do")(cancel("activityOrderId", "activity"))
route("/appUserVenue/removeAppRoomOrder.do")(cancel("roomOrderId", "room"))


def add_score(user, change, source):
    SCORES.append(dict(userId=user, integralChange=str(change), integralFrom=source, integralTime=now()))
    return ok(str(sum(int(s["integralChange"]) for s in SCORES if s["userId"] == user)))


@route("/integral/checkDayIntegral")
def check_day(q):
    user = q.get("userId")
    if user not in USERS:
        return refuse("用户不存在")
    if any(s["userId"] == user and s["integralFrom"] == "签到" and s["integralTime"][:10] == now()[:10] for s in SCORES):
        return refuse("今天已签到")
    return add_score(user, 5, "签到")


@route("/appUser/forwardingIntegral.do")
def share(q):
    if q.get("userId") not in USERS:
        return refuse("用户不存在")
    if not q.get("shareLink"):
        return refuse("分享链接不能为空")
    return add_score(q["userId"], 2, "分享")


def scores(days):
    return lambda q: ok(page([pick(s, "integralChange integralFrom integralTime") for s in reversed(SCORES)
                              if s["userId"] == q.get("userId") and (days is None or s["integralTime"] >= now(-days))], q))


route("/appUser/appUserIntegralDetailList.do")(scores(None))
route("/appUser/appUserIntegralDetail.do")(scores(30))


@route("/appUser/appFeedInformation.do")
def feedback(q):
    if not q.get("feedContent"):
        return refuse("反馈内容不能为空")
    FEEDBACK.append(dict(userId=q.get("userId"), feedContent=q["feedContent"], feedImgUrl=q.get("feedImgUrl") or ""))
    return ok("反馈成功")


@route("/appUser/editTerminalUser.do")
def edit_user(q):
    user = USERS.get(q.get("userId"))
    if not user:
        return refuse("用户不存在")
    user.update({k: q[k] for k in ("userSex", "userName") if q.get(k)})
    return ok("修改成功")


@route("/appUser/editPassword.do")
def edit_password(q):
    user = USERS.get(q.get("userId"))
    if not user or (q.get("oldPassword") or "").lower() != user["password"] or not q.get("newPassword"):
        return refuse("原密码错误")
    user["password"] = q["newPassword"].lower()
    return ok("修改成功")


@route("/appUser/uploadAppFiles.do")
def upload(q):
    if not q.get("files"):
        return refuse("没有文件")
    name, data = q["files"][0]
    path = f"/upload/{next(IDS)}/{name}"
    UPLOADS[path] = data
    return ok("http://api.example" + path)


def unpaid(q):
    order = ORDERS.get(q.get("orderId"))
    return order if order and order["orderStatus"] == "0" else None


@route("/pay/wxpreapppay")
def wx_prepay(q):
    order = unpaid(q)
    if not order:
        return REFUSED
    info = dict(appid="wxstandin", partnerid="1900000000", prepayid=f"wx{order['orderId']}{next(IDS)}",
                noncestr=md5(now())[:16], timestamp=str(int(datetime.datetime.now().timestamp())))
    return ok(dict(info, sign=md5("&".join(f"{k}={info[k]}" for k in sorted(info))).upper()))


@route("/alipay/preapppay")
def ali_prepay(q):
    order = unpaid(q)
    if not order:
        return refuse("订单不存在或不是待支付")
    price = ACTIVITIES[order["activityId"]]["orderPrice"] if order["orderType"] == "activity" else "0"
    text = f"app_id=standin&out_trade_no={order['orderId']}&subject={order_title(order)}&total_amount={price}"
    return ok(f"{text}&sign={md5(text)}")


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_POST(self):
        url = urlsplit(self.path)  # absolute form when it is the app's proxy, else a plain path
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        q = dict(parse_qsl(url.query, keep_blank_values=True))
        content_type = self.headers.get("Content-Type") or ""
        if content_type.startswith("application/json") and body:
            q.update(json.loads(body))
        elif content_type.startswith("multipart/"):
            message = BytesParser().parsebytes(b"Content-Type: " + content_type.encode() + b"\r\n\r\n" + body)
            q["files"] = [(part.get_filename(), part.get_payload(decode=True)) for part in message.get_payload()]
        with LOCK:
            if url.path in UPLOADS:
                return self.send(200, UPLOADS[url.path], "application/octet-stream")
            handler = ROUTES.get(url.path)
            if handler is None:
                return self.send(404, b'{"status":"404"}')
            self.send(200, json.dumps(handler(q), ensure_ascii=False).encode())

    do_GET = do_POST

    def do_CONNECT(self):
        if TLS is None:
            return self.send(502, b'{"status":"502"}')
        self.send_response(200)
        self.end_headers()
        self.request = TLS.wrap_socket(self.request, server_side=True)
        self.setup()

    def send(self, code, data, content_type="application/json; charset=utf-8"):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    if len(sys.argv) > 2:
        TLS = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        TLS.load_cert_chain(sys.argv[2])
    print(f"culture stand-in on 127.0.0.1:{port}", flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
