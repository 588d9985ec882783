/*
 * Holds string constants for the app's server and local storage: a base address, a provider name,
 * relative endpoint paths grouped by feature under the kenan/ prefix, and storage paths. URL ends
 * in a slash and the kenan/ paths start without one, so plain concatenation of the two yields a
 * single separator. The endpoint strings are literals, so the compiler copies them into every
 * class that reads them; after editing one, those classes must be recompiled. The storage paths
 * are not literals and are computed once, in declared order, when the class is first initialised.
 */
package cn.gardavio.myktv.mvp.api;

import android.os.Environment;

import java.io.File;

public class API {
	/**
	 * Base address ending in a slash; appending GET_VERSION gives the base followed directly by
	 * kenan/version/getVersion, with exactly one slash between them.
	 */
	public static final String URL = "http://ktv-api.example/";
	/**
	 * A fixed literal, not derived from the build's application id at runtime; renaming the
	 * package does not change this value.
	 */
	public static final String FileProviderName = "cn.gardavio.myktv.provider";


	/*********************************系统设置***********************************************/
	public static final String GET_VERSION = "kenan/version/getVersion";
	/**
	 * Lives under kenan/user/ even though it sits in the system-settings group; the grouping in
	 * this class does not mirror the server path.
	 */
	public static final String UPDATE_USER_INFO = "kenan/user/updateUserInfo";



	/*********************************账户和角色**************************************************/
    public static final String CREATE_USER = "kenan/login/createUser";//创建游客账号
    public static final String GET_SCENE = "kenan/login/getScene";//获取场景array
    public static final String REGISTER_USER = "kenan/login/registerUser";//用户注册
    public static final String VALIDATE_CODE = "kenan/login/validateCode";//验证码
    public static final String GET_ALL_BUTTON = "kenan/login/getAllButton";//获取所有装扮按钮
    public static final String GET_PHONE_CODE = "kenan/login/getPhoneCode";



	/*********************************房间**************************************************/
    public static final String CREATE_ROOM = "kenan/room/createRoom";//创建房間
    public static final String GET_MY_ROOM = "kenan/room/getMyRoom";//我的房間
    public static final String GET_MESSAGE = "kenan/room/getMessage";//点歌房间获取消息
    public static final String NOTICE_ROOM = "kenan/room/noticeRoom";//提醒开麦
    /**
     * Same kenan/room/ resource as NOTICE_ROOM, but with its own cancelNoticeRoom segment;
     * GET_NOTICE_ROOM below is a third separate path.
     */
    public static final String CANCEL_NOTICE_ROOM = "kenan/room/cancelNoticeRoom";
    public static final String GET_NOTICE_ROOM = "kenan/room/getNoticeRoom";
    public static final String GET_MESSAGE_STATUS = "kenan/room/getMessageStatus";//消息阅读状态
    public static final String EXTEND_ROOM = "kenan/room/extendRoom";//延期房间
    public static final String GET_ROOM_INFO = "kenan/room/getRoomInfo";//获取房間信息
    /**
     * Path kenan/room/getUserInfo is distinct from GET_USER_BASIC (kenan/user/getUserBasic) and
     * GET_ROOM_USER_INFO (kenan/room/getRoomUserInfo); the names are close, so choose an endpoint
     * by its path.
     */
    public static final String GET_USER_INFO = "kenan/room/getUserInfo";
    public static final String ADD_SONG_TIME = "kenan/room/addSongTime";//加时
    public static final String IN_ROOM = "kenan/room/inRoom";//进入房间
    public static final String MONITOR_ROOM_USER = "kenan/room/monitorRoomUser";//监听
    public static final String UPDATE_ROOM_USER_CNT = "kenan/room/updateRoomUserCnt";
    public static final String HALL_AD = "kenan/room/hallAd";//大厅广告
    public static final String HALL_COMMEND_ROOM = "kenan/room/hallCommendRoom";//大厅推荐房間
    public static final String HALL_HOT_ROOM = "kenan/room/hallHotRoom";//大厅热门房間
    public static final String WARLORD_COMMEND_ROOM = "kenan/room/warlordCommendRoom";//女神推荐房間
    public static final String SELECT_NOTFOLLOW_ROOM_BYPAGE = "kenan/room/selectNotFollowRoomByPage";
    public static final String GET_FRIEND = "kenan/room/getFriend";//获取麦上好友
    public static final String BATCH_ATTENTION = "kenan/room/batchAttention";//添加好友
    public static final String GET_COLLECTION_ROOM = "kenan/room/getCollectionRoom";//房間收藏列表
    /**
     * Path updateRoomWelcome differs from UPDATE_ROOM_WELCOME_MESSAGE (updateRoomWelcomeMessage)
     * only by the Message suffix, so the two are easy to swap by mistake.
     */
    public static final String UPDATE_ROOM_WELCOME = "kenan/room/updateRoomWelcome";//修改房间欢迎词




