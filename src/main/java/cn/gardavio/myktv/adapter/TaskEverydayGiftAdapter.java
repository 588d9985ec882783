/*
 * Shows one task's reward entries as cells, each with a gift picture and an "×count" label.
 * TaskEverydayAdapter creates a new instance on each bind of a multi-reward task and passes that
 * task's reward list. Each list entry becomes the cell at the same index.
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
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.mvp.entity.TaskInnerReturnBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class TaskEverydayGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TaskInnerReturnBean> mList;

    public TaskEverydayGiftAdapter(Context context, List<TaskInnerReturnBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.task_everyday_item_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftViewHolder) {
            GiftViewHolder mViewHolder = (GiftViewHolder) holder;
            TaskInnerReturnBean mBean = mList.get(position);
            // The count is prefixed with a multiplication sign, so a gift number of 3 shows "×3".
            mViewHolder.mTvTaskGiftNumber.setText("×" + mBean.mGiftNum);
            //联网加载图片
            if (mContext != null) {
                // mContext must be a HouseSangActivity because of this cast. No image is requested
                // once that activity is destroyed. While loading, the placeholder shows, and the
                // error image appears on failure.
                HouseSangActivity activity = (HouseSangActivity) mContext;
                if (!activity.isDestroyed())
                    Glide.with(activity)
                            .load(mBean.mProductPicture)
                            .placeholder(R.mipmap.morenfangjiantupian)
                            .error(R.mipmap.jiazaishibai)
                            .into(mViewHolder.mIvTaskGift);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so cells are only recycled into the same index.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields no cells.
        return null == mList ? 0 : mList.size();
    }


    public class GiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_task_gift)
        ImageView mIvTaskGift;
        @BindView(R.id.tv_task_gift_number)
        TextView mTvTaskGiftNumber;

        public GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
