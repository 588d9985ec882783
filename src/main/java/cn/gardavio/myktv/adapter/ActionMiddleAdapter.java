/*
 * Shows ActionReturnBean pictures in RecyclerView rows, with a mark on selected items, using the
 * fragment_action_middle_item layout. The caller's list is kept by reference, and each bind reads
 * the picture and isSelected from it. Taps only report the adapter position through
 * OnMultiSelectedListener, which leaves isSelected for the caller to change before notifying.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.ActionReturnBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 动作库中间精彩的适配器
 */

public class ActionMiddleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context mContext;
  private List<ActionReturnBean> mList;

  public OnMultiSelectedListener mOnMultiSelectedListener;

  public ActionMiddleAdapter(Context context, List<ActionReturnBean> list) {
    mContext = context;
    mList = list;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_action_middle_item, parent, false);
    ActionMiddleViewHolder actionMiddleViewHolder = new ActionMiddleViewHolder(inflate);

    return actionMiddleViewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof ActionMiddleViewHolder) {
      ActionMiddleViewHolder actionHolder = (ActionMiddleViewHolder) holder;

      // Glide shows the placeholder while the picture loads and the error image if loading fails.
      Glide.with(mContext)
          .load(mList.get(position).mPicture)
          .placeholder(R.mipmap.morenfangjiantupian)
          .error(R.mipmap.jiazaishibai)
          .into(actionHolder.mIvActionMiddle);

      actionHolder.mIvActionSelected.setVisibility(mList.get(position).isSelected ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return mList == null ? 0 : mList.size();
  }

  public void setOnMultiSelectedListener(OnMultiSelectedListener onMultiSelectedListener) {
    mOnMultiSelectedListener = onMultiSelectedListener;
  }

  public interface OnMultiSelectedListener {
    void onSelected(int position);
  }

  @Override
  public int getItemViewType(int position) {
    // Returning the position gives every row its own view type, so a holder is only reused for its
    // own position.
    return position;
  }

  public class ActionMiddleViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvActionMiddle;
    ImageView mIvActionSelected;

    public ActionMiddleViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      //选中监听
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The position may be NO_POSITION (-1) during pending changes; such a click is ignored.
          if (mOnMultiSelectedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            mOnMultiSelectedListener.onSelected(getAdapterPosition());
          }
        }
      });
    }
  }

}