    /*********************************首页**************************************************/
    public static final String TASK_LIST = "kenan/task/list";//每日任务列表
    public static final String TEST_INFO = "";



    /*********************************活动**************************************************/
    public static final String ACTIVITY_INDEX = "kenan/activity/index";//获取首页的活动列表
    public static final String ACTIVITY_RECHARGE = "kenan/activity/recharge";




    /*********************************消息**************************************************/
    public static final String GET_NOTICE = "kenan/user/getNotice";//获取消息
    /**
     * BATCH_ADD, ADD and CANCEL have short, generic names; the resource they act on shows only in
     * the path, kenan/userShowAct versus kenan/notice.
     */
    public static final String BATCH_ADD = "kenan/userShowAct/batchAdd";//批量更新user_show_act表
    public static final String ADD = "kenan/notice/add";//添加推送
    public static final String CANCEL = "kenan/notice/cancel";//取消推送




    /*********************************送礼**************************************************/
    public static final String DAY = "kenan/userGift/day";//礼物排行榜（日）
    /**
     * DAY and WEEK share kenan/userGift/ and differ only in the last segment.
     */
    public static final String WEEK = "kenan/userGift/week";//礼物排行榜（周）
    public static final String SEND_GIFT = "kenan/room/sendGift";//赠送礼物
    public static final String GET_USER_GIFT = "kenan/user/getUserGift";//获取用户礼物
    public static final String GET_ROOM_GIFTS = "kenan/room/getRoomGifts";///获取房间礼物秀
    public static final String RED_PACKET_ADD = "kenan/redPacket/add";//发红包
    public static final String RED_PACKET_GRAP = "kenan/redPacket/grap";//抢红包
    public static final String RED_PACKET_VIEW = "kenan/redPacket/view";//浏览红包




    /*********************************聊天**************************************************/
    public static final String UPDATE_ROOM_INFO = "kenan/room/updateRoomInfo";//修改房间信息
    public static final String SEND_TRUMPET = "kenan/room/sendTrumpet";//发送大喇叭
    /**
     * Served from kenan/product/, not kenan/room/, despite sitting in the chat group; GET_TRUMPET
     * below does the same.
     */
    public static final String GET_ACTION = "kenan/product/getAction";//发送动画表情
    public static final String BLACK_USER = "kenan/room/blackUser";//踢人&永久拉黑
    /**
     * BAN_ID, BAN_ROOM and BAN_TALK use the kenan/manage/ prefix, unlike the kenan/room/
     * moderation paths around them.
     */
    public static final String BAN_ID = "kenan/manage/banId";//封ID和取消封ID
    public static final String BAN_ROOM = "kenan/manage/banRoom";//封房间和取消封房间
    public static final String BAN_TALK = "kenan/manage/banTalk";//禁言和取消禁言
    public static final String ADD_ROOM_PERMISSION = "kenan/room/addRoomPermission";//添加房间管理员
    public static final String DELETE_ROOM_PERMISSION = "kenan/room/deleteRoomPermission";//移除房间管理员
    /**
     * The four welcome-message paths differ only in their add, delete, update or get prefix.
     */
    public static final String ADD_ROOM_WELCOME_MESSAGE = "kenan/room/addRoomWelcomeMessage";//添加房间欢迎语
    public static final String DELETE_ROOM_WELCOME_MESSAGE = "kenan/room/deleteRoomWelcomeMessage";//删除房间欢迎语
    public static final String UPDATE_ROOM_WELCOME_MESSAGE = "kenan/room/updateRoomWelcomeMessage";//修改房间欢迎语
    public static final String GET_ROOM_WELCOME_MESSAGE = "kenan/room/getRoomWelcomeMessage";//查询房间欢迎语
    public static final String GET_ROOM_USER_INFO = "kenan/room/getRoomUserInfo";//房间资料
    public static final String GET_TRUMPET = "kenan/product/getTrumpet";//房间喇叭价格
    public static final String DELETE_SYSTEM_MESSAGE = "kenan/room/deleteSystemMessage";//删除固定文本




