/*
 * Declares the app's HTTP endpoints as a Retrofit interface; Retrofit builds an implementation at
 * runtime and turns each annotated method into a request. Each path is resolved against a base URL
 * set elsewhere, and each reply comes back as a Gson JsonObject inside an RxJava Observable. GET
 * methods put their arguments in the query string, and @FormUrlEncoded POST methods send them as
 * form fields. @Multipart methods send a list of parts built by the caller, and @Body methods pass
 * a whole object to the configured converter. Replies are untyped JsonObjects, so the compiler
 * never checks the reply's field names.
 */
package cn.gardavio.myktv.mvp.service;

import cn.gardavio.myktv.mvp.entity.DressPricesParamBean;
import cn.gardavio.myktv.mvp.entity.HelloParamItemBean;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The paths start without a slash, so Retrofit resolves each one under the base URL's own path. A
 * leading slash would instead replace that path, starting from the host root.
 */
public interface ApiService {

    /**
     * test 测试
     */
    @GET("")
    Observable<JsonObject> testInfo();

    @FormUrlEncoded
    @POST("kenan/login/getPhoneCode")
    Observable<JsonObject> getPhoneCode(@Field("phone") String  phone);

    @FormUrlEncoded
    @POST("kenan/login/validateCode")
    Observable<JsonObject> validateCode(@Field("phone") String  phone,@Field("code") String code);


    /**
     * gender is a primitive int, so it is sent in every request; for example, 0 goes out as the
     * text "0". Only reference-typed fields such as name can be left out, by passing null.
     */
    @FormUrlEncoded
    @POST("kenan/login/registerUser")
    Observable<JsonObject> registerUser(@Field("phone") String  phone,@Field("gender") int gender,@Field("name") String name);



    @GET("kenan/login/getAllButton")
    Observable<JsonObject> getAllButton();

    @GET("kenan/login/getScene")
    Observable<JsonObject> getScene();

    @FormUrlEncoded
    @POST("kenan/login/createUser")
    Observable<JsonObject> createUser(@Field("uid") String  uid,@Field("gender") int gender,@Field("name") String name,@Field("province") String province,@Field("city") String city,@Field("iconurl") String  iconurl,@Field("type") int type);

    /**
     * Both ids are ints, so a call with the two arguments swapped compiles and asks about the
     * wrong pair.
     */
    @FormUrlEncoded
    @POST("kenan/room/getUserInfo")
    Observable<JsonObject> getUserInfo(@Field("userId") int  userId,@Field("viewedUserId") int viewedUserId);
    /**
     * 封禁用户接口
     * banId
     * **/
    @FormUrlEncoded
    @POST("kenan/manage/banId")
    Observable<JsonObject> banId(@Field("userId") int  userId,@Field("managerId") int managerId,@Field("type") int type);

    /**
     * 禁言该房间
     * **/
    @FormUrlEncoded
    @POST("kenan/manage/banRoom")
    Observable<JsonObject> banRoom(@Field("roomId") int  roomId,@Field("managerId") int managerId,@Field("type") int type);


    /**
     * 禁言用户
     * banTalk
     * **/
    @FormUrlEncoded
    @POST("kenan/manage/banTalk")
    Observable<JsonObject> banTalk(@Field("userId") int  userId,@Field("managerId") int managerId,@Field("type") int type);

    /**
     *  房间设定授权权限管控
     * **/
    @FormUrlEncoded
    @POST("kenan/room/addRoomPermission")
    Observable<JsonObject> addRoomPermission(@Field("userId") int  userId,@Field("roomId") int roomId,@Field("role") int role);


    /**
     * 房间设定授权权限管控
     * **/
    @FormUrlEncoded
    @POST("kenan/room/deleteRoomPermission")
    Observable<JsonObject> deleteRoomPermission(@Field("userId") int  userId,@Field("roomId") int roomId);


    /**
     * 加入黑名单
     * **/
    @FormUrlEncoded
    @POST("kenan/room/blackUser")
    Observable<JsonObject> blackUser(@Field("userId") int  userId,@Field("noticeUserId") int noticeUserId);

    /**
     * 删除系统消息
     * **/
    @FormUrlEncoded
    @POST("kenan/room/deleteSystemMessage")
    Observable<JsonObject> deleteSystemMessage(@Field("userId") int  userId,@Field("msgId") int msgId);

