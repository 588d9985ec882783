/*
 * Sets up each app process: crash reporting, share and push SDKs, the WeChat API and the NIM
 * instant-messaging client. In the main process it then also starts the NIM UI kit and two message
 * observers. The custom-notification observer parses a JSON payload and dispatches on its type
 * code. Depending on the code, it shows a toast and stores a mute flag, wipes local data and
 * returns to login, or opens a love or invite screen with the payload's fields as extras. The
 * broadcast observer opens LoveInviteActivity for type 17. The single instance, reached through
 * getInstance, also holds an in-memory token, a portrait string and a list of activities that
 * other code registers and finishes.
 */
package cn.gardavio.myktv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.gardavio.myktv.activity.InvitePersonActivity;
import cn.gardavio.myktv.activity.LoginActivity;
import cn.gardavio.myktv.activity.LoveInviteActivity;
import cn.gardavio.myktv.activity.LoveSuccessActivity;
import cn.gardavio.myktv.mvp.entity.MarringReturnBean;
import cn.gardavio.myktv.utils.ConverUtil;
import cn.gardavio.myktv.utils.DataCleanManager;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.yunxing.DemoCache;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.NimDemoLocationProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The token and ktvPortrait values live only in memory, so they start as null in every new process
 * and are not persisted by this class.
 */
public class MyKtvApplication extends Application {
    /**
     * Activities registered through addActivity, so they can be finished together. The list is
     * created in onCreate and is null before that.
     */
    private List<Activity> mActivityList;
    /**
     * Set at the start of onCreate, so getInstance returns null if called earlier. The observers
     * also use it as the context for the LoginActivity and LoveInviteActivity intents.
     */
    private static MyKtvApplication sInstance;
    /**
     * Set only through setToken. loginInfo reads its chat token from preferences into a local
     * variable of the same name and leaves this field untouched.
     */
    private String token;
    private String ktvPortrait;

    public static MyKtvApplication getInstance() {return sInstance;}

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK setup, so the callbacks registered below and any code they start
        // can reach the instance through getInstance.
        sInstance = this;

        // The strategy object is passed to initCrashReport here and is then filled in with
        // channel, version, package name and report delay by the setters that follow.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        strategy.setAppChannel("myChannel");
        strategy.setAppVersion("1.0.1");
        strategy.setAppPackageName("cn.gardavio.myktv");
        strategy.setAppReportDelay(20000); //改为20s

        mActivityList=new ArrayList<>();

        /* 友盟分享 */
        //SDK初始化
        UMShareAPI.get(this);
        // Uses the same app key and message secret as the push initialisation below; only the
        // channel string differs, umeng here and Umeng there.
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY"
                ,"umeng",UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_MESSAGE_SECRET");
        {
            //微信
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            //新浪微博(第三个参数为回调地址)
            PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");

            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        }

