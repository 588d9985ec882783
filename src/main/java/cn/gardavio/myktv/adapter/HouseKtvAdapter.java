/*
 * Lists KTV rooms. Each row shows the room picture, name, id and online count, plus the owner's
 * head, gender, VIP badge, level, signature and follow state. update swaps the list and stopLoad
 * sets isNoData, and each then redraws all rows. getItemViewType decides between the footer layout
 * and the room layout, and onBindViewHolder fills whichever holder was created for that type. Taps
 * on a row or on its follow button pass the row's current adapter position to OnLoadKtvListener,
 * and the caller looks up the bean itself.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.KTVRoomReturnBean;
import cn.gardavio.myktv.utils.GlideRoundedCornersTransform;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HouseKtvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = -1;
    public OnLoadKtvListener mOnLoadKtvListener;
    /**
     * Set by stopLoad and never cleared here; the footer reads it each time it is bound.
     */
    private boolean isNoData = false;
    private Context mContext;
    private List<KTVRoomReturnBean> mList;

    public HouseKtvAdapter(Context context, List<KTVRoomReturnBean> list) {
        mContext = context;
        mList = list;
    }

    public void update(List<KTVRoomReturnBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void stopLoad() {
        isNoData = true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载Item的布局, 具体是哪个布局, 要看viewType
        View view;
        if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_house_ktv_item, parent, false);
            return new HouseKtvViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The footer's progress bar is visible only while isNoData is true, so it stays hidden
        // until stopLoad runs.
        if (getItemViewType(i) == TYPE_FOOTER) {
            ((FootViewHolder) viewHolder).progressBar.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        } else {
            // Any type other than the footer is taken to be a HouseKtvViewHolder. This cast relies
            // on onCreateViewHolder splitting the types the same way.
            HouseKtvViewHolder h = (HouseKtvViewHolder) viewHolder;
            KTVRoomReturnBean dataBean = mList.get(i);
            //在这里给item中的tv赋值
            if (mContext != null) {
                // The room picture gets rounded top corners with radius 8 as passed to
                // GlideRoundedCornersTransform. morenfangjiantupian shows while it loads and
                // jiazaishibai on failure.
                Glide.with(mContext)
                        .load(dataBean.mPicture)
                        .error(R.mipmap.jiazaishibai)
                        .placeholder(R.mipmap.morenfangjiantupian)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(mContext, 8, GlideRoundedCornersTransform.CornerType.TOP)))
                        .into(h.mIvSongImg);

                HeadVipLevelUtils.newInstance().showHeadCommonNew(mContext, dataBean.mUserPicture, h.mIvHumanHead);
                HeadVipLevelUtils.newInstance().showGenderNew(mContext, dataBean.mGender, h.mIvHumanSex);
                HeadVipLevelUtils.newInstance().showVipNew(mContext, dataBean.mVipLevel, h.mIvVip);

            }

            h.mTvSongTile.setText(dataBean.mName);
            // The id is prefixed, e.g. an mId of 1024 shows as "ID:1024".
            h.mTvSongId.setText("ID:" + dataBean.mId);
            h.mTvHitsNumber.setText(dataBean.mOnlineUserCount + "");
            h.mTvHumanName.setText(dataBean.mUserName);
            HeadVipLevelUtils.newInstance().showLevel(dataBean.mLevel, h.mTvLevel);
            // An empty or null signature shows the fixed text 暂无签名 instead.
            h.mTvSigned.setText(TextUtils.isEmpty(dataBean.mUserStyle) ? "暂无签名" : dataBean.mUserStyle);
            // isNotice false means the room is not yet followed: the button is selected and reads
            // 关注. true clears the selection and reads 已关注.
            h.mTvAttention.setSelected(!dataBean.isNotice);
            h.mTvAttention.setText(!dataBean.isNotice ? "关注" : "已关注");
        }

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Only index mList.size(), one past the last room, maps to TYPE_FOOTER (-1). Every other
        // index is its own view type, so holders are reused only at the position that created
        // them.
        if (mList != null && i == mList.size()) {
            //最后一个item设置为footerView
            return TYPE_FOOTER;
        }
        return i;
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public FootViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_progress);
        }
    }

    /**
     * Can be set after rows exist, because the click handlers read this field at click time.
     */
    public void setOnLoadKtvListener(OnLoadKtvListener onLoadKtvListener) {
        this.mOnLoadKtvListener = onLoadKtvListener;
    }

    public class HouseKtvViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSongImg;
        TextView mTvSongTile;
        TextView mTvSongId;
        TextView mTvHitsNumber;
        ImageView mIvPlayer;
        CircleImageView mIvHumanHead;
        TextView mTvHumanName;
        ImageView mIvHumanSex;
        TextView mTvLevel;
        ImageView mIvVip;
        TextView mTvSigned;
        TextView mTvAttention;

        public HouseKtvViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Listeners are set once per holder and read the position at click time. While a row
            // is being removed, the position can be RecyclerView.NO_POSITION (-1), and such a
            // click is ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadKtvListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadKtvListener.loadHouse(getAdapterPosition());
                    }
                }
            });
            // The follow button has its own listener. A tap on it is consumed there and reports
            // loadAttention, not loadHouse.
            mTvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadKtvListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadKtvListener.loadAttention(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnLoadKtvListener {
        void loadHouse(int position);

        void loadAttention(int position);
    }
}
