package cn.gardavio.myktv.activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.RedPacketItemAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.RedPacketItemBean;
import cn.gardavio.myktv.mvp.entity.RedPacketReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.RedPacketPresenter;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

/**
 * The in-room activity. It implements the view callbacks of many presenters; the gift banner and
 * the red-packet dialogs are handled here.
 */
public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView
        , INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView
        , IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView
        , IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView
        , IGetRoomGiftsView, IAddSongTimeView {
    RelativeLayout mRlySangGiftAlert;
    CircleImageView mIvSangGiftFans;
    ImageView mIvSangGiftShow;
    TextView mTvSangGiftNotes;
    TextView mTvSangGiftNumber;
    private TextView mTvSendMoney;
    private int userId;
    /**
     * -1 until a channel is known; it is sent as the room id when a red packet is added.
     */
    private int mChannelId = -1;
    private List<InFansReturnBean> mListFansAudience;
    private RedPacketPresenter mRedPacketPresenter;//红包
    private CommonDialog mCommonDialogBagAdd;
    private CommonDialog mCommonDialogBagTip;
    private CommonDialog mCommonDialogBagOpen;
    private CommonDialog mCommonDialogBagView;
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;//房间礼物列表

    @Override
    public void redPacketAdd(UserRoomCommonBean bean) {
        loadingDismiss();
        ToastUtils.showShort(this, "发红包成功....");
        // The balance is reduced locally by the amount entered in the dialog instead of being
        // fetched again. The two views are null-checked because the send dialog may never have
        // been built.
        mGetRoomGiftsReturnBean.mMoney = mGetRoomGiftsReturnBean.mMoney - mBagMoney;
        if (tv_add_money_total != null) tv_add_money_total.setText("K币余额：" + mGetRoomGiftsReturnBean.mMoney);
        if (mTvSendMoney != null) mTvSendMoney.setText(mGetRoomGiftsReturnBean.mMoney + "");
        // The input state is cleared so the next send dialog starts with the send button disabled.
        mBagMoney = 0;
        mBagNumber = 0;
        isAddMoney = false;
        isAddNumber = false;
    }

    /**
     * 点击礼物赠送=================================================================================================
     */
    private void sendingGift(Object object, String picture, String notes, String giftPicture, int digest) {
        String number = String.valueOf(object);
        ImageView imageView = new ImageView(HouseSangActivity.this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Glide.with throws on an activity that is already destroyed, so the whole banner and
        // effect are skipped once the screen is gone.
        if (!isDestroyed()) {
            // Without a sender picture, the default female icon is shown.
            Glide.with(HouseSangActivity.this).load(TextUtils.isEmpty(picture) ? R.mipmap.icon_female : picture).into(mIvSangGiftFans);
            Glide.with(HouseSangActivity.this).load(giftPicture).into(mIvSangGiftShow);
            mTvSangGiftNotes.setText(notes + "送了");
            mTvSangGiftNumber.setText("×1");
            mRlySangGiftAlert.setVisibility(View.VISIBLE);
            mTvSangGiftNumber.setVisibility(View.VISIBLE);
            // The banner hides itself after 7.5 s. Every gift posts its own timer, and none of
            // them is cancelled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlySangGiftAlert.setVisibility(View.GONE);
                    mTvSangGiftNumber.setVisibility(View.GONE);
                }
            }, 7500);
            // The object passed in is turned into a string and used as the GIF source. This
            // request plays the full-screen effect, apart from the banner above.
            Glide.with(HouseSangActivity.this).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(number)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                // Reads Glide's private fields by name (GifDrawable.state, then
                                // frameLoader, then gifDecoder) to reach the decoder's per-frame
                                // delays, which GifDrawable does not expose. Renaming any of these
                                // inside Glide makes this throw. The exception is then only
                                // printed and no removal is posted for this view.
                                Field stateField = GifDrawable.class.getDeclaredField("state");
                                stateField.setAccessible(true);
                                Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(resource)));
                                Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelayMethod.setAccessible(true);

                                //设置只播放一次
                                resource.setLoopCount(1);

                                //获得总帧数
                                int count = resource.getFrameCount();
                                int delay = 0;
                                // Summing the frame delays gives the length of one play, since the
                                // loop count is set to 1. For example, 3 frames of 100 ms give
                                // 300, and the view is removed after 4300 ms.
                                for (int i = 0; i < count; i++) {
                                    //计算每一帧所需要的时间进行累加
                                    delay += (int) getDelayMethod.invoke(gifDecoder, i);
                                }
                                // The extra 4000 ms keeps the last frame on screen after the
                                // single play before the overlay view is detached.
                                imageView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((ViewGroup) imageView.getParent()).removeView(imageView);
                                    }
                                }, delay + 4000);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            // Returning false lets Glide go on and put the drawable into
                            // imageView; true would mean the listener had handled it and nothing
                            // would show.
                            return false;
                        }
                    }).into(imageView);
            // Each gift adds a new ImageView on top of the content; only the delayed runnable in
            // the listener takes it away again.
            imageView.setLayoutParams(layoutParams);
            addContentView(imageView, layoutParams);
        }
    }

    /**
     * 点击红包弹框=====================================================================
     */
    private ImageView iv_add_dismiss;
    private ImageView iv_add_more;
    private TextView tv_add_crowed;
    private TextView tv_add_house_number;
    private TextView tv_add_money_consume;
    private TextView tv_add_money_total;
    private TextView tv_add_operating;
    private EditText et_add_money_single;
    private EditText et_add_number;
    private EditText et_add_remark;
    private int mBagMoney;
    private int mBagNumber;
    private boolean isAddMoney, isAddNumber;

    /**
     * Builds a fresh send dialog on every call. The views and the amount and number state are
     * class fields shared with the success callback, so they are rebound and reset here.
     * mListFansAudience and mGetRoomGiftsReturnBean must already be set.
     */
    private void redPacketAdd() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_add, null, false);
        //控件
        iv_add_dismiss = (ImageView) view.findViewById(R.id.iv_add_dismiss);
        iv_add_more = (ImageView) view.findViewById(R.id.iv_add_more);
        tv_add_crowed = (TextView) view.findViewById(R.id.tv_add_crowed);
        tv_add_house_number = (TextView) view.findViewById(R.id.tv_add_house_number);
        tv_add_money_consume = (TextView) view.findViewById(R.id.tv_add_money_consume);
        tv_add_money_total = (TextView) view.findViewById(R.id.tv_add_money_total);
        tv_add_operating = (TextView) view.findViewById(R.id.tv_add_operating);
        et_add_money_single = (EditText) view.findViewById(R.id.et_add_money_single);
        et_add_number = (EditText) view.findViewById(R.id.et_add_number);
        et_add_remark = (EditText) view.findViewById(R.id.et_add_remark);
        mBagMoney = 0;
        mBagNumber = 0;
        isAddMoney = false;
        isAddNumber = false;
        tv_add_operating.setSelected(false);
        tv_add_operating.setEnabled(false);
        et_add_money_single.setFocusable(true);
        et_add_money_single.requestFocus();
        et_add_money_single.setFocusableInTouchMode(true);
        //数据
        tv_add_house_number.setText("本房间共" + mListFansAudience.size() + "人");
        tv_add_money_total.setText("K币余额：" + mGetRoomGiftsReturnBean.mMoney);
        //监听
        et_add_money_single.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = et_add_money_single.getText().toString();
                if (!TextUtils.isEmpty(keywords)) {
                    // Zero or a negative value leaves isAddMoney false, and an empty field does
                    // the same; only a positive amount counts.
                    mBagMoney = Integer.parseInt(keywords);
                    if (mBagMoney > 0) {
                        isAddMoney = true;
                        dealOpenShow();
                    } else {
                        isAddMoney = false;
                        dealOpenShow();
                    }
                } else {
                    isAddMoney = false;
                    dealOpenShow();
                }
            }
        });
        et_add_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = et_add_number.getText().toString();
                if (!TextUtils.isEmpty(keywords)) {
                    // Same rule as for the amount: only a positive count sets isAddNumber.
                    mBagNumber = Integer.parseInt(keywords);
                    if (mBagNumber > 0) {
                        isAddNumber = true;
                        dealOpenShow();
                    } else {
                        isAddNumber = false;
                        dealOpenShow();
                    }
                } else {
                    isAddNumber = false;
                    dealOpenShow();
                }
            }
        });
        iv_add_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialogBagAdd.dismiss();
            }
        });
        iv_add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redPacketTip();
            }
        });
        tv_add_operating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request goes out; the result only arrives through
                // the redPacketAdd(bean) callback.
                mCommonDialogBagAdd.dismiss();
                String remark = et_add_remark.getText().toString();
                // An empty remark is replaced by the default greeting before sending.
                if (TextUtils.isEmpty(remark)) remark = "恭喜发财，大吉大利";
                mRedPacketPresenter.redPacketAdd(userId, mChannelId, mBagMoney, mBagNumber, remark);
            }
        });
        // All four red-packet dialogs use the same style, centring and 310 by 472 dp size, and
        // close on an outside touch.
        mCommonDialogBagAdd = new CommonDialog.Builder(this)
                .view(view).style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER).widthDimenRes(R.dimen.dp_310).heightDimenRes(R.dimen.dp_472).build();
        mCommonDialogBagAdd.show();
    }

    /**
     * The send button is enabled only when both the amount and the count are positive. Otherwise
     * the cost shows "0.00".
     */
    private void dealOpenShow() {
        if (isAddMoney && isAddNumber) {
            tv_add_operating.setSelected(true);
            tv_add_operating.setEnabled(true);
            tv_add_money_consume.setText(mBagMoney + "");
        } else {
            tv_add_operating.setSelected(false);
            tv_add_operating.setEnabled(false);
            tv_add_money_consume.setText("0.00");
        }
    }

    /**
     * 发红包说明弹框=======================================================================
     */
    private ImageView iv_tip_dismiss;
    private TextView tv_bag_see;

    private void redPacketTip() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_tip, null, false);
        //控件
        iv_tip_dismiss = (ImageView) view.findViewById(R.id.iv_tip_dismiss);
        tv_bag_see = (TextView) view.findViewById(R.id.tv_bag_see);
        iv_tip_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialogBagTip.dismiss();
            }
        });
        tv_bag_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialogBagTip.dismiss();
            }
        });
        mCommonDialogBagTip = new CommonDialog.Builder(this)
                .view(view).style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER).widthDimenRes(R.dimen.dp_310).heightDimenRes(R.dimen.dp_472).build();
        mCommonDialogBagTip.show();
    }

    /**
     * 拆红包弹框=======================================================================
     */
    private ImageView iv_open_dismiss;
    private CircleImageView iv_open_head;
    private TextView tv_open_name;
    private TextView tv_open_remark;
    private CircleImageView iv_open_operating;
    private int userIdOpen;//点击了拆的用户
    private int idOpen;//点击了拆的红包
    private Vector<CommonDialog> vector;
    private int index;

    /**
     * Grab dialogs can stack when several red packets arrive. Each is appended to vector, and
     * index is meant to point at the topmost one, which is the one shown and closed.
     */
    private void redPacketOpen(final int id, final String name, final String picture, final String remark) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_open, null, false);
        //控件
        iv_open_dismiss = (ImageView) view.findViewById(R.id.iv_open_dismiss);
        tv_open_name = (TextView) view.findViewById(R.id.tv_open_name);
        tv_open_remark = (TextView) view.findViewById(R.id.tv_open_remark);
        iv_open_head = (CircleImageView) view.findViewById(R.id.iv_open_head);
        iv_open_operating = (CircleImageView) view.findViewById(R.id.iv_open_operating);
        //数据监听
        if (!isDestroyed()) {
            Glide.with(HouseSangActivity.this).load(picture)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai)
                    .into(iv_open_head);
        }
        tv_open_name.setText(name);
        tv_open_remark.setText(remark);
        iv_open_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the dialog at index, not necessarily the one that owns this button.
                vector.get(index).dismiss();
            }
        });
        iv_open_operating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vector.get(index).dismiss();
                // The grabbing user and the packet id are kept so the grab result can be matched
                // to this click.
                userIdOpen = userId;
                idOpen = id;
                mRedPacketPresenter.redPacketGrap(userId, id);
            }
        });
        mCommonDialogBagOpen = new CommonDialog.Builder(this)
                .view(view).style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER).widthDimenRes(R.dimen.dp_310).heightDimenRes(R.dimen.dp_472).build();
        vector.add(mCommonDialogBagOpen);
        //显示
        index++;
        vector.get(index).show();
        // On dismiss, the entry at index is removed and index steps back, so the previous dialog
        // becomes the top again.
        vector.get(index).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                vector.remove(index);
                index--;
            }
        });
    }

    /**
     * 点击查看小计弹框===============================================================================
     */
    private ImageView iv_view_dismiss;
    private CircleImageView iv_view_head;
    private TextView tv_view_whose;
    private TextView tv_view_remark;
    private TextView tv_view_money;
    private TextView tv_view_left;
    private RecyclerView rc_view_view;
    private List<RedPacketItemBean> mRedPacketItemBeanList;
    private RedPacketItemAdapter mRedPacketItemAdapter;

    /**
     * Shows the details of one red packet: its sender, its remark, what this user got, and the
     * list of everyone who grabbed one.
     */
    private void redPacketViewed(RedPacketReturnBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_view, null, false);
        //控件
        iv_view_dismiss = (ImageView) view.findViewById(R.id.iv_view_dismiss);
        iv_view_head = (CircleImageView) view.findViewById(R.id.iv_view_head);
        tv_view_whose = (TextView) view.findViewById(R.id.tv_view_whose);
        tv_view_remark = (TextView) view.findViewById(R.id.tv_view_remark);
        tv_view_money = (TextView) view.findViewById(R.id.tv_view_money);
        tv_view_left = (TextView) view.findViewById(R.id.tv_view_left);
        rc_view_view = (RecyclerView) view.findViewById(R.id.rc_view_view);
        //数据
        if (!isDestroyed()) {
            Glide.with(HouseSangActivity.this).load(bean.mPicture)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_view_head);
        }
        tv_view_whose.setText(bean.mName + "的红包");
        tv_view_remark.setText(bean.mRemark);
        // The amount shown is that of the last entry whose user id equals userId. It is 0 if this
        // user got nothing or the list is null or empty.
        int tvMoney = 0;
        if (bean.mRedPacketOutList != null && bean.mRedPacketOutList.size() > 0) {
            for (RedPacketItemBean redPacketItemBean : bean.mRedPacketOutList) {
                if (redPacketItemBean.mUserId == userId) {
                    tvMoney = redPacketItemBean.mAmount;
                }
            }
        }
        tv_view_money.setText(tvMoney + "");
        // For example, a total of 5, an amount of 100 and a stock of 2 read as 5 packets worth 100
        // K coins, with 2 not yet taken.
        tv_view_left.setText(bean.mTotal + "个红包" + bean.mAmount + "K币，还有" + bean.mStock + "个未被领取");
        // mRedPacketItemBeanList must already exist. It is cleared and refilled in place, and a
        // new adapter is bound to it each time.
        mRedPacketItemBeanList.clear();
        if (bean.mRedPacketOutList != null && bean.mRedPacketOutList.size() > 0)
            mRedPacketItemBeanList.addAll(bean.mRedPacketOutList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HouseSangActivity.this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rc_view_view.setLayoutManager(linearLayoutManager);
        mRedPacketItemAdapter = new RedPacketItemAdapter(HouseSangActivity.this, mRedPacketItemBeanList);
        rc_view_view.setAdapter(mRedPacketItemAdapter);
        //监听
        iv_view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialogBagView.dismiss();
            }
        });
        mCommonDialogBagView = new CommonDialog.Builder(this)
                .view(view).style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER).widthDimenRes(R.dimen.dp_310).heightDimenRes(R.dimen.dp_472).build();
        mCommonDialogBagView.show();
    }
}
