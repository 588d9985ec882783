/*
 * Builds and drives the member-management dialogs for a room: a bottom sheet listing either the
 * audience or the singers, a box for entering a mute length, a picker for the kick length, and a
 * profile lookup. The list dialog keeps the selected tab in pos. The radio group, the back label
 * and the invite view all refill one FansFriendsAdapter from mListFansFriends through a matching
 * initData and update pair. Each adapter callback first records the target member in the mManager
 * fields or positionAgora, then hands off to a presenter or a helper. Several callbacks
 * dereference mInRoomReturnBean, so it has to be filled before those actions run.
 */
package cn.gardavio.myktv.activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class HouseSangTempActivity extends BaseActivity
        implements
        View.OnClickListener,
        IVoiceTokenView,
        IInRoomView,
        INoticeUserView,
        INoticeRoomView,
        IGetRoomUserInfoView,
        ISuperManagerView,
        IBlackUserView,
        IRedPacketView,
        ITaskListView,
        ISendGiftView,
        IGetMarriageView,
        IBanRoomView,
        IActivityRechargeView,
        IUpdateRoomUserCntView,
        IUpRoomHostSongView,
        IDoTaskView,
        IFinishTaskView,
        IGetRoomGiftsView {
    private  CommonDialog mCommonDialogFansFriends;
    private  CommonDialog mCommonDialogJinYan;
    private  List<InFansReturnBean> mListFansFriends;
    private  GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;
    private  InRoomPresenter mInRoomPresenter;
    private  SuperManagerPresenter mSuperManagerPresenter;

    /**
     * mManagerUserId, mManagerName and positionAgora hold the member and list row of the latest
     * admin action, and each callback overwrites them. mChannelId starts at -1, and that is the
     * value invitePerson sends until the field is reassigned.
     */
    private  int positionAgora, pos, mChannelId = -1, kickedTimeDuration, mManagerUserId, mManagerTime;
    private  boolean mFirstInvite;

    private  RecyclerView mRcViewFansFriends;
    private  FansFriendsAdapter mFansFriendsAdapter;
    private  RadioGroup mRgInvite;
    private  RadioButton mRbInviteAudi;
    private  RadioButton mRbInviteSing;
    private  ImageView mIvInviteFriends;
    private  InFansReturnBean mManagerInFansReturnBean;
    private  String mManagerName, mToken;

    private  TextView mTvInviteBack;

    private  int userId;
    private  InRoomReturnBean mInRoomReturnBean;
    /**
     * Starts at -1 and is set to -7 just before each getRoomUserInfo request, both in personInform
     * and in showFans.
     */
    private  int mTypeInRoom = -1;

    /**
     * Inflates a fresh dialog view on every call and rebinds all the view fields to it, so the
     * fields always point at the most recently opened dialog. pos picks the starting tab: 0 opens
     * the audience list and 1 opens the singer list. Any other value checks neither button and
     * leaves the list empty.
     */
    private void goIntoFansFriends(int pos) {
        this.pos = pos;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_audi_sing_list, null);
        mTvInviteBack = (TextView) view.findViewById(R.id.tv_invite_back);
        mRgInvite = (RadioGroup) view.findViewById(R.id.rg_invite);
        mRbInviteAudi = (RadioButton) view.findViewById(R.id.rb_invite_audi);
        mRbInviteSing = (RadioButton) view.findViewById(R.id.rb_invite_sing);
        mIvInviteFriends = (ImageView) view.findViewById(R.id.iv_invite_friends);
        mRcViewFansFriends = (RecyclerView) view.findViewById(R.id.rc_view);

        // 显示观众或歌手列表
        mRbInviteAudi.setChecked(pos == 0);
        // These buttons are checked before the change listener is attached, so no tab callback
        // fires here. That matters because mFansFriendsAdapter is not created until further down.
        mRbInviteSing.setChecked(pos == 1);

        // Switching tabs rewrites pos, so the back label later returns to the tab last selected,
        // not to the one the dialog opened with.
        mRgInvite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_invite_audi:
                        HouseSangTempActivity.this.pos = 0;
                        initDataFansFriends();
                        mFansFriendsAdapter.updateAudi(mListFansFriends);
                        break;
                    case R.id.rb_invite_sing:
                        HouseSangTempActivity.this.pos = 1;
                        initDataSing();
                        mFansFriendsAdapter.updateSing(mListFansFriends);
                        break;
                }
            }
        });

        // Reverses inviteFriends: the tabs come back, this label is hidden, and the list is
        // reloaded for the tab stored in pos.
        mTvInviteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRgInvite.setVisibility(View.VISIBLE);
                mTvInviteBack.setVisibility(View.GONE);
                if (HouseSangTempActivity.this.pos == 0) {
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
            public void onClick(View view) {
                if (!mFirstInvite) {//是否第一次邀请好友
                    // While mFirstInvite is false, the friend list is requested from the presenter
                    // for userId. Once it is true, the invite view is built straight from local
                    // data.
                    mInRoomPresenter.getFriend(userId);
                } else {
                    inviteFriends();
                }
            }
        });

        // The adapter has to exist before the initial fill below and before any tab or back click,
        // since both of those listeners call it.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRcViewFansFriends.setLayoutManager(manager);
        mFansFriendsAdapter = new FansFriendsAdapter(this);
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
            public void personInform(InFansReturnBean bean) {// 查看个人资料
                mTypeInRoom = -7;
                mGetRoomUserInfoPresenter.getRoomUserInfo(userId, bean.mId);
            }

            @Override
            public void shangMai(InFansReturnBean bean) {// 上麦
                goToSearchSing();
            }

            @Override
            public void sheWeiGM(InFansReturnBean bean) {// 设为管理员
                // The channel passed here comes from mInRoomReturnBean.mChannelId, not from the
                // mChannelId field that invitePerson uses.
                mManagerUserId = bean.mId;
                mInRoomPresenter.addUserPermission(mManagerUserId, mInRoomReturnBean.mChannelId, 1);
            }

            @Override
            public void cheXiaoGM(InFansReturnBean bean) {// 撤销管理员
                mManagerUserId = bean.mId;
                mInRoomPresenter.deleteUserPermission(mManagerUserId, mInRoomReturnBean.mChannelId);
            }

            @Override
            public void suiJiXuanRen(InFansReturnBean bean, int position) {// 开麦抽人
                goToRandomHuman();
            }

            @Override
            public void baoTaShangMai(InFansReturnBean bean, int position) {// 强制上麦
                // 直接走 添加排队队列的逻辑
                positionAgora = position;
                mManagerUserId = bean.mId;
                // The clone, not the adapter's row object, is what gets kept in
                // mManagerInFansReturnBean and serialized to JSON. The queue key is the member id
                // as a string, so id 42 becomes "42".
                mManagerInFansReturnBean = bean.clone();

                updateQueueEx(bean.mId + "", ConverUtil.objectToJson(mManagerInFansReturnBean));
            }

            @Override
            public void xiaMai(InFansReturnBean bean, int position) {// 下麦
                pollQueue(bean.mId);
            }

            @Override
            public void invitePerson(InFansReturnBean bean, int position) {
                // The toast reports success before sendNotification is even called. The call
                // combines the member's id and token with the room's chat room, name, channel name
                // and image, and takes the channel id from the mChannelId field.
                ToastUtils.showShort(HouseSangTempActivity.this, "邀请 " + bean.mName + " 成功....");
                sendNotification(
                        bean.mId,
                        "",
                        "",
                        mChannelId,
                        mInRoomReturnBean.mChatRoom,
                        bean.mToken,
                        -1,
                        userId,
                        mInRoomReturnBean.mName,
                        "",//消息内容
                        1,
                        mInRoomReturnBean.mChannelName,
                        mInRoomReturnBean.mChannelImg,
                        608);
            }

            @Override
            public void jinYan(InFansReturnBean bean, int position) {// 禁言
                // 设置房间内禁言
                mManagerUserId = bean.mId;
                mManagerName = bean.mName;
                positionAgora = position;
                commonJinYan(bean);
            }

            @Override
            public void jieJin(InFansReturnBean bean) {
                // jieJin needs no dialog: it reuses the mute path with a duration of 0, whereas
                // commonJinYan passes a length in seconds.
                mManagerUserId = bean.mId;
                mManagerName = bean.mName;
                // 解除禁言
                markChatRoomTempMute(bean, 0);
            }

            @Override
            public void tiRen(InFansReturnBean bean, int position) {// 踢人
                mManagerUserId = bean.mId;
                mManagerName = bean.mName;
                positionAgora = position;
                // The kicked member's token is stored in mToken before the queue update starts the
                // kick flow.
                mToken = bean.mToken;

                updateQueueEx(bean);
            }

            @Override
            public void fengHao(InFansReturnBean bean, int position) {// 封号
                mManagerUserId = bean.mId;
                positionAgora = position;

                // banId receives the target member's id, then the current userId, then 0.
                mSuperManagerPresenter.banId(bean.mId, userId, 0);
            }
        });

        // The sheet is anchored to the bottom, is full width and 500dp tall (converted to pixels
        // by ScreenUtil), and closes when touched outside.
        mCommonDialogFansFriends = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ScreenUtil.dp2px(this, 500))
                .build();
        mCommonDialogFansFriends.show();
    }

    private void inviteFriends() {
        // Replaces the tab row with the back label and fills the same adapter in invite mode. The
        // back listener restores the tabs.
        mRgInvite.setVisibility(View.GONE);
        mTvInviteBack.setVisibility(View.VISIBLE);

        initDataInvite();
        mFansFriendsAdapter.updateInvite(mListFansFriends);
    }

    // 其他 禁言（弹出dialog）
    private void commonJinYan(InFansReturnBean mInFansReturnBean) {
        // Builds the mute-length dialog. The target bean is captured by the confirm listener, so
        // the mute applies to the member tapped even if the mManager fields change later.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_editor_jinyan, null);
        EditText mEtJinYan = (EditText) view.findViewById(R.id.et_jinyan);
        CommonDialog.Builder builder = new CommonDialog.Builder(this);

        // The input gets focus as soon as the dialog opens, so the minutes can be typed right
        // away.
        mEtJinYan.requestFocus();
        mEtJinYan.setFocusableInTouchMode(true);// 两个属性都要设置
        mEtJinYan.setFocusable(true);

        mCommonDialogJinYan = builder.cancelTouchout(true)
                .view(view)
                .style(R.style.MyDialog)
                .widthDimenRes(R.dimen.dp_300)
                .heightDimenRes(R.dimen.dp_175)
                .addViewOnclick(R.id.tv_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String s = mEtJinYan.getText().toString();
                        // Empty or whitespace-only text leaves the dialog open and does nothing.
                        // Otherwise the text is read as minutes and stored as seconds: entering 5
                        // sets mManagerTime to 300, which goes to markChatRoomTempMute before the
                        // dialog closes.
                        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim())) {
                            mManagerTime = Integer.parseInt(s) * 60;
                            markChatRoomTempMute(mInFansReturnBean, mManagerTime);
                            mCommonDialogJinYan.dismiss();
                        }
                    }
                })
                .addViewOnclick(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogJinYan.dismiss();
                    }
                })
                .build();
        mCommonDialogJinYan.show();
    }

    // 踢出房间限制
    private void setKickOutObserver(final InFansReturnBean mInFansReturnBean) {
        // Offers three fixed kick lengths. Tapping any row acts at once, since there is no confirm
        // button, and the preselected first row does nothing until it is tapped.
        final String[] items = new String[]{"1小时", "3小时", "5小时"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("请选择被踢出房间限制时长");

        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int index) {
                // The row index maps to hours: 0 gives 1, 1 gives 3 and 2 gives 5.
                // kickedTimeDuration is a field, so it keeps the last choice between calls.
                if (index == 0) {
                    kickedTimeDuration = 1;
                } else if (index == 1) {
                    kickedTimeDuration = 3;
                } else if (index == 2) {
                    kickedTimeDuration = 5;
                }

                // The map bundles the member's profile fields, token, kick length in hours and a
                // fixed reason text. kickMember then receives it together with the bean.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", mInFansReturnBean.mId);
                map.put("mName", mInFansReturnBean.mName);
                map.put("mGender", mInFansReturnBean.mGender);
                map.put("mLevel", mInFansReturnBean.mLevel);
                map.put("mVipLevel", mInFansReturnBean.mVipLevel);
                map.put("mPicture", mInFansReturnBean.mPicture);
                map.put("mStyle", mInFansReturnBean.mStyle);
                map.put("mRole", mInFansReturnBean.mRole);
                map.put("token", mInFansReturnBean.mToken);
                map.put("kickDuration", kickedTimeDuration);
                map.put("kickReason", "涉嫌违规违法操作....");

                kickMember(mInFansReturnBean, map);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // 显示个人信息弹窗
    private void showFans(int id) {
        // 如果是自己，则切换为观众
        if (userId == id) {
            // Tapping your own entry switches you to audience instead of loading a profile.
            changeRoleToAudience();
            // 获取他人基本信息
        } else {
            // For another member, the viewer id comes from the preferences key "ID" rather than
            // the userId field. mTypeInRoom is set first, the same way personInform does it.
            mTypeInRoom = -7;
            mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(this, "ID"), id);
        }
    }

}