    /**
     * 判断是否触发系统消息
     * **/
    @GET("kenan/room/getMessageStatus")
    Observable<JsonObject> getMessageStatus(@Query("userId") int  userId);



    /**
     * 上传头像
     * **/
    @Multipart
    @POST("kenan/user/updateUserInfo")
    Observable<JsonObject> updateUserInfo(@Part List<MultipartBody.Part> partList);


    /***
     * 保存头像
     */
    @FormUrlEncoded
    @POST("kenan/user/updateUserInfo")
    Observable<JsonObject> saveHead(@Field("id") int userId,@Field("head") int head);

    /**
     * 判断是否有系统消息并返回消息值
     * **/
    @GET("kenan/room/getMessage")
    Observable<JsonObject> getMessage(@Query("userId") int  userId);


    /**
     * 发系统消息
     * **/
    @FormUrlEncoded
    @POST("kenan/room/sendTrumpet")
    Observable<JsonObject> sendTrumpet(@Field("userId") int  userId,@Field("roomId") int roomId,@Field("type") int type,@Field("id") int id,@Field("price") int price,
                                       @Field("userName") String userName,@Field("roomName") String roomName,@Field("message") String message,@Field("honor") String honor);


    /**
     * 键盘加歌
     * **/
    @FormUrlEncoded
    @POST("kenan/room/addSongTime")
    Observable<JsonObject> addSongTime(@Field("userId") int  userId,@Field("roomId") int roomId,@Field("time") long time);


    /**
     * 推荐房间
     * **/
    @GET("kenan/room/getFriend")
    Observable<JsonObject> getFriend(@Query("userId") int  userId);


    /**
     *  热门房间列表查询
     * **/
    @GET("kenan/room/hallHotRoom")
    Observable<JsonObject> hallHotRoom();

    /**
     *  砖豪右边列表数据
     * **/
    @GET("kenan/room/warlordCommendRoom")
    Observable<JsonObject> warlordCommendRoom(@Query("userId") int  userId);

    /**
     *  大厅推荐房间
     * **/
    @GET("kenan/room/hallCommendRoom")
    Observable<JsonObject> hallCommendRoom(@Query("userId") int  userId,@Query("curPage") int  curPage,@Query("pageSize") int  pageSize);



    /**
     *  广告数据
     * **/
    @GET("kenan/room/hallAd")
    Observable<JsonObject> hallAd(@Query("type") String  type);


    /**
     * 房间礼物配置
     * **/
    @GET("kenan/room/getRoomGifts")
    Observable<JsonObject> getRoomGifts(@Query("userId") int  userId);


    /**
     * 版本检测
     * **/
    @GET("kenan/version/getVersion")
    Observable<JsonObject> getVersion(@Query("type") int  type);

    /**
     * 首页数据
     * **/
    @GET("kenan/room/selectNotFollowRoomByPage")
    Observable<JsonObject> selectNotFollowRoomByPage(@Query("userId") int  userId,@Query("curPage") int  curPage,@Query("pageSize") int  pageSize);

    /**
     * 房间信息获取
     * **/
    @GET("kenan/room/getRoomInfo")
    Observable<JsonObject> getRoomInfo(@Query("roomId") int  roomId);

    /**
     *  房间页获取欢迎语
     * **/
    @GET("kenan/room/getRoomWelcomeMessage")
    Observable<JsonObject> getRoomWelcomeMessage(@Query("roomId") int  roomId);

    /**
     *  编辑增加房间欢迎语
     * **/
    @FormUrlEncoded
    @POST("kenan/room/updateRoomWelcomeMessage")
    Observable<JsonObject> updateRoomWelcomeMessage(@Field("id") int  userId,@Field("message") String  message);


    /**
     *  房间欢迎语批量更新
     * **/
    @POST("kenan/room/updateRoomWelcome")
    Observable<JsonObject> updateRoomWelcome(@Body List<HelloParamItemBean> list);


    /**
     *  房间欢迎语删除
     * **/
    @FormUrlEncoded
    @POST("kenan/room/deleteRoomWelcomeMessage")
    Observable<JsonObject> deleteRoomWelcomeMessage(@Field("id") int  userId,@Field("roomId") int  roomId);


    /**
     *  房间欢迎语增加
     * **/
    @FormUrlEncoded
    @POST("kenan/room/addRoomWelcomeMessage")
    Observable<JsonObject> addRoomWelcomeMessage(@Field("roomId") int  roomId,@Field("message") String  message);


