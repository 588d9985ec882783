package cn.gardavio.myktv.activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FansFriendsAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomUserInfoPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.InRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SuperManagerPresenter;
import cn.gardavio.myktv.utils.ConverUtil;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView,
        INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView,
        ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView,
        IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {


    //粉丝好友列表弹框
    private CommonDialog mCommonDialogFansFriends;
    private InRoomReturnBean mInRoomReturnBean;
    private CommonDialog mCommonDialogJinYan;

    private RecyclerView mRcViewFansFriends;
    private TextView mTvInviteBack;
    private RadioGroup mRgInvite;
    private RadioButton mRbInviteAudi;
    private RadioButton mRbInviteSing;
    private ImageView mIvInviteFriends;
    //超级管理员操作
    private SuperManagerPresenter mSuperManagerPresenter;
    //类型
    private int mTypeInRoom = -1;
    //频道ID
    private int mChannelId = -1;
    //是否是第一次点击进入拓展房间人员信息
    private boolean mFirstInvite;
    private FansFriendsAdapter mFansFriendsAdapter;
    private int pos;
    //被操作用户
    private InFansReturnBean mManagerInFansReturnBean;
    //进入房间网络请求
    private InRoomPresenter mInRoomPresenter;
    //获取房间某个在线用户信息
    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;
    private List<InFansReturnBean> mListFansFriends;
    private int userId;
    //被操作用户ID
    private int mManagerUserId;
    private String mManagerName;
    private int mManagerTime;
    //agora 对用户的控制
    private int positionAgora;
    private String mToken;
    //被踢出房间的限制时长
    private int kickedTimeDuration;

    /* 显示/拓展 粉丝好友列表 */
    private void goIntoFansFriends(int pos) {
        this.pos = pos;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_audi_sing_list, null);
        mTvInviteBack = (TextView) view.findViewById(R.id.tv_invite_back);
        mRgInvite = (RadioGroup) view.findViewById(R.id.rg_invite);
        mRbInviteAudi = (RadioButton) view.findViewById(R.id.rb_invite_audi);
        mRbInviteSing = (RadioButton) view.findViewById(R.id.rb_invite_sing);
        mIvInviteFriends = (ImageView) view.findViewById(R.id.iv_invite_friends);
        mRcViewFansFriends = (RecyclerView) view.findViewById(R.id.rc_view);
        // pos 0 selects the audience tab and pos 1 the singer tab. Any other value leaves both
        // buttons unchecked, and the list below is never filled.
        mRbInviteAudi.setChecked(pos == 0 ? true : false);
        mRbInviteSing.setChecked(pos == 1 ? true : false);
        mRgInvite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_invite_audi:
                        // The field is updated along with the tab so the back button restores the
                        // same tab after the invite list has been shown.
                        HouseSangActivity.this.pos = 0;
                        initDataFansFriends();
                        mFansFriendsAdapter.updateAudi(mListFansFriends);
                        break;
                    case R.id.rb_invite_sing:
                        HouseSangActivity.this.pos = 1;
                        initDataSing();
                        mFansFriendsAdapter.updateSing(mListFansFriends);
                        break;
                }
            }

        });

        mTvInviteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This undoes inviteFriends(), which hides the tab group and shows this back
                // button.
                mRgInvite.setVisibility(View.VISIBLE);
                mTvInviteBack.setVisibility(View.GONE);
                if (HouseSangActivity.this.pos == 0) {
                    mRbInviteAudi.setChecked(true);
                    initDataFansFriends();
                    mFansFriendsAdapter.updateAudi(mListFansFriends);
                } else {
                    mRbInviteSing.setChecked(true);
                    initDataSing();
                    mFansFriendsAdapter.updateSing(mListFansFriends);
                }
            }
        });
        mIvInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是第一次点击则再去拓展数据
                if (!mFirstInvite) {
                    mInRoomPresenter.getFriend(userId);
                } else {
                    inviteFriends();
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcViewFansFriends.setLayoutManager(mLayoutManager);
        mFansFriendsAdapter = new FansFriendsAdapter(HouseSangActivity.this);
        mRcViewFansFriends.setAdapter(mFansFriendsAdapter);
        if (pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        } else if (pos == 1) {
            initDataSing();
            mFansFriendsAdapter.updateSing(mListFansFriends);
        }
        mFansFriendsAdapter.setOnLoadPersonInformListener(new FansFriendsAdapter.OnLoadPersonInformListener() {
            @Override
            public void personInform(InFansReturnBean fansReturnBean) {
                // This is the same -7 type that showFans records. Both user-info lookups set it
                // before the request is sent.
                mTypeInRoom = -7;
                mGetRoomUserInfoPresenter.getRoomUserInfo(userId, fansReturnBean.mId);
            }

            //原始点麦行为
            @Override
            public void shangMai(InFansReturnBean fansReturnBean) {
                goToSearchSing();
            }

            //设为助手，可以管理房间
            @Override
            public void sheWeiGM(InFansReturnBean fansReturnBean) {
                // The target id is stored before the request so later steps can refer to the user
                // being promoted. The value 1 is passed as the permission level.
                mManagerUserId = fansReturnBean.mId;
                //添加管理员
                mInRoomPresenter.addUserPermission(mManagerUserId,
                        mInRoomReturnBean.mChannelId,
                        1);
            }

            //取消为助手
            @Override
            public void cheXiaoGM(InFansReturnBean fansReturnBean) {
                // This removes the assistant permission for this channel only. mChannelId comes
                // from mInRoomReturnBean, not from the mChannelId field.
                mManagerUserId = fansReturnBean.mId;
                mInRoomPresenter.deleteUserPermission(mManagerUserId,
                        mInRoomReturnBean.mChannelId);
            }

            @Override
            public void suiJiXuanRen(InFansReturnBean fansReturnBean, int typePos) {
                goToRandomHuman();
            }

            //抱他上麦
            @Override
            public void baoTaShangMai(InFansReturnBean fansReturnBean, int typePos) {
                // positionAgora, mManagerUserId and the other mManager fields are shared by every
                // action below. Each tap overwrites them with the latest target.
                positionAgora = typePos;
                mManagerUserId = fansReturnBean.mId;
                // The clone, not the adapter's item, is kept in mManagerInFansReturnBean and
                // serialised as the queue entry keyed by the user's id.
                mManagerInFansReturnBean = fansReturnBean.clone();
                updateQueueEx(fansReturnBean.mId + "", ConverUtil.objectToJson(mManagerInFansReturnBean));

            }

            @Override
            public void xiaMai(InFansReturnBean fansReturnBean, int typePos) {
                pollQueue(fansReturnBean.mId);
            }

            @Override
            public void invitePerson(InFansReturnBean fansReturnBean, int typePos) {
                // The success toast is shown before the notification is sent, so it does not
                // reflect the result of sending.
                ToastUtils.showShort(HouseSangActivity.this, "邀请 " + fansReturnBean.mName + " 成功....");
                sendNotification(fansReturnBean.mId, "", "", mChannelId, mInRoomReturnBean.mChatRoom, fansReturnBean.mToken, -1, userId, mInRoomReturnBean.mName, "", 1,
                        mInRoomReturnBean.mChannelName,
                        mInRoomReturnBean.mChannelImg, 608);
            }

            @Override
            public void jinYan(InFansReturnBean fansReturnBean, int typePos) {
                mManagerUserId = fansReturnBean.mId;
                mManagerName = fansReturnBean.mName;
                positionAgora = typePos;
                commonJinYan(fansReturnBean);

            }

            @Override
            public void jieJin(InFansReturnBean fansReturnBean) {
                mManagerUserId = fansReturnBean.mId;
                mManagerName = fansReturnBean.mName;
                // A mute duration of 0 lifts the mute. jinYan passes a positive number of seconds
                // instead.
                markChatRoomTempMute(fansReturnBean, 0);
            }

            @Override
            public void tiRen(InFansReturnBean fansReturnBean, int typePos) {
                mManagerUserId = fansReturnBean.mId;
                mManagerName = fansReturnBean.mName;
                positionAgora = typePos;
                mToken = fansReturnBean.mToken;
                // The token is kept in mToken before the queue update. This overload receives the
                // bean, while baoTaShangMai passes an id string and JSON.
                updateQueueEx(fansReturnBean);
            }

            @Override
            public void fengHao(InFansReturnBean fansReturnBean, int typePos) {
                mManagerUserId = fansReturnBean.mId;
                positionAgora = typePos;
                //封号
                mSuperManagerPresenter.banId(fansReturnBean.mId, userId, 0);
            }
        });
        // The sheet is anchored to the bottom. Its height is fixed at 500dp converted to pixels
        // for the screen density.
        mCommonDialogFansFriends = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(-1)
                .heightpx(ScreenUtil.dp2px(this, 500))
                .build();
        // A new dialog, adapter and set of listeners is built on every call, and
        // mFansFriendsAdapter is replaced each time.
        mCommonDialogFansFriends.show();
    }

    /* 显示邀请好友列表 */
    private void inviteFriends() {
        mRgInvite.setVisibility(View.GONE);
        mTvInviteBack.setVisibility(View.VISIBLE);
        // This reuses mListFansFriends, the same list the tab pages fill, so switching views
        // replaces its contents.
        initDataInvite();
        mFansFriendsAdapter.updateInvite(mListFansFriends);
    }

    /* 禁言弹框 */
    private void commonJinYan(InFansReturnBean fansReturnBean) {
        // The parameter is copied into a final local so the anonymous click listener can capture
        // it.
        final InFansReturnBean mInFansReturnBean = fansReturnBean;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_editor_jinyan, null);
        final EditText mEtJinYan = (EditText) view.findViewById(R.id.et_jinyan);
        CommonDialog.Builder mBuilder = new CommonDialog.Builder(this);
        mEtJinYan.requestFocus();
        mEtJinYan.setFocusableInTouchMode(true);
        mEtJinYan.setFocusable(true);
        mCommonDialogJinYan =
                mBuilder
                        .cancelTouchout(true)
                        .view(view)
                        .style(R.style.MyDialog)
                        .widthDimenRes(R.dimen.dp_300)
                        .heightDimenRes(R.dimen.dp_175)
                        .addViewOnclick(R.id.tv_yes, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String mTime = mEtJinYan.getText().toString();
                                // Empty or whitespace-only input keeps the dialog open and sends
                                // nothing.
                                if (!TextUtils.isEmpty(mTime) && !TextUtils.isEmpty(mTime.trim())) {
                                    // The entered minutes are converted to seconds, for example
                                    // "5" becomes 300.
                                    mManagerTime = Integer.parseInt(mTime) * 60;
                                    markChatRoomTempMute(mInFansReturnBean, mManagerTime);
                                    // The dialog closes only after a mute request has been made.
                                    // Cancelling goes through tv_no.
                                    mCommonDialogJinYan.dismiss();
                                }

                            }
                        })
                        .addViewOnclick(R.id.tv_no, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCommonDialogJinYan.dismiss();
                            }
                        }).build();
        mCommonDialogJinYan.show();
    }

    /**
     * 设置被踢用户踢出房间的时长
     */
    private void setKickOutObserver(InFansReturnBean fansReturnBean) {
        // This is a final copy for capture by the choice listener, as in commonJinYan.
        final InFansReturnBean mInFansReturnBean = fansReturnBean;
        // The options map by index to hours: index 0 to 1, index 1 to 3, index 2 to 5.
        // kickDuration is therefore sent in hours.
        String[] mTimeDuration = new String[]{"1小时", "3小时", "5小时",};
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("请选择被踢出房间限制时长");
        // Item 0 is only pre-checked. The listener runs only when an item is tapped, so opening
        // the dialog never kicks anyone by default.
        builder.setSingleChoiceItems(mTimeDuration, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // kickedTimeDuration is a field, so an index outside 0–2 would reuse the previous
                // duration. Only three items exist, so every tap sets it.
                if (which == 0) {
                    kickedTimeDuration = 1;
                } else if (which == 1) {
                    kickedTimeDuration = 3;
                } else if (which == 2) {
                    kickedTimeDuration = 5;
                }
                // The map carries the target's profile fields together with its token and the kick
                // duration and reason. kickMember also receives the bean itself.
                Map<String, Object> params = new HashMap();
                params.put("userId", mInFansReturnBean.mId);
                params.put("mName", mInFansReturnBean.mName);
                params.put("mGender", mInFansReturnBean.mGender);
                params.put("mLevel", mInFansReturnBean.mLevel);
                params.put("mVipLevel", mInFansReturnBean.mVipLevel);
                params.put("mPicture", mInFansReturnBean.mPicture);
                params.put("mStyle", mInFansReturnBean.mStyle);
                params.put("mRole", mInFansReturnBean.mRole);
                params.put("token", mInFansReturnBean.mToken);
                params.put("kickDuration", kickedTimeDuration);
                params.put("kickReason", "涉嫌违规违法操作....");
                kickMember(mInFansReturnBean, params);
                // The dialog closes only after the kick has been requested, so one tap does both.
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /* 查看用户信息弹框，点击自己则下麦 */
    private void showFans(int userId) {
        // The parameter shadows the field. this.userId is the current user, so tapping yourself
        // steps down from the mic instead of opening an info card.
        if (this.userId == userId) changeRoleToAudience();//下麦
        else {
            mTypeInRoom = -7;
            // The requester id here comes from the "ID" preference, while the fans list uses the
            // userId field.
            mGetRoomUserInfoPresenter.getRoomUserInfo(
                    PreferencesUtils.getInt(this, "ID"),
                    userId);
        }
    }
}
