/*
 * Handles the sharing and gift-sending flows of a room screen. On sharing, initShare opens a
 * bottom dialog, isNotInstall checks that the chosen client is installed, and shareWith starts a
 * Umeng ShareAction. The share task is reported through doShareTask, either from the share
 * callback or from a delayed check in onRestart that uses the isSharing and isResume flags. On
 * gifting, sendGift inflates the gift dialog and sendListGift fills its paged RecyclerView with
 * the classical (101) or VIP (201) list and wires the send button. giftSending then closes the
 * dialog and passes the selected gift to SendGiftPresenter for the first singer in
 * mInFansReturnBeansSing.
 */
package cn.gardavio.myktv.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HouseGiftSendAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HorizontalPageLayoutManager;
import cn.gardavio.myktv.gift.PageIndicatorView;
import cn.gardavio.myktv.gift.PagingItemDecoration;
import cn.gardavio.myktv.gift.PagingScrollHelper;
import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftSendReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomGiftsPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeUserPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SendGiftPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.LGVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for many presenters through the callback interfaces listed here; the fields
 * below hold the room, gift and share state that its dialogs, callbacks and lifecycle methods read
 * and write.
 */
public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView,
                                                                   IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView,
                                                                   ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView,
                                                                   ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView,
                                                                   IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView,
                                                                   IGetRoomGiftsView {

    /**
     * Playback is stopped in onStop and the view is set up again through initVideoView in
     * onRestart.
     */
    LGVideoView mLgVideoView;
    private RecyclerView mRcViewGift;
    private PageIndicatorView mIndicator;
    private TextView mTvGiftVip;
    private TextView mTvGiftClassical;
    private TextView mTvSendMoney;
    private TextView mTvSendSend;

    /**
     * Page count of the gift pager, read from scrollHelper once the list has been laid out and
     * passed to the indicator.
     */
    private int mPage;
    /**
     * The adapter holds this same list, and sendListGift clears and refills it in place, so
     * mPositionGift is always an index into whichever gift list is current.
     */
    private List<GiftSendReturnBean> mListGift;//礼物装载集合 临时数据
    private HorizontalPageLayoutManager mHorizontalPageLayoutManager;// 礼物分页布局
    PagingScrollHelper scrollHelper;
    private PagingItemDecoration mPagingItemDecoration;
    /**
     * Kept so the previous paging decoration can be removed before the new one is added; without
     * it, each switch between gift lists would stack one more decoration on the RecyclerView.
     */
    private RecyclerView.ItemDecoration lastItemDecoration;// 上一次添加的分页间隔
    /**
     * Together with column, sets the grid each gift page is split into when sendListGift creates a
     * HorizontalPageLayoutManager.
     */
    private int row;    //行数
    private int column; //列数

    /**
     * Sent as the sender id both when gifts are requested and when a gift is sent.
     */
    private int userId;
    /**
     * The size of this list decides whether a gift can be sent: empty means the toast about the
     * host being offline, and entry 0 is always the gift's recipient.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();

    private InRoomReturnBean mInRoomReturnBean;
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    /**
     * A value of -1 means no gift is selected; sendListGift resets it to -1 each time it swaps
     * lists, and the send button checks it before reading mListGift.
     */
    private int mPositionGift;// 礼物列表中选中的礼物记录下
    private int mTypeGift;// 礼物类型 101经典 201贵族
    /**
     * Set to 1 when the selected gift comes from the backpack (mNum above 0) and to -1 when it is
     * paid from the balance; stored together with mGiftSendReturnBeaned just before giftSending
     * runs.
     */
    private int mNumed;// 是否是背包礼物
    private GiftSendReturnBean mGiftSendReturnBeaned;// 发送的礼物信息
    private HouseGiftSendAdapter mHouseGiftSendAdapter;// 送礼物的适配器
    private CommonDialog mCommonDialogGift;// 送礼物的框

    /**
     * Set by the share callback's onStart and cleared in onRestart and onResume; onRestart reads
     * it to tell whether the user is coming back from a share.
     */
    private boolean isSharing;
    /**
     * True only between onResume and onPause; the delayed check posted in onRestart reads it.
     */
    private boolean isResume;

    private CommonDialog mCommonDialogShare;// 分享的框
    private DoTaskPresenter mDoTaskPresenter;

    /**
     * Builds a web card with the app logo as its thumbnail and a description naming the current
     * channel, so mInRoomReturnBean must be set before this runs. Only onResult reports the share
     * task; onError and onCancel just show a toast.
     */
    private void shareWith(SHARE_MEDIA share_media) {
        UMImage image = new UMImage(this, R.mipmap.log);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;

        UMWeb web = new UMWeb("http://share.example/#team");
        web.setTitle("欢唱汇");
        web.setThumb(image);
        web.setDescription("我正在《" + mInRoomReturnBean.mChannelName + "》同好友一起K歌喊麦！High到不行，你还在等什么，赶快加入吧！");//描述
        UMImage thumb = new UMImage(this, R.mipmap.log);
        image.setThumb(thumb);
        new ShareAction(this)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // Marks that a share has begun, so the next onRestart can report the task
                        // even if onResult is never delivered.
                        isSharing = true;
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showShort(HouseSangTempActivity.this, "分享成功....");
                        doShareTask();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable mThrowable) {
                        Log.e("2425", "mThrowable:" + mThrowable);
                        ToastUtils.showShort(HouseSangTempActivity.this, mThrowable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort(HouseSangTempActivity.this, "分享取消了....");
                    }
                })
                .withMedia(web)
                .share();
    }

    /**
     * Creates a new bottom dialog each time it is called. All five items route through
     * isNotInstall with their own platform and tip text, and the dialog is shown only if it is not
     * already on screen.
     */
    private void initShare() {
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_sang_share, null);
        mCommonDialogShare = new CommonDialog.Builder(HouseSangTempActivity.this).view(mView).style(R.style.MyDialog).cancelTouchout(true).widthpx(ViewGroup.LayoutParams.MATCH_PARENT).heightpx(ViewGroup.LayoutParams
                .WRAP_CONTENT).setGravity(Gravity.BOTTOM)
                .addViewOnclick(R.id.lly_share_weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.WEIXIN, "您还没有安装 微信 呢 ....");
                    }
                }).addViewOnclick(R.id.lly_share_pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.WEIXIN_CIRCLE, "您还没有安装 微信 呢 ....");
                    }
                }).addViewOnclick(R.id.lly_share_qq_friends, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.QQ, "您还没有安装 QQ 呢 ....");
                    }
                }).addViewOnclick(R.id.lly_share_qq_kongjian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.QZONE, "您还没有安装 QQ 呢 ....");
                    }
                }).addViewOnclick(R.id.lly_share_weibo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.SINA, "您还没有安装 微博 呢 ....");
                    }
                }).build();
        if (mCommonDialogShare != null && !mCommonDialogShare.isShowing()) {
            mCommonDialogShare.show();
        }
    }

    /**
     * Asks UMShareAPI whether the target client is installed. If it is, the share dialog is closed
     * before the share starts. If not, only the given tip is shown and the dialog stays open so
     * another platform can be picked.
     */
    private void isNotInstall(SHARE_MEDIA share_media, String notInstallTip) {
        boolean install = UMShareAPI.get(this).isInstall(this, share_media);
        if (install) {
            mCommonDialogShare.dismiss();
            shareWith(share_media);
        } else {
            ToastUtils.showShort(this, notInstallTip);
        }
    }

    // 分享任务未完成时上报分享任务
    private void doShareTask() {
        // A stored value of 0, which is also the default when the key is absent, means the share
        // task is still open; any other value skips the report.
        int i = PreferencesUtils.getInt(this, "TASK_SHARE", 0);
        if (i == 0) {
            mDoTaskPresenter.doTask(PreferencesUtils.getInt(this, "ID"), "fenxiang5", 0);
        }
    }

    /**
     * When a share was started, the flag is cleared at once so that a later restart cannot report
     * it again. The check is delayed by 200 ms so that onResume can run first; if it has, isResume
     * is true and nothing is reported here.
     */
    @Override
    protected void onRestart() {
        initVideoView();
        super.onRestart();
        if (isSharing) {
            isSharing = false;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume) {
                        Log.e("2425", "分享成功，留在微信");
                        doShareTask();
                    }
                }
            }, 200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSharing = false;
        // The onRestart check relies on this flag: it is true as soon as the activity is back in
        // the foreground.
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stays false from here until the next onResume, which is the state the delayed onRestart
        // check treats as the user not having returned.
        isResume = false;
    }

    @Override
    protected void onStop() {
        // Playback is stopped before the superclass stops the activity and is set up again in
        // onRestart.
        mLgVideoView.stopPlayback();
        super.onStop();
    }

    private int mTypeInRoom = -1;
    /**
     * Stays -1 until assigned; giftSending passes this field as the channel id.
     */
    private int mChannelId = -1;
    private NoticeUserPresenter mNoticeUserPresenter;
    private NoticeRoomPresenter mNoticeRoomPresenter;

    // 1关注主播 2关注房间
    private void initAttention(int type) {
        mTypeInRoom = -6;
        // Falls back to -1 when no user id is stored.
        int mId = PreferencesUtils.getInt(this, "ID", -1);
        if (type == 1) {
            int mSingedCode = mInRoomReturnBean.mNoticeUser;
            int userId = -1;
            List<InFansReturnBean> mList = mInRoomReturnBean.mList;
            // The host is taken as the first room member whose role is 0; if none matches, userId
            // stays -1 and is still passed to the presenter.
            for (InFansReturnBean inFansReturnBean : mList) {
                if (inFansReturnBean.mRole == 0) {
                    userId = inFansReturnBean.mId;
                    break;
                }
            }

            // Works as a toggle on the server flag: only the value 1 leads to a cancel, and any
            // other value leads to a follow.
            if (mSingedCode == 1) {
                // 取消关注
                mNoticeUserPresenter.noticeUserCancel(mId, userId);
            } else {
                // 关注
                mNoticeUserPresenter.noticeUser(mId, userId);
            }
        } else if (type == 2) {
            // The room case reads the channel id from mInRoomReturnBean, not from the mChannelId
            // field; a type other than 1 or 2 does nothing apart from setting mTypeInRoom.
            int mChannelId = mInRoomReturnBean.mChannelId;
            int mNoticeRoomCode = mInRoomReturnBean.mNoticeRoom;
            if (mNoticeRoomCode == 1) {//取消关注
                mNoticeRoomPresenter.noticeRoomCancel(mId, mChannelId);
            } else {//关注
                mNoticeRoomPresenter.noticeRoom(mId, mChannelId);
            }
        }
    }

    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;

    // 获取礼物
    private void initGift() {
        // Requests the room's gift lists for the current userId.
        mGetRoomGiftsPresenter.getRoomGifts(userId);
    }

    private SendGiftPresenter mSendGiftPresenter;

    // 弹出送礼物的框
    private void sendGift() {
        // Each call inflates a fresh layout and rebinds the tab, balance, send, RecyclerView and
        // indicator fields, so sendListGift always works on the views of the dialog being opened.
        View mViewSendGift = LayoutInflater.from(this).inflate(R.layout.dialog_gift_send, null);
        mTvGiftClassical = (TextView) mViewSendGift.findViewById(R.id.tv_gift_classical);
        mTvGiftVip = (TextView) mViewSendGift.findViewById(R.id.tv_gift_vip);
        mTvSendMoney = (TextView) mViewSendGift.findViewById(R.id.tv_send_money);
        mTvSendSend = (TextView) mViewSendGift.findViewById(R.id.tv_send_send);

        mRcViewGift = (RecyclerView) mViewSendGift.findViewById(R.id.rc_view);
        mIndicator = (PageIndicatorView) mViewSendGift.findViewById(R.id.indicator);
        // The balance is turned into text by string concatenation; mGetRoomGiftsReturnBean must
        // already be loaded.
        mTvSendMoney.setText("" + mGetRoomGiftsReturnBean.mMoney);
        // The dialog always opens on the classical tab; each tab's listener sets mTypeGift before
        // loading its list, because the send button reads it.
        mTypeGift = 101;
        sendListGift(mGetRoomGiftsReturnBean.mCommons);
        mTvGiftClassical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeGift = 101;
                sendListGift(mGetRoomGiftsReturnBean.mCommons);
            }
        });
        mTvGiftVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeGift = 201;
                sendListGift(mGetRoomGiftsReturnBean.mVips);
            }
        });
        // Bottom-aligned, full width and 385 dp high; the recharge item opens RechargeActivity
        // without closing the dialog.
        mCommonDialogGift = new CommonDialog.Builder(HouseSangTempActivity.this).view(mViewSendGift).style(R.style.MyDialog).cancelTouchout(true).setGravity(Gravity.BOTTOM).widthpx(ViewGroup
                                                                                                                                                                              .LayoutParams
                                                                                                                                                                              .MATCH_PARENT).heightpx
                (ScreenUtil.dp2px(this, 385))
                .addViewOnclick(R.id.lly_send_recharge, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(HouseSangTempActivity.this, RechargeActivity.class));
                    }
                }).build();
        mCommonDialogGift.show();
    }

    /**
     * Swaps the shown gift list. It deselects the old item, refills the shared list in place, and
     * builds a new layout manager, decoration and adapter for it before it attaches the scroll
     * helper again.
     */
    private void sendListGift(List<GiftSendReturnBean> mCommons) {
        // Clears the old selection flag while mPositionGift still points into the old contents, so
        // that bean is not left marked as selected.
        if (mPositionGift != -1) {
            mListGift.get(mPositionGift).isSelected = false;
        }
        mPositionGift = -1;
        mListGift.clear();
        mListGift.addAll(mCommons);
        mHorizontalPageLayoutManager = new HorizontalPageLayoutManager(row, column);// 按行列分页
        mPagingItemDecoration = new PagingItemDecoration(this, mHorizontalPageLayoutManager);

        mRcViewGift.setLayoutManager(mHorizontalPageLayoutManager);

        mHouseGiftSendAdapter = new HouseGiftSendAdapter(this, mListGift);
        mRcViewGift.setAdapter(mHouseGiftSendAdapter);

        scrollHelper.setUpRecycleView(mRcViewGift);

        // 选中礼物的响应
        mHouseGiftSendAdapter.setOnLoadGiftListener(new HouseGiftSendAdapter.OnLoadGiftListener() {
            @Override
            public void sendGift(int position, GiftSendReturnBean giftSendReturnBean) {
                if (mPositionGift != -1) {
                    mListGift.get(mPositionGift).isSelected = false;
                    mListGift.get(position).isSelected = true;
                    mPositionGift = position;
                } else {
                    mListGift.get(position).isSelected = true;
                    mPositionGift = position;
                }
                mHouseGiftSendAdapter.notifyDataSetChanged();
            }
        });

        // Replaces the last decoration with the new one, points the scroll helper at the new
        // layout manager and returns to the first page.
        if (mHorizontalPageLayoutManager != null) {
            mRcViewGift.setLayoutManager(mHorizontalPageLayoutManager);
            mRcViewGift.removeItemDecoration(lastItemDecoration);
            mRcViewGift.addItemDecoration(mPagingItemDecoration);
            scrollHelper.updateLayoutManger();
            scrollHelper.scrollToPosition(0);
            lastItemDecoration = mPagingItemDecoration;
        }

        // Deferred with post so the page count is read after the RecyclerView has processed the
        // new adapter; the inner runOnUiThread runs straight away because post already runs on the
        // main thread.
        mRcViewGift.post(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPage = scrollHelper.getPageCount();
                        mIndicator.initIndicator(mPage);
                        // Set again on every list swap; it only copies the pager's page index to
                        // the indicator.
                        scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                            @Override
                            public void onPageChange(int index) {
                                Log.e("2425", "onPageChange:index===" + index);
                                if (mIndicator != null) {
                                    mIndicator.setSelectedPage(index);
                                }
                            }
                        });
                    }
                });
            }
        });

        // With the classical tab and position 2, it calls redPacketAdd without the singer or
        // selection checks. Otherwise a singer and a selection are required. A backpack gift (mNum
        // above 0) skips the balance check. A paid gift needs a price no higher than the balance:
        // price 100 with money 100 is sent, and price 101 shows the low-balance toast.
        mTvSendSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTypeGift == 101 && mPositionGift == 2) {
                    redPacketAdd();
                } else {
                    if (mInFansReturnBeansSing.size() == 0) {
                        ToastUtils.showShort(HouseSangTempActivity.this, "主播不在线哟....");
                        return;
                    }
                    if (mPositionGift == -1) {
                        ToastUtils.showShort(HouseSangTempActivity.this, "快选择礼物哟....");
                    } else {
                        GiftSendReturnBean mGifts = mListGift.get(mPositionGift);
                        if (mGifts.mNum > 0) {// 表示有背包礼物
                            mNumed = 1;
                            mGiftSendReturnBeaned = mGifts;
                            giftSending(mGifts);
                        } else {
                            if (mGifts.mPrice > mGetRoomGiftsReturnBean.mMoney) {
                                ToastUtils.showShort(HouseSangTempActivity.this, "K币不足....");
                            } else {
                                mNumed = -1;
                                mGiftSendReturnBeaned = mGifts;
                                giftSending(mGifts);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the gift dialog, then sends one unit of the gift to the first singer on channel
     * mChannelId. It passes the gift's id, price, animation and picture and the room's picture and
     * name. Nothing is sent when the singer list is empty.
     */
    private void giftSending(GiftSendReturnBean mGifts) {
        if (mCommonDialogGift != null) {
            mCommonDialogGift.dismiss();
        }
        if (mInFansReturnBeansSing.size() > 0) {
            mSendGiftPresenter.sendGift(userId, mInFansReturnBeansSing.get(0).mId, mChannelId, mGifts.mId, 1, mGifts.mPrice, mGifts.mProductGif, mInRoomReturnBean.mPicture, mInRoomReturnBean
                    .mName, mGifts.mPicture, 1);
        }
    }
}
