/*
 * Shows continuous check-in rewards as a RecyclerView list, one row per
 * SignInGiftContinusReturnBean, with the gift picture, its count and a claim button whose look
 * depends on the bean's status. Taps on that button reach an OnGetListener registered through
 * setOnGetListener, which receives the row's adapter position. getFlower stores a position and
 * makes every visible row rebind from the current beans.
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
import cn.gardavio.myktv.mvp.entity.SignInGiftContinusReturnBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class SignInContinuousAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<SignInGiftContinusReturnBean> mList;
    /**
     * Starts at -1, and getFlower overwrites it.
     */
    private int position=-1;
    public SignInContinuousAdapter(Context context,List<SignInGiftContinusReturnBean> list){
        this.mContext=context;
        this.mList=list;
    }
    public void getFlower(int p){
        this.position=p;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_in_get_item, parent, false);
        return new SignGetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SignGetViewHolder) {
            SignGetViewHolder h = (SignGetViewHolder) holder;
            SignInGiftContinusReturnBean bean = mList.get(position);
            Glide.with(mContext).load(bean.mProductPicture).error(R.mipmap.jiazaishibai).placeholder(R.mipmap.morenfangjiantupian).into(h.mIvGetGift);
            // A gift count of 3 shows as "×3".
            h.mTvGetNumber.setText("×"+bean.mGiftNum);
            int status = bean.mStatus;
            // Status 0 shows 未完成 (not done) and status 2 shows 已领取 (claimed). Both are set
            // selected and disabled, so a tap does not reach the click listener. Any other value,
            // such as 1, falls to the else branch and shows an enabled 领取 (claim) button.
            if (0==status||2==status){
                h.mTvGetStatus.setSelected(true);
                h.mTvGetStatus.setEnabled(false);
                if (0==status){
                    h.mTvGetStatus.setText("未完成");
                }else if(2==status){
                    h.mTvGetStatus.setText("已领取");
                }
            }else{
                h.mTvGetStatus.setSelected(false);
                h.mTvGetStatus.setEnabled(true);
                h.mTvGetStatus.setText("领取");
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }
    /**
     * Each holder reads this field at click time, so it may be set before or after rows are
     * created; while it is null, taps are dropped.
     */
    public OnGetListener mOnGetListener;
    public void setOnGetListener(OnGetListener onGetListener) {
        mOnGetListener = onGetListener;
    }
    public interface OnGetListener {
         void getFlower(int position);
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class SignGetViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvGetGift;//签到获取的礼物
        TextView mTvGetNumber;//礼物数量
        TextView mTvGetStatus;//是否领取的状态

        public SignGetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is attached once per holder. The position is read at click time, and
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the row has no settled
            // position; such a click is ignored.
            mTvGetStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnGetListener!=null&&getAdapterPosition()!=RecyclerView.NO_POSITION){
                        mOnGetListener.getFlower(getAdapterPosition());
                    }
                }
            });
        }
    }
}
