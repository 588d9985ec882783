/*
 * Drives the typing and sending side of a chat room screen: a popup input lets the user send
 * either a plain chat-room text message or, when the horn switch is on, a paid horn message
 * through the room presenter. addOnSoftKeyBoardVisibleListener wires everything up, so it needs
 * the views, presenters and room data to be set before it runs. It opens the keyboard, attaches
 * listeners to the radio group, switch and send button, and registers a global-layout listener
 * that shows the popup above the keyboard and dismisses it when the keyboard closes. The shared
 * field type_now picks the send path: 1 and 2 are the two horn kinds, 0 is plain chat, and -1 is
 * set when the popup closes while the horn area is hidden. A plain message that succeeds is
 * appended to mList, shown through the adapter, and reported to the task presenter.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HouseSangAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.GetTrumpetReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnAutoBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.DoTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.InRoomPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.zyyoona7.lib.EasyPopup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView,
        INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView,
        ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView,
        IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView {
    /**
     * Acting user id, passed to both sendTrumpet and doTask.
     */
    private int userId;
    private InputMethodManager mInputMethodManager;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private ViewTreeObserver mViewTreeObserver;
    private View decorView;
    /**
     * Display height, read once when the layout listener is registered; a visible-frame bottom at
     * or below it means the keyboard has closed.
     */
    private int screenBottom;
    /**
     * Recomputed only when the keyboard goes from hidden to shown.
     */
    private int keyboardHeight = 0;
    /**
     * Keyboard state from the previous layout pass, so the popup is shown once per opening and not
     * on every layout pass.
     */
    private boolean mIsVisibleForLast = false;
    private CommonDialog mCommonDialogHornSend;
    private EasyPopup mPopupInput;
    private LinearLayout lly_input;
    private Switch switch_horn_scene;
    private RadioButton rb_horn_world;
    private RadioButton rb_horn_honour;
    private RadioGroup rg;
    private TextView tv_horn_send;
    private EditText et_horn_content;
    private TextView mTvSuccessDialogMoneyLeft;
    private TextView mTvSuccessDialogKmoney;
    private DoTaskPresenter mDoTaskPresenter;
    private InRoomPresenter mInRoomPresenter;
    /**
     * Send mode read by the send button: 1 and 2 are horns, 0 is plain chat, and any other value
     * (such as -1) also falls through to plain chat.
     */
    private int type_now;
    /**
     * Price of the horn chosen at the last send, compared against the balance in
     * mGetTrumpetReturnBean.
     */
    private int priceHorn;
    private InRoomReturnBean mInRoomReturnBean;
    /**
     * Holds the horn list and the user's balance; the send button uses entry 0 of its list for
     * type 1 and entry 1 for type 2.
     */
    private GetTrumpetReturnBean mGetTrumpetReturnBean;
    private HouseSangAdapter mHouseSangAdapter;
    LinearLayout mLlySangTyphonGiftSmall;
    /**
     * Backing list for mHouseSangAdapter; it grows only after a plain message is accepted by the
     * chat room service.
     */
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    /**
     * Stays -1 until something assigns the real channel, and is sent as-is with every horn.
     */
    private int mChannelId = -1;
    /**
     * Shared target list whose contents are swapped by the initData helpers; it keeps the same
     * object, so any holder sees the new items.
     */
    private List<InFansReturnBean> mListFansFriends;
    private List<InFansReturnBean> mListFansAudience;
    private List<InFansReturnBean> mListFansPlease;
    /**
     * Task key passed to doTask, set just before the call after a successful plain send.
     */
    private String mTaskMask;

    public void addOnSoftKeyBoardVisibleListener() {
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //强制开启键盘
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        et_horn_content.setFocusable(true);
        et_horn_content.setFocusableInTouchMode(true);
        // Focus goes to the text field so that typing in the opened keyboard lands there.
        et_horn_content.requestFocus();
        // Both prices stay 0 when the horn data is missing or has no item with a matching name,
        // and the toasts then show 0.
        int mPriceSmallTrumpt = 0;
        int mPriceBigTrumpt = 0;
        if (mGetTrumpetReturnBean != null && mGetTrumpetReturnBean.mList != null && mGetTrumpetReturnBean.mList.size() > 0) {
            for (GiftReturnBean bean : mGetTrumpetReturnBean.mList) {
                // Prices are matched by item name, and if two items share a name, the later one
                // wins.
                if (bean.mName.equals("大喇叭")) {
                    mPriceBigTrumpt = bean.mPrice;
                }
                if (bean.mName.equals("小喇叭")) {
                    mPriceSmallTrumpt = bean.mPrice;
                }
            }
        }
        // Effectively final copies let the anonymous listeners capture the prices; they are fixed
        // at this call, so later changes to mGetTrumpetReturnBean do not change the toasts.
        int finalMPriceBigTrumpt = mPriceBigTrumpt;
        int finalMPriceSmallTrumpt = mPriceSmallTrumpt;
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e("2425", "checkedId:" + checkedId);
                // A radio change selects a horn type only while the horn area is showing;
                // otherwise it resets to plain chat and calls controlWordsNum with 100 instead of
                // 40.
                if (lly_input.getVisibility() == View.VISIBLE) {
                    switch (checkedId) {
                        case R.id.rb_horn_world:
                            type_now = 1;
                            ToastUtils.showShort(HouseSangTempActivity.this, "大喇叭每条消耗" + finalMPriceBigTrumpt + "k币");
                            controlWordsNum(40);
                            break;
                        case R.id.rb_horn_honour:
                            type_now = 2;
                            ToastUtils.showShort(HouseSangTempActivity.this, "小喇叭每条消耗" + finalMPriceSmallTrumpt + "k币");
                            controlWordsNum(40);
                            break;
                    }
                } else {

                    type_now = 0;
                    controlWordsNum(100);
                }
            }
        });

        switch_horn_scene.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("2425", "tv_horn_send ....buttonView.isChecked():" + buttonView.isChecked() + ",isChecked:" + isChecked);
                // Turning the switch on reapplies the currently checked radio button; if neither
                // is checked, type_now keeps whatever value it had.
                if (isChecked) {
                    lly_input.setVisibility(View.VISIBLE);
                    if (rb_horn_world.isChecked()) {
                        type_now = 1;
                        ToastUtils.showShort(HouseSangTempActivity.this, "大喇叭每条消耗" + finalMPriceBigTrumpt + "k币");
                        controlWordsNum(40);
                    } else if (rb_horn_honour.isChecked()) {
                        type_now = 2;
                        ToastUtils.showShort(HouseSangTempActivity.this, "小喇叭每条消耗" + finalMPriceSmallTrumpt + "k币");
                        controlWordsNum(40);
                    }
                } else {
                    // Turning it off hides the horn area and returns to plain chat.
                    lly_input.setVisibility(View.GONE);
                    type_now = 0;
                    controlWordsNum(100);
                }
            }
        });
        tv_horn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("2425", "tv_horn_send ....");
                String s = et_horn_content.getText().toString();
                // Empty text does nothing at all, and the popup stays open.
                if (!TextUtils.isEmpty(s)) {
                    if (type_now == 1) {
                        //大喇叭
                        if (mGetTrumpetReturnBean != null) {
                            // The id and price come from the first list entry, whatever its name;
                            // the second horn kind below uses the second entry.
                            int id = mGetTrumpetReturnBean.mList.get(0).mId;
                            priceHorn = mGetTrumpetReturnBean.mList.get(0).mPrice;
                            // A balance below the price opens the recharge screen instead of
                            // sending, and the typed text is kept.
                            if (mGetTrumpetReturnBean.mMoney < priceHorn) {
                                initHornPrice();
                            } else if (PreferencesUtils.getBoolean(HouseSangTempActivity.this, "HER_HOME_JIN_YAN")) {
                                ToastUtils.showShort(HouseSangTempActivity.this, "您已经被禁言了....");
                            } else if (!TextUtils.isEmpty(getMuteDuration())) {
                                initPublishJinyan(getMuteDuration());
                            } else {
                                // The field is cleared before the request goes out, so the text is
                                // gone even if sendTrumpet fails; this horn passes 5 as the third
                                // argument and the other passes 6.
                                et_horn_content.setText("");
                                mInRoomPresenter.sendTrumpet(userId, mChannelId, 5, id, priceHorn, mInRoomReturnBean.mName, mInRoomReturnBean.mChannelName, s, mInRoomReturnBean.mHonor);
                            }
                        }
                    } else if (type_now == 2) {
                        //小喇叭
                        if (mGetTrumpetReturnBean != null) {
                            int id = mGetTrumpetReturnBean.mList.get(1).mId;
                            priceHorn = mGetTrumpetReturnBean.mList.get(1).mPrice;
                            if (mGetTrumpetReturnBean.mMoney < priceHorn) {
                                initHornPrice();
                            } else if (PreferencesUtils.getBoolean(HouseSangTempActivity.this, "HER_HOME_JIN_YAN")) {
                                ToastUtils.showShort(HouseSangTempActivity.this, "您已经被禁言了....");
                            } else if (!TextUtils.isEmpty(getMuteDuration())) {
                                initPublishJinyan(getMuteDuration());
                            } else {
                                et_horn_content.setText("");
                                mInRoomPresenter.sendTrumpet(userId, mChannelId, 6, id, priceHorn, mInRoomReturnBean.mName, mInRoomReturnBean.mChannelName, s, mInRoomReturnBean.mHonor);
                            }
                        }
                    } else if (type_now == 0) {
                        // Plain chat runs the same two mute checks, with no balance check.
                        if (PreferencesUtils.getBoolean(HouseSangTempActivity.this, "HER_HOME_JIN_YAN")) {
                            ToastUtils.showShort(HouseSangTempActivity.this, "您已经被禁言了....");
                        } else if (!TextUtils.isEmpty(getMuteDuration())) {
                            initPublishJinyan(getMuteDuration());
                        } else {
                            //公有
                            et_horn_content.setText("");
                            sendMessage(s);
                        }

                    } else {
                        // Any value other than 0, 1 or 2, including -1 after a dismissal, sends as
                        // plain chat.
                        if (PreferencesUtils.getBoolean(HouseSangTempActivity.this, "HER_HOME_JIN_YAN")) {
                            ToastUtils.showShort(HouseSangTempActivity.this, "您已经被禁言了....");
                        } else if (!TextUtils.isEmpty(getMuteDuration())) {
                            initPublishJinyan(getMuteDuration());
                        } else {
                            //公有
                            et_horn_content.setText("");
                            sendMessage(s);
                        }
                    }
                    // After any non-empty attempt, even a blocked one, the popup closes; type_now
                    // becomes -1 only if the horn area was hidden.
                    if (mPopupInput != null && mPopupInput.isShowing()) {
                        if (lly_input != null && lly_input.getVisibility() == View.GONE) {
                            type_now = -1;
                        }
                        mPopupInput.dismiss();
                    }
                }
            }
        });
        //main Activity 根视图 xml
        decorView = getWindow().getDecorView();
        mViewTreeObserver = decorView.getViewTreeObserver();
        //获取屏幕高度
        screenBottom = getWindowManager().getDefaultDisplay().getHeight();
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Filled by getWindowVisibleDisplayFrame with the part of the window not covered
                // by the keyboard.
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                //获取当前界面可视部分
                int mScreenHeight = r.bottom - r.top;
                //获取根视图的高度
                int screenH = decorView.getHeight();

                //可视部分不足八成时视为键盘已弹出
                boolean visible = (double) mScreenHeight / screenH < 0.8;

                //通过反射获取状态栏高度
                int statusBarHeight = 0;
                // If the lookup throws, statusBarHeight stays 0 and the computed keyboard height
                // then includes the status bar.
                try {
                    Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                    Object o = clazz.newInstance();
                    int height = Integer.parseInt(clazz.getField("status_bar_height").get(o).toString());
                    statusBarHeight = getResources().getDimensionPixelSize(height);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Acts only on a hidden-to-visible change; for example, a root height of 1920 with
                // a visible height of 1100 gives 0.57, which is below 0.8, so the popup is shown
                // once.
                if (visible && visible != mIsVisibleForLast) {
                    //显示键盘
                    keyboardHeight = screenH - mScreenHeight - statusBarHeight;
                    int showHeight = keyboardHeight + ScreenUtil.dp2px(HouseSangTempActivity.this, 8.0F);
                    Log.e("2425", "keyboardHeight:" + showHeight);
                    // Anchored to the window of mLlySangTyphonGiftSmall at the bottom edge and
                    // raised by showHeight, so the popup sits just above the keyboard.
                    mPopupInput.showAtLocation(mLlySangTyphonGiftSmall,
                            Gravity.BOTTOM, 0, showHeight);
                }
                // Stored after the check so that the next pass compares against this one.
                mIsVisibleForLast = visible;
                // The visible frame reaching the display height means the keyboard is gone, so the
                // popup is closed with the same type_now reset as the send button.
                if (r.bottom >= screenBottom) {
                    if (mPopupInput != null && mPopupInput.isShowing()) {
                        if (lly_input != null && lly_input.getVisibility() == View.GONE) {
                            type_now = -1;
                        }
                        mPopupInput.dismiss();
                    }
                }
            }
        };
        // Each call adds one more listener; nothing here removes it.
        mViewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * Builds two copies of the sender's profile: a local bean for the on-screen list and a
     * remote-extension map sent with the chat-room text message.
     */
    private void sendMessage(String mWords) {
        final InFansReturnAutoBean mAutoBean = new InFansReturnAutoBean();
        mAutoBean.mId = mInRoomReturnBean.mId;
        mAutoBean.mName = mInRoomReturnBean.mName;
        mAutoBean.mGender = mInRoomReturnBean.mGender;
        mAutoBean.mPicture = mInRoomReturnBean.mPicture;
        mAutoBean.mLevel = mInRoomReturnBean.mLevel;
        mAutoBean.mVipLevel = mInRoomReturnBean.mVipLevel;
        mAutoBean.mRole = mInRoomReturnBean.mRole;
        mAutoBean.mStyle = mInRoomReturnBean.mStyle;
        mAutoBean.mHonor = mInRoomReturnBean.mHonor;
        mAutoBean.mWords = mWords;

        // The message goes to the room id in mInRoomReturnBean.mChatRoom, so mInRoomReturnBean
        // must be set before sending.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(mInRoomReturnBean.mChatRoom, mWords);
        Map<String, Object> map = new HashMap<>();
        // The extension marks the message with type 109 and carries the sender's profile fields
        // alongside the text.
        map.put("type",109);
        map.put("id", mInRoomReturnBean.mId);
        map.put("name", mInRoomReturnBean.mName);
        map.put("gender", mInRoomReturnBean.mGender);
        map.put("picture", mInRoomReturnBean.mPicture);
        map.put("level", mInRoomReturnBean.mLevel);
        map.put("vipLevel", mInRoomReturnBean.mVipLevel);
        map.put("role", mInRoomReturnBean.mRole);
        map.put("style", mInRoomReturnBean.mStyle);
        map.put("honor", mInRoomReturnBean.mHonor);
        message.setRemoteExtension(map);
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Log.e("2425", "sendMessage=onSuccess: ");
                        // The message appears locally only after the service accepts it; a failure
                        // or exception is only logged, and the text already cleared from the field
                        // is lost.
                        if (!TextUtils.isEmpty(mAutoBean.mWords)) {
                            mTaskMask = "fayan2";
                            // A successful plain message reports task "fayan2" before the list is
                            // refreshed.
                            mDoTaskPresenter.doTask(userId, mTaskMask,0);
                            mList.add(mAutoBean);
                            mHouseSangAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("2425", "sendMessage=onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("2425", "sendMessage=onException: " + exception);
                    }
                });
    }

    /**
     * Opens the recharge screen; nothing is sent, and the popup stays as it was.
     */
    private void initHornPrice() {
        Intent mIntent = new Intent(HouseSangTempActivity.this, RechargeActivity.class);
        startActivity(mIntent);
    }

    /**
     * Builds a bottom dialog that shows the current balance next to a fixed price label;
     * mGetTrumpetReturnBean must be non-null here.
     */
    private void initHornSend() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_love_success, null);
        mTvSuccessDialogMoneyLeft = view.findViewById(R.id.tv_success_dialog_money_left);
        mTvSuccessDialogKmoney = view.findViewById(R.id.tv_success_dialog_kmoney);
        mTvSuccessDialogMoneyLeft.setText(mGetTrumpetReturnBean.mMoney + "");
        mTvSuccessDialogKmoney.setText("10元（100K币）");
        mCommonDialogHornSend = new CommonDialog.Builder(HouseSangTempActivity.this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .widthpx(-1)
                .heightpx(-2)
                .setGravity(Gravity.BOTTOM)
                .addViewOnclick(R.id.tv_success_dialog_exchange, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The exchange button only closes the dialog.
                        mCommonDialogHornSend.dismiss();
                    }
                })
                .addViewOnclick(R.id.iv_success_dialog_dismiss, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing from the dismiss icon also resets type_now to -1 when the horn
                        // area is hidden, matching the popup-dismiss paths.
                        if (lly_input != null && lly_input.getVisibility() == View.GONE) {
                            type_now = -1;
                        }
                        mCommonDialogHornSend.dismiss();
                    }
                })
                .build();
        mCommonDialogHornSend.show();
    }

    /**
     * Refills the shared list from the audience list; mListFansFriends and the source list must
     * both be non-null.
     */
    private void initDataFansFriends() {
        mListFansFriends.clear();
        mListFansFriends.addAll(mListFansAudience);
    }

    /**
     * Refills the shared list from the singer list.
     */
    private void initDataSing() {
        mListFansFriends.clear();
        mListFansFriends.addAll(mInFansReturnBeansSing);
    }

    /**
     * Refills the shared list from the invite list.
     */
    private void initDataInvite() {
        mListFansFriends.clear();
        mListFansFriends.addAll(mListFansPlease);
    }
}
