/*
 * Shows a list of dress items, each row with a picture, a name, the current price and a horizontal
 * inner list of price options served by DressExchangeInnerAdapter. onBindViewHolder fills a row
 * from its DressInnerReturnBean and builds a new inner adapter over that bean's mPrices. It also
 * hooks the inner adapter's day callback, which moves the selected flag inside the shared bean and
 * passes the old and new price to OnChangeTotalPriceListener. The row's delete icon passes the
 * price shown in the row, with the row position, to the same listener. Nothing is reported until
 * setOnChangeTotalPriceListener has been called.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.DressInnerReturnBean;
import cn.gardavio.myktv.mvp.entity.DressPricesBean;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecorationRight;
import cn.gardavio.myktv.widget.WrapContentLinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.List;

public class DressExchangeOuterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DressInnerReturnBean> mList;
    /**
     * Refers only to the inner adapter of the row bound most recently; every bind overwrites it.
     */
    private DressExchangeInnerAdapter mDressExchangeInnerAdapter;

    public DressExchangeOuterAdapter(Context context, List<DressInnerReturnBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_dress_exchange_outer, parent, false);
        return new DressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DressViewHolder) {
            DressViewHolder dressViewHolder = (DressViewHolder) holder;
            // The bean from the caller's list, not a copy, so the selection changes made in the
            // callback below persist in that list across rebinds.
            final DressInnerReturnBean mDressInnerReturnBean = mList.get(position);
            Glide.with(mContext).load(mDressInnerReturnBean.mPicture)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai)
                    .into(dressViewHolder.mIvExchangeHead);
            // Becomes true once a selected option other than index 0 has been found and shown.
            boolean flag = false;

            if (mDressInnerReturnBean.mPrices.size() == 1) {
                dressViewHolder.mTvExchangeMoney.setText(mDressInnerReturnBean.mPrices.get(0).mBuyPrice + "");
            } else {
                // show the price of the first selected option other than the first one, else the first price
                for (int i = 0; i < mDressInnerReturnBean.mPrices.size(); i++) {
                    DressPricesBean mDressPricesBean = mDressInnerReturnBean.mPrices.get(i);
                    // Example: prices 30, 50, 80 with index 2 selected show 80; with only index 0
                    // selected, or none selected, the fallback below shows 30.
                    if (mDressPricesBean.mSelectedDay &&i!= 0) {
                        flag = true;
                        dressViewHolder.mTvExchangeMoney.setText(mDressPricesBean.mBuyPrice + "");
                        break;
                    }
                }
                if (!flag) {
                    dressViewHolder.mTvExchangeMoney.setText(mDressInnerReturnBean.mPrices.get(0).mBuyPrice + "");
                }
            }
            dressViewHolder.mTvExchangeName.setText(mDressInnerReturnBean.mName);
            // A new horizontal layout manager is built on every bind, including when the holder is
            // reused.
            WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            dressViewHolder.mRcView.setLayoutManager(mLayoutManager);
            // Holders are reused, so without this count check every rebind would stack another
            // 10dp right spacing onto the same inner list.
            if (dressViewHolder.mRcView.getItemDecorationCount() == 0) {
                dressViewHolder.mRcView.addItemDecoration(new SpaceItemDecorationRight(ScreenUtil.dp2px(mContext, 10)));
            }
            // The final local, not the field, is what the callback notifies, so a tap redraws this
            // row's options even after a later bind has replaced mDressExchangeInnerAdapter.
            final DressExchangeInnerAdapter innerAdapter = new DressExchangeInnerAdapter(mContext, mDressInnerReturnBean.mPrices);
            mDressExchangeInnerAdapter = innerAdapter;
            dressViewHolder.mRcView.setAdapter(mDressExchangeInnerAdapter);
            mDressExchangeInnerAdapter.setOnLoadDaysListener(new DressExchangeInnerAdapter.OnLoadDaysListener() {
                @Override
                public void loadPrice(int pos) {
                    // move the selection to pos and report the previously selected price with the new one
                    int lastPrice = 0;
                    // mPosLast of -1 means no tap has been recorded for this item yet; otherwise
                    // the previous choice is cleared and its price becomes lastPrice. Example:
                    // prices 30, 50, 80 with mPosLast 2 and a tap on 1 report lastPrice 80 and
                    // totalPrice 50.
                    if (mDressInnerReturnBean.mPosLast != -1) {
                        mDressInnerReturnBean.mPrices.get(mDressInnerReturnBean.mPosLast).mSelectedDay = false;
                        lastPrice = mDressInnerReturnBean.mPrices.get(mDressInnerReturnBean.mPosLast).mBuyPrice;
                        mDressInnerReturnBean.mPosLast = pos;
                        mDressInnerReturnBean.mPrices.get(pos).mSelectedDay = true;
                    } else {
                        // On the first tap index 0 counts as the previous choice. A tap on 2
                        // clears index 0 and reports lastPrice 30 and totalPrice 80. A tap on 0
                        // changes nothing, so it reports lastPrice 0 and totalPrice 30.
                        if (!mDressInnerReturnBean.isFirstSelected) {
                            if (pos != 0) {
                                mDressInnerReturnBean.mPrices.get(0).mSelectedDay = false;
                                lastPrice = mDressInnerReturnBean.mPrices.get(0).mBuyPrice;
                                mDressInnerReturnBean.mPosLast = pos;
                                mDressInnerReturnBean.mPrices.get(pos).mSelectedDay = true;
                            }

                        } else {
                            // In this branch lastPrice is the price of the tapped option itself,
                            // so lastPrice and totalPrice are equal.
                            mDressInnerReturnBean.isFirstSelected = true;
                            mDressInnerReturnBean.mPosLast = pos;
                            lastPrice = mDressInnerReturnBean.mPrices.get(mDressInnerReturnBean.mPosLast).mBuyPrice;
                            mDressInnerReturnBean.mPrices.get(pos).mSelectedDay = true;
                        }
                    }
                    // Redraws all options of this row so the old and new selected states both
                    // show.
                    innerAdapter.notifyDataSetChanged();
                    int totalPrice = mDressInnerReturnBean.mPrices.get(pos).mBuyPrice;
                    if (mOnChangeTotalPriceListener != null) {
                        // position is the bind-time position captured by this closure, not a fresh
                        // getAdapterPosition, so it can be stale after rows above are removed
                        // without a rebind.
                        mOnChangeTotalPriceListener.totalPrice(lastPrice, totalPrice, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same position.
        return position;
    }

    public class DressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_dress_delete_single)
        ImageView mIvDressDeleteSingle;
        @BindView(R.id.iv_exchange_head)
        ImageView mIvExchangeHead;
        @BindView(R.id.rly_exchange)
        RelativeLayout mRlyExchange;
        @BindView(R.id.tv_exchange_name)
        TextView mTvExchangeName;
        @BindView(R.id.tv_exchange_money)
        TextView mTvExchangeMoney;
        @BindView(R.id.lly_exchange)
        LinearLayout mLlyExchange;
        @BindView(R.id.rc_view)
        RecyclerView mRcView;

        public DressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIvDressDeleteSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or before layout; such a tap is ignored.
                    if (mOnChangeTotalPriceListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Reads back the price that onBindViewHolder wrote as an int, so the text
                        // must stay a plain integer or parseInt throws.
                        int updatePrice = Integer.parseInt(mTvExchangeMoney.getText().toString());
                        mOnChangeTotalPriceListener.delete(updatePrice, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnChangeTotalPriceListener {
        void totalPrice(int lastPrice, int totalPrice, int position);

        void delete(int deletePrice, int pos);
    }

    /**
     * Public, so callers can also set or read it directly instead of through the setter.
     */
    public OnChangeTotalPriceListener mOnChangeTotalPriceListener;

    public void setOnChangeTotalPriceListener(OnChangeTotalPriceListener onChangeTotalPriceListener) {
        mOnChangeTotalPriceListener = onChangeTotalPriceListener;
    }

}