    /**
     *  关注
     * **/

    @FormUrlEncoded
    @POST("kenan/room/batchAttention")
    Observable<JsonObject> batchAttention(@Field("userId") int  userId,@Field("roomIds") String  roomIds);


    /**
     *  排行榜数据
     * **/
    @FormUrlEncoded
    @POST("kenan/user/getUserGift")
    Observable<JsonObject> getUserGift(@Field("userId") int  userId,@Field("type") int  type);


    /**
     * Retrofit URL-encodes query values and appends them to the path; for example, userId 42 gives
     * kenan/task/list?userId=42.
     */
    @GET("kenan/task/list")
    Observable<JsonObject> taskList(@Query("userId") int  userId);

    /**
     * taskMask is sent as plain text. Whatever format the server needs must be built by the
     * caller, because nothing here checks it.
     */
    @FormUrlEncoded
    @POST("kenan/task/finishTask")
    Observable<JsonObject> finishTask(@Field("userId") int  userId,@Field("taskMask") String  taskMask);

    /**
     * Sends the same userId and taskMask fields as finishTask plus an extra int change field, on a
     * different path.
     */
    @FormUrlEncoded
    @POST("kenan/task/doTask")
    Observable<JsonObject> doTask(@Field("userId") int  userId,@Field("taskMask") String  taskMask,@Field("change") int change);

    @FormUrlEncoded
    @POST("kenan/checkIn/doo")
    Observable<JsonObject> doo(@Field("userId") int  userId);

    /**
     * Both ids are ints, so their order in the call decides which value goes out under which name.
     */
    @FormUrlEncoded
    @POST("kenan/checkIn/receive")
    Observable<JsonObject> receive(@Field("userId") int  userId,@Field("continuousSignId") int continuousSignId);

    /**
     * Reads kenan/checkIn/index, while activityIndex below reads kenan/activity/index; the two
     * differ in path and in the name of their single query value.
     */
    @GET("kenan/checkIn/index")
    Observable<JsonObject> index(@Query("userId") int  userId);

    @GET("kenan/activity/index")
    Observable<JsonObject> activityIndex(@Query("cateId") int  cateId);

    /**
     * payType is sent as a raw int code; nothing here limits its range.
     */
    @FormUrlEncoded
    @POST("kenan/activity/recharge")
    Observable<JsonObject> activityRecharge(@Field("userId") int  userId,@Field("activityId") int activityId,@Field("payType") int payType);

    /**
     * day and week send the same single type query and differ only in path.
     */
    @GET("kenan/userGift/day")
    Observable<JsonObject> day(@Query("type") int  type);

    @GET("kenan/userGift/week")
    Observable<JsonObject> week(@Query("type") int  type);

    @FormUrlEncoded
    @POST("kenan/product/getRoomPrice")
    Observable<JsonObject> getRoomPrice(@Field("userId") int  userId,@Field("type") int  type);


    @FormUrlEncoded
    @POST("kenan/product/getAction")
    Observable<JsonObject> getAction(@Field("userId") int  userId,@Field("type") int  type,@Field("subType") int subType);


    @GET("kenan/product/getVipPackageGift")
    Observable<JsonObject> getVipPackageGift(@Query("id") int  id);

    @GET("kenan/product/getVipPrice")
    Observable<JsonObject> getVipPrice();


    /**
     * Paged GET: records(7, 2, 20) becomes userId=7&curPage=2&pageSize=20 in the query string.
     */
    @GET("kenan/order/records")
    Observable<JsonObject> records(@Query("userId") int  userId,@Query("curPage") int  curPage,@Query("pageSize") int pageSize);


    /**
     * Takes the same paging parameters as records but uses the kenan/order/withdrawRecords path.
     */
    @GET("kenan/order/withdrawRecords")
    Observable<JsonObject> withDrawRecords(@Query("userId") int  userId,@Query("curPage") int  curPage,@Query("pageSize") int pageSize);



    @GET("kenan/user/getMyHonor")
    Observable<JsonObject> getMyHonor(@Query("id") int  id);

    @GET("kenan/user/getVipExperience")
    Observable<JsonObject> getVipExperience(@Query("userId") int  userId);

    @GET("kenan/user/info/getUserIdByShowId")
    Observable<JsonObject> getUserIdByShowId(@Query("showId") int  showId);

