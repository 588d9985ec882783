/*
 * Activity for a voice chat room that shows the room header over a looping scene video and carries
 * room audio through an Agora RtcEngine. It implements a view interface for each presenter it
 * holds, one presenter per server request. Once audio recording permission is granted (request
 * code 22), it creates the engine and sends the enter-room request for userId and mChannelId.
 * initChannel fills the header from the returned InRoomReturnBean and stores the role, and
 * joinChannel tunes the engine and joins. mRtcEngine, userId and mChannelId are shared by these
 * steps, and onDestroy releases the engine, the presenters, the listeners and any open dialogs.
 */
package cn.gardavio.myktv.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IActivityRechargeView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IBanRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IBlackUserView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDoTaskView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IFinishTaskView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMarriageView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomGiftsView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomUserInfoView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IInRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeUserView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IRedPacketView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISendGiftView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISuperManagerView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ITaskListView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpRoomHostSongView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpdateRoomUserCntView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IVoiceTokenView;
import cn.gardavio.myktv.mvp.presnenters.impl.ActivityRechargePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.BanRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.BlackUserPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.DoTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.FinishTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetMarriagePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomGiftsPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomUserInfoPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.InRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeUserPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.RedPacketPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SendGiftPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SuperManagerPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.TaskListPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpRoomHostSongPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpdateRoomUserCntPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.VoiceTokenPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.LGVideoView;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.List;

