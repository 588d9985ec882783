/*
 * Drives two parts of the singing-room screen: timed broadcast banners and the row of queued
 * singers. initRemoteExtension picks a layout by type code and builds styled text with getSpanBig
 * for the big banner or getSpanSmall for the small one. It then shows that banner and posts a
 * delayed hide on the banner's own Handler. Tapping a user name sets mTypeInRoom to -7 and asks
 * mGetRoomUserInfoPresenter for that user; tapping a room name opens that room in a new instance
 * of this activity unless it matches mInRoomReturnBean's channel. dealSingFuture renders
 * mInFansReturnBeansSing into up to four avatar slots through showHead and showBroadcaster, so the
 * list must be updated before it is called.
 */
package cn.gardavio.myktv.activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FansFriendsAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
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
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomUserInfoPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.UrlImageSpan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * 唱歌房间界面
 */
public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView {


    /**
     * Four slot containers for the singer queue; dealSingFuture shows as many as there are
     * entries, in the order Current, First, Second, Third, and hides the rest.
     */
    FrameLayout mFlySangPlayerFirst;
    FrameLayout mFlySangPlayerSecond;
    FrameLayout mFlySangPlayerThird;
    FrameLayout mFlySangPlayerCurrent;
    /**
     * Avatar images inside those slots, filled by showHead from queue entries 0 to 3 in the same
     * order.
     */
    CircleImageView mIvSangPlayerFirst;
    CircleImageView mIvSangPlayerSecond;
    CircleImageView mIvSangPlayerThird;
    CircleImageView mIvSangPlayerCurrent;
    /**
     * Overlay images paired with each avatar and toggled by showBroadcaster: the Current one shows
     * whenever the queue is non-empty, the others only on an entry whose mId equals userId.
     */
    CircleImageView mIvSangPlayerFirst_;
    CircleImageView mIvSangPlayerSecond_;
    CircleImageView mIvSangPlayerThird_;
    CircleImageView mIvSangPlayerCurrent_;
    /**
     * Shows the full queue size as text, even when it exceeds the four visible slots.
     */
    TextView mTvSangFansWaiting;
    /**
     * Big banner parts: the text gets spans from initRemoteExtension, the image gets a GIF or
     * static icon, and the layout is hidden with INVISIBLE so it keeps its space.
     */
    TextView mTvSangTyphonContentBig;
    ImageView mIvSangTyphonGiftBig;
    LinearLayout mLlySangTyphonGiftBig;
    /**
     * Small banner parts, used only for type 6; its layout is hidden with GONE, so it takes no
     * space while hidden.
     */
    ImageView mIvSangTyphonGiftSmall;
    TextView mTvSangTyphonContentSmall;
    LinearLayout mLlySangTyphonGiftSmall;

    /**
     * Only its size is read here: more than one entry shortens a banner's display time and drops
     * the head of mListTrumpet.
     */
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    /**
     * Compared with each queue entry's mId in showBroadcaster.
     */
    private int userId;
    /**
     * Ordered singer queue; index 0 fills the Current slot and indexes 1 to 3 fill the next three.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    /**
     * Handles user-info requests from tapped names, given this user's stored ID (preference key
     * "ID") and the tapped user's id.
     */
    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;
    /**
     * While this dialog is showing and pos is 1, dealSingFuture rebuilds mListFansFriends and
     * hands it to mFansFriendsAdapter.updateSing.
     */
    private CommonDialog mCommonDialogFansFriends;
    private List<InFansReturnBean> mListFansFriends;
    private FansFriendsAdapter mFansFriendsAdapter;
    private int pos;
    /**
     * Its mChannelId is compared with a tapped room id, so it must be set before any room span can
     * be tapped.
     */
    private InRoomReturnBean mInRoomReturnBean;
    /**
     * Set to -7 by every name tap, just before the user-info request is sent.
     */
    private int mTypeInRoom = -1;//进入房间的类型  -1,一般进入房间  -7查看个人信息
    /**
     * 房间的唯一id
     */
    private int mChannelId = -1;
    /**
     * Its first element is removed each time a banner is shown while mList holds more than one
     * entry.
     */
    private List<Integer> mListTrumpet = new ArrayList<>();
    /**
     * Separate handlers give the big and small banners independent hide timers, since clearing one
     * handler's queue leaves the other's posted hide in place.
     */
    private final Handler mBigHideHandler = new Handler();
    private final Handler mSmallHideHandler = new Handler();

    /**
     * Shows one broadcast by type: 5, 7, 14 and 15 fill the big banner, 6 the small one, and any
     * other type only loads the big banner image. The final parameters are captured by the
     * anonymous spans; picture is an optional avatar for types 5 and 6, while mPicture is
     * forwarded to the new room screen.
     */
    private void initRemoteExtension(final int type, final int mUserId, String name, final int mRoomId, final String mRoomName, String content, final String mPicture, int level, String picture) {
        // Glide rejects loads for a destroyed activity, so the icon load is skipped then; the text
        // work below still runs.
        if (!isDestroyed()) {
            // The icon choice runs before the type branches, so types 7, 14 and 15 also get the
            // big GIF.
            if (type == 6) {
                Glide.with(this).load(R.mipmap.typhon_gift_small).into(mIvSangTyphonGiftSmall);
            } else {
                Glide.with(this).asGif().load(R.mipmap.typhon_gift_big).into(mIvSangTyphonGiftBig);
            }

        }
        if (type == 5) {
            if (!TextUtils.isEmpty(picture)) {
                // the leading "[" is replaced by the image loaded from picture
                String s5 = "[[" + name + "]";
                // Worked layout for name "Ann" and room "Room": s5 is "[[Ann]" (6 chars), the
                // image takes index 0, getSpanBig styles 1 to 6, "-" sits at 6 and s3 "[Room]"
                // occupies 7 to 13, then ":" and content follow.
                String s3 = "[" + mRoomName + "]";
                SpannableStringBuilder style = new SpannableStringBuilder(s5);
                UrlImageSpan urlImageSpan = new UrlImageSpan(this, picture, mTvSangTyphonContentBig);
                style.setSpan(urlImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                SpannableStringBuilder styleRoom = getSpanBig(type, mUserId, mRoomId, mRoomName, content, mPicture, level, s5, s3, style);
                // LinkMovementMethod routes taps to the ClickableSpans; without it the spans draw
                // but do not respond.
                mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentBig.setText(styleRoom);
            } else {
                // Without a picture no image span is set and the bracketed name is passed on as
                // is.
                String s4 = "[" + name + "]";
                SpannableStringBuilder styleRoom = getSpanBig(type, mUserId, mRoomId, mRoomName, content, mPicture, level, s4, "[" + mRoomName + "]", new SpannableStringBuilder(s4));
                mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentBig.setText(styleRoom);
            }
            mLlySangTyphonGiftBig.setVisibility(View.VISIBLE);
            // Type 5 keeps the big banner up for 8000 ms, any other type for 5000 ms.
            int time = type == 5 ? 8000 : 5000;

            // With more than one entry in mList the delay drops to 3000 ms and the head of
            // mListTrumpet is removed.
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            // mBigHideHandler is bound to the Looper of the thread that created the activity.
            // Each call cancels any earlier pending hide before posting its own.
            mBigHideHandler.removeCallbacksAndMessages(null);
            mBigHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // INVISIBLE hides the banner but keeps its layout space.
                    mLlySangTyphonGiftBig.setVisibility(View.INVISIBLE);
                }
            }, time);
        } else if (type == 6) {
            if (!TextUtils.isEmpty(picture)) {
                String s5 = "[[" + name + "]";
                String s4 = "[" + mRoomName + "]";
                SpannableStringBuilder style = new SpannableStringBuilder(s5);
                UrlImageSpan urlImageSpan = new UrlImageSpan(this, picture, mTvSangTyphonContentSmall);
                style.setSpan(urlImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // getSpanSmall only adds colors, so the small banner text has no clickable parts
                // even though a movement method is set.
                SpannableStringBuilder styleRoom = getSpanSmall(content, level, s5, s4, style);
                mTvSangTyphonContentSmall.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentSmall.setText(styleRoom);
            } else {
                String s5 = "[" + name + "]";
                SpannableStringBuilder styleRoom = getSpanSmall(content, level, s5, "[" + mRoomName + "]", new SpannableStringBuilder(s5));
                mTvSangTyphonContentSmall.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentSmall.setText(styleRoom);
            }
            mLlySangTyphonGiftSmall.setVisibility(View.VISIBLE);
            // Inside this branch type is 6, so the delay starts at 5000 ms.
            int time = type == 5 ? 8000 : 5000;
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            // Clearing only this handler leaves a pending big-banner hide untouched.
            mSmallHideHandler.removeCallbacksAndMessages(null);
            mSmallHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLlySangTyphonGiftSmall.setVisibility(View.GONE);
                }
            }, time);
        } else if (type == 7 || type == 14) {
            // Unlike types 5 and 6 the name carries no brackets here; the name and the room name
            // are the clickable parts.
            SpannableStringBuilder style = new SpannableStringBuilder(name);
            // Level 10 selects a different name color from every other level, as in getSpanBig and
            // getSpanSmall.
            if (level == 10) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#f10505")), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#9b5dff")), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Same tap behavior as the name span in getSpanBig: mark a profile lookup and request
            // the tapped user's info.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mTypeInRoom = -7;
                    mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(HouseSangTempActivity.this, "ID"), mUserId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.red_fe002a));
                    ds.setUnderlineText(false);
                }
            }, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // content: the text between the first and last "@" goes before the room name, the rest after it
            int i = content.indexOf("@");
            int i1 = content.lastIndexOf("@");
            String s;
            String s1;
            if (i >= 0 && i1 > i) {
                s = content.substring(i + 1, i1);
                s1 = content.substring(i1 + 1);
            } else {
                s = "";
                s1 = content;
            }
            style.append(s);
            style.append(mRoomName);
            // Offsets are taken before s1 is appended, so both room spans cover exactly the room
            // name.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), name.length() + s.length(), name.length() + s.length() + mRoomName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tapped room equal to the current one only shows a toast; a different room
                    // starts a new instance of this activity with the room's id, name and picture
                    // extras and finishes this one.
                    if (mRoomId != mInRoomReturnBean.mChannelId) {
                        Intent intent = new Intent(HouseSangTempActivity.this, HouseSangTempActivity.class);
                        intent.putExtra("CHANNEL_ID", mRoomId);
                        intent.putExtra("CHANNEL_NAME", mRoomName);
                        intent.putExtra("CHANNEL_PICTURE", mPicture);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(HouseSangTempActivity.this, "已经在这个房间啦....");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.purple_9b5dff));
                    ds.setUnderlineText(false);
                }
            }, name.length() + s.length(), name.length() + s.length() + mRoomName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.append(s1);
            mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
            mTvSangTyphonContentBig.setText(style);
            mLlySangTyphonGiftBig.setVisibility(View.VISIBLE);
            int time = type == 5 ? 8000 : 5000;
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            mBigHideHandler.removeCallbacksAndMessages(null);
            mBigHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLlySangTyphonGiftBig.setVisibility(View.INVISIBLE);
                }
            }, time);
        } else if (type == 15) {
            // Type 15 leads with the clickable room name and appends content unchanged, with no
            // user name.
            SpannableStringBuilder style15 = new SpannableStringBuilder(mRoomName);
            style15.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, mRoomName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style15.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mRoomId != mInRoomReturnBean.mChannelId) {
                        Intent intent = new Intent(HouseSangTempActivity.this, HouseSangTempActivity.class);
                        intent.putExtra("CHANNEL_ID", mRoomId);
                        intent.putExtra("CHANNEL_NAME", mRoomName);
                        intent.putExtra("CHANNEL_PICTURE", mPicture);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(HouseSangTempActivity.this, "已经在这个房间啦....");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.purple_9b5dff));
                    ds.setUnderlineText(false);
                }
            }, 0, mRoomName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style15.append(content);
            mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
            mTvSangTyphonContentBig.setText(style15);
            mLlySangTyphonGiftBig.setVisibility(View.VISIBLE);
            // Type is 15 here, so the base delay is 5000 ms.
            int time = type == 5 ? 8000 : 5000;
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            mBigHideHandler.removeCallbacksAndMessages(null);
            mBigHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLlySangTyphonGiftBig.setVisibility(View.INVISIBLE);
                }
            }, time);
        }
    }

    /**
     * Formats the small banner as name, "-", bracketed room, ":" then content, coloring the name
     * by level and the room in a fixed color; it appends to and returns the builder it is given.
     * The name color starts at 0, so with a picture it also covers the image character.
     */
    private SpannableStringBuilder getSpanSmall(String content, int level, String s5, String s4, SpannableStringBuilder style) {
        if (level == 10) {
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#f10505")), 0, s5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#9b5dff")), 0, s5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        style.append("-");
        style.append(s4);
        // The room starts after s5 plus the "-": s5 "[[Ann]" (6) and s4 "[Room]" (6) give 7 to 13.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), s5.length() + 1, s5.length() + s4.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(":");
        style.append(content);
        return style;
    }

    /**
     * Builds the big banner in the same name, dash, room, colon, content order as getSpanBig's
     * small counterpart, but makes the name and room clickable. Name spans start at index 1,
     * leaving index 0 for the image span initRemoteExtension sets when a picture exists. type is
     * not read here.
     */
    private SpannableStringBuilder getSpanBig(final int type, final int mUserId, final int mRoomId, final String mRoomName, String content, final String mPicture, int level, String s5, String s3, SpannableStringBuilder style) {
        if (level == 10) {
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#f10505")), 1, s5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#9b5dff")), 1, s5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Name tap: sets mTypeInRoom to -7, then asks the presenter for the tapped user's info
        // using the locally stored ID.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mTypeInRoom = -7;
                mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(HouseSangTempActivity.this, "ID"), mUserId);
            }

            // updateDrawState sets the link paint color and turns off the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.red_fe002a));
                ds.setUnderlineText(false);
            }
        }, 1, s5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append("-");
        style.append(s3);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), s5.length() + 1, s5.length() + s3.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Room tap keeps the same rule as in initRemoteExtension: open the room if its id differs
        // from mInRoomReturnBean.mChannelId, otherwise show a toast.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mRoomId != mInRoomReturnBean.mChannelId) {
                    Intent intent = new Intent(HouseSangTempActivity.this, HouseSangTempActivity.class);
                    intent.putExtra("CHANNEL_ID", mRoomId);
                    intent.putExtra("CHANNEL_NAME", mRoomName);
                    intent.putExtra("CHANNEL_PICTURE", mPicture);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort(HouseSangTempActivity.this, "已经在这个房间啦....");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.purple_9b5dff));
                ds.setUnderlineText(false);
            }
        }, s5.length() + 1, s5.length() + s3.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(":");
        style.append(content);
        return style;
    }

    /**
     * Refreshes the queue row from mInFansReturnBeansSing by writing the count, refreshing an open
     * dialog list, then filling one slot per entry up to four. For example size 2 shows Current
     * and First with entries 0 and 1, hides Second and Third, and calls showBroadcaster(2);
     * entries past the fourth only count toward the number.
     */
    private void dealSingFuture() {
        int size = mInFansReturnBeansSing.size();
        mTvSangFansWaiting.setText(size + "");
        // The dialog list is rebuilt only while the dialog is on screen and pos is 1.
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing()) {
            if (pos == 1) {
                initDataSing();
                mFansFriendsAdapter.updateSing(mListFansFriends);
            }
        }
        // Each branch passes showBroadcaster a count no greater than the list size, since it reads
        // entries by index.
        if (size >= 4) {
            mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
            mFlySangPlayerFirst.setVisibility(View.VISIBLE);
            mFlySangPlayerSecond.setVisibility(View.VISIBLE);
            mFlySangPlayerThird.setVisibility(View.VISIBLE);
            showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
            showHead(mInFansReturnBeansSing.get(1).mPicture, mInFansReturnBeansSing.get(1).mGender, mIvSangPlayerFirst);
            showHead(mInFansReturnBeansSing.get(2).mPicture, mInFansReturnBeansSing.get(2).mGender, mIvSangPlayerSecond);
            showHead(mInFansReturnBeansSing.get(3).mPicture, mInFansReturnBeansSing.get(3).mGender, mIvSangPlayerThird);
            showBroadcaster(4);
        } else if (size == 3) {
            mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
            mFlySangPlayerFirst.setVisibility(View.VISIBLE);
            mFlySangPlayerSecond.setVisibility(View.VISIBLE);
            mFlySangPlayerThird.setVisibility(View.GONE);
            showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
            showHead(mInFansReturnBeansSing.get(1).mPicture, mInFansReturnBeansSing.get(1).mGender, mIvSangPlayerFirst);
            showHead(mInFansReturnBeansSing.get(2).mPicture, mInFansReturnBeansSing.get(2).mGender, mIvSangPlayerSecond);
            showBroadcaster(3);
        } else if (size == 2) {
            mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
            mFlySangPlayerFirst.setVisibility(View.VISIBLE);
            mFlySangPlayerSecond.setVisibility(View.GONE);
            mFlySangPlayerThird.setVisibility(View.GONE);
            showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
            showHead(mInFansReturnBeansSing.get(1).mPicture, mInFansReturnBeansSing.get(1).mGender, mIvSangPlayerFirst);
            showBroadcaster(2);
        } else if (size == 1) {
            mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
            mFlySangPlayerFirst.setVisibility(View.GONE);
            mFlySangPlayerSecond.setVisibility(View.GONE);
            mFlySangPlayerThird.setVisibility(View.GONE);
            showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
            showBroadcaster(1);
        } else {
            mFlySangPlayerCurrent.setVisibility(View.GONE);
            mFlySangPlayerFirst.setVisibility(View.GONE);
            mFlySangPlayerSecond.setVisibility(View.GONE);
            mFlySangPlayerThird.setVisibility(View.GONE);
            showBroadcaster(0);
        }
    }

    /**
     * Loads a circular avatar; gender 1 uses the male icon as placeholder and error image, any
     * other value the female icon, so a failed load ends on that icon.
     */
    private void showHead(String picture, int gender, CircleImageView imageView) {
        // Skipped after destruction because Glide rejects loads for a destroyed activity.
        if (!isDestroyed()) {
            Glide.with(this).load(picture).
                    placeholder(gender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female).
                    error(gender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(imageView);
        }
    }

    /**
     * type is the number of filled slots, 0 to 4. The Current overlay shows for any count above 0;
     * each other overlay shows only when its entry's mId equals userId and is hidden past the
     * count, so overlays left from a longer queue are cleared.
     */
    private void showBroadcaster(int type) {
        if (type == 4) {
            mIvSangPlayerCurrent_.setVisibility(View.VISIBLE);
            // Entry 0 is never checked: its overlay shows whoever it is.
            if (mInFansReturnBeansSing.get(1).mId == userId) {
                mIvSangPlayerFirst_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerFirst_.setVisibility(View.GONE);
            }
            if (mInFansReturnBeansSing.get(2).mId == userId) {
                mIvSangPlayerSecond_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerSecond_.setVisibility(View.GONE);
            }
            if (mInFansReturnBeansSing.get(3).mId == userId) {
                mIvSangPlayerThird_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerThird_.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            mIvSangPlayerCurrent_.setVisibility(View.VISIBLE);
            if (mInFansReturnBeansSing.get(1).mId == userId) {
                mIvSangPlayerFirst_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerFirst_.setVisibility(View.GONE);
            }
            if (mInFansReturnBeansSing.get(2).mId == userId) {
                mIvSangPlayerSecond_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerSecond_.setVisibility(View.GONE);
            }
            mIvSangPlayerThird_.setVisibility(View.GONE);
        } else if (type == 2) {
            mIvSangPlayerCurrent_.setVisibility(View.VISIBLE);
            if (mInFansReturnBeansSing.get(1).mId == userId) {
                mIvSangPlayerFirst_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerFirst_.setVisibility(View.GONE);
            }
            mIvSangPlayerSecond_.setVisibility(View.GONE);
            mIvSangPlayerThird_.setVisibility(View.GONE);
        } else if (type == 1) {
            mIvSangPlayerCurrent_.setVisibility(View.VISIBLE);
            mIvSangPlayerFirst_.setVisibility(View.GONE);
            mIvSangPlayerSecond_.setVisibility(View.GONE);
            mIvSangPlayerThird_.setVisibility(View.GONE);
        } else {
            mIvSangPlayerCurrent_.setVisibility(View.GONE);
            mIvSangPlayerFirst_.setVisibility(View.GONE);
            mIvSangPlayerSecond_.setVisibility(View.GONE);
            mIvSangPlayerThird_.setVisibility(View.GONE);
        }
    }


}