    @GET("kenan/user/info/getHead")
    Observable<JsonObject> getHead(@Query("userId") int  userId);

    @GET("kenan/user/info/getMarriage")
    Observable<JsonObject> getMarriage(@Query("userId") int  userId);

    @GET("kenan/user/info/getMarriagePrice")
    Observable<JsonObject> getMarriagePrice(@Query("userId") int  userId);


    @FormUrlEncoded
    @POST("kenan/userVip/open")
    Observable<JsonObject> open(@Field("send") int userId,@Field("receive") int  receive,@Field("vipPriceId") int  vipPriceId,@Field("payType") int  payType);

    /**
     * 喇叭喊话
     */
    @GET("kenan/product/getTrumpet")
    Observable<JsonObject> getTrumpet(@Query("userId") int userId);

    /**
     * message is form-encoded by Retrofit, so spaces or '&' inside it cannot split the body into
     * extra fields.
     */
    @FormUrlEncoded
    @POST("kenan/user/info/getUserAndRoom")
    Observable<JsonObject> getUserAndRoom(@Field("message") String  message);


    @FormUrlEncoded
    @POST("kenan/room/getRoomUserInfo")
    Observable<JsonObject> getRoomUserInfo(@Field("userId") int  userId,@Field("noticeUserId") int  noticeUserId);


    @FormUrlEncoded
    @POST("kenan/room/userRoomSing")
    Observable<JsonObject> userRoomSing(@Field("userId") int  userId,@Field("roomId") int  roomId,@Field("type") int  type);


    /**
     * Reads by roomId alone, while userRoomSing above posts user, room and type together.
     */
    @GET("kenan/room/getUserRoomSing")
    Observable<JsonObject> geUserRoomSing(@Query("roomId") int  roomId);

    @GET("kenan/song/getSongInfo")
    Observable<JsonObject> getSongInfo(@Query("songId") int  songId);

    /**
     * 语音房间的接口
     */
    @FormUrlEncoded
    @POST("kenan/remote/getVoiceToken")
    Observable<JsonObject> getVoiceToken(@Field("appId") String  appId,@Field("appCertificate") String appCertificate,@Field("channelName") String channelName,@Field("uid") int  uId);

    /**
     * 房间听歌接口
     */
    @FormUrlEncoded
    @POST("kenan/room/monitorRoomUser")
    Observable<JsonObject> monitorRoomUser(@Field("userId") int  userId,@Field("roomId") int  roomId,@Field("type") int  type,
                                           @Field("songName") String  songName,@Field("lrc") String  lrc,@Field("songUrl") String  songUrl);


    /**
     * noticeRoom and noticeRoomCancel send the same two fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("kenan/room/noticeRoom")
    Observable<JsonObject> noticeRoom(@Field("userId") int  userId,@Field("roomId") int  roomId);

    /**
     * 取消房间关注
     */
    @FormUrlEncoded
    @POST("kenan/room/cancelNoticeRoom")
    Observable<JsonObject> noticeRoomCancel(@Field("userId") int  userId,@Field("roomId") int  roomId);

    /**
     * 创建房间
     */
    @FormUrlEncoded
    @POST("kenan/room/createRoom")
    Observable<JsonObject> createRoom(@Field("name") String  name,@Field("userId") int  userId,@Field("location") String  location,
                                      @Field("id") int  id,@Field("price") int price,
                                      @Field("month") int month,
                                      @Field("type") int type,
                                      @Field("roomId") int roomId);

    @FormUrlEncoded
    @POST("kenan/room/inRoom")
    Observable<JsonObject> inRoom(@Field("userId") int  userId,@Field("roomId") int  roomId);




    /**
     * The caller supplies finished MultipartBody.Part objects, each carrying its own name and
     * content, so this method adds no part names of its own.
     */
    @Multipart
    @POST("kenan/room/updateRoomInfo")
    Observable<JsonObject> updateRoomInfo(@Part List<MultipartBody.Part> partList);

    /**
     * All six fields are ints and are sent every time; only their position in the call tells them
     * apart, so a reordered call still compiles.
     */
    @FormUrlEncoded
    @POST("kenan/room/extendRoom")
    Observable<JsonObject> extendRoom(@Field("userId") int  userId,@Field("roomId") int  roomId,@Field("id") int  id,
                                      @Field("time") int  time,
                                      @Field("price") int price,
                                      @Field("num") int num);

