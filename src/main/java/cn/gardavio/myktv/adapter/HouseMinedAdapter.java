/*
 * Shows the user's rooms in a RecyclerView, one row per list entry, with a separate footer holder
 * type that carries a loading spinner. Callers pass a list to the constructor or to update, and
 * call stopLoad to hide the spinner; update and stopLoad both trigger a full rebind.
 * onBindViewHolder reads each entry's status and deadline to choose the badge, the countdown text
 * and whether the enter button is active. The two row buttons report their adapter position
 * through OnLoadMinedListener.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HouseMinedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GetMyRoomReturnBean.ListBean> mList;
    public OnLoadMinedListener mOnLoadMinedListener;
    private static final int TYPE_CONTENT = 0;
    /**
     * Negative so it cannot clash with the content view types, which getItemViewType takes from
     * non-negative positions.
     */
    private static final int TYPE_FOOTER = -1;
    /**
     * Starts false, and stopLoad is the only method that changes it, setting it to true; after
     * that, every footer bind hides the spinner.
     */
    private boolean isNoData = false;

    public HouseMinedAdapter(Context context, List<GetMyRoomReturnBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Swaps in the new list reference and asks RecyclerView to rebind every visible holder.
     */
    public void update(List<GetMyRoomReturnBean.ListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void stopLoad() {
        isNoData = true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_house_mined_item, parent, false);
            return new HouseMinedViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HouseMinedViewHolder) {
            GetMyRoomReturnBean.ListBean bean = mList.get(position);
            HouseMinedViewHolder mHolder = (HouseMinedViewHolder) holder;
            // The empty-string concatenation hands setText text whatever the type of mShowId,
            // instead of an int that TextView would read as a string resource id.
            mHolder.mTvFragmentHouseMineId.setText(bean.mShowId + "");
            // A null or empty picture URL loads the fallback mipmap itself. Both paths use that
            // mipmap as placeholder and error image and round the corners with a 20-pixel radius.
            if (!TextUtils.isEmpty(bean.mPicture)) {
                Glide.with(mContext).load(bean.mPicture).placeholder(R.mipmap.ktv_song_must).error(R.mipmap.ktv_song_must).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(mHolder.mIvFragmentHouseMineImg);
            } else {
                Glide.with(mContext).load(R.mipmap.ktv_song_must).placeholder(R.mipmap.ktv_song_must).error(R.mipmap.ktv_song_must).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(mHolder.mIvFragmentHouseMineImg);
            }
            // Status 2 shows the overdue badge here, and the else branch below also shows it for
            // every status except 1, so only status 1 ends with it hidden. Each branch sets every
            // flag it uses because recycled holders keep the last row's state.
            mHolder.mIvFragmentHouseMineOverdue.setVisibility(bean.mStatus == 2 ? View.VISIBLE : View.GONE);
            if (bean.mStatus == 1) {
                // The deadline is compared in seconds. Integer division truncates: a 90000-second
                // gap gives 25 hours and 1 day, 7200 seconds gives 2 hours and 0 days, and 3000
                // seconds gives 0 hours.
                long todayTime = System.currentTimeMillis() / 1000;
                long mPostHour = (bean.mDeadline - todayTime) / 3600;
                long mPostDay = (mPostHour / 24);
                // Less than one full hour left, or a deadline already passed, shows the red text
                // saying under one hour remains.
                if (mPostHour <= 0) {
                    mHolder.mTvFragmentMineInto.setSelected(true);
                    mHolder.mTvFragmentMineInto.setEnabled(true);
                    mHolder.mTvFragmentHouseMineLeft.setVisibility(View.VISIBLE);
                    mHolder.mTvFragmentHouseMineLeft.setText(Html.fromHtml("<font color='#FF0000'>过期时间不足一小时</font>"));
                } else if (mPostDay <= 0) {
                    mHolder.mTvFragmentMineInto.setSelected(true);
                    mHolder.mTvFragmentMineInto.setEnabled(true);
                    mHolder.mTvFragmentHouseMineLeft.setVisibility(View.VISIBLE);
                    mHolder.mTvFragmentHouseMineLeft.setText(Html.fromHtml("倒计时:<font color='#FF0000'>" + mPostHour + "</font>小时"));
                } else if (mPostDay <= 10) {
                    mHolder.mTvFragmentMineInto.setSelected(true);
                    mHolder.mTvFragmentMineInto.setEnabled(true);
                    mHolder.mTvFragmentHouseMineLeft.setVisibility(View.VISIBLE);
                    mHolder.mTvFragmentHouseMineLeft.setText(Html.fromHtml("倒计时:<font color='#FF0000'>" + mPostDay + "</font>天"));
                } else {
                    mHolder.mTvFragmentMineInto.setSelected(true);
                    mHolder.mTvFragmentMineInto.setEnabled(true);
                    mHolder.mTvFragmentHouseMineLeft.setVisibility(View.GONE);
                }
            } else {
                // Any status other than 1 disables the enter button and shows the overdue badge.
                mHolder.mTvFragmentMineInto.setSelected(false);
                mHolder.mTvFragmentMineInto.setEnabled(false);
                mHolder.mTvFragmentHouseMineLeft.setVisibility(View.GONE);
                mHolder.mIvFragmentHouseMineOverdue.setVisibility(View.VISIBLE);
            }
        } else {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            if (isNoData) {
                footViewHolder.mPbProgress.setVisibility(View.GONE);
            } else {
                footViewHolder.mPbProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns TYPE_FOOTER only for the index equal to the list size. Any other position is
        // returned unchanged as its own view type, e.g. position 3 gives type 3, which
        // onCreateViewHolder treats as a room row.
        if (mList != null && position == mList.size()) {
            return TYPE_FOOTER;
        } else {
            return position;
        }
    }

    public class HouseMinedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fragment_house_mine_img)
        ImageView mIvFragmentHouseMineImg;
        @BindView(R.id.tv_fragment_house_mine_id)
        TextView mTvFragmentHouseMineId;
        @BindView(R.id.iv_fragment_house_mine_overdue)
        ImageView mIvFragmentHouseMineOverdue;
        @BindView(R.id.tv_fragment_house_mine_left)
        TextView mTvFragmentHouseMineLeft;
        @BindView(R.id.tv_fragment_mine_into)
        TextView mTvFragmentMineInto;
        @BindView(R.id.tv_fragment_mine_continuing)
        TextView mTvFragmentMineContinuing;

        public HouseMinedViewHolder(View itemView) {
            super(itemView);
            // Must come before the listeners below, since it fills mTvFragmentMineInto and
            // mTvFragmentMineContinuing; without it those calls would throw a
            // NullPointerException.
            ButterKnife.bind(this, itemView);
            mTvFragmentMineInto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return NO_POSITION (-1) while the item is being
                    // removed or awaiting layout. Such a click is ignored.
                    if (mOnLoadMinedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Reports the current adapter position rather than the one from the last
                        // bind, so it matches the list after inserts or removals.
                        mOnLoadMinedListener.onIntoHouse(getAdapterPosition());
                    }
                }
            });
            mTvFragmentMineContinuing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadMinedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadMinedListener.onPayment(getAdapterPosition());
                    }
                }
            });
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_progress)
        ProgressBar mPbProgress;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLoadMinedListener {
        void onIntoHouse(int position);

        void onPayment(int position);
    }

    /**
     * Replaces any earlier listener. Passing null silences both row buttons, because the click
     * handlers check for null.
     */
    public void setOnLoadMinedListener(OnLoadMinedListener onLoadMinedListener) {
        mOnLoadMinedListener = onLoadMinedListener;
    }

}
