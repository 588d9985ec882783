/*
 * Shows a room's chat feed in a RecyclerView, with one InFansReturnAutoBean per row. A row with a
 * sender name gets an honour badge loaded by Glide and a VIP badge and level tag drawn by
 * HeadVipLevelUtils. Its text has the form name:words, where the name is coloured and clickable,
 * and a click passes the bean's id to the listener set through setOnLoadHerListener. A row without
 * a name is a plain coloured notice with every badge hidden. The context must be a
 * HouseSangActivity, because binding casts it to check whether the activity is destroyed before
 * loading images.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.InFansReturnAutoBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间 - 唱歌
 */
public class HouseSangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's own list object, and a null list
     * gives zero rows through getItemCount.
     */
    private List<InFansReturnAutoBean> mList = new ArrayList<>();

    public HouseSangAdapter(Context context, List<InFansReturnAutoBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_house_sang_item, parent, false);
        return new HouseSangViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HouseSangViewHolder) {
            HouseSangViewHolder sangHolder = (HouseSangViewHolder) holder;
            final InFansReturnAutoBean mAutoBean = mList.get(position);
            Object mHonor = mAutoBean.mHonor;
            final String mName = mAutoBean.mName;
            String mWords = mAutoBean.mWords;
            // The name decides the row kind: a non-empty name means a user message, and an empty
            // or null name means a notice.
            if (!TextUtils.isEmpty(mName)) {
                if (mHonor != null) {
                    // mHonor is an Object, and its string form is used as the image address for
                    // the honour badge.
                    String url = String.valueOf(mHonor);
                    if (!TextUtils.isEmpty(url) && !url.equals("")) {
                        if (mContext != null) {
                            // Glide rejects a destroyed activity, so the badge is hidden instead
                            // of loaded. The cast throws ClassCastException if the context is any
                            // other kind of context.
                            if (!((HouseSangActivity) mContext).isDestroyed()) {
                                Glide.with(((HouseSangActivity) mContext)).load(url).into(sangHolder.mIvHumanHonour);
                            } else {
                                sangHolder.mIvHumanHonour.setVisibility(View.GONE);
                            }
                        } else {
                            sangHolder.mIvHumanHonour.setVisibility(View.GONE);
                        }
                    } else {
                        sangHolder.mIvHumanHonour.setVisibility(View.GONE);
                    }

                } else {
                    sangHolder.mIvHumanHonour.setVisibility(View.GONE);
                }
                // The VIP badge is drawn only for a level above zero and a live activity, so level
                // 0 hides it.
                if (mContext != null && mAutoBean.mVipLevel > 0) {
                    if (!((HouseSangActivity) mContext).isDestroyed()) {
                        HeadVipLevelUtils.newInstance().showVipNew(mContext, mAutoBean.mVipLevel, sangHolder.mIvHumanVip);
                    } else {
                        sangHolder.mIvHumanVip.setVisibility(View.GONE);
                    }
                } else {
                    sangHolder.mIvHumanVip.setVisibility(View.GONE);
                }
                if (mAutoBean.mLevel > 0) {
                    HeadVipLevelUtils.newInstance().showLevel(mAutoBean.mLevel, sangHolder.mTvHumanGrade);
                } else {
                    sangHolder.mTvHumanGrade.setVisibility(View.GONE);
                }
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mName);
                // The name, from index 0 to its length, gets one colour when the VIP level is
                // exactly 10 and another colour for any other level.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mAutoBean.mVipLevel == 10 ? "#f10505" : "#00d8ff")), 0, mName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The click span covers the same range as the colour. updateDrawState repeats that
                // colour and turns off the underline, because the default link style would
                // otherwise repaint the name with the link colour and an underline.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (mOnLoadHerListener != null) {
                            mOnLoadHerListener.loadHer(mAutoBean.mId);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor(mAutoBean.mVipLevel == 10 ? "#f10505" : "#00d8ff"));
                        ds.setUnderlineText(false);
                    }
                }, 0, mName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The words start right after the name. For the name Ann and the words hi, the
                // text becomes :hi at indexes 3 to 6, coloured white.
                mWords = ":" + mWords;
                spannableStringBuilder.append(mWords);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), mName.length(), mName.length() + mWords.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod routes touches on the text to the ClickableSpan; without it
                // the name would not respond to clicks.
                sangHolder.mTvActivityHouseSangContent.setMovementMethod(LinkMovementMethod.getInstance());
                sangHolder.mTvActivityHouseSangContent.setText(spannableStringBuilder);
            } else {
                sangHolder.mIvHumanVip.setVisibility(View.GONE);
                sangHolder.mTvHumanGrade.setVisibility(View.GONE);
                String fromHtml;
                // Type 0 notices use one colour, and every other type uses a second colour.
                if (mAutoBean.mType == 0) {
                    fromHtml = "<font color='#F55030'>" + mWords + "</font>";
                } else {
                    fromHtml = "<font color='#00d8ff'>" + mWords + "</font>";
                }
                sangHolder.mTvActivityHouseSangContent.setText(Html.fromHtml(fromHtml));
                sangHolder.mIvHumanHonour.setVisibility(View.GONE);
                sangHolder.mIvHumanVip.setVisibility(View.GONE);
                sangHolder.mTvHumanGrade.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    public class HouseSangViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvHumanHonour;
        ImageView mIvHumanVip;
        TextView mTvHumanGrade;
        TextView mTvActivityHouseSangContent;

        public HouseSangViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This field can stay null. The click span reads it at click time, so a listener set after
     * binding still receives clicks.
     */
    public OnLoadHerListener mOnLoadHerListener;

    public interface OnLoadHerListener {
        /**
         * Receives the mId of the bean whose name was tapped.
         */
        void loadHer(int id);
    }

    public void setOnLoadHerListener(OnLoadHerListener onLoadHerListener) {
        this.mOnLoadHerListener = onLoadHerListener;
    }
}