    /**
     * The parameters named sendUerId and receiveUerId map to the form names send and receive. num
     * and giftNum are separate int fields, and both are sent.
     */
    @FormUrlEncoded
    @POST("kenan/room/sendGift")
    Observable<JsonObject> sendGift(@Field("send") int  sendUerId,@Field("receive") int  receiveUerId,@Field("roomId") int  roomId,@Field("giftId") int giftId,
                                    @Field("num") int num,
                                    @Field("price") int price,
                                    @Field("productGif") String productGif,
                                    @Field("userPicture") String userPicture,
                                    @Field("userName") String userName,
                                    @Field("giftPicture") String  giftPicture,
                                    @Field("giftNum") int   giftNum);

    /**
     * amount and total are adjacent ints, so a call with the two swapped compiles and sends them
     * under each other's names. remark is left out when null.
     */
    @FormUrlEncoded
    @POST("kenan/redPacket/add")
    Observable<JsonObject> redPacketAdd(@Field("userId") int  userId,@Field("roomId") int  roomId,
                                        @Field("amount") int  amount,
                                        @Field("total") int total,
                                        @Field("remark") String remark);

    @FormUrlEncoded
    @POST("kenan/redPacket/grap")
    Observable<JsonObject> redPacketGrap(@Field("userId") int  userId,@Field("id") int  id);

    /**
     * Takes the same two ids as redPacketGrap but sends them as query values on a GET.
     */
    @GET("kenan/redPacket/view")
    Observable<JsonObject> redPacketView(@Query("userId") int  userId,@Query("id") int  id);


    /**
     * This is a GET, so both counts travel in the query string; for example, roomId 5 and
     * userCount 30 give ?roomId=5&userCount=30.
     */
    @GET("kenan/room/updateRoomUserCnt")
    Observable<JsonObject> updateRoomUserCnt(
            @Query("roomId") int  roomId,
            @Query("userCount") int  userCount);


    @GET("kenan/song/getSongList")
    Observable<JsonObject> getSongList();


    /**
     * Retrofit URL-encodes keyword, so callers pass raw text. A null keyword drops the parameter,
     * and the request then carries no query.
     */
    @GET("kenan/song/searchSong")
    Observable<JsonObject> searchSong(@Query("keyword") String keyword);

    /**
     * hostName and songName are left out of the form when null, while roomId and userId are always
     * sent.
     */
    @FormUrlEncoded
    @POST("kenan/room/upRoomHostSong")
    Observable<JsonObject> upRoomHostSong(@Field("roomId") int  roomId,@Field("hostName") String  hostName,
                                          @Field("songName") String songName,
                                          @Field("userId") int userId);

    /**
     * Arguments come in the order pageIndex, userId, pageNum, unlike most methods here, which
     * start with userId. All three are ints, so a call written in the usual order compiles and
     * sends the wrong values.
     */
    @FormUrlEncoded
    @POST("kenan/room/getCollectionRoom")
    Observable<JsonObject> getCollectionRoom(@Field("pageIndex") int  pageIndex,@Field("userId") int userId,@Field("pageNum") int pageNum);


