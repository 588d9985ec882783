/*
 * Lists withdrawal records, turning each entry of the caller's list into a row. A row shows a
 * fixed title, the amount with a plus sign and a yuan suffix, and the time from mDisposeTime
 * formatted from epoch seconds. getItemViewType maps a position equal to the list size to the
 * footer type and every other position to itself. onCreateViewHolder inflates the footer layout
 * only for the footer type. The list is held by reference, so the caller must notify the adapter
 * after changing it.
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
import cn.gardavio.myktv.mvp.entity.ReChargeRecordOutBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Describe 提现记录
 */
public class RechargeRecordOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ReChargeRecordOutBean> mList;
    /**
     * Starts false and is set only by stopLoad; while it is false, the footer's progress bar is
     * shown.
     */
    private boolean isNoData=false;
    //内容类型
    private static final int TYPE_CONTENT=0;
    //底部刷新布局
    private static final int TYPE_FOOTER=-1;

    public RechargeRecordOutAdapter(Context context, List<ReChargeRecordOutBean> list){
        mContext=context;
        mList=list;
    }

    /**
     * Sets the flag that makes the footer hide its progress bar, then rebinds every row.
     */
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
            ReChargeRecordOutBean bean=mList.get(position);
            // The title is the same for every record and does not depend on any field of the bean.
            String title="提现（包含手续费5%）";
            viewHolder.mTvRecordTitle.setText(title);
            // The amount is shown exactly as stored, with no arithmetic applied, prefixed with a
            // plus sign.
            viewHolder.mTvRecordCash.setText("+"+bean.mMoney+"元");
            // mDisposeTime holds seconds, and the long multiplication turns, for example,
            // 1600000000 into 1600000000000 ms. The result is formatted in the device's default
            // time zone.
            long l = bean.mDisposeTime*1000L;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String text = formatter.format(new Date(l));
            viewHolder.mTvRecordTime.setText(text);
        }else{
            // Holders that are not record holders are footers. Unlike in RechargeRecordInAdapter,
            // the progress bar is hidden once stopLoad has run and shown before that.
            FootViewHolder viewHolder=(FootViewHolder)holder;
            if (isNoData){
                viewHolder.mPbProgress.setVisibility(View.GONE);
            }else{
                viewHolder.mPbProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList!=null?mList.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list skips the footer test and maps every position to itself. For a list of 10
        // entries, position 10 maps to TYPE_FOOTER and positions 0 to 9 map to themselves.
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
