/*
 * Shows nearby rooms in a RecyclerView, one row per string in the supplied list, with a footer
 * layout holding a progress bar kept for the position just past the last item. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * only room rows, where it loads the background image through Glide. update swaps in a whole new
 * list and asks for a full rebind.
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

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 附近房间列表适配器
 */
public class RecyclerViewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_FOOTER is -1 so it cannot clash with a content type, because content rows use their own
     * non-negative position as the type.
     */
    private static final int TYPE_CONTENT=0;
    private static final int TYPE_FOOTER=-1;
    private List<String> mList;
    private Context mContext;


    public RecyclerViewBaseAdapter(Context context,List<String> list) {
        this.mContext=context;
        this.mList=list;
    }
    /**
     * The list reference is replaced, not copied, and notifyDataSetChanged rebinds every visible
     * row; passing null makes getItemCount report zero.
     */
    public void update(List<String> strings){
        this.mList=strings;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ( viewType==TYPE_FOOTER) {
            View view= LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer,parent,false);
            return new FootViewHolder(view);
        }else{
            View view= LayoutInflater.from(mContext).inflate(R.layout.fragment_house_nearby_item,parent,false);
            return new HouseNearbyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind, so they return before the cast; the cast assumes every
        // other type was created by the HouseNearbyViewHolder branch of onCreateViewHolder.
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            return;
        }
        HouseNearbyViewHolder houseNearbyViewHolder= (HouseNearbyViewHolder) holder;

        // The placeholder shows while the image loads and the error drawable shows on failure.
        // Corners are rounded with a radius from ScreenUtil.dp2px(mContext, 8), and Glide ties the
        // request to mContext.
        Glide.with(mContext).load(0).error(R.mipmap.find_normal).placeholder(R.mipmap.find_selector).apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(mContext,8)))).into(houseNearbyViewHolder.mIvHouseNearbyBackground);
    }

    @Override
    public int getItemCount() {
        return mList!=null?mList.size():0;
    }
    @Override
    public int getItemViewType(int position) {
        // With a list of 3, positions 0 to 2 get types 0 to 2 and position 3 maps to TYPE_FOOTER.
        // Because each position is its own type, RecyclerView reuses a holder only at the same
        // position.
        return mList != null && position == mList.size() ? TYPE_FOOTER :position;
    }
    public class HouseNearbyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mIvHouseNearbyHead;//头像
        TextView mTvHouseNearbyDistance;//表示距离
        TextView mTvHouseNearbyStar;//房间明星
        TextView mTvHouseAttentionKeep;//关注
        ImageView mIvHouseNearbyBackground;//房间背景图片
        TextView mTvHouseNearbyTheme;//房间主题
        TextView mTvHouseNearbyHumanNumber;//房间成员数量
        TextView mTvHouseNearbyIntoHouse;//进入房间
        ImageView mIvWordMessage;//文字消息
        TextView mTvWordMessage;//文字消息
        ImageView mIvShareMessage;//分享消息
        TextView mTvShareMessage;//分享消息
        TextView mTvGiftMessage;//礼物消息
        View mViewHouseNearbyBottom;

        public HouseNearbyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holds the footer's progress bar, which is found with findViewById rather than through
     * ButterKnife.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder{
        private ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            progressBar= (ProgressBar) view.findViewById(R.id.pb_progress);
        }
    }


}
