/*
 * Binds a list of ActionReturnBean items to RecyclerView rows, each showing a Glide-loaded
 * picture, a level badge and a selected mark. The list is held by reference, so the caller owns it
 * and must notify the adapter after changing it. Rows only report taps through
 * OnSingleSelectedListener. isSelected is never changed here, so the caller has to update the
 * beans and notify before the mark moves.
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
 * 动作库普通的适配器
 */
public class ActionCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context mContext;
  private List<ActionReturnBean> mList;

  public OnSingleSelectedListener mOnSingleSelectedListener;


    //构造方法传值
  public ActionCommonAdapter(Context context, List<ActionReturnBean> list) {
    mContext = context;
    mList = list;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_action_common, parent, false);
    ActionViewHolder actionViewHolder = new ActionViewHolder(inflate);

    return actionViewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof ActionViewHolder) {
      ActionViewHolder actionHolder = (ActionViewHolder) holder;

      ActionReturnBean actionReturnBean = mList.get(position);

      //图片赋值
      Glide.with(mContext)
          .load(actionReturnBean.mPicture)
          .placeholder(R.mipmap.morenfangjiantupian)
          .error(R.mipmap.jiazaishibai)
          .into(actionHolder.mIvActionMovement);

      //选中标志赋值
      actionHolder.mIvActionSelected.setVisibility(actionReturnBean.isSelected ? View.VISIBLE : View.GONE);

      //vip赋值
      int vipRank = actionReturnBean.mLevel;
      // Levels 1 to 10 pick youvipguang1 to youvipguang10, and any other level, such as 0 or 11,
      // keeps this default. Level 7, for example, shows youvipguang7.
      int vipMovement = R.mipmap.youvipguang1;
      if (vipRank == 1) {
        vipMovement = R.mipmap.youvipguang1;
      } else if (vipRank == 2) {
        vipMovement = R.mipmap.youvipguang2;
      } else if (vipRank == 3) {
        vipMovement = R.mipmap.youvipguang3;
      } else if (vipRank == 4) {
        vipMovement = R.mipmap.youvipguang4;
      } else if (vipRank == 5) {
        vipMovement = R.mipmap.youvipguang5;
      } else if (vipRank == 6) {
        vipMovement = R.mipmap.youvipguang6;
      } else if (vipRank == 7) {
        vipMovement = R.mipmap.youvipguang7;
      } else if (vipRank == 8) {
        vipMovement = R.mipmap.youvipguang8;
      } else if (vipRank == 9) {
        vipMovement = R.mipmap.youvipguang9;
      } else if (vipRank == 10) {
        vipMovement = R.mipmap.youvipguang10;
      }
      Glide.with(mContext)
          .load(vipMovement)
          .into(actionHolder.mIvActionVip);
    }
  }

  @Override
  public int getItemCount() {
    // A null list yields zero rows, so onBindViewHolder is never asked to read it.
    return mList == null ? 0 : mList.size();
  }

  public void setOnSingleSelectedListener(OnSingleSelectedListener onSingleSelectedListener) {
    mOnSingleSelectedListener = onSingleSelectedListener;
  }

  public interface OnSingleSelectedListener {
    void onSelected(int position);
  }

  @Override
  public int getItemViewType(int position) {
    // Each position is its own view type, so RecyclerView only reuses a holder for the row at the
    // same position.
    return position;
  }

  public class ActionViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvActionMovement;
    ImageView mIvActionVip;
    ImageView mIvActionSelected;

    public ActionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      //选中监听
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a change is pending,
          // and such a click is ignored.
          if (mOnSingleSelectedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            mOnSingleSelectedListener.onSelected(getAdapterPosition());
          }
        }
      });
    }
  }

}
