/*
 * Lists recharge records, turning each entry of the caller's list into a row. A row shows the
 * payment method, the amount with a plus sign and a yuan suffix, and the finish time formatted
 * from epoch seconds. getItemViewType maps a position equal to the list size to the footer type
 * and every other position to itself. onCreateViewHolder inflates the footer layout for the footer
 * type and the record layout for all others. The list is held by reference, so the caller must
 * notify the adapter after changing it.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.RechargeRecordInBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Describe 充值记录
 */
public class RechargeRecordInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RechargeRecordInBean> mList;
    /**
     * Starts false and is set only by stopLoad. In this adapter a true value shows the footer's
     * progress bar and false hides it.
     */
    private boolean isNoData=false;
    //内容类型
    private static final int TYPE_CONTENT=0;
    //底部刷新布局
    private static final int TYPE_FOOTER=-1;

    public RechargeRecordInAdapter(Context context, List<RechargeRecordInBean> list){
        mContext=context;
        mList=list;
    }

    public void stopLoad(){
        isNoData=true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_FOOTER){
            View inflate= LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent,false);
            return new FootViewHolder(inflate);
        }else{
            View inflate= LayoutInflater.from(mContext).inflate(R.layout.activity_recharge_record_item, parent,false);
            return new RechargeRecordViewHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof RechargeRecordViewHolder){
            RechargeRecordViewHolder viewHolder=(RechargeRecordViewHolder)holder;
            RechargeRecordInBean bean=mList.get(position);
            // Pay type 3 selects the Alipay title; 2, and every other value, keep the WeChat Pay
            // title.
            String title="使用微信支付";//(2：微信支付 3：支付宝支付)
            if(bean.mPayType==2){
                title="使用微信支付";
            }else if(bean.mPayType==3){
                title="使用支付宝支付";
            }
            viewHolder.mTvRecordTitle.setText(title);
            // The amount is shown exactly as stored, prefixed with a plus sign.
            viewHolder.mTvRecordCash.setText("+"+bean.mOrderPayPrice+"元");
            // mFinishTime holds seconds, and multiplying by 1000L as a long gives milliseconds for
            // Date. For example, 1500000000 becomes 1500000000000, and it is then formatted in the
            // device's default time zone.
            long l = bean.mFinishTime*1000L;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String text = formatter.format(new Date(l));
            viewHolder.mTvRecordTime.setText(text);
        }else{
            FootViewHolder viewHolder=(FootViewHolder)holder;
            if (isNoData){
                viewHolder.mPbProgress.setVisibility(View.VISIBLE);
            }else{
                viewHolder.mPbProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList!=null?mList.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // The null check keeps a null list from throwing here. For a list of 10 entries, position
        // 10 maps to TYPE_FOOTER and positions 0 to 9 map to themselves.
        if(mList!=null&&position==mList.size()){
            return TYPE_FOOTER;
        }else{
            return position;
        }
    }

    public class RechargeRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_record_title)
        TextView mTvRecordTitle;
        @BindView(R.id.tv_record_time)
        TextView mTvRecordTime;
        @BindView(R.id.tv_record_cash)
        TextView mTvRecordCash;

        public RechargeRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_progress)
        ProgressBar mPbProgress;

        public FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
