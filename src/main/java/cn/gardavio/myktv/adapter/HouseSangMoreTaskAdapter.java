/*
 * Lists room tasks from HouseSangMoreTaskBean, and each row shows the task's icon cropped to a
 * circle and its text. Tapping a row reports its adapter position to the listener set through
 * setOnLoadDataListener, and the caller looks the task up in its own list.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.bean.HouseSangMoreTaskBean;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 房间 - 任务显示
 */
public class HouseSangMoreTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HouseSangMoreTaskBean> mList;

    public HouseSangMoreTaskAdapter(Context context, List<HouseSangMoreTaskBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_house_sang_more_item, parent, false);
        return new MoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoreViewHolder) {
            MoreViewHolder moreHolder = (MoreViewHolder) holder;
            // One drawable is shown while the icon loads and another if loading fails. CircleCrop
            // makes the bitmap itself round.
            Glide.with(mContext).load(mList.get(position).getIcon()).error(R.mipmap.find_normal).placeholder(R.mipmap.find_selector).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(moreHolder.mIvMoreTask);
            moreHolder.mTvMoreTask.setText(mList.get(position).getTask());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a separate view type, so holders are reused only
        // at their own position.
        return position;
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mIvMoreTask;
        TextView mTvMoreTask;

        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadDataListener != null) {
                        // getAdapterPosition is read at click time, so it follows inserts and
                        // removals. It can be RecyclerView.NO_POSITION (-1) while a row is being
                        // removed, and that value is passed on as is.
                        mOnLoadDataListener.load(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * When this stays null, row clicks do nothing.
     */
    private OnLoadDataListener mOnLoadDataListener;

    public interface OnLoadDataListener {

        void load(int position);
    }

    public void setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        this.mOnLoadDataListener = onLoadDataListener;
    }
}
