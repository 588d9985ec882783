/*
 * Lists gift bags in a RecyclerView. Each row shows the bag image, its title, a claim button and a
 * nested horizontal list of the bag's contents, which is driven by a new GiftBagInnerAdapter. The
 * bag's status decides the button's label, selection and clickability. Taps on the button are
 * passed, with the row's adapter position, to the OnGetGiftListener set through
 * setOnGetGiftListener.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.gardavio.myktv.mvp.entity.GiftBagOuterReturnBean;
import cn.gardavio.myktv.widget.WrapContentLinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GiftBagOuterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The empty list is replaced in the constructor by the caller's list, which may be null;
     * getItemCount returns 0 in that case.
     */
    private List<GiftBagOuterReturnBean> mList = new ArrayList<>();
    /**
     * While null, taps on the claim button are ignored.
     */
    public OnGetGiftListener mOnGetGiftListener;

    public GiftBagOuterAdapter(Context context, List<GiftBagOuterReturnBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_gift_bag_outer, parent, false);
        return new GiftBagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftBagViewHolder) {
            GiftBagViewHolder giftBagViewHolder = (GiftBagViewHolder) holder;
            GiftBagOuterReturnBean returnBean = mList.get(position);
            Glide.with(mContext).load(returnBean.mImage)
                    .error(R.mipmap.jiazaishibai)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .into(giftBagViewHolder.mIvBagGift);
            giftBagViewHolder.mTvBagTitle.setText(returnBean.mName);
            int status = returnBean.mStatus;
            // Status 1 gives a selected, clickable button labelled "领取". Status 0 keeps that label
            // but is neither selected nor clickable. Any other value, such as 2, shows "已领取" and
            // is not clickable.
            String name = (status == 1 || status == 0) ? "领取" : "已领取";
            giftBagViewHolder.mTvBagGift.setSelected(returnBean.mStatus == 1 ? true : false);
            giftBagViewHolder.mTvBagGift.setText(name);
            // This runs after the holder's setOnClickListener, which turns clickability on, so the
            // value set here is the one in effect for the row.
            giftBagViewHolder.mTvBagGift.setClickable(returnBean.mStatus == 1 ? true : false);
            List<GIftBagInnerReturnBean> list = returnBean.mList;
            // With a null or empty inner list the nested RecyclerView keeps whatever layout
            // manager and adapter it already had.
            if (list != null && list.size() > 0) {
                // A new horizontal layout manager and inner adapter are created on every bind of a
                // bag that has contents.
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                giftBagViewHolder.mRcView.setLayoutManager(layoutManager);
                GiftBagInnerAdapter adapter = new GiftBagInnerAdapter(mContext, list);
                giftBagViewHolder.mRcView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnGetGiftListener(OnGetGiftListener onGetGiftListener) {
        this.mOnGetGiftListener = onGetGiftListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is recycled only back into the same
        // position.
        return position;
    }


    public class GiftBagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bag_gift)
        ImageView mIvBagGift;
        @BindView(R.id.tv_bag_gift)
        TextView mTvBagGift;
        @BindView(R.id.tv_bag_title)
        TextView mTvBagTitle;
        @BindView(R.id.rc_view)
        RecyclerView mRcView;

        public GiftBagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder. It reads the position at click time and
            // ignores the click when the row has no valid adapter position (-1).
            mTvBagGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnGetGiftListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnGetGiftListener.getGift(getAdapterPosition());
                }
            });
        }
    }

    /**
     * getGift receives the adapter position of the bag whose claim button was tapped.
     */
    public interface OnGetGiftListener {
        void getGift(int position);
    }
}
