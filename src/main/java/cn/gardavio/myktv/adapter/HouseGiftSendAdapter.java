/*
 * Shows a list of gift entries as rows and reports a tapped row to a listener. The constructor
 * keeps the caller's list, onCreateViewHolder inflates the same row layout for every position, and
 * onBindViewHolder copies a bean's name, price, selection flag, count and picture into the row.
 * Each holder installs its click listener once and looks up the tapped bean by adapter position at
 * click time. So a listener set later through setOnLoadGiftListener still receives clicks on rows
 * that already exist.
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

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.mvp.entity.GiftSendReturnBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class HouseGiftSendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    public OnLoadGiftListener mOnLoadGiftListener;
    private List<GiftSendReturnBean> mList;

    public HouseGiftSendAdapter(Context context, List<GiftSendReturnBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for. onCreateViewHolder ignores viewType and always builds the
        // same holder.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_gift_send_item, parent, false);
        return new GiftSendViewHolder(inflate);
    }

    public class GiftSendViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSendGift;
        LinearLayout mLlyContent;
        TextView mTvSendName;
        TextView mTvSendNum;
        TextView mTvSendPrice;

        public GiftSendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) means the row is being removed or is not yet laid out; such
                    // clicks are dropped instead of indexing mList with -1.
                    if (HouseGiftSendAdapter.this.mOnLoadGiftListener != null && position != RecyclerView.NO_POSITION) {
                        HouseGiftSendAdapter.this.mOnLoadGiftListener.sendGift(position, mList.get(position));
                    }
                }
            });
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof GiftSendViewHolder) {
            GiftSendViewHolder giftSendViewHolder = (GiftSendViewHolder) viewHolder;
            GiftSendReturnBean giftDataBean = this.mList.get(i);
            giftSendViewHolder.mTvSendName.setText(giftDataBean.mName);
            // The price gets a K币 suffix, e.g. a price of 50 reads "50K币".
            giftSendViewHolder.mTvSendPrice.setText(giftDataBean.mPrice + "K币");
            // The selected state comes only from the bean, so a changed isSelected shows only
            // after the row is bound again.
            giftSendViewHolder.mLlyContent.setSelected(giftDataBean.isSelected);
            // A count of 0 hides the count view. Any other count, e.g. 3, shows as "3".
            if (giftDataBean.mNum == 0) {
                giftSendViewHolder.mTvSendNum.setVisibility(View.GONE);
            } else {
                giftSendViewHolder.mTvSendNum.setVisibility(View.VISIBLE);
                giftSendViewHolder.mTvSendNum.setText(giftDataBean.mNum + "");
            }
            // mContext must be a HouseSangActivity or this cast throws. The image load is skipped
            // once that activity is destroyed, and jiazaishibai serves as both the placeholder and
            // the error image.
            if (this.mContext != null && !((HouseSangActivity) this.mContext).isDestroyed()) {
                Glide.with(this.mContext).load(giftDataBean.mPicture).placeholder(R.mipmap.jiazaishibai).error(R.mipmap.jiazaishibai).into(giftSendViewHolder.mIvSendGift);
            }
        }
    }

    public int getItemCount() {
        return this.mList == null ? 0 : this.mList.size();
    }

    public void setOnLoadGiftListener(OnLoadGiftListener onLoadGiftListener) {
        this.mOnLoadGiftListener = onLoadGiftListener;
    }


    public interface OnLoadGiftListener {
        void sendGift(int i, GiftSendReturnBean giftDataBean);
    }


}
