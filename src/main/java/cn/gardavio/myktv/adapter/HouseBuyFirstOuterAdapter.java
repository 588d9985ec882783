/*
 * Lists purchase tiers, each row showing the tier name and a nested horizontal RecyclerView of its
 * gifts. onCreateViewHolder adds spacing to the nested list once per holder. onBindViewHolder then
 * gives it a new horizontal layout manager and a new HouseBuyFirstInnerAdapter over a copy of the
 * tier's gift list. Taps on the name are reported through OnLoadRechargeListener by position. The
 * context is passed on to the inner adapter, which casts it to Activity.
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
import cn.gardavio.myktv.mvp.entity.ActivityIndexItemReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecoration;
import cn.gardavio.myktv.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HouseBuyFirstOuterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ActivityIndexReturnBean> mList;
    /**
     * This field is reassigned on every bind, so afterwards it holds the gift list of whichever
     * row was bound last.
     */
    private List<ActivityIndexItemReturnBean> mListInner = new ArrayList<>();

    public HouseBuyFirstOuterAdapter(Context context,List<ActivityIndexReturnBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_buy_first_outer,parent,false);
        BuyOuterViewHolder outer = new BuyOuterViewHolder(view);

        // The decoration is added here rather than on bind because addItemDecoration stacks.
        // Adding it per bind would pile up spacing each time a holder is reused.
        SpaceItemDecoration decoration = new SpaceItemDecoration(ScreenUtil.dp2px(mContext,5),5);
        outer.mRcView.addItemDecoration(decoration);
        return outer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BuyOuterViewHolder){
            BuyOuterViewHolder outer = (BuyOuterViewHolder) holder;
            ActivityIndexReturnBean dataBean = mList.get(position);

            outer.mTvBuyFirstOuterMoney.setText(dataBean.mName);

            // A fresh layout manager and adapter are set on every bind, replacing those from this
            // holder's previous binding.
            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
            manager.setOrientation(WrapContentLinearLayoutManager.HORIZONTAL);
            outer.mRcView.setLayoutManager(manager);

            // 每一行使用自己的礼物列表
            mListInner = new ArrayList<>();
            // addAll copies the bean's gifts, so later changes to dataBean.mGiftOutList do not
            // reach the inner adapter. A null gift list makes addAll throw NullPointerException.
            mListInner.addAll(dataBean.mGiftOutList);

            HouseBuyFirstInnerAdapter adapter = new HouseBuyFirstInnerAdapter(mContext,mListInner);
            outer.mRcView.setAdapter(adapter);
        }
    }



    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * 内部类 viewHolder
     */
    public class BuyOuterViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mRcView;
        TextView mTvBuyFirstOuterMoney;

        public BuyOuterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTvBuyFirstOuterMoney.setOnClickListener(v -> {
                // The position may be NO_POSITION (-1) during removal or layout. Such a tap is
                // ignored.
                if(mOnLoadRechargeListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) mOnLoadRechargeListener.recharge(getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so an outer holder and its nested list are never
        // reused at another position.
        return position;
    }


    public interface OnLoadRechargeListener{
        /**
         * Receives the adapter position of the tapped tier, an index into the constructor's list.
         */
        void recharge(int position);
    }

    public OnLoadRechargeListener mOnLoadRechargeListener;

    public void setOnLoadRechargeListener(OnLoadRechargeListener onLoadRechargeListener) {
        mOnLoadRechargeListener = onLoadRechargeListener;
    }
}
