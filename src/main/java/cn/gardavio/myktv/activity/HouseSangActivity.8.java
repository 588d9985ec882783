package cn.gardavio.myktv.activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
 * A singing room screen that also acts as the view for many presenters. The banner and queue
 * methods here change views and create Handlers, so they belong on the main thread.
 */
public class HouseSangActivity extends BaseActivity implements View.OnClickListener,
        IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView,
        ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView,
        IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView,
        IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {

    /**
     * Its size decides the timing: more than one entry shortens every banner to 3000 ms.
     */
    private List<InFansReturnAutoBean> mList = new ArrayList<>();

    /**
     * Read when a room link is tapped to tell whether the target room is the current one.
     */
    private InRoomReturnBean mInRoomReturnBean;

    LinearLayout mLlySangTyphonGiftBig;
    LinearLayout mLlySangTyphonGiftSmall;
    ImageView mIvSangTyphonGiftBig;
    ImageView mIvSangTyphonGiftSmall;
    TextView mTvSangTyphonContentBig;
    TextView mTvSangTyphonContentSmall;
    private List<Integer> mListTrumpet = new ArrayList<>();

    TextView mTvSangFansWaiting;
    FrameLayout mFlySangPlayerCurrent;
    FrameLayout mFlySangPlayerFirst;
    FrameLayout mFlySangPlayerSecond;
    FrameLayout mFlySangPlayerThird;
    CircleImageView mIvSangPlayerCurrent;
    CircleImageView mIvSangPlayerFirst;
    CircleImageView mIvSangPlayerSecond;
    CircleImageView mIvSangPlayerThird;
    CircleImageView mIvSangPlayerCurrent_;
    CircleImageView mIvSangPlayerFirst_;
    CircleImageView mIvSangPlayerSecond_;
    CircleImageView mIvSangPlayerThird_;

    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();

    private int userId;

    /**
     * Starts at -1; the banner name links set it to -7 before asking for user info.
     */
    private int mTypeInRoom = -1;
    private int mChannelId = -1;
    private int pos;
    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;

    private CommonDialog mCommonDialogFansFriends;
    private FansFriendsAdapter mFansFriendsAdapter;
    private List<InFansReturnBean> mListFansFriends;

    /**
     * Builds and shows a banner for one incoming message; type 5 uses the big banner with a
     * clickable name and room, type 6 the small one with colors only, types 7 and 14 a gift line,
     * and type 15 a room line. Any other type only loads the image and shows no banner.
     */
    private void initRemoteExtension(int type, int userId, String nickName, int roomId, String roomName, String content, String channelPicture, int gender, String picture) {
        // Glide.with rejects a destroyed activity, so the image load is skipped then; the banner
        // text below is still set. Type 6 gets the small still image, every other type the big
        // GIF.
        if (!isDestroyed()) {
            if (type == 6) {
                Glide
                        .with(this)
                        .load(R.mipmap.typhon_gift_small)
                        .into(mIvSangTyphonGiftSmall);
            } else {
                Glide
                        .with(this)
                        .asGif()
                        .load(R.mipmap.typhon_gift_big)
                        .into(mIvSangTyphonGiftBig);
            }
        }
        if (type == 5) {
            SpannableStringBuilder builder = null;
            if (!TextUtils.isEmpty(picture)) {
                // The doubled "[" gives the icon span a character to draw over at index 0.
                // Nickname "Ann" becomes "[[Ann]" (length 6), the icon covers index 0 and
                // getSpanBig colors and links 1 to 6.
                String name = "[[" + nickName + "]";
                String roomName_ = "[" + roomName + "]";
                builder = new SpannableStringBuilder(name);
                // 设置用户icon
                UrlImageSpan userIconSpan = new UrlImageSpan(this, picture, mTvSangTyphonContentBig);
                builder.setSpan(userIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // 设置用户名称点击事件
                builder = getSpanBig(type, userId, roomId, roomName, content, channelPicture, gender, name, roomName_, builder);
                // LinkMovementMethod is what routes taps to the ClickableSpan onClick handlers;
                // without it the links draw but do nothing.
                mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentBig.setText(builder);
            } else {
                // No placeholder is added here, yet getSpanBig still starts its name spans at
                // index 1, so in "[Ann]" the color and link begin at "A".
                String name = "[" + nickName + "]";
                String roomName_ = "[" + roomName + "]";
                builder = new SpannableStringBuilder(name);
                // 设置用户名称颜色
                // 设置用户名称点击事件
                builder = getSpanBig(type, userId, roomId, roomName, content, channelPicture, gender, name, roomName_, builder);
                mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentBig.setText(builder);
            }

            mLlySangTyphonGiftBig.setVisibility(View.VISIBLE);

            // In this branch the banner stays 8000 ms, or 3000 ms when mList holds more than one
            // entry.
            int time = 5000;
            if (type == 5) {
                time = 8000;
            }
            // 有多条消息时缩短显示时间，并删除第一条喇叭数据
            if (mList.size() > 1) {
                // The check is on mList but the removal is on mListTrumpet, so mListTrumpet must
                // hold an entry whenever mList has more than one, or remove(0) throws
                // IndexOutOfBoundsException.
                mListTrumpet.remove(0);
                time = 3000;
            }
            // new Handler() binds to the calling thread's Looper, so this must run on the main
            // thread. Each call schedules its own hide, and a hide still pending from an earlier
            // message also hides a banner shown after it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // INVISIBLE keeps the big banner's layout space, while the small banner is
                    // hidden with GONE and gives its space up.
                    mLlySangTyphonGiftBig.setVisibility(View.INVISIBLE);
                }
            }, time);
        } else if (type == 6) {
            SpannableStringBuilder builder = null;
            if (!TextUtils.isEmpty(picture)) {
                String name = "[[" + nickName + "]";
                String roomName_ = "[" + roomName + "]";
                builder = new SpannableStringBuilder(name);
                // 设置用户icon
                UrlImageSpan userIconSpan = new UrlImageSpan(this, picture, mTvSangTyphonContentBig);
                builder.setSpan(userIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // 设置用户名称颜色
                builder = getSpanSmall(content, gender, name, roomName_, builder);
                mTvSangTyphonContentSmall.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentSmall.setText(builder);
            } else {
                String name = "[" + nickName + "]";
                String roomName_ = "[" + roomName + "]";
                builder = new SpannableStringBuilder(name);
                // 设置用户名称颜色
                builder = getSpanSmall(content, gender, name, roomName_, builder);
                mTvSangTyphonContentSmall.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentSmall.setText(builder);
            }

            mLlySangTyphonGiftSmall.setVisibility(View.VISIBLE);

            // Here the banner stays 5000 ms, or 3000 ms when mList holds more than one entry.
            int time = 5000;
            if (type == 5) {
                time = 8000;
            }
            // 有多条消息时缩短显示时间，并删除第一条喇叭数据
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLlySangTyphonGiftSmall.setVisibility(View.GONE);
                }
            }, time);
        } else if (type == 7 || type == 14) {
            // 送礼物
            SpannableStringBuilder builder = new SpannableStringBuilder(nickName);
            // 设置用户名称颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(gender == 10 ? "#f10505" : "#9b5dff")), 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置用户名称点击事件
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The value is stored before the request goes out so it is already set when
                    // the user-info reply arrives.
                    mTypeInRoom = -7;
                    mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(HouseSangActivity.this, "ID"), userId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.red_fe002a));
                    ds.setUnderlineText(false);
                }
            }, 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The text is cut at the first and last '@'. Content "x@ gave a gift in @ room" gives
            // content1 " gave a gift in " and content2 " room", and "x" is dropped. With no '@'
            // both indices are -1 and substring(0, -1) throws; with a single '@' content1 is
            // empty.
            int first = content.indexOf("@");
            int second = content.lastIndexOf("@");
            String content1 = content.substring(first + 1, second);
            String content2 = content.substring(second + 1);
            builder.append(content1);
            // The room name starts right after the nickname and content1, so its spans run from
            // nickName.length() + content1.length(). With "Ann" and " gave a gift in " that is 19
            // to 19 + roomName.length().
            builder.append(roomName);
            // 设置房间名称颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), nickName.length() + content1.length(), nickName.length() + content1.length() + roomName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置房间名称点击事件
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Only a different room restarts this activity with the new channel extras and
                    // finishes the current one. mInRoomReturnBean must be set by the time the link
                    // is tapped.
                    if (roomId != mInRoomReturnBean.mChannelId) {
                        Intent intent = new Intent(HouseSangActivity.this, HouseSangActivity.class);
                        intent.putExtra("CHANNEL_ID", roomId);
                        intent.putExtra("CHANNEL_NAME", roomName);
                        intent.putExtra("CHANNEL_PICTURE", channelPicture);
                        HouseSangActivity.this.startActivity(intent);
                        HouseSangActivity.this.finish();
                    } else {
                        ToastUtils.showShort(HouseSangActivity.this, "已经在这个房间啦....");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.purple_9b5dff));
                    ds.setUnderlineText(false);
                }
            }, nickName.length() + content1.length(), nickName.length() + content1.length() + roomName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(content2);
            mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
            mTvSangTyphonContentBig.setText(builder);

            mLlySangTyphonGiftBig.setVisibility(View.VISIBLE);

            int time = 5000;
            if (type == 5) {
                time = 8000;
            }
            // 有多条消息时缩短显示时间，并删除第一条喇叭数据
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLlySangTyphonGiftBig.setVisibility(View.INVISIBLE);
                }
            }, time);
        } else if (type == 15) {
            // The room name leads and is the only clickable part; content is appended as is.
            SpannableStringBuilder builder = new SpannableStringBuilder(roomName);
            // 设置房间名称颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, roomName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置房间名称点击事件
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (roomId != mInRoomReturnBean.mChannelId) {
                        Intent intent = new Intent(HouseSangActivity.this, HouseSangActivity.class);
                        intent.putExtra("CHANNEL_ID", roomId);
                        intent.putExtra("CHANNEL_NAME", roomName);
                        intent.putExtra("CHANNEL_PICTURE", channelPicture);
                        HouseSangActivity.this.startActivity(intent);
                        HouseSangActivity.this.finish();
                    } else {
                        ToastUtils.showShort(HouseSangActivity.this, "已经在这个房间啦....");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.purple_9b5dff));
                    ds.setUnderlineText(false);
                }
            }, 0, roomName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(content);
            mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
            mTvSangTyphonContentBig.setText(builder);

            mLlySangTyphonGiftBig.setVisibility(View.VISIBLE);

            int time = 5000;
            if (type == 5) {
                time = 8000;
            }
            // 有多条消息时缩短显示时间，并删除第一条喇叭数据
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLlySangTyphonGiftBig.setVisibility(View.INVISIBLE);
                }
            }, time);
        }
    }

    private SpannableStringBuilder getSpanSmall(String content, int gender, String name, String roomName_, SpannableStringBuilder builder) {
        // Colors start at 0, so on the picture path the icon character falls inside the name color
        // too. Nothing built here is clickable.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(gender == 10 ? "#f10505" : "#9b5dff")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("-");
        builder.append(roomName_);
        // 设置房间名称颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), name.length() + 1, name.length() + roomName_.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(":");
        builder.append(content);
        return builder;
    }

    private SpannableStringBuilder getSpanBig(int type, int userId, int roomId, String roomName, String content, String channelPicture, int gender, String name, String roomName_, SpannableStringBuilder builder) {
        // Name spans start at 1, leaving index 0 to the icon. Room spans skip the name plus the
        // "-" appended below: "[[Ann]" (6) + "-" puts "[Hall]" at 7 to 13.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(gender == 10 ? "#f10505" : "#9b5dff")), 1, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置用户名称点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mTypeInRoom = -7;
                mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(HouseSangActivity.this, "ID"), userId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.red_fe002a));
                ds.setUnderlineText(false);
            }
        }, 1, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("-");
        builder.append(roomName_);
        // 设置房间名称颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), name.length() + 1, name.length() + roomName_.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置房间名称点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (roomId != mInRoomReturnBean.mChannelId) {
                    Intent intent = new Intent(HouseSangActivity.this, HouseSangActivity.class);
                    intent.putExtra("CHANNEL_ID", roomId);
                    intent.putExtra("CHANNEL_NAME", roomName);
                    intent.putExtra("CHANNEL_PICTURE", channelPicture);
                    HouseSangActivity.this.startActivity(intent);
                    HouseSangActivity.this.finish();
                } else {
                    ToastUtils.showShort(HouseSangActivity.this, "已经在这个房间啦....");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.purple_9b5dff));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, name.length() + 1, name.length() + roomName_.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(":");
        builder.append(content);
        return builder;
    }

    /**
     * Index 0 of mInFansReturnBeansSing fills the current slot and the next three the following
     * slots. The counter shows the full size, but at most four avatars are drawn. The open dialog
     * list is refreshed only while pos is 1.
     */
    private void dealSingFuture() {
        int size = mInFansReturnBeansSing.size();
        mTvSangFansWaiting.setText("" + size);
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 1) {
            initDataSing();
            mFansFriendsAdapter.updateSing(mListFansFriends);
        }
        // 最多显示四个头像
        switch (Math.min(size, 4)) {
            case 4:
                mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
                mFlySangPlayerFirst.setVisibility(View.VISIBLE);
                mFlySangPlayerSecond.setVisibility(View.VISIBLE);
                mFlySangPlayerThird.setVisibility(View.VISIBLE);
                showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
                showHead(mInFansReturnBeansSing.get(1).mPicture, mInFansReturnBeansSing.get(1).mGender, mIvSangPlayerFirst);
                showHead(mInFansReturnBeansSing.get(2).mPicture, mInFansReturnBeansSing.get(2).mGender, mIvSangPlayerSecond);
                showHead(mInFansReturnBeansSing.get(3).mPicture, mInFansReturnBeansSing.get(3).mGender, mIvSangPlayerThird);

                showBroadcaster(4);
                break;
            case 3:
                mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
                mFlySangPlayerFirst.setVisibility(View.VISIBLE);
                mFlySangPlayerSecond.setVisibility(View.VISIBLE);
                mFlySangPlayerThird.setVisibility(View.GONE);
                showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
                showHead(mInFansReturnBeansSing.get(1).mPicture, mInFansReturnBeansSing.get(1).mGender, mIvSangPlayerFirst);
                showHead(mInFansReturnBeansSing.get(2).mPicture, mInFansReturnBeansSing.get(2).mGender, mIvSangPlayerSecond);

                showBroadcaster(3);

                break;
            case 2:
                mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
                mFlySangPlayerFirst.setVisibility(View.VISIBLE);
                mFlySangPlayerSecond.setVisibility(View.GONE);
                mFlySangPlayerThird.setVisibility(View.GONE);
                showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
                showHead(mInFansReturnBeansSing.get(1).mPicture, mInFansReturnBeansSing.get(1).mGender, mIvSangPlayerFirst);

                showBroadcaster(2);

                break;
            case 1:
                mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
                mFlySangPlayerFirst.setVisibility(View.GONE);
                mFlySangPlayerSecond.setVisibility(View.GONE);
                mFlySangPlayerThird.setVisibility(View.GONE);
                showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);

                showBroadcaster(1);

                break;
            default:
                mFlySangPlayerCurrent.setVisibility(View.GONE);
                mFlySangPlayerFirst.setVisibility(View.GONE);
                mFlySangPlayerSecond.setVisibility(View.GONE);
                mFlySangPlayerThird.setVisibility(View.GONE);

                showBroadcaster(0);

                break;
        }
    }

    /**
     * position is the number of filled slots and must not exceed the list size, since entries 1 to
     * position - 1 are read. The current slot's marker shows whenever any slot is filled; the
     * other markers show only for the entry whose mId equals userId.
     */
    private void showBroadcaster(int position) {
        if (position == 4) {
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
            if (mInFansReturnBeansSing.get(3).mId == userId) {
                mIvSangPlayerThird_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerThird_.setVisibility(View.GONE);
            }
        } else if (position == 3) {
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
        } else if (position == 2) {
            mIvSangPlayerCurrent_.setVisibility(View.VISIBLE);
            if (mInFansReturnBeansSing.get(1).mId == userId) {
                mIvSangPlayerFirst_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerFirst_.setVisibility(View.GONE);
            }
            mIvSangPlayerSecond_.setVisibility(View.GONE);
            mIvSangPlayerThird_.setVisibility(View.GONE);
        } else if (position == 1) {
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

    /**
     * Gender 1 selects the male icon and any other value the female one, for both placeholder and
     * error. The load is skipped once the activity is destroyed.
     */
    private void showHead(String url, int gender, CircleImageView imageView) {
        if (!isDestroyed()) {
            Glide
                    .with(this)
                    .load(url)
                    .placeholder(gender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
                    .error(gender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }
}
