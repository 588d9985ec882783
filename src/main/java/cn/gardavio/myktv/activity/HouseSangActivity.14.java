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
 * Room screen that plays the live stream and hosts the gift, follow and share dialogs. Gifts go to
 * the first entry of mInFansReturnBeansSing.
 */
public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {

    /**
     * 房间信息
     */
    private int mTypeInRoom = -1;
    private InRoomReturnBean mInRoomReturnBean;
    private int mChannelId = -1;

    /**
     * 分享
     */
    private CommonDialog mCommonDialogShare;
    private boolean isSharing;
    private boolean isResume;

    /**
     * 任务
     */
    private DoTaskPresenter mDoTaskPresenter;

    /**
     * 关注用户
     */
    private NoticeUserPresenter mNoticeUserPresenter;

    /**
     * 关注房间
     */
    private NoticeRoomPresenter mNoticeRoomPresenter;

    /**
     * 送礼样式
     */
    private TextView mTvGiftClassical;
    private TextView mTvGiftVip;

    /**
     * 送礼 礼物
     */
    private RecyclerView mRcViewGift;
    private PageIndicatorView mIndicator;
    private int mPage;
    PagingScrollHelper scrollHelper;
    private CommonDialog mCommonDialogGift;
    private RecyclerView.ItemDecoration lastItemDecoration;
    private HorizontalPageLayoutManager mHorizontalPageLayoutManager;
    private PagingItemDecoration mPagingItemDecoration;
    private HouseGiftSendAdapter mHouseGiftSendAdapter;
    /**
     * 经典礼物 or vip礼物
     */
    private int mTypeGift;
    private int mPositionGift;
    private int mNumed;

    /**
     * 送礼物钱数
     */
    private TextView mTvSendMoney;
    /**
     * 送礼
     */
    private TextView mTvSendSend;
    private GiftSendReturnBean mGiftSendReturnBeaned;
    /**
     * 送礼 列表
     */
    private List<GiftSendReturnBean> mListGift;

    /**
     * 显示视频流  直播
     */
    LGVideoView mLgVideoView;
    private SendGiftPresenter mSendGiftPresenter;
    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    private int row;
    private int column;
    private int userId;
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();


    /**
     * Builds and shows the bottom gift dialog, 385 dp tall, opened on the classical list (type
     * 101). It reads mGetRoomGiftsReturnBean, so the room gifts from initGift must have arrived
     * first.
     */
    private void sendGift() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_gift_send, null);
        mTvGiftClassical = inflate.findViewById(R.id.tv_gift_classical);
        mTvGiftVip = inflate.findViewById(R.id.tv_gift_vip);
        mTvSendMoney = inflate.findViewById(R.id.tv_send_money);
        mTvSendSend = inflate.findViewById(R.id.tv_send_send);
        mRcViewGift = inflate.findViewById(R.id.rc_view);
        mIndicator = inflate.findViewById(R.id.indicator);

        // Shows the current balance, the same mMoney later checked against a gift's price.
        mTvSendMoney.setText(mGetRoomGiftsReturnBean.mMoney + "");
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

        mCommonDialogGift = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ScreenUtil.dp2px(this, 385))
                .addViewOnclick(R.id.lly_send_recharge, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(HouseSangActivity.this, RechargeActivity.class));
                    }
                })
                .build();
        mCommonDialogGift.show();
    }

    /**
     * 送礼物
     * @param list
     */
    private void sendListGift(List<GiftSendReturnBean> list) {
        // mListGift is refilled in place and a new adapter is built on it. The selection handler
        // and the send button index into this same list.
        mListGift.clear();
        mListGift.addAll(list);

        // A new paging layout manager and decoration are made for every list switch, using the row
        // and column counts held by the activity.
        this.mHorizontalPageLayoutManager = new HorizontalPageLayoutManager(this.row, this.column);
        this.mPagingItemDecoration = new PagingItemDecoration(this, mHorizontalPageLayoutManager);
        mRcViewGift.setLayoutManager(this.mHorizontalPageLayoutManager);

        mHouseGiftSendAdapter = new HouseGiftSendAdapter(this, mListGift);
        mRcViewGift.setAdapter(mHouseGiftSendAdapter);
        scrollHelper.setUpRecycleView(mRcViewGift);

        mHouseGiftSendAdapter.setOnLoadGiftListener(new HouseGiftSendAdapter.OnLoadGiftListener() {
            @Override
            public void sendGift(int position, GiftSendReturnBean bean) {
                // mPositionGift is -1 while nothing is chosen. Otherwise the old item is
                // unselected first, so at most one item is marked selected.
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
        HorizontalPageLayoutManager horizontalPageLayoutManager = mHorizontalPageLayoutManager;
        PagingItemDecoration pagingItemDecoration = this.mPagingItemDecoration;
        if (horizontalPageLayoutManager != null) {
            mRcViewGift.setLayoutManager(horizontalPageLayoutManager);
            // Removes the decoration from the previous list before adding the new one, so
            // switching tabs does not stack paddings. lastItemDecoration always holds the one
            // currently attached.
            mRcViewGift.removeItemDecoration(this.lastItemDecoration);
            mRcViewGift.addItemDecoration(pagingItemDecoration);
            this.scrollHelper.updateLayoutManger();
            // Each list switch starts again on the first page.
            this.scrollHelper.scrollToPosition(0);
            this.lastItemDecoration = pagingItemDecoration;
        }

        // Waits for the RecyclerView to lay out, so getPageCount reflects the new items before the
        // indicator is sized. For example, 20 gifts on a 2×4 grid give 3 pages.
        mRcViewGift.post(new Runnable() {
            @Override
            public void run() {
                HouseSangActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPage = HouseSangActivity.this.scrollHelper.getPageCount();
                        mIndicator.initIndicator(mPage);
                        HouseSangActivity.this.scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                            @Override
                            public void onPageChange(int index) {
                                Log.e("2425", "onPageChange:index===" + index);
                                if (HouseSangActivity.this.mIndicator != null) {
                                    HouseSangActivity.this.mIndicator.setSelectedPage(index);
                                }
                            }
                        });
                    }
                });
            }
        });

        mTvSendSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the classical tab, the item at position 2 opens the red packet flow instead
                // of sending a gift.
                if (mTypeGift == 101 && mPositionGift == 2) {
                    redPacketAdd();
                } else {
                    // With no entry in mInFansReturnBeansSing, tapping send does nothing and shows
                    // no message.
                    if (mInFansReturnBeansSing.size() > 0) {
                        if (mInFansReturnBeansSing.size() == 0) {
                            ToastUtils.showShort(HouseSangActivity.this, "主播不在线哟....");
                            return;
                        } else if (mPositionGift == -1) {
                            ToastUtils.showShort(HouseSangActivity.this, "快选择礼物哟....");
                            return;
                        } else {
                            GiftSendReturnBean giftSendReturnBean = mListGift.get(mPositionGift);
                            // A gift with stock (mNum > 0) is sent without a balance check and
                            // mNumed is 1. Otherwise the price must not exceed the balance; for
                            // example, a price of 100 against a balance of 80 stops with a toast.
                            // A paid send sets mNumed to -1.
                            if (giftSendReturnBean.mNum > 0) {
                                mNumed = 1;
                                mGiftSendReturnBeaned = giftSendReturnBean;
                                giftSending(mGiftSendReturnBeaned);
                            } else {
                                if (giftSendReturnBean.mPrice > mGetRoomGiftsReturnBean.mMoney) {
                                    ToastUtils.showShort(HouseSangActivity.this, "K币不足....");
                                    return;
                                } else {
                                    mNumed = -1;
                                    mGiftSendReturnBeaned = giftSendReturnBean;
                                    giftSending(mGiftSendReturnBeaned);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the gift dialog, then sends one unit of the gift to the first entry of
     * mInFansReturnBeansSing in the current channel. It does nothing if that list is empty.
     */
    private void giftSending(GiftSendReturnBean giftSendReturnBeaned) {
        if (mCommonDialogGift != null) {
            mCommonDialogGift.dismiss();
        }
        if (mInFansReturnBeansSing.size() > 0) {
            mSendGiftPresenter.sendGift(userId,
                    mInFansReturnBeansSing.get(0).mId,
                    mChannelId,
                    giftSendReturnBeaned.mId,
                    1,
                    giftSendReturnBeaned.mPrice,
                    giftSendReturnBeaned.mProductGif,
                    mInRoomReturnBean.mPicture,
                    mInRoomReturnBean.mName,
                    giftSendReturnBeaned.mPicture,
                    1);
        }
    }

    @Override
    protected void onStop() {
        // Playback stops whenever the screen is hidden. onRestart builds the video view again
        // before the activity comes back.
        mLgVideoView.stopPlayback();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        initVideoView();
        super.onRestart();
        // Share return detection. isSharing is set by the share callback's onStart. onRestart runs
        // before onStart and onResume, so it still sees the flag before onResume clears it. If the
        // activity has not resumed 200 ms later, the share counts as done and the share task is
        // reported.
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
        // Clearing here means a later restart without a new share never triggers the delayed task.
        isSharing = false;
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * 关注
     * @param role 1 关注/取消关注主播，2 关注/取消关注房间
     */
    private void initAttention(int role) {
        // Marks the follow action as the pending room request type.
        mTypeInRoom = -6;
        int userId = -1;
        int userIdMy = PreferencesUtils.getInt(HouseSangActivity.this, "ID", -1);
        if (role == 1) {
            // mNoticeUser 1 means the host is already followed, so the call toggles: 1 cancels,
            // anything else follows.
            int isEssence = mInRoomReturnBean.mNoticeUser;
            for (InFansReturnBean inFansReturnBean : mInRoomReturnBean.mList) {
                // The host is the first member with mRole 0. If none is found, -1 is sent as the
                // target id.
                if (inFansReturnBean.mRole == 0) {
                    userId = inFansReturnBean.mId;
                    break;
                }
            }
            if (isEssence == 1) {
                mNoticeUserPresenter.noticeUserCancel(userIdMy, userId);
            } else {
                mNoticeUserPresenter.noticeUser(userIdMy, userId);
            }
        } else if (role == 2) {
            int channelId = mInRoomReturnBean.mChannelId;
            // Same toggle for the room: mNoticeRoom 1 cancels, anything else follows.
            if (mInRoomReturnBean.mNoticeRoom == 1) {
                mNoticeRoomPresenter.noticeRoomCancel(userIdMy, channelId);
            } else {
                mNoticeRoomPresenter.noticeRoom(userIdMy, channelId);
            }
        }
    }

    /**
     * 礼物
     */
    private void initGift() {
        // The result fills mGetRoomGiftsReturnBean, which the gift dialog needs.
        mGetRoomGiftsPresenter.getRoomGifts(userId);
    }

    private void doShareTask() {
        // The share task is only requested while TASK_SHARE is stored as 0.
        if (PreferencesUtils.getInt(this, "TASK_SHARE", 0) == 0) {
            mDoTaskPresenter.doTask(PreferencesUtils.getInt(this, "ID"), "fenxiang5", 0);
        }
    }

    /**
     * 分享
     */
    private void initShare() {
        // A new share dialog is built on every call. It is shown only if that instance is not
        // already showing.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_sang_share, null);
        mCommonDialogShare = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .addViewOnclick(R.id.lly_share_weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.WEIXIN, "您还没有安装 微信 呢 ....");
                    }
                })
                .addViewOnclick(R.id.lly_share_pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.WEIXIN_CIRCLE, "您还没有安装 微信 呢 ....");
                    }
                })
                .addViewOnclick(R.id.lly_share_qq_friends, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.QQ, "您还没有安装 QQ 呢 ....");
                    }
                })
                .addViewOnclick(R.id.lly_share_qq_kongjian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.QZONE, "您还没有安装 QQ 呢 ....");
                    }
                })
                .addViewOnclick(R.id.lly_share_weibo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.SINA, "您还没有安装 微博 呢 ....");
                    }
                })
                .build();
        if (mCommonDialogShare != null && !mCommonDialogShare.isShowing()) {
            mCommonDialogShare.show();
        }
    }

    private void isNotInstall(SHARE_MEDIA platform, String error) {
        // The dialog closes only when the chosen app is installed. Otherwise it stays open with a
        // toast, so another platform can be picked.
        if (UMShareAPI.get(HouseSangActivity.this).isInstall(HouseSangActivity.this, platform)) {
            mCommonDialogShare.dismiss();
            shareWith(platform);
        } else {
            ToastUtils.showShort(HouseSangActivity.this, error);
        }
    }

    private void shareWith(SHARE_MEDIA platform) {
        UMImage imageLocal = new UMImage(HouseSangActivity.this, R.mipmap.log);
        imageLocal.compressStyle = UMImage.CompressStyle.SCALE;// 大小压缩
        imageLocal.compressStyle = UMImage.CompressStyle.QUALITY;// 质量压缩
        imageLocal.compressFormat = Bitmap.CompressFormat.PNG;

        // The shared link carries the app title, the logo thumbnail and the current room's name in
        // its description.
        UMWeb umWeb = new UMWeb("http://share.example/#team");
        umWeb.setTitle("欢唱汇");
        umWeb.setThumb(imageLocal);
        umWeb.setDescription("我正在《" + mInRoomReturnBean.mChannelName + "》同好友一起K歌喊麦！High到不行，你还在等什么，赶快加入吧！");

        UMImage thumb = new UMImage(HouseSangActivity.this, R.mipmap.log);
        imageLocal.setThumb(thumb);
        new ShareAction(HouseSangActivity.this).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Marks that the user left for the target app, which onRestart checks on return.
                isSharing = true;
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showShort(HouseSangActivity.this, "分享成功....");
                // Both this callback and the delayed check in onRestart call doShareTask. The
                // TASK_SHARE preference check inside it decides whether the request is sent.
                doShareTask();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e("2425", "mThrowable:" + throwable);
                // The share library's error message is shown to the user as is.
                ToastUtils.showShort(HouseSangActivity.this, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.showShort(HouseSangActivity.this, "分享取消了....");
            }
        }).withMedia(umWeb).share();
    }
}
