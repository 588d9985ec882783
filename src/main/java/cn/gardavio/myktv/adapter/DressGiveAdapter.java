/*
 * Shows giftable dress items as rows with a picture, a name and the first price, and marks each
 * row selected from the item's isSelected flag. A tap on a row is only reported to
 * OnSelectedListener with the row position. The adapter never changes isSelected itself, so the
 * listener has to update the beans and refresh the adapter before a new selection shows.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.DressInnerReturnBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DressGiveAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument, so it only applies until the
     * constructor runs.
     */
    private List<DressInnerReturnBean> mList = new ArrayList<>();

    public DressGiveAdapter(Context context, List<DressInnerReturnBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dress_give_item, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TabViewHolder) {
            TabViewHolder viewHolder = (TabViewHolder) holder;
            DressInnerReturnBean mDressInnerReturnBean = mList.get(position);
            Glide.with(mContext).load(mDressInnerReturnBean.mPicture)
                    .error(R.mipmap.jiazaishibai)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .into(viewHolder.mIvGiveDress);
            // Drives the selected state of the container, which its drawable or colour selectors
            // can use to draw the choice.
            viewHolder.mRlyDress.setSelected(mDressInnerReturnBean.isSelected);
            viewHolder.mTvGiveName.setText(mDressInnerReturnBean.mName);
            // Always shows the price at index 0, whichever option is selected elsewhere.
            viewHolder.mTvGiveMoney.setText(mDressInnerReturnBean.mPrices.get(0).mBuyPrice + "");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_give_dress)
        ImageView mIvGiveDress;
        @BindView(R.id.tv_give_name)
        TextView mTvGiveName;
        @BindView(R.id.tv_give_money)
        TextView mTvGiveMoney;
        @BindView(R.id.rly_dress)
        LinearLayout mRlyDress;

        public TabViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click that lands while the row is leaving (RecyclerView.NO_POSITION) is
                    // ignored.
                    if (null != mOnSelectedListener && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Position is read at tap time, so it matches the current list even after
                        // insertions or removals.
                        mOnSelectedListener.selected(getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position as view type means a holder is reused only for the same position.
        return position;
    }

    public interface OnSelectedListener {
        void selected(int pos);
    }

    private OnSelectedListener mOnSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }
}