    /*********************************点歌**************************************************/
    public static final String GET_SONG_INFO = "kenan/song/getSongInfo";//播放歌曲详情
    public static final String GET_SONG_LIST = "kenan/song/getSongList";//点歌列表
    public static final String SEARCH_SONG = "kenan/song/searchSong";//搜索歌曲
    public static final String UP_ROOM_HOST_SONG = "kenan/room/upRoomHostSong";//帮上
    /**
     * USER_ROOM_SING (kenan/room/userRoomSing) and GET_USER_ROOM_SING (kenan/room/getUserRoomSing)
     * differ only by the get prefix.
     */
    public static final String USER_ROOM_SING = "kenan/room/userRoomSing";//点歌




    /*********************************充值中心**************************************************/
    public static final String GET_CHARGE = "kenan/user/getCharge";//获取用户萤石，锁定萤石，红包
    /**
     * Uses the three-level kenan/user/info/ prefix, unlike GET_CHARGE's kenan/user/, so a path
     * cannot be inferred from its group alone.
     */
    public static final String GET_USERID_BY_SHOWID = "kenan/user/info/getUserIdByShowId";
    public static final String K_MONEY_RECHARGE = "kenan/moneyCash/recharge";//兑换萤石
    /**
     * RECORDS and WITH_DRAW_RECORDS sit under kenan/order/, while APPLY_CASH sits under
     * kenan/user/info/.
     */
    public static final String RECORDS = "kenan/order/records";//充值记录
    public static final String WITH_DRAW_RECORDS = "kenan/order/withdrawRecords";//提现记录
    public static final String APPLY_CASH = "kenan/user/info/applyCash";//提现



    /*********************************个人信息**************************************************/
    public static final String GET_SCAN_ME = "kenan/user/getScanMe";//查看入场效果
    public static final String GET_MY_HONOR = "kenan/user/getMyHonor";//荣誉等级
    public static final String GET_USER_BASIC = "kenan/user/getUserBasic";//获取用户基本信息




    /*********************************Vip**************************************************/
    public static final String GET_USER_AND_ROOM = "kenan/user/info/getUserAndRoom";//获取用户的VIP信息
    public static final String GET_VIP_PRICE = "kenan/product/getVipPrice";//开通vip价格
    /**
     * OPEN is a generic name for kenan/userVip/open; trace its callers by the constant, not by the
     * word.
     */
    public static final String OPEN = "kenan/userVip/open";//升级vip
    public static final String GET_VIP_PACKAGE_GIFT = "kenan/product/getVipPackageGift";//VIP专享礼物,不同vip用免费礼包
    public static final String GET_VIP_EXPERIENCE = "kenan/user/getVipExperience";//获取用户Vip经验值




    /***************************************点币信息*************************************************/
    public static final String GET_ROOM_PRICE = "kenan/product/getRoomPrice";//增加房间时间与售价信息




