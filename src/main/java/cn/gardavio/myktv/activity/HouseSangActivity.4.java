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
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IActivityRechargeView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IAddSongTimeView;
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
import cn.gardavio.myktv.mvp.presnenters.impl.AddSongTimePresenter;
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

/**
 * Room screen for a channel: joins the voice engine, enters the room through InRoomPresenter and
 * fills the header from the room reply. It implements every presenter view interface so that each
 * presenter reports back to this activity.
 */
public class HouseSangActivity extends BaseActivity
        implements View.OnClickListener,
        IVoiceTokenView,IInRoomView,INoticeUserView,INoticeRoomView,IGetRoomUserInfoView ,
        ISuperManagerView,IBlackUserView,IRedPacketView,ITaskListView,ISendGiftView,
        IGetMarriageView, IBanRoomView,IActivityRechargeView, IUpdateRoomUserCntView,
        IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView,IAddSongTimeView {
    ImageView mIvSangFengfang,mIvSangLove;
    TextView mTvSangStar,mTvSangId,mTvSangAttention;
    CircleImageView mIvSangStar;
    LGVideoView mLgVideoView;
    private RtcEngine mRtcEngine;
    private View decorView;
    private DisposableObserver<Long> mDisposableObserverPhone;

    /**
     * presenter关联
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
    private AddSongTimePresenter mAddSongTimePresenter;
    private ViewTreeObserver mViewTreeObserver;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private int userId;
    //场景
    private int sceneId = 0;
    private String sceneFileName = "";
    /**
     * Stays -1 until a channel id is assigned, and that value is sent as-is by inRoom.
     */
    private int mChannelId = -1;
    private int mRoleCurrent;
    //弹窗
    private CommonDialog mCommonDialogFansFriends,mCommonDialogBagView,mCommonDialogBagOpen,mCommonDialogBagTip,
            mCommonDialogBagAdd,mCommonDialogPublishKick,mCommonDialogPublishJinyan,mCommonDialogBuyFirst,
            mCommonDialogBuyFirstRule,mCommonDialogHornSend,mCommonDialogJinYan,mCommonDialogHomePage,
            mCommonDialogChannel,mCommonDialogLogout,mCommonDialogRandomHuman,mCommonDialogTask,
            mCommonDialogPhone,mCommonDialogShare,mCommonDialogGift;
    /**
     * Handler passed to RtcEngine.create; final, so the engine always receives the same instance.
     */
    private final IRtcEngineEventHandler mRtcEventHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RtcEngine.destroy is static and tears down the engine, so the field is nulled too. The
        // mute and speaker handlers dereference mRtcEngine and must not run after this.
        if (mRtcEngine != null) {
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        // Detaching each presenter stops pending replies from calling back into a destroyed
        // activity. Every one is null-checked because some may never have been created.
        if (mVoiceTokenPresenter != null){
            mVoiceTokenPresenter.onViewDetached();
        }
        if (mInRoomPresenter != null){
            mInRoomPresenter.onViewDetached();
        }
        if (mNoticeUserPresenter != null){
            mNoticeUserPresenter.onViewDetached();
        }
        if (mNoticeRoomPresenter != null){
            mNoticeRoomPresenter.onViewDetached();
        }
        if (mGetRoomUserInfoPresenter != null){
            mGetRoomUserInfoPresenter.onViewDetached();
        }
        if (mSuperManagerPresenter != null){
            mSuperManagerPresenter.onViewDetached();
        }
        if (mBlackUserPresenter != null){
            mBlackUserPresenter.onViewDetached();
        }
        if (mRedPacketPresenter != null){
            mRedPacketPresenter.onViewDetached();
        }
        if (mTaskListPresenter != null){
            mTaskListPresenter.onViewDetached();
        }
        if (mSendGiftPresenter != null){
            mSendGiftPresenter.onViewDetached();
        }
        if (mGetMarriagePresenter != null){
            mGetMarriagePresenter.onViewDetached();
        }
        if (mBanRoomPresenter != null){
            mBanRoomPresenter.onViewDetached();
        }
        if (mActivityRechargePresenter != null){
            mActivityRechargePresenter.onViewDetached();
        }
        if (mUpdateRoomUserCntPresenter != null){
            mUpdateRoomUserCntPresenter.onViewDetached();
        }
        if (mUpRoomHostSongPresenter != null){
            mUpRoomHostSongPresenter.onViewDetached();
        }
        if (mDoTaskPresenter != null){
            mDoTaskPresenter.onViewDetached();
        }
        if (mFinishTaskPresenter != null){
            mFinishTaskPresenter.onViewDetached();
        }
        if (mGetRoomGiftsPresenter != null){
            mGetRoomGiftsPresenter.onViewDetached();
        }
        if (mAddSongTimePresenter != null){
            mAddSongTimePresenter.onViewDetached();
        }
        closeTimer(0);
        // Disposing ends the phone observer's stream so it stops emitting into this activity.
        if (mDisposableObserverPhone != null) {
            mDisposableObserverPhone.dispose();
            mDisposableObserverPhone = null;
        }
        // Removes the layout listener so the view tree no longer holds a reference to this
        // activity.
        if (mViewTreeObserver != null && mOnGlobalLayoutListener != null) {
            mViewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mViewTreeObserver = null;
            mOnGlobalLayoutListener = null;
        }
        if (decorView != null) {
            decorView = null;
        }
        UMShareAPI.get(this).release();
        // Any dialog still showing is dismissed so its window does not outlive the activity.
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
     * Applies a room reply to the screen. The scene is changed first so the video restarts with
     * the new scene.
     */
    private void initChannel(InRoomReturnBean bean) {
        sceneId = bean.mSceneId;
        sceneFileName = bean.mSceneFileName;
        // Stop the current playback before starting again, so the old scene does not keep playing.
        mLgVideoView.stopPlayback();
        startLgVideo();
        // Only roles 0 and 1 get a random person added.
        if (bean.mRole == 0 || bean.mRole == 1) {
            addRandomPerson();
        }
        // Gender 1 shows the male placeholder; any other value shows the female one.
        HeadVipLevelUtils.newInstance().showHead(this,bean.mChannelImg,bean.mGender == 1?
                R.mipmap.icon_male:R.mipmap.icon_female,mIvSangStar);
        mTvSangStar.setText(TextUtils.isEmpty(bean.mChannelName) ? "魔音汇" : bean.mChannelName);
        mTvSangId.setText("ID:" + bean.mShowId);
        // mNoticeUser -1 hides the follow button. 1 shows it as followed; any other value shows it
        // as unfollowed.
        if (bean.mNoticeUser == -1) {
            mTvSangAttention.setVisibility(View.GONE);
        }else {
            mTvSangAttention.setVisibility(View.VISIBLE);
            mTvSangAttention.setText(bean.mNoticeUser == 1 ? "已关注" : "关注");
        }
        int loveId = bean.mNoticeRoom == 1?R.mipmap.icon_loved:R.mipmap.icon_unlove;
        // Glide refuses to start a load for a destroyed activity, so the icon is skipped once the
        // activity is gone.
        if (!isDestroyed()){
            Glide.with(this).load(loveId).into(mIvSangLove);
        }
        // Stored so other screens can read the role without this reply.
        PreferencesUtils.putInt(this,"ROLE",bean.mRole);
        // The shortcut is shown only when the stored super manager role is 3.
        mIvSangFengfang.setVisibility(PreferencesUtils.getInt(this,"SUPER_MANAGER_ROLE") == 3?View.VISIBLE:View.GONE);
        // For role 3, mRoleCurrent is set only when an entry matches mId and has role 0, so it can
        // only become 0 here. With no match it keeps its earlier value.
        if (bean.mRole == 3){
            for (int i = 0;i < bean.mList.size();i++){
                if (bean.mList.get(i).mId == bean.mId && bean.mList.get(i).mRole == 0){
                    mRoleCurrent = bean.mList.get(i).mRole;
                }
            }
        }
    }

    /**
     * The engine is created before the inRoom request is sent, so mRtcEngine is already set when
     * room replies arrive.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        mInRoomPresenter.inRoom(userId,mChannelId);
    }

    /**
     * Two-argument overload, separate from Activity.checkSelfPermission(String). It returns true
     * only when the permission is already granted. On false, a request has been started and the
     * answer arrives later in onRequestPermissionsResult under the same request code.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i("2425","checkSelfPermission "+ permission + " " + requestCode);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("2425","onRequestPermissionsResult "+(grantResults.length > 0 ? grantResults[0] : "")+" "+ requestCode);
        // 22 must match the request code passed to checkSelfPermission for the audio permission.
        // Other codes are ignored.
        if (requestCode == 22) {
            // Only the first result is read because each request asks for a single permission. An
            // empty result, as when the prompt is cancelled, counts as denied.
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                initAgoraEngineAndJoinChannel();
            } else {
                // The message always names the audio permission, whichever permission code 22
                // asked for. Without it the screen closes.
                ToastUtils.showLong(this,"No permission for " + Manifest.permission.RECORD_AUDIO);
                finish();
            }
        }
    }

    /**
     * The selected state is the mute flag: selected and tinted means the local stream is muted. It
     * requires mRtcEngine to be created.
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

        mRtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    public void onSwitchSpeakerphoneClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        // view and iv are the same object, so this reads the state that was just toggled. Selected
        // means speakerphone on.
        mRtcEngine.setEnableSpeakerphone(view.isSelected());
    }

    public void onEncCallClicked(View view) {
        // finish leads to onDestroy, which releases the engine and presenters.
        finish();
    }

    private void initializeAgoraEngine() {
        try {
            // Any failure in create or setLogFile is rethrown and crashes the screen, so it never
            // continues with a missing engine.
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            Log.e("2425", "initializeAgoraEngine: API.AGORASDK_LOG==="+ API.AGORASDK_LOG);
            mRtcEngine.setLogFile(API.AGORASDK_LOG);
        } catch (Exception e) {
            Log.e("2425", Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }
}
