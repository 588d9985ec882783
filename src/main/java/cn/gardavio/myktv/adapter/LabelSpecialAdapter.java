/*
 * Lists VIP level labels, one row per entry in the given list, where each row's badge image and
 * title come only from its position. Position n shows the level n+1 badge and the text
 * "VIP(n+1):". The three highest badges load as GIFs through Glide, the others as plain images.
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

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 等级标签适配器
 */

public class LabelSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which may
     * be null.
     */
    private List<Integer> mList = new ArrayList<>();

    public LabelSpecialAdapter(Context context, List<Integer> list){
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_label_special_item,parent,false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LabelViewHolder){
            LabelViewHolder itemHolder = (LabelViewHolder) holder;
            int labelResId;
            // Positions 0 to 9 map to badges v1 to v10, e.g. position 3 binds v4; any later
            // position falls back to v1.
            switch (position){
                case 0:
                    labelResId = R.mipmap.v1;
                    break;
                case 1:
                    labelResId = R.mipmap.v2;
                    break;
                case 2:
                    labelResId = R.mipmap.v3;
                    break;
                case 3:
                    labelResId = R.mipmap.v4;
                    break;
                case 4:
                    labelResId = R.mipmap.v5;
                    break;
                case 5:
                    labelResId = R.mipmap.v6;
                    break;
                case 6:
                    labelResId = R.mipmap.v7;
                    break;
                case 7:
                    labelResId = R.mipmap.v8;
                    break;
                case 8:
                    labelResId = R.mipmap.v9;
                    break;
                case 9:
                    labelResId = R.mipmap.v10;
                    break;
                default:
                    labelResId = R.mipmap.v1;
                    break;
            }
            // Positions 7, 8 and 9 hold v8, v9 and v10, which are requested with asGif so Glide
            // decodes them as GIFs.
            if (position == 7 || position == 8 || position == 9)
                Glide.with(mContext).asGif().load(labelResId).into(itemHolder.mIvLabel);
            else
                Glide.with(mContext).load(labelResId).into(itemHolder.mIvLabel);
            // The title number is position+1, e.g. position 0 reads "VIP1:".
            itemHolder.mTvLabelTitle.setText("VIP"+(position+1)+":");
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the list size, zero for a null list; binding reads only the position, not
        // the list's values.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class LabelViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_label_title)
        TextView mTvLabelTitle;
        @BindView(R.id.iv_label)
        ImageView mIvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
