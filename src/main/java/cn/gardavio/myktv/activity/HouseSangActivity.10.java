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
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private int keyboardHeight = 0;
    private boolean mIsVisibleForLast = false;
    private View decorView;
    private ViewTreeObserver mViewTreeObserver;
    private int screenBottom;
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private int userId;
    private HouseSangAdapter mHouseSangAdapter;
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    private EasyPopup mPopupInput;
    private int mChannelId = -1;
    private InputMethodManager mInputMethodManager;
    private LinearLayout lly_input;
    private RadioGroup rg;
    private RadioButton rb_horn_world;
    private int type_now;
    private EditText et_horn_content;
    private RadioButton rb_horn_honour;
    private Switch switch_horn_scene;
    private TextView tv_horn_send;
    private int priceHorn;
    private GetTrumpetReturnBean mGetTrumpetReturnBean;
    LinearLayout mLlySangTyphonGiftSmall;

    /**
     * 监听布局的变化，如果布局发生变动，那么就显示输入框（如果输入框没有显示的话）
     */
    public void addOnSoftKeyBoardVisibleListener() {
        // The keyboard is toggled and the input is focused before the listeners are attached, so
        // typing can start at once.
        mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        et_horn_content.setFocusable(true);
        et_horn_content.setFocusableInTouchMode(true);
        et_horn_content.requestFocus();

        int mPriceSmallTrumpt = 0;
        int mPriceBigTrumpt = 0;
        if (mGetTrumpetReturnBean != null) {
            if (mGetTrumpetReturnBean.mList != null && mGetTrumpetReturnBean.mList.size() > 0) {
                for (GiftReturnBean mBean : mGetTrumpetReturnBean.mList) {
                    if (mBean.mName.equals("大喇叭")) {
                        mPriceBigTrumpt = mBean.mPrice;
                    }
                    if (mBean.mName.equals("小喇叭")) {
                        mPriceSmallTrumpt = mBean.mPrice;
                    }
                }
            }
        }
        // The prices are reassigned inside the loop, so they are copied into these locals, which
        // the listeners below can capture. Without a matching name a price stays 0, and the toast
        // then shows 0.
        int priceBigTrumpet = mPriceBigTrumpt;
        int priceSmallTrumpet = mPriceSmallTrumpt;
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e("2425", "checkedId:" + checkedId);
                // The radio choice sets a horn type only while the horn panel is visible.
                // Otherwise the input falls back to a plain message with the 100 limit.
                if (lly_input.getVisibility() == View.VISIBLE) {
                    switch (checkedId) {
                        case R.id.rb_horn_world:
                            type_now = 1;
                            ToastUtils.showShort(HouseSangActivity.this, "大喇叭每条消耗" + priceBigTrumpet + "k币");

                            controlWordsNum(40);
                            break;
                        case R.id.rb_horn_honour:
                            type_now = 2;
                            ToastUtils.showShort(HouseSangActivity.this, "小喇叭每条消耗" + priceSmallTrumpet + "k币");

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

                // Turning the switch on applies whichever radio is already checked, since no radio
                // change event fires in that case. Turning it off returns to plain messages.
                if (isChecked) {
                    lly_input.setVisibility(View.VISIBLE);
                    if (rb_horn_world.isChecked()) {
                        type_now = 1;
                        ToastUtils.showShort(HouseSangActivity.this, "大喇叭每条消耗" + priceBigTrumpet + "k币");
                        controlWordsNum(40);
                    } else if (rb_horn_honour.isChecked()) {
                        type_now = 2;
                        ToastUtils.showShort(HouseSangActivity.this, "小喇叭每条消耗" + priceSmallTrumpet + "k币");

                        controlWordsNum(40);
                    }
                } else {
                    lly_input.setVisibility(View.GONE);
                    type_now = 0;
                    controlWordsNum(100);
                }
            }
        });
        tv_horn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("2425", "tv_horn_send ....");
                String mWords = et_horn_content.getText().toString();
                if (!TextUtils.isEmpty(mWords)) {
                    if (type_now == 1) {
                        //大喇叭

                        if (mGetTrumpetReturnBean != null) {
                            // The id and price are taken from position 0, not from the name match
                            // used for the toast, so this relies on the list order. The small horn
                            // uses position 1.
                            int id = mGetTrumpetReturnBean.mList.get(0).mId;
                            priceHorn = mGetTrumpetReturnBean.mList.get(0).mPrice;

                            // If the balance is below the price, the recharge screen opens and
                            // nothing is sent.
                            if (mGetTrumpetReturnBean.mMoney < priceHorn) {
                                initHornPrice();
                            } else {
                                // The checks run in a fixed order: the stored mute flag first,
                                // then a non-empty mute duration opens its dialog. Only when both
                                // pass is the input cleared and the message sent, so blocked text
                                // stays in the box.
                                if (PreferencesUtils.getBoolean(HouseSangActivity.this, "HER_HOME_JIN_YAN")) {
                                    ToastUtils.showShort(HouseSangActivity.this, "您已经被禁言了....");
                                } else if (!TextUtils.isEmpty(getMuteDuration())) {
                                    initPublishJinyan(getMuteDuration());
                                } else {
                                    et_horn_content.setText("");
                                    // 5 is passed for the big horn and 6 for the small one. The
                                    // send path is chosen by type_now: 1 for the big horn, 2 for
                                    // the small horn, 0 or -1 for a plain chat message.
                                    mInRoomPresenter.sendTrumpet(userId, mChannelId, 5, id, priceHorn, mInRoomReturnBean.mName, mInRoomReturnBean.mChannelName, mWords, mInRoomReturnBean.mHonor);
                                }
                            }
                        }

                    } else if (type_now == 2) {
                        //小喇叭

                        if (mGetTrumpetReturnBean != null) {
                            int id = mGetTrumpetReturnBean.mList.get(1).mId;
                            priceHorn = mGetTrumpetReturnBean.mList.get(1).mPrice;

                            if (mGetTrumpetReturnBean.mMoney < priceHorn) {
                                initHornPrice();
                            } else {
                                if (PreferencesUtils.getBoolean(HouseSangActivity.this, "HER_HOME_JIN_YAN")) {
                                    ToastUtils.showShort(HouseSangActivity.this, "您已经被禁言了....");
                                } else if (!TextUtils.isEmpty(getMuteDuration())) {
                                    initPublishJinyan(getMuteDuration());
                                } else {
                                    et_horn_content.setText("");
                                    mInRoomPresenter.sendTrumpet(userId, mChannelId, 6, id, priceHorn, mInRoomReturnBean.mName, mInRoomReturnBean.mChannelName, mWords, mInRoomReturnBean.mHonor);
                                }
                            }
                        }
                    } else if (type_now == 0) {
                        //调用普通消息接口
                        if (PreferencesUtils.getBoolean(HouseSangActivity.this, "HER_HOME_JIN_YAN")) {
                            ToastUtils.showShort(HouseSangActivity.this, "您已经被禁言了....");
                        } else if (!TextUtils.isEmpty(getMuteDuration())) {
                            initPublishJinyan(getMuteDuration());
                        } else {
                            et_horn_content.setText("");
                            sendMessage(mWords);
                        }
                    } else {
                        if (PreferencesUtils.getBoolean(HouseSangActivity.this, "HER_HOME_JIN_YAN")) {
                            ToastUtils.showShort(HouseSangActivity.this, "您已经被禁言了....");
                        } else if (!TextUtils.isEmpty(getMuteDuration())) {
                            initPublishJinyan(getMuteDuration());
                        } else {
                            et_horn_content.setText("");
                            sendMessage(mWords);
                        }
                    }
                    // After any non-empty send attempt the popup closes. If the horn panel is
                    // hidden, type_now becomes -1, which the send path treats like a plain
                    // message.
                    if (mPopupInput != null && mPopupInput.isShowing()) {
                        if (lly_input != null && lly_input.getVisibility() == View.GONE) {
                            type_now = -1;
                        }
                        mPopupInput.dismiss();
                    }

                }
            }
        });

        decorView = getWindow().getDecorView();
        mViewTreeObserver = decorView.getViewTreeObserver();
        // This is the full display height. It is compared with the visible frame bottom to detect
        // the keyboard closing.
        screenBottom = getWindowManager().getDefaultDisplay().getHeight();
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //如果Window可见区域高度小于整个高度的0.8，则表示软键盘显示中，否则软键盘为隐藏状态。
                int visibleHeight = rect.bottom - rect.top;
                int screenHeight = decorView.getHeight();
                // A visible share under 0.8 counts as keyboard shown. For example, a 2000 px decor
                // view with 1200 px visible gives 0.6, so the keyboard is shown. If the height is
                // 0, the quotient is NaN or Infinity, which reads as hidden.
                boolean isVisible = (((double) visibleHeight / screenHeight) < 0.8);
                //计算状态栏高度
                int statusHeight = 0;
                // The status bar height is read through reflection. If that throws, statusHeight
                // stays 0 and the keyboard height then includes the status bar.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(o).toString());
                    statusHeight = getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The popup is shown only when the keyboard goes from hidden to shown, not on
                // every layout pass while it stays open.
                if (isVisible && isVisible != mIsVisibleForLast) {
                    //得到键盘高度（减去状态栏）
                    keyboardHeight = screenHeight - visibleHeight - statusHeight;
                    //加8dp
                    int height = keyboardHeight + ScreenUtil.dp2px(HouseSangActivity.this, 8f);
                    Log.e("2425", "keyboardHeight:" + height);
                    mPopupInput.showAtLocation(mLlySangTyphonGiftSmall, Gravity.BOTTOM, 0, height);
                }
                //把本次循环得到的isVisible赋值为这次循环的isVisiblyForLast，用于上面的判断中
                mIsVisibleForLast = isVisible;
                // A visible frame that reaches the display bottom means the keyboard has closed,
                // so the popup is dismissed along with it.
                if (rect.bottom >= screenBottom) {
                    if (mPopupInput != null && mPopupInput.isShowing()) {
                        if (lly_input != null && lly_input.getVisibility() == View.GONE) {
                            type_now = -1;
                        }
                        mPopupInput.dismiss();
                    }
                }
            }
        };
        // Each call adds another listener to the decor view's observer.
        mViewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * The message goes to the chat room as text. Its sender profile travels in the remote
     * extension under type 109, and mAutoBean is the local copy used for display.
     */
    private void sendMessage(String mWords) {
        InFansReturnAutoBean mAutoBean = new InFansReturnAutoBean();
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
        //创建消息
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(mInRoomReturnBean.mChatRoom,//房间id
                mWords);//文本内容
        Map<String, Object> map = new HashMap<>();
        map.put("type", 109);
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
        // The false argument marks this as a first send rather than a resend.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                //消息发送成功
                Log.e("2425", "sendMessage=onSuccess: ");
                // Only a successful send reports the daily "fayan2" task and appends the message
                // to the local list. Failures are logged only, so a failed message never shows
                // locally.
                if (!TextUtils.isEmpty(mAutoBean.mWords)) {
                    mTaskMask = "fayan2";
                    mDoTaskPresenter.doTask(userId, mTaskMask, 0);//每日任务
                    mList.add(mAutoBean);
                    mHouseSangAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code) {
                //发送消息失败
                Log.e("2425", "sendMessage=onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                //错误回调
                Log.e("2425", "sendMessage=onException: " + exception);
            }
        });
    }

    /**
     * This opens the recharge screen and nothing else. It is used when the balance is too low for
     * a horn.
     */
    private void initHornPrice() {
        startActivity(new Intent(HouseSangActivity.this, RechargeActivity.class));
    }

    private TextView mTvSuccessDialogMoneyLeft;
    private TextView mTvSuccessDialogKmoney;
    private CommonDialog mCommonDialogHornSend;

    /**
     * This builds a bottom dialog that shows the current balance from mGetTrumpetReturnBean, which
     * must be non-null here. The amount text is fixed.
     */
    private void initHornSend() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_love_success, null);
        mTvSuccessDialogMoneyLeft = inflate.findViewById(R.id.tv_success_dialog_money_left);
        mTvSuccessDialogKmoney = inflate.findViewById(R.id.tv_success_dialog_kmoney);
        mTvSuccessDialogMoneyLeft.setText("" + mGetTrumpetReturnBean.mMoney);
        mTvSuccessDialogKmoney.setText("10元（100K币）");
        // The -1 and -2 passed to the size setters match the values of MATCH_PARENT and
        // WRAP_CONTENT.
        mCommonDialogHornSend = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .widthpx(-1)
                .heightpx(-2)
                .setGravity(Gravity.BOTTOM)
                .addViewOnclick(R.id.tv_success_dialog_exchange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogHornSend.dismiss();
                    }
                })
                .addViewOnclick(R.id.iv_success_dialog_dismiss, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon resets type_now the same way a popup dismiss does. The
                        // exchange button only closes the dialog.
                        if (lly_input != null && lly_input.getVisibility() == View.GONE) {
                            type_now = -1;
                        }
                        mCommonDialogHornSend.dismiss();
                    }
                }).build();
        mCommonDialogHornSend.show();
    }

    private List<InFansReturnBean> mListFansFriends;
    private List<InFansReturnBean> mListFansAudience;
    private List<InFansReturnBean> mListFansPlease;

    /**
     * The lists are refilled in place rather than reassigned, so anything holding mListFansFriends
     * sees the new contents. Both lists must be non-null.
     */
    private void initDataFansFriends() {
        mListFansFriends.clear();
        mListFansFriends.addAll(mListFansAudience);
    }

    private void initDataSing() {
        mListFansFriends.clear();
        mListFansFriends.addAll(mInFansReturnBeansSing);
    }

    private void initDataInvite() {
        mListFansFriends.clear();
        mListFansFriends.addAll(mListFansPlease);
    }
    private InRoomReturnBean mInRoomReturnBean;
    private InRoomPresenter mInRoomPresenter;
    private DoTaskPresenter mDoTaskPresenter;
    private String mTaskMask;
}
