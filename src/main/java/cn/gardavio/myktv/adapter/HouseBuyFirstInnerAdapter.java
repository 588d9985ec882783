/*
 * Displays a horizontal strip of gifts, each an image and a "×count" label taken from an
 * ActivityIndexItemReturnBean. HouseBuyFirstOuterAdapter creates one instance per outer row with a
 * fresh copy of that row's gift list, and this adapter only reads it.
 */
package cn.gardavio.myktv.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.ActivityIndexItemReturnBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class HouseBuyFirstInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ActivityIndexItemReturnBean> mList;

    /**
     * The context must be an Activity (HouseSangActivity or BuyFirstActivity). Bind casts it and
     * would throw ClassCastException otherwise.
     */
    public HouseBuyFirstInnerAdapter(Context context,List<ActivityIndexItemReturnBean> list){
        mContext = context;
        mList = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_house_buy_inner,parent,false);
        return new BuyInnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BuyInnerViewHolder){
            BuyInnerViewHolder inner = (BuyInnerViewHolder) holder;
            ActivityIndexItemReturnBean bean = mList.get(position);

            // A gift count of 3 shows as "×3"; the number is appended to the string as it is.
            inner.mTvBuyFirstNumber.setText("×" + bean.mGiftNum);

            // Glide refuses to start a load for a destroyed Activity, so the image request is
            // skipped once the hosting Activity has been destroyed, for example when a bind
            // arrives during teardown.
            if (mContext != null && !((Activity) mContext).isDestroyed()) {
                Glide.with(((Activity) mContext)).load(bean.mProductPicture).placeholder(R.mipmap.jiazaishibai).error(R.mipmap.jiazaishibai).into(inner.mIvBuyInner);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 :mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are reused only for the row they were
        // created at.
        return position;
    }

    public class BuyInnerViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvBuyInner;
        TextView mTvBuyFirstNumber;

        public BuyInnerViewHolder(View itemView) {
            super(itemView);
            // Fills mIvBuyInner and mTvBuyFirstNumber from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
