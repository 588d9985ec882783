/*
 * Lists the validity periods of DressPricesBean entries as selectable day labels in
 * dialog_dress_exchange_inner rows. Each row shows the period with a day suffix and mirrors
 * mSelectedDay in the label's selected state. A tap passes the row position to
 * OnLoadDaysListener.loadPrice. The adapter never changes mSelectedDay itself, so the caller marks
 * the chosen entry and notifies.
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
import cn.gardavio.myktv.mvp.entity.DressPricesBean;

import java.util.List;

/**
 * 兑换时时间周期的适配器
 */

public class DressExchangeInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<DressPricesBean> mList;
  private Context mContext;
  public OnLoadDaysListener mOnLoadDaysListener;

  public DressExchangeInnerAdapter(Context context, List<DressPricesBean> list) {
    mContext = context;
    mList = list;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_dress_exchange_inner, parent, false);
    DressViewHolder dressViewHolder = new DressViewHolder(inflate);
    return dressViewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof DressViewHolder) {
      DressViewHolder dressHolder = (DressViewHolder) holder;

      // The validity is joined to the suffix as is, so a validity of 30 shows as 30天.
      dressHolder.mTvDressDay.setText(mList.get(position).mValidity + "天");
      // Setting the selected state lets state-list styles on the label show which period is
      // chosen.
      dressHolder.mTvDressDay.setSelected(mList.get(position).mSelectedDay);
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return mList == null ? 0 : mList.size();
  }

  public void setOnLoadDaysListener(OnLoadDaysListener onLoadDaysListener) {
    mOnLoadDaysListener = onLoadDaysListener;
  }

  public interface OnLoadDaysListener {
    void loadPrice(int position);
  }

  @Override
  public int getItemViewType(int position) {
    // Each position gets its own view type, so a holder is only reused for the same row.
    return position;
  }

  public class DressViewHolder extends RecyclerView.ViewHolder {

    TextView mTvDressDay;

    public DressViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // The listener field is read at tap time, so setting it after the holders exist still takes
      // effect.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // The adapter position may be -1 while a change is pending; such a click is ignored.
          if (mOnLoadDaysListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            mOnLoadDaysListener.loadPrice(getAdapterPosition());
          }
        }
      });
    }
  }

}