public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener,
        IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView,
        ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView,
        IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView,
        IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView {
    /**
     * One presenter per server call, each paired with the matching I...View interface this
     * activity implements; onDestroy detaches every non-null one.
     */
    private VoiceTokenPresenter mVoiceTokenPresenter;
    private InRoomPresenter mInRoomPresenter;
    private NoticeUserPresenter mNoticeUserPresenter;
    private NoticeRoomPresenter mNoticeRoomPresenter;
    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;
    private SuperManagerPresenter mSuperManagerPresenter;
    private BlackUserPresenter mBlackUserPresenter;
    private RedPacketPresenter mRedPacketPresenter;
    private TaskListPresenter mTaskListPresenter;
    private SendGiftPresenter mSendGiftPresenter;
    private GetMarriagePresenter mGetMarriagePresenter;
    private BanRoomPresenter mBanRoomPresenter;
    private ActivityRechargePresenter mActivityRechargePresenter;
    private UpdateRoomUserCntPresenter mUpdateRoomUserCntPresenter;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;
    private DoTaskPresenter mDoTaskPresenter;
    private FinishTaskPresenter mFinishTaskPresenter;
    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;


    /**
     * Header views of the room; initChannel fills them from the enter-room reply.
     */
    CircleImageView mIvSangStar;
    TextView mTvSangStar;
    ImageView mIvSangLove;
    TextView mTvSangId;
    TextView mTvSangAttention;
    ImageView mIvSangFengfang;
    /**
     * Plays the room's scene video, restarted by initChannel when a scene is loaded.
     */
    LGVideoView mLgVideoView;

    private View decorView;
    /**
     * Dialogs the screen can open; onDestroy dismisses any that is still showing.
     */
    private CommonDialog mCommonDialogBagAdd;
    private CommonDialog mCommonDialogBagOpen;
    private CommonDialog mCommonDialogBagTip;
    private CommonDialog mCommonDialogBagView;
    private CommonDialog mCommonDialogBuyFirst;
    private CommonDialog mCommonDialogBuyFirstRule;
    private CommonDialog mCommonDialogChannel;
    private CommonDialog mCommonDialogFansFriends;
    private CommonDialog mCommonDialogGift;
    private CommonDialog mCommonDialogHomePage;
    private CommonDialog mCommonDialogHornSend;
    private CommonDialog mCommonDialogJinYan;
    private CommonDialog mCommonDialogLogout;
    private CommonDialog mCommonDialogPhone;
    private CommonDialog mCommonDialogPublishJinyan;
    private CommonDialog mCommonDialogPublishKick;
    private CommonDialog mCommonDialogRandomHuman;
    private CommonDialog mCommonDialogShare;
    private CommonDialog mCommonDialogTask;
    /**
     * Subscription that onDestroy disposes and clears.
     */
    private DisposableObserver<Long> mDisposableObserverPhone;
    /**
     * Kept together with mViewTreeObserver so onDestroy can remove exactly this listener from the
     * observer it was added to.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private ViewTreeObserver mViewTreeObserver;

    /**
     * Volume settings that start at 100; joinChannel passes voiceProgress * 3 and * 4 and
     * accompanyProgress as is, so the defaults give 300, 400 and 100.
     */
    private int voiceProgress = 100;
    private int accompanyProgress = 100;

    /**
     * Null until initializeAgoraEngine runs and again after onDestroy; the mute and speaker
     * handlers use it without a check.
     */
    private RtcEngine mRtcEngine;
    private final IRtcEngineEventHandler mRtcEventHandler;
    /**
     * Set by initChannel only for a role 3 user who is also listed with role 0.
     */
    private int mRoleCurrent;

    /**
     * Users on the singer list; joinChannel checks it for userId.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();

    /**
     * -1 until a room id is assigned; it is sent with the enter-room request and to joinChannel as
     * a string.
     */
    private int mChannelId = -1;

    @Override
    protected void onDestroy() {
        // The parent's teardown runs first; the rest clears only what this screen created.
        super.onDestroy();
        if (mRtcEngine != null) {
            // destroy is static and releases the engine instance, so the field is nulled so
            // leaveChannel and other checks see it gone.
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        // Null checks let teardown run whatever set of presenters was created before the screen
        // closed.
        if (mVoiceTokenPresenter != null) {
            mVoiceTokenPresenter.onViewDetached();
        }
        if (mInRoomPresenter != null) {
            mInRoomPresenter.onViewDetached();
        }
        if (mNoticeUserPresenter != null) {
            mNoticeUserPresenter.onViewDetached();
        }
        if (mNoticeRoomPresenter != null) {
            mNoticeRoomPresenter.onViewDetached();
        }
        if (mGetRoomUserInfoPresenter != null) {
            mGetRoomUserInfoPresenter.onViewDetached();
        }
        if (mSuperManagerPresenter != null) {
            mSuperManagerPresenter.onViewDetached();
        }
        if (mBlackUserPresenter != null) {
            mBlackUserPresenter.onViewDetached();
        }
        if (mRedPacketPresenter != null) {
            mRedPacketPresenter.onViewDetached();
        }
        if (mTaskListPresenter != null) {
            mTaskListPresenter.onViewDetached();
        }
        if (mSendGiftPresenter != null) {
            mSendGiftPresenter.onViewDetached();
        }
        if (mGetMarriagePresenter != null) {
            mGetMarriagePresenter.onViewDetached();
        }
        if (mBanRoomPresenter != null) {
            mBanRoomPresenter.onViewDetached();
        }
        if (mActivityRechargePresenter != null) {
            mActivityRechargePresenter.onViewDetached();
        }
        if (mUpdateRoomUserCntPresenter != null) {
            mUpdateRoomUserCntPresenter.onViewDetached();
        }
        if (mUpRoomHostSongPresenter != null) {
            mUpRoomHostSongPresenter.onViewDetached();
        }
        if (mDoTaskPresenter != null) {
            mDoTaskPresenter.onViewDetached();
        }
        if (mFinishTaskPresenter != null) {
            mFinishTaskPresenter.onViewDetached();
        }
        if (mGetRoomGiftsPresenter != null) {
            mGetRoomGiftsPresenter.onViewDetached();
        }
        // closeTimer is called with 0 as a long before the phone observer is disposed.
        closeTimer(0l);
        if (mDisposableObserverPhone != null) {
            mDisposableObserverPhone.dispose();
            mDisposableObserverPhone = null;
        }
        // Removing the layout listener drops its reference to this activity's views; both fields
        // must be set, because removal needs the observer it was registered on.
        if (mViewTreeObserver != null && mOnGlobalLayoutListener != null) {
            mViewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mViewTreeObserver = null;
            mOnGlobalLayoutListener = null;
        }
        if (decorView != null) {
            decorView = null;
        }
        // Releases the share library's hold on this activity.
        UMShareAPI.get(this).release();
        // A dialog still showing when its activity is destroyed leaks its window, so each open one
        // is dismissed here.
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing()) {
            mCommonDialogFansFriends.dismiss();
        }
        if (mCommonDialogBagView != null && mCommonDialogBagView.isShowing()) {
            mCommonDialogBagView.dismiss();
        }
        if (mCommonDialogBagOpen != null && mCommonDialogBagOpen.isShowing()) {
            mCommonDialogBagOpen.dismiss();
        }
        if (mCommonDialogBagTip != null && mCommonDialogBagTip.isShowing()) {
            mCommonDialogBagTip.dismiss();
        }
        if (mCommonDialogBagAdd != null && mCommonDialogBagAdd.isShowing()) {
            mCommonDialogBagAdd.dismiss();
        }
        if (mCommonDialogPublishKick != null && mCommonDialogPublishKick.isShowing()) {
            mCommonDialogPublishKick.dismiss();
        }
        if (mCommonDialogPublishJinyan != null && mCommonDialogPublishJinyan.isShowing()) {
            mCommonDialogPublishJinyan.dismiss();
        }
        if (mCommonDialogBuyFirst != null && mCommonDialogBuyFirst.isShowing()) {
            mCommonDialogBuyFirst.dismiss();
        }
        if (mCommonDialogBuyFirstRule != null && mCommonDialogBuyFirstRule.isShowing()) {
            mCommonDialogBuyFirstRule.dismiss();
        }
        if (mCommonDialogHornSend != null && mCommonDialogHornSend.isShowing()) {
            mCommonDialogHornSend.dismiss();
        }
        if (mCommonDialogJinYan != null && mCommonDialogJinYan.isShowing()) {
            mCommonDialogJinYan.dismiss();
        }
        if (mCommonDialogHomePage != null && mCommonDialogHomePage.isShowing()) {
            mCommonDialogHomePage.dismiss();
        }
        if (mCommonDialogChannel != null && mCommonDialogChannel.isShowing()) {
            mCommonDialogChannel.dismiss();
        }
        if (mCommonDialogLogout != null && mCommonDialogLogout.isShowing()) {
            mCommonDialogLogout.dismiss();
        }
        if (mCommonDialogRandomHuman != null && mCommonDialogRandomHuman.isShowing()) {
            mCommonDialogRandomHuman.dismiss();
        }
        if (mCommonDialogTask != null && mCommonDialogTask.isShowing()) {
            mCommonDialogTask.dismiss();
        }
        if (mCommonDialogPhone != null && mCommonDialogPhone.isShowing()) {
            mCommonDialogPhone.dismiss();
        }
        if (mCommonDialogShare != null && mCommonDialogShare.isShowing()) {
            mCommonDialogShare.dismiss();
        }
        if (mCommonDialogGift != null && mCommonDialogGift.isShowing()) {
            mCommonDialogGift.dismiss();
        }
    }

    /**
     * Current user id, sent with the enter-room request and used as the uid in joinChannel.
     */
    private int userId;
    private int sceneId = 0;
    private String sceneFileName = "";

    /**
     * Applies the enter-room reply: restarts the scene video, fills the header, stores the role
     * and works out mRoleCurrent.
     */
    private void initChannel(InRoomReturnBean inRoomReturnBean) {
        sceneId = inRoomReturnBean.mSceneId;
        sceneFileName = inRoomReturnBean.mSceneFileName;
        // Playback stops before startLgVideo so the video restarts with the sceneId and
        // sceneFileName just set.
        mLgVideoView.stopPlayback();
        startLgVideo();
        // Only roles 0 and 1 trigger addRandomPerson.
        if (inRoomReturnBean.mRole == 0 || inRoomReturnBean.mRole == 1) {
            addRandomPerson();
        }
        // The gender picks the placeholder head image: 1 gives the male icon, any other value the
        // female one.
        HeadVipLevelUtils.newInstance().showHead(this, inRoomReturnBean.mChannelImg, inRoomReturnBean.mGender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female, mIvSangStar);
        // An empty or null room name falls back to a fixed default title.
        mTvSangStar.setText(TextUtils.isEmpty(inRoomReturnBean.mChannelName) ? "魔音汇" : inRoomReturnBean.mChannelName);
        mTvSangId.setText("ID:" + inRoomReturnBean.mShowId);
        // mNoticeUser of -1 hides the follow button; 1 shows it as already followed and any other
        // value as follow.
        if (inRoomReturnBean.mNoticeUser == -1) {
            mTvSangAttention.setVisibility(View.GONE);
        } else {
            mTvSangAttention.setVisibility(View.VISIBLE);
            mTvSangAttention.setText((inRoomReturnBean.mNoticeUser == 1 ? "已关注" : "关注"));
        }
        int drawableId = inRoomReturnBean.mNoticeRoom == 1 ? R.mipmap.icon_loved : R.mipmap.icon_unlove;
        // Glide.with throws for a destroyed activity, so the heart icon loads only while this one
        // is alive.
        if (!isDestroyed()) {
            Glide.with(this).load(drawableId).into(mIvSangLove);
        }
        // The role is saved so other screens can read it; the seal icon shows only when the saved
        // super manager role is 3.
        PreferencesUtils.putInt(this, "ROLE", inRoomReturnBean.mRole);
        mIvSangFengfang.setVisibility(PreferencesUtils.getInt(this, "SUPER_MANAGER_ROLE") == 3 ? View.VISIBLE : View.GONE);
        // For role 3, each list entry whose id matches the reply's mId and whose role is 0 sets
        // mRoleCurrent, so it ends as 0 on a match and keeps its old value otherwise.
        if (inRoomReturnBean.mRole == 3) {
            for (int i = 0; i < inRoomReturnBean.mList.size(); i++) {
                if (inRoomReturnBean.mList.get(i).mId == inRoomReturnBean.mId && inRoomReturnBean.mList.get(i).mRole == 0) {
                    mRoleCurrent = inRoomReturnBean.mList.get(i).mRole;
                }
            }
        }

    }

    /**
     * The engine is created before the enter-room request so mRtcEngine exists for joinChannel and
     * the control handlers.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        mInRoomPresenter.inRoom(userId, mChannelId);
    }

    /**
     * Returns true if the permission is already granted; otherwise it asks for it and returns
     * false, and the answer arrives later in onRequestPermissionsResult under the same
     * requestCode.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i("2425", "checkSelfPermission " + permission + " " + requestCode);

        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // an interrupted request delivers empty results
        Log.i("2425", "onRequestPermissionsResult " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "") + " " + requestCode);

        // Only request code 22 is handled; other codes fall through with no effect.
        switch (requestCode) {
            case 22: {
                // An empty result array counts as a denial, so the screen closes.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    initAgoraEngineAndJoinChannel();
                } else {
                    // Without audio recording the room cannot work, so the user is told and the
                    // activity finishes.
                    ToastUtils.showLong(this, "No permission for " + Manifest.permission.RECORD_AUDIO);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * The icon's selected state doubles as the mute flag: selecting tints it with the primary
     * colour and mutes the local stream, and deselecting clears the tint and unmutes.
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        // Called after the toggle so the engine gets the new state.
        mRtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    /**
     * Same toggle pattern as the mute button; a selected icon turns the speakerphone on.
     */
    public void onSwitchSpeakerphoneClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.setEnableSpeakerphone(view.isSelected());
    }

    /**
     * Closing the activity leads to onDestroy, which releases the engine.
     */
    public void onEncCallClicked(View view) {
        finish();
    }

    /**
     * Creates the engine with the app id resource and mRtcEventHandler, then sets its log file.
     */
    private void initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            Log.e("2425", "initializeAgoraEngine: API.AGORASDK_LOG===" + API.AGORASDK_LOG);
            mRtcEngine.setLogFile(API.AGORASDK_LOG);
        } catch (Exception e) {
            Log.e("2425", Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

    }

    /**
     * Sets up profile, client role and audio, joins using userId as uid, starts recording, applies
     * the stored volume and ear monitor settings, then joins the chat unless userId is already a
     * singer.
     */
    private void joinChannel(String channelName) {
        mRtcEngine.setChannelProfile(1);
        mRtcEngine.setAudioProfile(4, 3);
        mRtcEngine.setClientRole(2);
        // mChannelId becomes text by string concatenation, so 57 is sent as "57".
        mRtcEngine.joinChannel(channelName, mChannelId + "", "CHANNEL_EXTRA", userId);
        mRtcEngine.startAudioRecording(API.AGORA_RECORD_LOG, 4);
        mRtcEngine.enableSoundPositionIndication(true);
        // The saved ear monitor switch is read with the preferences helper, so the engine starts
        // with the user's last choice.
        adjustAudioVolume(accompanyProgress);
        setEarMonitor(PreferencesUtils.getBoolean(this, "SWITCH_SETTING_LISTEN"));
        setVoiceVolume(voiceProgress * 3, voiceProgress * 4);
        // only users not already on the singer list join the chat
        boolean isSing = false;
        // Example: singer ids 5 and 9 with userId 9 set isSing, so initJoinChannel is skipped;
        // with userId 7 it runs.
        if (mInFansReturnBeansSing.size() > 0) {
            for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
                if (mInFansReturnBeansSing.get(i).mId == userId) {
                    isSing = true;
                }
            }
        }
        if (!isSing) {
            initJoinChannel();
        }
    }

    /**
     * The null check lets this be called before the engine exists or after onDestroy has cleared
     * it.
     */
    private void leaveChannel() {
        if (mRtcEngine != null)
            mRtcEngine.leaveChannel();
    }

}
