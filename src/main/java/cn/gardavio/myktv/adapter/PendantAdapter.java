/*
 * Binds a list of VIP pendant rows, each with a title, a selection mark, a background image and
 * ten pendant image slots of which one is shown. The row's position picks the slot and a numbered
 * pair of background resources, so positions 0 to 9 each get their own look. setPendant and
 * setPendantBg then load the two images through Glide, choosing between two looks by comparing the
 * bean's mVipLevel with its mLevel. A click on a row is reported by position to the
 * OnLoadSelectedListener set through setOnLoadSelectedListener; the adapter itself never changes
 * selection state.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.PendantReturnInnerBean;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PendantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and as the Glide context for every image load.
     */
    private Context mContext;
    /**
     * The empty list here is replaced by whatever the constructor receives, which may be null;
     * getItemCount treats null as no rows.
     */
    private List<PendantReturnInnerBean> mList = new ArrayList<>();
    /**
     * Public and also set by setOnLoadSelectedListener; each click reads it afresh, and while it
     * is null clicks do nothing.
     */
    public OnLoadSelectedListener mOnLoadSelectedListener;

    public PendantAdapter(Context context, List<PendantReturnInnerBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * The view type i, equal to the position, is ignored and every row inflates the same layout;
     * with one type per position a new holder is created for each distinct row rather than taken
     * from another row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against viewGroup with attachToRoot false gives the row layout params from the
        // parent while leaving attachment to the RecyclerView.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.activity_pendant_item, viewGroup, false);
        return new PendantViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only creates PendantViewHolder instances, so this check always
        // passes.
        if (viewHolder instanceof PendantViewHolder) {
            PendantViewHolder mPendantViewHolder = (PendantViewHolder) viewHolder;
            PendantReturnInnerBean pendantReturnInnerBean = mList.get(i);
            // The title and the check mark are set before the position branches, so they are the
            // only fields updated for every position.
            mPendantViewHolder.mTvPendantTitle.setText(pendantReturnInnerBean.mName);
            // The adapter only reads isSelected; a caller that changes it must notify the adapter
            // for the mark to redraw.
            mPendantViewHolder.mIvPendantSelected.setVisibility(pendantReturnInnerBean.isSelected ? View.VISIBLE : View.GONE);
            // Position 0 uses slot mIvPendant1 and background pair 1, and each later branch shifts
            // both by one, so position i maps to slot i + 1. Every branch sets the visibility of
            // all ten slots, leaving exactly one visible after binding whatever the holder showed
            // before.
            if (i == 0) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant1);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang1, R.mipmap.youvip1);
                mPendantViewHolder.mIvPendant1.setVisibility(View.VISIBLE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.GONE);
            } else if (i == 1) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant2);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang2, R.mipmap.youvip2);
                mPendantViewHolder.mIvPendant1.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.VISIBLE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.GONE);
            } else if (i == 2) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant3);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang3, R.mipmap.youvip3);
                mPendantViewHolder.mIvPendant1.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.VISIBLE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.GONE);
            } else if (i == 3) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant4);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang4, R.mipmap.youvip4);
                mPendantViewHolder.mIvPendant1.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.VISIBLE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.GONE);
            } else if (i == 4) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant5);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang5, R.mipmap.youvip5);
                mPendantViewHolder.mIvPendant1.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.VISIBLE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.GONE);
            } else if (i == 5) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant6);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang6, R.mipmap.youvip6);
                mPendantViewHolder.mIvPendant1.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.VISIBLE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.GONE);
            } else if (i == 6) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant7);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang7, R.mipmap.youvip7);
                mPendantViewHolder.mIvPendant1.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.VISIBLE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.GONE);
            } else if (i == 7) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant8);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang8, R.mipmap.youvip8);
                mPendantViewHolder.mIvPendant1.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.VISIBLE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.GONE);
            } else if (i == 8) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant9);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang9, R.mipmap.youvip9);
                mPendantViewHolder.mIvPendant1.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.VISIBLE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.GONE);
            } else if (i == 9) {
                setPendant(pendantReturnInnerBean, mPendantViewHolder.mIvPendant10);
                setPendantBg(mPendantViewHolder, pendantReturnInnerBean, R.mipmap.youvipguang10, R.mipmap.youvip10);
                mPendantViewHolder.mIvPendant1.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant2.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant3.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant4.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant5.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant6.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant7.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant8.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant9.setVisibility(View.GONE);
                mPendantViewHolder.mIvPendant10.setVisibility(View.VISIBLE);
            }
        }
    }

    // resId1 is shown once the user's VIP level reaches the pendant level, resId2 otherwise
    private void setPendantBg(PendantViewHolder mPendantViewHolder, PendantReturnInnerBean pendantReturnInnerBean, int resId1, int resId2) {
        // Example: mVipLevel 3 with mLevel 5 gives 3 < 5, so resId2 loads; mVipLevel 5 with mLevel
        // 5 gives resId1, so equal levels count as reached.
        Glide.with(mContext).load(pendantReturnInnerBean.mVipLevel < pendantReturnInnerBean.mLevel ? resId2 : resId1).into(mPendantViewHolder.mIvPendantBg);
    }

    /**
     * Uses the same level test as setPendantBg: below the pendant level it loads mPicture, at or
     * above it mColorPicture. The placeholder shows while the load runs, and the error image
     * replaces it if the load fails, so the slot is never left blank by a bad source.
     */
    private void setPendant(PendantReturnInnerBean pendantReturnInnerBean, ImageView imageView) {
        Glide.with(mContext)
                .load(pendantReturnInnerBean.mVipLevel < pendantReturnInnerBean.mLevel ? pendantReturnInnerBean.mPicture : pendantReturnInnerBean.mColorPicture)
                .placeholder(R.mipmap.morenfangjiantupian)
                .error(R.mipmap.jiazaishibai)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so an adapter built with null shows nothing and
        // onBindViewHolder is never called.
        return null == mList ? 0 : mList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills every field through
     * PendantAdapter$PendantViewHolder_ViewBinding, so each field needs a matching view in
     * activity_pendant_item.
     */
    public class PendantViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvPendantBg;
        TextView mTvPendantTitle;
        ImageView mIvPendant4;
        ImageView mIvPendant5;
        ImageView mIvPendant6;
        ImageView mIvPendant7;
        ImageView mIvPendant8;
        ImageView mIvPendant9;
        ImageView mIvPendant10;
        CircleImageView mCivPendantHead;
        ImageView mIvPendant1;
        ImageView mIvPendant3;
        ImageView mIvPendant2;
        ImageView mIvPendantSelected;

        public PendantViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is read at click time, so one set after binding still receives clicks.
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row has no settled
            // position, and such a click is ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the adapter position, which matches the bean's index in
                    // mList as long as the adapter has been notified of every list change.
                    if (mOnLoadSelectedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadSelectedListener.selected(getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setOnLoadSelectedListener(OnLoadSelectedListener mOnLoadSelectedListener) {
        this.mOnLoadSelectedListener = mOnLoadSelectedListener;
    }

    // Each position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Callback for row clicks; i is the clicked row's adapter position and is never
     * RecyclerView.NO_POSITION.
     */
    public interface OnLoadSelectedListener {
        void selected(int i);
    }

}
