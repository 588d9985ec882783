/*
 * Shows MedalItemInnerBean entries as rows of an image and a name, with Glide choosing between the
 * bean's two pictures by its status. Each position is its own view type, and a null list shows no
 * rows.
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
import cn.gardavio.myktv.mvp.entity.MedalItemInnerBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 功能：勋章的内层简单适配器
 */

public class MedalInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so changes to the caller's list show only after the adapter is notified.
     */
    private List<MedalItemInnerBean> mList;

    public MedalInnerAdapter(Context context, List<MedalItemInnerBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_medal_inner, parent, false);
        return new MedalMineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MedalMineViewHolder) {
            MedalMineViewHolder itemHolder = (MedalMineViewHolder) holder;
            MedalItemInnerBean bean = mList.get(position);
            // A status of "1" loads mColorPicture and any other status loads mPicture; placeholder
            // shows during the load and error replaces it if the load fails.
            Glide.with(mContext).load(bean.mStatus.equals("1") ? bean.mColorPicture : bean.mPicture)
                    .error(R.mipmap.jiazaishibai)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .into(itemHolder.mIvMedalMine);
            itemHolder.mTvMedalMine.setText(bean.mName);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size() ;
    }

    public class MedalMineViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_medal_mine)
        ImageView mIvMedalMine;
        @BindView(R.id.tv_medal_mine)
        TextView mTvMedalMine;

        public MedalMineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
