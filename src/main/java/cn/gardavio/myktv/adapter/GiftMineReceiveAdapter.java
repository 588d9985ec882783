/*
 * Shows a list of gift entries in a RecyclerView, each as a picture, a name and a count after a
 * fixed label. The caller's list is held by reference, and update swaps in another list and
 * redraws every row. getItemViewType decides the branch that both onCreateViewHolder and
 * onBindViewHolder take. Content holders are filled from the list entry at the same position.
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
import cn.gardavio.myktv.mvp.entity.GiftReturnBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class GiftMineReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = -1;

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * asked to read it.
     */
    private List<GiftReturnBean> mList;

    public GiftMineReceiveAdapter(Context context, List<GiftReturnBean> list) {
        mContext = context;
        mList = list;
    }

    public void update(List<GiftReturnBean> list) {
        mList = list;
        // Every visible row is rebound because no per-item difference is worked out between the
        // old and new lists.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_gift_mine_common, parent, false);
            return new GiftMineCommonViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This uses the same type test as onCreateViewHolder, so the cast below only meets holders
        // inflated from the content layout.
        if (getItemViewType(position) != TYPE_FOOTER) {
            GiftMineCommonViewHolder giftMineReceiveHolder = (GiftMineCommonViewHolder) holder;
            GiftReturnBean bean = mList.get(position);
            // Glide shows the placeholder while the picture loads and the error image if the load
            // fails.
            Glide.with(mContext)
                    .load(bean.mPicture)
                    .error(R.mipmap.jiazaishibai)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .into(giftMineReceiveHolder.mIvGiftImg);
            giftMineReceiveHolder.mTvGiftName.setText(bean.mName);
            // The count follows the fixed label with no space; for mNum 3 the text is the label
            // directly followed by 3.
            giftMineReceiveHolder.mTvGiftNumber.setText("收集" + bean.mNum);
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class GiftMineCommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_gift_img)
        ImageView mIvGiftImg;
        @BindView(R.id.tv_gift_name)
        TextView mTvGiftName;
        @BindView(R.id.tv_gift_number)
        TextView mTvGiftNumber;


        public GiftMineCommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mList != null && position == mList.size())
            return TYPE_FOOTER;
        // Returning the position gives every content row its own view type, so RecyclerView reuses
        // a holder only for the same position. For example, position 3 maps to type 3, which is
        // not -1, so it gets the content layout.
        return position;
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_progress);
        }
    }

}
