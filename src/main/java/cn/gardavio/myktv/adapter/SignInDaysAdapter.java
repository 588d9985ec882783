/*
 * Shows the daily check-in gifts as RecyclerView cells, one per SignInGiftDaysReturnBean, with the
 * gift count, the picture and a signed mark that appears when the bean's mIsCheckIn is 1.
 * signSuccess stores a position and rebinds every visible cell from the current beans. An
 * OnSignListener, registered with setOnSignListener, receives a cell's adapter position through
 * the holder's onClick.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.SignInGiftDaysReturnBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class SignInDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<SignInGiftDaysReturnBean> mList;
    public SignInDaysAdapter(Context context,List<SignInGiftDaysReturnBean> list){
        this.mContext=context;
        this.mList=list;
    }
    /**
     * Starts at -1 and is replaced by signSuccess.
     */
    private int position=-1;
    public void signSuccess(int p){
        this.position=p;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_in_item, parent, false);
        return new SignInViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof SignInViewHolder) {
                SignInGiftDaysReturnBean bean = mList.get(position);
                SignInViewHolder h = (SignInViewHolder) holder;
                // A gift count of 7 shows as "×7".
                h.mTvGridNumber.setText("×"+bean.mGiftNum);
                // The double badge is hidden on every bind, so a recycled cell never keeps it
                // shown.
                h.mIvGridDouble.setVisibility(View.GONE);
                Glide.with(mContext).load(bean.mProductPicture).error(R.mipmap.jiazaishibai).placeholder(R.mipmap.morenfangjiantupian).into(h.mIvGridIcon);
                if(position==-1){
                    h.mIvGridSigned.setVisibility(View.GONE);
                }else{
                    // An mIsCheckIn of 1 shows the signed mark; 0 or any other value hides it,
                    // which also resets a recycled cell.
                    h.mIvGridSigned.setVisibility(bean.mIsCheckIn==1?View.VISIBLE:View.GONE);
                    if(bean.mIsCheckIn==1){
                        h.mIvGridSigned.getVisibility();
                    }
                }
            }

    }


    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    public class SignInViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvGridNumber;//礼物数量
        ImageView mIvGridDouble;//签到双倍表示
        ImageView mIvGridIcon;//背景
        ImageView mIvGridSigned;//是否签到
        RelativeLayout mRlyGridContent;//签到内容区域
        public  SignInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the cell has no
            // settled position, and that value is passed to the listener unchanged.
            int position = getAdapterPosition();
            if(mOnSignListener!=null){
                mOnSignListener.sign(position);
            }
        }
    }
    public OnSignListener mOnSignListener;
    public void setOnSignListener(OnSignListener onSignListener) {
        mOnSignListener = onSignListener;
    }
    public interface OnSignListener {
        void sign(int position);
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