    /**
     * Uses the same pageIndex, userId, pageNum argument order as getCollectionRoom.
     */
    @FormUrlEncoded
    @POST("kenan/room/getMyRoom")
    Observable<JsonObject> getMyRoom(@Field("pageIndex") int  pageIndex,@Field("userId") int userId,@Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("kenan/user/info/getPurse")
    Observable<JsonObject> getPurse(@Field("userId") int  userId);

    @FormUrlEncoded
    @POST("kenan/user/info/getUserBags")
    Observable<JsonObject> getUserBags(@Field("userId") int  userId);

    @FormUrlEncoded
    @POST("kenan/user/info/getDecorates")
    Observable<JsonObject> getDecorates(@Field("userId") int  userId,@Field("gender") int gender);


    /**
     * productId is a String here, while other methods such as marriage take a product id as an
     * int.
     */
    @FormUrlEncoded
    @POST("kenan/user/info/saveUserBag")
    Observable<JsonObject> saveUserBag(@Field("userId") int  userId,@Field("productId") String productId);

    /**
     * applyMoney is a double turned into text with its toString, so 12.5 goes out as "12.5" and
     * 100 as "100.0". alipayRealname and alipayAccount are left out when null.
     */
    @FormUrlEncoded
    @POST("kenan/user/info/applyCash")
    Observable<JsonObject> applyCash(@Field("userId") int  userId,@Field("channel") int channel,@Field("alipayRealname") String  alipayRealname,
                                     @Field("alipayAccount") String alipayAccount,
                                     @Field("applyMoney") double applyMoney,@Field("status") int status);
    @FormUrlEncoded
    @POST("kenan/user/info/divorce")
    Observable<JsonObject> divorce(@Field("userId") int  userId);

    /**
     * Five ints in the order manId, womenId, roomId, price, productId; a call with any two swapped
     * compiles and sends them under each other's names.
     */
    @FormUrlEncoded
    @POST("kenan/user/info/marriage")
    Observable<JsonObject> marriage(@Field("manId") int  manId,@Field("womenId") int womenId,@Field("roomId") int roomId,
                                    @Field("price") int price,@Field("productId") int productId);


    /**
     * send and receive are int user ids and money is an int amount; all three are always sent.
     */
    @FormUrlEncoded
    @POST("kenan/user/info/sendMarryMoney")
    Observable<JsonObject> sendMarryMoney(@Field("send") int  send,@Field("receive") int receive,@Field("money") int money);

    /**
     * productIds is one String field, so the caller must join any list into that single string
     * before calling.
     */
    @FormUrlEncoded
    @POST("kenan/userShowAct/batchAdd")
    Observable<JsonObject> batchAdd(@Field("userId") int  userId,@Field("type") int type,@Field("subType") int subType,@Field("productIds") String productIds);

    @POST("kenan/user/info/payCloths")
    Observable<JsonObject> payCloths(@Body DressPricesParamBean dressPrices);

    @FormUrlEncoded
    @POST("kenan/user/info/updateUserGiftPackage")
    Observable<JsonObject> upateUserGiftPackage(@Field("userId") int  userId,@Field("packageActivityId") int packageActivityId,@Field("status") int status);

    /**
     * money and cash are separate int fields, both sent alongside id and payType.
     */
    @FormUrlEncoded
    @POST("kenan/moneyCash/recharge")
    Observable<JsonObject> kMoneyRecharge(@Field("userId") int  userId,@Field("id") int id,@Field("money") int money,@Field("cash") int cash,@Field("payType") int payType);

    @GET("kenan/user/getCharge")
    Observable<JsonObject> getCharge(@Query("userId") int  userId);

    @FormUrlEncoded
    @POST("kenan/user/getUserBasic")
    Observable<JsonObject> getUserBasic(@Field("userId") int  userId,@Field("viewedUserId") int viewedUserId);

    /**
     * getNotice and getNoticeSearch post to the same path. The search version adds a message
     * field, and a null message makes its request identical to this one.
     */
    @FormUrlEncoded
    @POST("kenan/user/getNotice")
    Observable<JsonObject> getNotice(@Field("userId") int  userId,@Field("type") int type,@Field("pageIndex") int  pageIndex,@Field("pageNum") int pageNum);

    /**
     * Paged POST: pageIndex and pageNum go out as form fields here, not as query values.
     */
    @FormUrlEncoded
    @POST("kenan/user/getScanMe")
    Observable<JsonObject> getScanMe(@Field("userId") int  userId,@Field("pageIndex") int  pageIndex,@Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("kenan/room/getNoticeRoom")
    Observable<JsonObject> getNoticeRoom(@Field("userId") int  userId,@Field("pageIndex") int  pageIndex,@Field("pageNum") int  pageNum);

    /**
     * Differs from getNotice only by the message String, which is placed between type and the
     * paging fields.
     */
    @FormUrlEncoded
    @POST("kenan/user/getNotice")
    Observable<JsonObject> getNoticeSearch(@Field("userId") int  userId,@Field("type") int type,@Field("message") String message,
                                           @Field("pageIndex") int pageIndex,@Field("pageNum") int pageNum
                                          );

    /**
     * noticeUserId is the target user and userId the acting one; both are ints, so the order of
     * the two arguments matters.
     */
    @FormUrlEncoded
    @POST("kenan/notice/add")
    Observable<JsonObject> noticeUser(@Field("userId") int  userId,@Field("noticeUserId") int  noticeUserId);


    /**
     * Sends the same two fields as noticeUser; only the path differs.
     */
    @FormUrlEncoded
    @POST("kenan/notice/cancel")
    Observable<JsonObject> noticeUserCancel(@Field("userId") int  userId,@Field("noticeUserId") int  noticeUserId);

}
