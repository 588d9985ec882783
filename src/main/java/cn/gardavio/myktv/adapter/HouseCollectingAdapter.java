/*
 * Shows the user's rooms as a RecyclerView list with a cover image and a display id per row. Taps
 * on a row's enter label go to OnCollectingToSangListener by position. update swaps in a new list
 * and stopLoad marks loading as finished; both redraw every row. getItemViewType can return
 * TYPE_FOOTER for the position just past the list, and for that type onCreateViewHolder and
 * onBindViewHolder use a FootViewHolder with a progress bar.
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
import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HouseCollectingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetMyRoomReturnBean.ListBean> mList;
    private Context mContext;
    private static final int TYPE_CONTENT = 0;
    /**
     * It is negative so it cannot collide with content types, which are the non-negative positions
     * returned by getItemViewType.
     */
    private static final int TYPE_FOOTER = -1;


    public HouseCollectingAdapter(Context context,List<GetMyRoomReturnBean.ListBean> list){
        this.mContext = context;
        mList = list;
    }


    /**
     * Replaces the list reference without copying; a null list counts as empty.
     */
    public void update(List<GetMyRoomReturnBean.ListBean> list){
        mList = list;
        notifyDataSetChanged();
    }


    /**
     * 停止加载
     */
    private boolean isNoData=false;

    /**
     * Once set, isNoData stays true for this adapter, since nothing here clears it; each footer
     * bind then hides the progress bar.
     */
    public void stopLoad(){
        this.isNoData = true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_FOOTER){
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer,parent,false);
            return new FootViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_house_collecting_item,parent,false);
        return new HouseCollectedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HouseCollectedViewHolder){
            HouseCollectedViewHolder collected = (HouseCollectedViewHolder) holder;
            GetMyRoomReturnBean.ListBean bean = mList.get(position);

            // Concatenating with "" turns the id into a String, so setText shows it as text.
            collected.mTvFragmentHouseMineId.setText(bean.mShowId+"");
            // 图片
            Glide.with(mContext).load(bean.mPicture).placeholder(R.mipmap.ktv_song_must).error(R.mipmap.ktv_song_must).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(collected.mIvFragmentHouseMineImg);

        }else{
            // Any holder that is not a content holder is treated as a footer; the cast relies on
            // onCreateViewHolder producing only these two holder types.
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            if (isNoData) {
                footViewHolder.mPbProgress.setVisibility(View.GONE);
            }else{
                footViewHolder.mPbProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList!=null?mList.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // For a list of 10 items, position 10 maps to TYPE_FOOTER and positions 0 to 9 map to
        // themselves. A null list yields the position itself for every index.
        return mList != null && position == mList.size() ? TYPE_FOOTER : position;
    }

    /**
     * 内部类 viewHolder
     */
    public class HouseCollectedViewHolder extends RecyclerView.ViewHolder{

        ImageView mIvFragmentHouseMineImg;
        TextView mTvFragmentHouseMineId;
        TextView mTvFragmentMineInto;

        public HouseCollectedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The label's text is not set in onBindViewHolder; only this tap handler is attached.
            mTvFragmentMineInto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position may be NO_POSITION (-1) during removal or layout. Such a click
                    // is ignored.
                    if(mOnCollectingToSangListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) mOnCollectingToSangListener.houseToSang(getAdapterPosition());
                }
            });
        }
    }

    public interface OnCollectingToSangListener{
        /**
         * position is the adapter position of the tapped row, an index into the current list.
         */
        void houseToSang(int position);
    }

    public OnCollectingToSangListener mOnCollectingToSangListener;

    public void setOnCollectingToSangListener(OnCollectingToSangListener onCollectingToSangListener) {
        mOnCollectingToSangListener = onCollectingToSangListener;
    }

    /**
     * 底部加载 viewHolder
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shown while loading continues and hidden once stopLoad has been called.
         */
        ProgressBar mPbProgress;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
