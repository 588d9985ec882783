/*
 * Lists VIP entries, with each row showing a background picture, a head icon, a name and a
 * description taken from a VipBean. Tapping anywhere on a row reports its position through the
 * listener set with setOnItemVipListener.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.VipBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<VipBean> mList;

    public VipAdapter(Context context, List<VipBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_vip_item, parent, false);
        return new VipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VipViewHolder) {
            VipViewHolder mViewHolder = (VipViewHolder) holder;
            VipBean mBean = mList.get(position);
            //赋值
            Glide.with(mContext).load(mBean.getIconBg()).error(R.mipmap.jiazaishibai).placeholder(R.mipmap.morenfangjiantupian).into(mViewHolder.mIvVipBg);
            Glide.with(mContext).load(mBean.getIconHead()).error(R.mipmap.jiazaishibai).placeholder(R.mipmap.icon_head_default).into(mViewHolder.mIvVipIcon);
            mViewHolder.mTvVipName.setText(mBean.getVipName());
            mViewHolder.mTvVipDes.setText(mBean.getVipDes());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so each row keeps its own recycled holders.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return null == mList ? 0 : mList.size();
    }


    public class VipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_vip_bg)
        ImageView mIvVipBg;
        @BindView(R.id.iv_vip_icon)
        ImageView mIvVipIcon;
        @BindView(R.id.tv_vip_name)
        TextView mTvVipName;
        @BindView(R.id.tv_vip_des)
        TextView mTvVipDes;

        public VipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself is the row's click listener, set once when the holder is created.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is passed exactly as getAdapterPosition returns it, which is
            // RecyclerView.NO_POSITION when the holder has no current position. A null listener
            // means taps do nothing.
            int position = getAdapterPosition();
            if (onItemVipListener != null)
                onItemVipListener.loadVip(position);
        }
    }

    public OnItemVipListener onItemVipListener;

    public void setOnItemVipListener(OnItemVipListener onItemVipListener) {
        this.onItemVipListener = onItemVipListener;
    }

    /**
     * Implemented by the screen that hosts the list, to react to a tapped VIP row.
     */
    public interface OnItemVipListener {
        void loadVip(int position);
    }
}