    /*********************************签到**************************************************/
    public static final String DOO = "kenan/checkIn/doo";
    /**
     * INDEX and RECEIVE, like DOO above, take only the final path segment as their name; only the
     * kenan/checkIn/ prefix ties them to check-in.
     */
    public static final String INDEX = "kenan/checkIn/index";//获取用户的签到数据
    public static final String RECEIVE = "kenan/checkIn/receive";//用户领取礼物




    /*********************************任务**************************************************/
    public static final String DO_TASK = "kenan/task/doTask";
    /**
     * Paired with DO_TASK under kenan/task/; TASK_LIST in the home group uses the same prefix.
     */
    public static final String FINISH_TASK = "kenan/task/finishTask";//完成任务




    /*********************************充值**************************************************/
    public static final String GET_PURSE = "kenan/user/info/getPurse";//获取钱包在首页




    /*********************************人物装扮**************************************************/
    public static final String GET_DECORATES = "kenan/user/info/getDecorates";//获取装扮
    /**
     * Each path in this group begins with kenan/user/info/.
     */
    public static final String GET_MARRIAGE = "kenan/user/info/getMarriage";//获取用户婚礼
    public static final String GET_USER_BAGS = "kenan/user/info/getUserBags";//用户背包
    public static final String MARRIAGE = "kenan/user/info/marriage";//用户结婚
    public static final String DIVORCE = "kenan/user/info/divorce";//用户离婚
    public static final String GET_MARRIAGE_PRICE = "kenan/user/info/getMarriagePrice";//用户结婚&离婚价格
    public static final String PAY_CLOTHS = "kenan/user/info/payCloths";//支付装扮
    public static final String GET_HEAD = "kenan/user/info/getHead";//获取用户头像枕框
    public static final String SEND_MARRY_MONEY = "kenan/user/info/sendMarryMoney";//发送结婚红包
    public static final String SAVE_USER_BAG = "kenan/user/info/saveUserBag";//装扮装备
    public static final String UPDATE_USER_GIFT_PACKAGE = "kenan/user/info/updateUserGiftPackage";//隐藏礼物包




    /*********************************献花记录**************************************************/
    public static final String GET_USER_ROOM_SING = "kenan/room/getUserRoomSing";//献花记录




    /*********************************获取声网token**************************************************/
    public static final String GET_VOICE_TOKEN = "kenan/remote/getVoiceToken";//获取声网token




    /*********************************创建文件目录**************************************************/
    public static final String PATH_PRE = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * PATH_PRE is read from Environment.getExternalStorageDirectory() once per process, and each
     * path below reads a field declared above it. On Android File.separator is '/', so this value
     * is the external storage root followed by /yanChangHui/cn/conan/myKtv; building the string
     * creates no directory.
     */
    public static final String PATH_ALL = PATH_PRE + File.separator + "yanChangHui" + File.separator + "cn" +
            File.separator + "conan" + File.separator + "myKtv";
    /**
     * Each entry from here down is PATH_ALL plus exactly one name, for example PATH_ALL +
     * "/agorasdk.log"; they are siblings, and none is nested inside another.
     */
    public static final String AGORASDK_LOG = PATH_ALL + File.separator + "agorasdk.log";
    public static final String AGORA_RECORD_LOG = PATH_ALL + File.separator + "agoraRecord.log";
    /**
     * PATH_APP, PATH_SCENE, PATH_SCENE_PICTURE, PATH_MUSIC and PATH_GIFT_GIF name folders with no
     * trailing separator, so File.separator must be added before a file name.
     */
    public static final String PATH_APP = PATH_ALL + File.separator + "myApp";
    public static final String PATH_SCENE = PATH_ALL + File.separator + "myScene";
    public static final String PATH_SCENE_PICTURE = PATH_ALL + File.separator + "myScenePicture";
    public static final String PATH_MUSIC = PATH_ALL + File.separator + "myMusic";
    public static final String PATH_GIFT_GIF = PATH_ALL + File.separator + "myGiftGif";
}
