/*
 * Lists friend entries in a RecyclerView, one row per FriendsReturnBean, showing avatar, name,
 * signature, gender icon, level, VIP badge and a follow button whose state comes from the bean's
 * status. Clicks on the follow button and on the avatar are forwarded, with the row's adapter
 * position, to the OnAttentionListener given to setOnAttentionListener. update replaces the list
 * and redraws all rows. getItemCount returns the list size with no extra slot, and getItemViewType
 * uses the position as the type for normal rows.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.FriendsReturnBean;
import cn.gardavio.myktv.widget.CircleImageView;

import java.util.List;

public class FriendsCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<FriendsReturnBean> mList;
    /**
     * While this is null, the holder's click listeners drop every click.
     */
    public OnAttentionListener mOnAttentionListener;

    public FriendsCommonAdapter(Context context, List<FriendsReturnBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Keeps the given list reference and rebinds every row through notifyDataSetChanged.
     */
    public void update(List<FriendsReturnBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FriendsCommonAdapter.FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_friends_common, parent, false);
            return new FriendsCommonViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            FriendsCommonViewHolder friendsHolder = (FriendsCommonViewHolder) holder;
            // The bean at the same index as the row supplies every value bound below.
            FriendsReturnBean returnBean = mList.get(position);
            HeadVipLevelUtils.newInstance().showHeadNew(mContext, returnBean.mPicture, returnBean.mGender, friendsHolder.mIvHead);
            friendsHolder.mTvName.setText(returnBean.mName);
            // A null or empty signature is replaced by a fixed placeholder text.
            friendsHolder.mTvSigned.setText(TextUtils.isEmpty(returnBean.mStyle) ? "暂无签名" : returnBean.mStyle);
            HeadVipLevelUtils.newInstance().showGenderNew(mContext, returnBean.mGender, friendsHolder.mIvSex);
            int status = returnBean.mStatus;
            // Only status 1 disables the follow button; every other status value enables it again.
            // Both branches are set because holders are reused and may carry the previous row's
            // state.
            if(status == 1){
                friendsHolder.mTvAttention.setEnabled(false);
                friendsHolder.mTvAttention.setClickable(false);
            }else {
                friendsHolder.mTvAttention.setEnabled(true);
                friendsHolder.mTvAttention.setClickable(true);
            }
            // Label, background and text colour pick the follow style only for status 0. Any other
            // value, for example 1 or 2, shows the followed label with the gray background and
            // white text. Status 2 therefore looks followed but stays enabled.
            friendsHolder.mTvAttention.setText(status == 0 ? "+关注" : "已关注");
            friendsHolder.mTvAttention.setBackgroundResource(status == 0 ? R.drawable.shape_purple_299b_15 : R.drawable.shape_gray_97_radius_15);
            friendsHolder.mTvAttention.setTextColor(status == 0 ? mContext.getResources().getColor(R.color.purple_9b5dff) : mContext.getResources().getColor(R.color.white_ffffffff));
            HeadVipLevelUtils.newInstance().showLevel(returnBean.mLevel, friendsHolder.mTvGrade);
            HeadVipLevelUtils.newInstance().showVipNew(mContext, returnBean.mVipLevel, friendsHolder.mIvVip);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than failing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type is returned only for the position equal to the list size. Every other
        // position is its own view type.
        return mList != null && position == mList.size() ? TYPE_FOOTER : position;
    }

    /**
     * Replaces any earlier listener; passing null makes the click handlers ignore taps.
     */
    public void setOnAttentionListener(OnAttentionListener onAttentionListener) {
        this.mOnAttentionListener = onAttentionListener;
    }

    public class FriendsCommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_attention)
        TextView mTvAttention;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_sex)
        ImageView mIvSex;
        @BindView(R.id.tv_grade)
        TextView mTvGrade;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;
        @BindView(R.id.tv_signed)
        TextView mTvSigned;
        @BindView(R.id.lly_inform_friends)
        RelativeLayout mLlyInformFriends;

        public FriendsCommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listeners are attached once per holder. They read the position at click time, so
            // they follow the row after a rebind. getAdapterPosition returns -1 while the row has
            // no valid adapter position, and such a click is ignored.
            mTvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAttentionListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnAttentionListener.attention(getAdapterPosition());
                }
            });
            mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAttentionListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnAttentionListener.loadHead(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Both callbacks receive the adapter position of the tapped row. attention fires from the
     * follow button and loadHead from the avatar.
     */
    public interface OnAttentionListener {
        void attention(int position);

        void loadHead(int position);
    }

    /***
     * 加载更多FootView
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb_progress);
        }
    }
}