        /* 友盟推送 */
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY"
                ,"Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");
        //初始化Push
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            // The device token passed in is neither stored nor sent anywhere, so a successful
            // registration has no further effect in this class.
            @Override
            public void onSuccess(String s) {
                //s (string) – token 设备唯一标识
            }
            // A failed registration is only logged, with both the app key and the message the
            // client sent; nothing is retried.
            @Override
            public void onFailure(String s, String s1) {
                //s (string) – 客户端传给友盟服务器的appkey
                //s1  (string) – 客户端传给友盟服务器的加密后的message，详见 服务端API
                Log.e("2425", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
        //注册微信 APP_ID 是微信开放平台提交应用信息时得到的APP_ID
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID",false);
        // The created api object is kept in the public field below so other classes can use the
        // same registered WeChat instance.
        api.registerApp("YOUR_WEIXIN_APP_ID");
        /*网易云*/
        NIMClient.init(this, loginInfo(), options());
        // Application.onCreate runs once in every process the app starts. The UI kit and both
        // observers are set up only in the main process, so each toast and screen launch they
        // trigger happens once.
        if (NIMUtil.isMainProcess(this)) {
            // 注意：以下操作必须在主进程中进行
            // 1、UI相关初始化操作
            // 2、相关Service调用
            initUiKit();
            // Both observers are registered by passing true, which subscribes them. They stay
            // registered for the life of the process, because nothing here passes false to remove
            // them.
            observeCustomNotification();
            registerNimBroadcastMessage();
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKtvPortrait() {
        return ktvPortrait;
    }

    public void setKtvPortrait(String ktvPortrait) {
        this.ktvPortrait = ktvPortrait;
    }

    /**
     * Created in onCreate, so it is null until then. It is public so other components share this
     * one registered instance.
     */
    public IWXAPI api;

    //添加到activityList中
    public void addActivity(Activity activity) {
        // Duplicates are ignored, so adding the same activity twice still leaves a single entry.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    //从activityList中移除
    public void removeActivity(Activity activity) {
        // Only an activity that was added earlier is removed and finished. An activity not in the
        // list is neither removed nor finished.
        if (mActivityList.contains(activity)) {
            mActivityList.remove(activity);
            activity.finish();
        }
    }

    //关闭每一个list内的activity
    public void removeALLActivity() {
        // Finishes each listed activity in the order they were added.
        for(Activity ac:mActivityList){
            ac.finish();
        }
    }
    /**
     * Log tag used by both IM observers; the push failure log writes the same text as a literal.
     */
    private static final String TAG="2425";
    private void observeCustomNotification() {
        // Each custom notification's content is expected to be a JSON object whose integer type
        // chooses the action. A type not handled by any branch below does nothing.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification message) {
                Log.e(TAG, "observeCustomNotification==myKtvApplication=onEvent: " );
                String mContent = message.getContent();
                Log.e(TAG, "observeCustomNotification==myKtvApplication=onEvent=mContent: " + mContent);
                // Null content is skipped. Malformed JSON, a missing type, or a missing key inside
                // a branch throws JSONException, which is only printed, so a partly read message
                // neither toasts nor starts a screen.
                if (mContent != null) {
                    try {
                        JSONObject json = new JSONObject(mContent);
                        // getInt also accepts a numeric string, so both "type":3 and "type":"3"
                        // reach the type 3 branch.
                        int type = json.getInt("type");
                        if (type == 1) {//禁言
                            String data = json.getString("data");
                            ToastUtils.showShort(getApplicationContext(),data);
                            // Type 1 writes HER_HOME_JIN_YAN as true and type 2 writes it as
                            // false, so whichever of the two arrives last decides the stored
                            // value.
                            PreferencesUtils.putBoolean(getApplicationContext(),"HER_HOME_JIN_YAN",true);
                        } else if (type == 2) {//解除禁言
                            String data = json.getString("data");
                            ToastUtils.showShort(getApplicationContext(),data);
                            PreferencesUtils.putBoolean(getApplicationContext(),"HER_HOME_JIN_YAN",false);
                        } else if (type == 4) {//被邀请人上麦了
                            String data = json.getString("data");
                            ToastUtils.showShort(getApplicationContext(),data);

                        }else if (type == 3) {//被踢
                            // The order matters: local data and cookies are wiped and the IM
                            // session is logged out before LoginActivity starts. The login screen
                            // therefore opens with the previous session already cleared.
                            String data = json.getString("data");
                            ToastUtils.showShort(getApplicationContext(),data);
                            cleanCache();
                            removeCookie();
                            /*退出网易云*/
                            NIMClient.getService(AuthService.class).logout();
                            Intent homeIntent = new Intent(sInstance, LoginActivity.class);
                            // Starting an activity from a non-activity context requires
                            // FLAG_ACTIVITY_NEW_TASK; every intent launched from these observers
                            // sets it.
                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(homeIntent);
                        }else if (type == 602) {//匹配求愛
                            // Type 602 reads both user ids but only the HIS-side name and picture
                            // plus the two declarations. It sends no HER name or picture, unlike
                            // types 603 to 605.
                            int mLoveUserIdHer = json.getInt("LOVE_USERID_HER");
                            int mLoveUserIdHis = json.getInt("LOVE_USERID_HIS");
                            String mLoveUserNameHis = json.getString("LOVE_USERNAME_HIS");
                            String mLoveUserPicHis = json.getString("LOVE_USER_PIC_HIS");
                            String mLoveUserDeclareFirst = json.getString("LOVE_USER_DECLARE_FIRST");
                            String mLoveUserDeclareSecond = json.getString("LOVE_USER_DECLARE_SECOND");
                            Intent mTarget=new Intent(getApplicationContext(), LoveSuccessActivity.class);
                            mTarget.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Type 602 leaves out the HER name and picture, and 603/604 and 605
                            // send identical extras. The type extra is therefore the only value
                            // that separates the 603/604 launch from the 605 launch.
                            mTarget.putExtra("type", type);
                            mTarget.putExtra("LOVE_USERID_HER", mLoveUserIdHer);
                            mTarget.putExtra("LOVE_USERID_HIS", mLoveUserIdHis);
                            mTarget.putExtra("LOVE_USERNAME_HIS", mLoveUserNameHis);
                            mTarget.putExtra("LOVE_USER_PIC_HIS", mLoveUserPicHis);
                            mTarget.putExtra("LOVE_USER_DECLARE_FIRST", mLoveUserDeclareFirst);
                            mTarget.putExtra("LOVE_USER_DECLARE_SECOND", mLoveUserDeclareSecond);
                            startActivity(mTarget);

                        }else if (type==603||type==604) {//关注
                            // Types 603 and 604 share this branch. They add the HER name and
                            // picture to the fields 602 sends.
                            int mLoveUserIdHer = json.getInt("LOVE_USERID_HER");
                            String mLoveUserNameHer = json.getString("LOVE_USERNAME_HER");
                            String mLoveUserPicHer = json.getString("LOVE_USER_PIC_HER");
                            int mLoveUserIdHis = json.getInt("LOVE_USERID_HIS");
                            String mLoveUserNameHis = json.getString("LOVE_USERNAME_HIS");
                            String mLoveUserPicHis = json.getString("LOVE_USER_PIC_HIS");
                            String mLoveUserDeclareFirst = json.getString("LOVE_USER_DECLARE_FIRST");
                            String mLoveUserDeclareSecond = json.getString("LOVE_USER_DECLARE_SECOND");
                            Intent mTarget=new Intent(getApplicationContext(), LoveSuccessActivity.class);
                            mTarget.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mTarget.putExtra("type", type);
                            mTarget.putExtra("LOVE_USERID_HER", mLoveUserIdHer);
                            // LoveSuccessActivity sends LOVE_USERNAME_HER with 603 and 604; "again"
                            // (605) sends it back as the proposer's name.
                            mTarget.putExtra("LOVE_USERNAME_HER", mLoveUserNameHer);
                            mTarget.putExtra("LOVE_USER_PIC_HER", mLoveUserPicHer);
                            mTarget.putExtra("LOVE_USERID_HIS", mLoveUserIdHis);
                            mTarget.putExtra("LOVE_USERNAME_HIS", mLoveUserNameHis);
                            mTarget.putExtra("LOVE_USER_PIC_HIS", mLoveUserPicHis);
                            mTarget.putExtra("LOVE_USER_DECLARE_FIRST", mLoveUserDeclareFirst);
                            mTarget.putExtra("LOVE_USER_DECLARE_SECOND", mLoveUserDeclareSecond);
                            startActivity(mTarget);

                        }else if (type == 605) {//关注
                            // Builds exactly the same extras as the 603/604 branch; only the type
                            // value passed on is different.
                            int mLoveUserIdHer = json.getInt("LOVE_USERID_HER");
                            String mLoveUserNameHer = json.getString("LOVE_USERNAME_HER");
                            String mLoveUserPicHer = json.getString("LOVE_USER_PIC_HER");
                            int mLoveUserIdHis = json.getInt("LOVE_USERID_HIS");
                            String mLoveUserNameHis = json.getString("LOVE_USERNAME_HIS");
                            String mLoveUserPicHis = json.getString("LOVE_USER_PIC_HIS");
                            String mLoveUserDeclareFirst = json.getString("LOVE_USER_DECLARE_FIRST");
                            String mLoveUserDeclareSecond = json.getString("LOVE_USER_DECLARE_SECOND");
                            Intent mTarget=new Intent(getApplicationContext(), LoveSuccessActivity.class);
                            mTarget.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mTarget.putExtra("type", type);
                            mTarget.putExtra("LOVE_USERID_HER", mLoveUserIdHer);
                            mTarget.putExtra("LOVE_USERNAME_HER", mLoveUserNameHer);
                            mTarget.putExtra("LOVE_USER_PIC_HER", mLoveUserPicHer);
                            mTarget.putExtra("LOVE_USERID_HIS", mLoveUserIdHis);
                            mTarget.putExtra("LOVE_USERNAME_HIS", mLoveUserNameHis);
                            mTarget.putExtra("LOVE_USER_PIC_HIS", mLoveUserPicHis);
                            mTarget.putExtra("LOVE_USER_DECLARE_FIRST", mLoveUserDeclareFirst);
                            mTarget.putExtra("LOVE_USER_DECLARE_SECOND", mLoveUserDeclareSecond);
                            startActivity(mTarget);

                        }else if (type == 608) {//邀请
                            // Values are read with get and run through String.valueOf, so a number
                            // and a numeric string both work; 12 and "12" each give 12. A missing
                            // key throws JSONException.
                            int mUserId = Integer.parseInt(String.valueOf(json.get("mUserId")));
                            String mUserName = String.valueOf(json.get("mUserName"));
                            int mRoomId = Integer.parseInt(String.valueOf(json.get("mRoomId")));
                            // A JSON null here would come through as the text "null", because
                            // String.valueOf turns JSONObject.NULL into that string.
                            String mRoomName = String.valueOf(json.get("mRoomName"));
                            String mRoomPicture = String.valueOf(json.get("mRoomPicture"));
                            Intent mTarget=new Intent(getApplicationContext(), InvitePersonActivity.class);
                            mTarget.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mTarget.putExtra("mUserId", mUserId);
                            mTarget.putExtra("mUserName", mUserName);
                            mTarget.putExtra("mRoomId", mRoomId);
                            mTarget.putExtra("mRoomName", mRoomName);
                            mTarget.putExtra("mRoomPicture", mRoomPicture);
                            startActivity(mTarget);

                        }
                    }catch (JSONException ex){
                        ex.printStackTrace();
                    }
                }
            }
        }, true);

    }
    //接收求愛等系統通知
    private void registerNimBroadcastMessage() {
        // Every broadcast is logged with its content, sender, id and time before parsing. Only a
        // type of 17 leads anywhere.
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(new Observer<BroadcastMessage>() {
            @Override
            public void onEvent(BroadcastMessage message) {
                String mContent = message.getContent();
                String mFromAccount = message.getFromAccount();
                long mId = message.getId();
                long mTime = message.getTime();
                Log.e(TAG,"registerNimBroadcastMessage=onEvent=mContent: "+mContent);
                Log.e(TAG,"registerNimBroadcastMessage=onEvent=mFromAccount: "+mFromAccount);
                Log.e(TAG,"registerNimBroadcastMessage=onEvent=mId: "+mId);
                Log.e(TAG,"registerNimBroadcastMessage=onEvent=mTime: "+mTime);
                try {
                    JSONObject json = new JSONObject(mContent);
                    // The type is compared as text, so both 17 and "17" in the JSON match.
                    String type = String.valueOf(json.get("type"));
                    if (type.equals("17")) {
                        // The whole content string, including the type key, is handed to
                        // ConverUtil.jsonToBean, not a nested part of it.
                        MarringReturnBean marringReturnBean = ConverUtil.jsonToBean(mContent, MarringReturnBean.class);
                        Intent homeIntent = new Intent(sInstance, LoveInviteActivity.class);
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Passing an object through putExtra means MarringReturnBean is
                        // Serializable or Parcelable, and the receiving activity must read it back
                        // under the same key.
                        homeIntent.putExtra("MarringReturnBean", marringReturnBean);
                        startActivity(homeIntent);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, true);

    }
    /**
     * Deletes databases, external and internal cache, files and shared preferences, then clears
     * the PreferencesUtils store. The type 3 handler calls it before the cookie removal and IM
     * logout.
     */
    public void cleanCache(){
        DataCleanManager.cleanDatabases(this);
        DataCleanManager.cleanExternalCache(this);
        DataCleanManager.cleanInternalCache(this);
        DataCleanManager.cleanFiles(this);
        DataCleanManager.cleanSharedPreference(this);
        PreferencesUtils.clear(this);
    }
    public void removeCookie() {
        // createInstance must run before CookieSyncManager.getInstance, which throws
        // IllegalStateException otherwise. The final sync writes the cookie removal through to
        // storage.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
    /**
     * Called only from onCreate, after NIMClient.init and only in the main process, so the UI kit
     * starts on an initialised client.
     */
    private void initUiKit() {
        // 初始化，使用 uikit 默认的用户信息提供者
        NimUIKit.init(this);
        //设置地理位置提供者
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());
    }

    /**
     * Builds the options passed to NIMClient.init: notification behaviour, the storage directory,
     * attachment preloading, thumbnail size and the user-info callbacks.
     */
    private SDKOptions options() {
        SDKOptions options = new SDKOptions();
        // 配置通知栏
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.mipmap.log;

        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        // With these values the notification LED stays on for 1000 ms and off for 1500 ms, a 2.5 s
        // cycle.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;

        // 提醒铃声
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        options.statusBarNotificationConfig = config;
        // 配置APP保存图片/语音/文件/log等数据的目录
        String appCacheDir = getAppCacheDir(this) + "/nim";
        options.sdkStorageRootPath = appCacheDir;
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，表示向服务器请求缩略图文件的大小
        options.thumbnailSize = ScreenUtil.getScreenWidth(this) / 2;

        // Each callback returns null for every account and session, so this class supplies no user
        // info, notifier name or avatar.
        options.userInfoProvider = new UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };

        return options;

    }

    // 如果已经存在用户登录信息，返回LoginInfo，否则返回null
    private LoginInfo loginInfo() {
        // 账号
        String account = PreferencesUtils.getInt(this, "ID") + "";
        // 聊天token
        String token = PreferencesUtils.getString(this, "CHAT_TOKEN");
        // Concatenating with an empty string turns the stored ID into text, so 1234 becomes
        // "1234". A null result is returned when either the account text or CHAT_TOKEN is empty.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        } else {
            // Both caches receive the account before the login info is returned. DemoCache gets it
            // lower-cased, which leaves a digits-only id unchanged.
            NimUIKit.setAccount(account);
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        }
    }

    /**
     * Prefers the canonical path of the external cache directory. If that directory is null or
     * getCanonicalPath throws IOException, it falls back to a directory under external storage
     * named after a package name.
     */
    static String getAppCacheDir(Context context) {
        String storageRootPath = null;
        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)
            if (context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 扩展缓存目录不可用时，使用外部存储根目录下以包名命名的目录
        if (TextUtils.isEmpty(storageRootPath)) {
            // The package name comes from DemoCache's context. For a context whose package is
            // cn.gardavio.myktv, this gives the external storage path followed by
            // /cn.gardavio.myktv.
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + DemoCache.getContext().getPackageName();
        }

        return storageRootPath;
    }
}
