/*
 * Runs the in-room gift animation and the red-packet dialogs for a singing-room screen.
 * sendingGift fills a banner with sender and receiver avatars, hides it 7500 ms after the latest
 * gift, and overlays the gift GIF, which plays once and is removed after its summed frame time
 * plus 4000 ms. redPacketAdd, dealOpenShow and the text watchers gate the send button on a
 * positive amount and count, then pass the request to RedPacketPresenter. The
 * redPacketAdd(UserRoomCommonBean) callback deducts the sent amount from the cached balance.
 * redPacketOpen keeps its dialogs in a Vector indexed by index, and redPacketViewed lists who
 * grabbed a packet.
 */
package cn.gardavio.myktv.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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

public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener
        , IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView
        , ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView
        , IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView
        , IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView {

    /**
     * Channel sent with each new red packet; -1 until a channel is assigned.
     */
    private int mChannelId = -1;
    private RedPacketPresenter mRedPacketPresenter;
    private boolean isAddMoney;
    private boolean isAddNumber;
    /**
     * Last positive-or-zero values parsed from the amount and count fields; emptying a field
     * clears only the matching flag and leaves the old number here, so dealOpenShow still disables
     * sending.
     */
    private int mBagMoney;
    private int mBagNumber;
    private TextView mTvSendMoney;
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    /**
     * Stack of open-packet dialogs; index must equal the position of the newest element, because
     * redPacketOpen reads vector.get(++index) right after adding and each dismissal removes at
     * index and steps it back.
     */
    private Vector<CommonDialog> vector;
    private int idOpen;
    /**
     * Current user's id, sent with add and grab requests and used to pick this user's share in
     * redPacketViewed.
     */
    private int userId;
    private int userIdOpen;
    private RedPacketItemAdapter mRedPacketItemAdapter;
    private List<RedPacketItemBean> mRedPacketItemBeanList;
    private int index;
    private List<InFansReturnBean> mListFansAudience;
    /**
     * Holds only the banner-hide runnables, so clearing all its callbacks in sendingGift touches
     * nothing else.
     */
    private final Handler mGiftHandler = new Handler();

    /**
     * Shows the gift banner and overlays an animated GIF of the gift; emojization is turned into
     * the GIF URL with String.valueOf, so any object's string form is loaded as-is.
     */
    private void sendingGift(Object emojization, String headUrl, String nameStr, String toHeadUrl, int number) {
        String stringUrl = String.valueOf(emojization);
        final ImageView mImageView = new ImageView(this);
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Glide.with throws for a destroyed activity, so nothing is loaded or added once the
        // screen is gone.
        if (!this.isDestroyed()) {
            // An empty sender avatar URL falls back to the built-in female icon; the receiver
            // avatar has no fallback.
            Glide.with(this).load(TextUtils.isEmpty(headUrl) ? R.mipmap.icon_female : headUrl).into(mIvSangGiftFans);
            Glide.with(this).load(toHeadUrl).into(mIvSangGiftShow);
            mTvSangGiftNotes.setText(nameStr + "送了");
            mTvSangGiftNumber.setText("×" + number);
            mRlySangGiftAlert.setVisibility(View.VISIBLE);
            mTvSangGiftNumber.setVisibility(View.VISIBLE);
            // Each call replaces any pending hide with its own 7500 ms hide, so the banner stays
            // for the full time after the latest gift.
            mGiftHandler.removeCallbacksAndMessages(null);
            mGiftHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlySangGiftAlert.setVisibility(View.GONE);
                    mTvSangGiftNumber.setVisibility(View.GONE);
                }
            }, 7500);
            // RESOURCE disk caching stores the decoded GIF so repeated gifts with the same URL
            // skip the network.
            Glide.with(this).asGif().
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(stringUrl).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                    // Returning false lets Glide's normal failure handling run on the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                    //首先得到state变量
                    try {
                        // GifDrawable exposes no per-frame delays, so reflection walks
                        // GifDrawable.state, then GifState.frameLoader, then
                        // GifFrameLoader.gifDecoder, and calls GifDecoder.getDelay(int) on the
                        // decoder.
                        Field stateField = GifDrawable.class.getDeclaredField("state");
                        stateField.setAccessible(true);
                        Object gifState = stateField.get(resource);
                        //得到frameLoader变量
                        Class<?> gifStateClass = null;
                        gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                        Field frameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                        frameLoaderField.setAccessible(true);
                        Object gifFrameLoader = frameLoaderField.get(gifState);
                        Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                        Class<?> GifDecoder;
                        GifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                        Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                        gifDecoderField.setAccessible(true);
                        Object gifDecoder = gifDecoderField.get(gifFrameLoader);
                        Method getDelayMethod = GifDecoder.getDeclaredMethod("getDelay", int.class);
                        getDelayMethod.setAccessible(true);
                        //设置只播放一次
                        resource.setLoopCount(1);
                        //获取总帧数
                        int count = resource.getFrameCount();
                        // Sum of every frame's delay in milliseconds; for example 3 frames of 100
                        // ms each give 300, so with one loop the view is removed 4300 ms after the
                        // resource is ready.
                        int delay = 0;
                        for (int i = 0; i < count; i++) {
                            //计算每一帧所需要时间的总和
                            delay += (int) getDelayMethod.invoke(gifDecoder, i);
                        }
                        //动画播放完成后移除ImageView
                        mImageView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The parent is the content frame the view was added to by
                                // addContentView below.
                                ViewGroup parent = (ViewGroup) mImageView.getParent();
                                parent.removeView(mImageView);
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
                    // Returning false lets Glide still set the drawable into mImageView itself.
                    return false;
                }
            }).into(mImageView);
            mImageView.setLayoutParams(mLayoutParams);
            // Adds the GIF view on top of the existing content at wrap-content size; it stays
            // until the delayed removal above runs.
            addContentView(mImageView, mLayoutParams);
        }
    }

    /**
     * Gift banner views used by sendingGift without null checks, so they must be bound before the
     * first gift is shown.
     */
    CircleImageView mIvSangGiftFans;
    ImageView mIvSangGiftShow;
    TextView mTvSangGiftNotes;
    TextView mTvSangGiftNumber;
    RelativeLayout mRlySangGiftAlert;

    private TextView tv_add_operating, tv_add_crowed, tv_add_house_number, tv_add_money_consume, tv_add_money_total;
    private EditText et_add_money_single, et_add_number, et_add_remark;
    private ImageView iv_add_dismiss, iv_add_more;
    private CommonDialog mCommonDialogBagAdd;
    private CommonDialog mCommonDialogBagTip;
    private TextView tv_bag_see;
    private ImageView iv_tip_dismiss;
    private TextView tv_open_name, tv_open_remark;
    private CircleImageView iv_open_head;
    private ImageView iv_open_dismiss;
    private CircleImageView iv_open_operating;
    private CommonDialog mCommonDialogBagOpen;
    private ImageView iv_view_dismiss;
    private CircleImageView iv_view_head;
    private TextView tv_view_whose, tv_view_remark, tv_view_money, tv_view_left;
    private RecyclerView rc_view_view;
    private CommonDialog mCommonDialogBagView;

    /**
     * Builds and shows the send-packet dialog; every call inflates fresh views and replaces the
     * fields above, so watchers and listeners always belong to the newest dialog.
     */
    private void redPacketAdd() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_add, null);
        iv_add_dismiss = inflate.findViewById(R.id.iv_add_dismiss);
        iv_add_more = inflate.findViewById(R.id.iv_add_more);
        tv_add_crowed = inflate.findViewById(R.id.tv_add_crowed);
        tv_add_house_number = inflate.findViewById(R.id.tv_add_house_number);
        tv_add_money_consume = inflate.findViewById(R.id.tv_add_money_consume);
        tv_add_money_total = inflate.findViewById(R.id.tv_add_money_total);
        tv_add_operating = inflate.findViewById(R.id.tv_add_operating);
        et_add_money_single = inflate.findViewById(R.id.et_add_money_single);
        et_add_number = inflate.findViewById(R.id.et_add_number);
        et_add_remark = inflate.findViewById(R.id.et_add_remark);

        // Starting from zero with both flags false keeps the send button disabled until both
        // fields hold positive numbers.
        mBagMoney = 0;
        mBagNumber = 0;
        isAddMoney = false;
        isAddNumber = false;
        tv_add_operating.setSelected(false);
        tv_add_operating.setEnabled(false);
        //获取焦点
        et_add_money_single.setFocusable(true);
        et_add_money_single.requestFocus();
        et_add_money_single.setFocusableInTouchMode(true);
        // Head count is the size of mListFansAudience, which must be non-null here, as must
        // mGetRoomGiftsReturnBean for the balance line.
        tv_add_house_number.setText("本房间共" + mListFansAudience.size() + "人");
        tv_add_money_total.setText("K币余额：" + mGetRoomGiftsReturnBean.mMoney);

        et_add_money_single.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reparses the whole field; for example "50" sets mBagMoney to 50 and
                // the flag true, while "0" or an empty field sets the flag false.
                String trim = et_add_money_single.getText().toString();
                //判断如果金额为空的话，显示金额0，文字设置不可用，和底色
                if (!TextUtils.isEmpty(trim)) {
                    mBagMoney = Integer.parseInt(trim);
                    //判断如果金额大于零，修改金额是可用的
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trim = et_add_number.getText().toString();
                //判断如果个数为空的话，显示金额0，文字设置不可用，和底色
                if (!TextUtils.isEmpty(trim)) {
                    mBagNumber = Integer.parseInt(trim);
                    //判断如果个数大于零，才是可用的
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

        // The close icon and the send button both close this dialog through mCommonDialogBagAdd,
        // which always refers to the dialog built last.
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
                mCommonDialogBagAdd.dismiss();
                String remark = et_add_remark.getText().toString();
                // An empty remark is replaced with a fixed greeting before sending.
                if (TextUtils.isEmpty(remark)) {
                    remark = "恭喜发财，大吉大利";
                }
                // mBagMoney and mBagNumber are left unchanged here so the success callback can
                // deduct the same amount; the loading indicator it dismisses is started outside
                // this method.
                mRedPacketPresenter.redPacketAdd(userId, mChannelId, mBagMoney, mBagNumber, remark);
            }
        });

        mCommonDialogBagAdd = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_310)
                .heightDimenRes(R.dimen.dp_472)
                .build();
        mCommonDialogBagAdd.show();
    }

    /**
     * Called from both watchers after every edit; the button is selected and enabled only when
     * both flags are true.
     */
    private void dealOpenShow() {
        //判断金额和个数都是可输入的，才变为可用
        if (isAddMoney && isAddNumber) {
            // For example amount 50 with count 5 enables sending and shows 50 as consumed, the
            // entered amount rather than amount times count, matching the deduction in the success
            // callback.
            tv_add_operating.setSelected(true);
            tv_add_operating.setEnabled(true);
            //显示消耗的金额
            tv_add_money_consume.setText(mBagMoney + "");
        } else {
            tv_add_operating.setSelected(false);
            tv_add_operating.setEnabled(false);
            tv_add_money_consume.setText("0.00");
        }
    }

    /**
     * Shows the help dialog; both of its buttons only dismiss it.
     */
    private void redPacketTip() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_tip, null);
        iv_tip_dismiss = inflate.findViewById(R.id.iv_tip_dismiss);
        tv_bag_see = inflate.findViewById(R.id.tv_bag_see);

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
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_310)
                .heightDimenRes(R.dimen.dp_472)
                .build();
        mCommonDialogBagTip.show();
    }

    /**
     * Builds an open-packet dialog for packet id; picture loads into the avatar, while the headUrl
     * argument fills the name text and nameStr fills the remark.
     */
    private void redPacketOpen(int id, String headUrl, String picture, String nameStr) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_open, null);
        iv_open_dismiss = inflate.findViewById(R.id.iv_open_dismiss);
        tv_open_name = inflate.findViewById(R.id.tv_open_name);
        tv_open_remark = inflate.findViewById(R.id.tv_open_remark);
        iv_open_head = inflate.findViewById(R.id.iv_open_head);
        iv_open_operating = inflate.findViewById(R.id.iv_open_operating);

        if (!this.isDestroyed()) {
            Glide.with(this).load(picture)
                    .placeholder(R.mipmap.morenfangjiantupian).error(R.mipmap.jiazaishibai).into(iv_open_head);
        }
        tv_open_name.setText(headUrl);
        tv_open_remark.setText(nameStr);

        iv_open_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vector.get(index).dismiss();
            }
        });

        iv_open_operating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vector.get(index).dismiss();
                // The grabbing user and packet id are recorded before the grab request is sent.
                userIdOpen = userId;
                idOpen = id;
                mRedPacketPresenter.redPacketGrap(userId, id);
            }
        });

        mCommonDialogBagOpen = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_310)
                .heightDimenRes(R.dimen.dp_472)
                .build();
        // Dialogs stack: several packets can be open at once, and each new one is pushed and shown
        // on top.
        vector.add(mCommonDialogBagOpen);
        vector.get(++index).show();
        // Every dismissal, by button or by touching outside, pops the entry at the current index
        // rather than a saved position, so the top of the stack is assumed to be the dialog being
        // closed.
        vector.get(index).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                vector.remove(index);
                index--;
            }
        });
    }

    /**
     * Shows a grabbed packet's details: the sender, this user's share, the totals and the list of
     * everyone who grabbed.
     */
    private void redPacketViewed(RedPacketReturnBean mRedPacketOpenedBean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_view, null);
        iv_view_dismiss = inflate.findViewById(R.id.iv_view_dismiss);
        iv_view_head = inflate.findViewById(R.id.iv_view_head);
        tv_view_whose = inflate.findViewById(R.id.tv_view_whose);
        tv_view_remark = inflate.findViewById(R.id.tv_view_remark);
        tv_view_money = inflate.findViewById(R.id.tv_view_money);
        tv_view_left = inflate.findViewById(R.id.tv_view_left);
        rc_view_view = inflate.findViewById(R.id.rc_view_view);
        if (!this.isDestroyed()) {
            Glide.with(this).load(mRedPacketOpenedBean.mPicture).placeholder(R.mipmap.morenfangjiantupian).error(R.mipmap.jiazaishibai).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_view_head);
        }
        tv_view_whose.setText(mRedPacketOpenedBean.mName + "的红包");
        tv_view_remark.setText(mRedPacketOpenedBean.mRemark);

        // Stays 0 when the user is not in the list; if several entries match, the last one wins.
        int mGrabedMoney = 0;
        if (null != mRedPacketOpenedBean.mRedPacketOutList && mRedPacketOpenedBean.mRedPacketOutList.size() > 0) {
            for (RedPacketItemBean mRedPacketItemBean : mRedPacketOpenedBean.mRedPacketOutList) {
                if (mRedPacketItemBean.mUserId == userId) {
                    mGrabedMoney = mRedPacketItemBean.mAmount;
                }
            }
        }
        tv_view_money.setText(mGrabedMoney + "");
        int mTotal = mRedPacketOpenedBean.mTotal;
        int mAmount = mRedPacketOpenedBean.mAmount;
        int mLeftRedPackTotal = mRedPacketOpenedBean.mStock;
        // For example total 10, amount 100 and stock 3 read "10个红包100K币，还有3个未被领取".
        tv_view_left.setText(mTotal + "个红包" + mAmount + "K币，还有" + mLeftRedPackTotal + "个未被领取");

        // The shared list is cleared and refilled in place, so it must already be non-null; a new
        // adapter over it is attached to each new dialog.
        mRedPacketItemBeanList.clear();
        if (null != mRedPacketOpenedBean.mRedPacketOutList && mRedPacketOpenedBean.mRedPacketOutList.size() > 0) {
            mRedPacketItemBeanList.addAll(mRedPacketOpenedBean.mRedPacketOutList);
        }
        //adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_view_view.setLayoutManager(layoutManager);
        mRedPacketItemAdapter = new RedPacketItemAdapter(this, mRedPacketItemBeanList);
        rc_view_view.setAdapter(mRedPacketItemAdapter);


        iv_view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialogBagView.dismiss();
            }
        });

        mCommonDialogBagView = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_310)
                .heightDimenRes(R.dimen.dp_472)
                .build();
        mCommonDialogBagView.show();
    }

    /**
     * Presenter success callback for a sent packet.
     */
    @Override
    public void redPacketAdd(UserRoomCommonBean mFinishTask) {
        loadingDismiss();
        ToastUtils.showShort(this, "发红包成功....");
        // The balance is deducted locally by the amount that was sent, before the fields reset
        // below.
        mGetRoomGiftsReturnBean.mMoney -= mBagMoney;
        // These views are null until a send dialog or the balance view has been created, hence the
        // checks.
        if (null != tv_add_money_total) {
            tv_add_money_total.setText("K币余额：" + mGetRoomGiftsReturnBean.mMoney);
        }
        if (null != mTvSendMoney) {
            mTvSendMoney.setText(mGetRoomGiftsReturnBean.mMoney + "");
        }
        // Resetting here means a later send starts from zero even if the old dialog's fields still
        // show text.
        mBagMoney = 0;
        mBagNumber = 0;
        isAddMoney = false;
        isAddNumber = false;
    }
}
