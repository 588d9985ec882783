/*
 * Shows each GIftBagInnerReturnBean as a row with its picture and a count prefixed by "×".
 * GiftBagOuterAdapter creates a new instance of this adapter for the nested list of each bag row
 * it binds. Every position uses the same row layout, and binding reads the bean at that position.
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
import cn.gardavio.myktv.mvp.entity.GIftBagInnerReturnBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class GiftBagInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GIftBagInnerReturnBean> mList;

    public GiftBagInnerAdapter(Context context, List<GIftBagInnerReturnBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_gift_bag_inner, parent, false);
        return new GiftBagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns GiftBagViewHolder, so this check always passes
        // here.
        if (holder instanceof GiftBagViewHolder) {
            GiftBagViewHolder giftBagViewHolder = (GiftBagViewHolder) holder;
            GIftBagInnerReturnBean returnBean = mList.get(position);
            // The count is concatenated after the multiplication sign, so a bean with mNum 3 shows
            // "×3".
            giftBagViewHolder.mTvBagNumber.setText("×" + returnBean.mNum);
            // The placeholder shows while the picture loads, and the error image replaces it if
            // loading fails.
            Glide.with(mContext).load(returnBean.mPicture)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai)
                    .into(giftBagViewHolder.mIvBugPic);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps each holder in a pool of its own, so a
        // recycled holder only returns to the position it was created for.
        return position;
    }


    public class GiftBagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bug_pic)
        ImageView mIvBugPic;
        @BindView(R.id.tv_bag_number)
        TextView mTvBagNumber;

        public GiftBagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
