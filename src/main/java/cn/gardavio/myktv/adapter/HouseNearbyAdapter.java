/*
 * Feeds a nearby-rooms list to a RecyclerView, one row per string in the list, with a separate
 * footer holder type. The strings themselves are never read: only the list size decides how many
 * rows exist. update swaps the list and rebinds every row. Binding fills only the row's background
 * image, rounded by an 8 dp radius converted to pixels.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HouseNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private static final int TYPE_CONTENT = 0;
    /**
     * Negative so it stays apart from the content view types, which getItemViewType takes from the
     * position.
     */
    private static final int TYPE_FOOTER = -1;

    public HouseNearbyAdapter(Context context, List<String> mList) {
        mContext = context;
        this.mList = mList;
    }

    public void update(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every non-footer view type, whatever position it came from, inflates a nearby row.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_house_nearby_item, parent, false);
            return new HouseNearbyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike the owned-rooms adapter, which checks the holder's class, this checks the view
        // type for the position. A content holder is assumed whenever the position is not the
        // footer index.
        if (getItemViewType(position) != TYPE_FOOTER) {
            HouseNearbyViewHolder mHolder = (HouseNearbyViewHolder) holder;
            // Glide loads the value 0 with find_selector as placeholder and find_normal as the
            // error image. The corner radius is converted from 8 dp with ScreenUtil.dp2px.
            Glide.with(mContext).load(0).error(R.mipmap.find_normal).placeholder(R.mipmap.find_selector).apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(mContext, 8.0F)))).into(mHolder.mIvHouseNearbyBackground);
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
        // Only the index equal to the list size maps to TYPE_FOOTER; other positions become their
        // own view type, e.g. position 2 gives type 2.
        if (mList != null && position == mList.size()) {
            return TYPE_FOOTER;
        } else {
            return position;
        }
    }

    public class HouseNearbyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house_nearby_head)
        CircleImageView mIvHouseNearbyHead;
        @BindView(R.id.tv_house_nearby_distance)
        TextView mTvHouseNearbyDistance;
        @BindView(R.id.tv_house_nearby_star)
        TextView mTvHouseNearbyStar;
        @BindView(R.id.tv_house_attention_keep)
        TextView mTvHouseAttentionKeep;
        @BindView(R.id.iv_house_nearby_background)
        ImageView mIvHouseNearbyBackground;
        @BindView(R.id.tv_house_nearby_theme)
        TextView mTvHouseNearbyTheme;
        @BindView(R.id.tv_house_nearby_human_number)
        TextView mTvHouseNearbyHumanNumber;
        @BindView(R.id.tv_house_nearby_into_house)
        TextView mTvHouseNearbyIntoHouse;
        @BindView(R.id.iv_word_message)
        ImageView mIvWordMessage;
        @BindView(R.id.tv_word_message)
        TextView mTvWordMessage;
        @BindView(R.id.iv_share_message)
        ImageView mIvShareMessage;
        @BindView(R.id.tv_share_message)
        TextView mTvShareMessage;
        @BindView(R.id.tv_gift_message)
        TextView mTvGiftMessage;
        @BindView(R.id.view_house_nearby_bottom)
        View mViewHouseNearbyBottom;

        public HouseNearbyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The progress bar is found with a plain findViewById instead of ButterKnife, so no binding
     * class is involved for this holder.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_progress);
        }
    }

}
