/*
 * Lists ScanMeReturnBean entries, each as a row with a head picture, a name and a scan time
 * formatted to the minute. Rows are content rows unless getItemViewType reports the footer type,
 * which inflates a footer holder whose progress bar follows the isNoData flag set by stopLoad.
 * Clicks on a row's head image go to the listener registered with setOnShowHeadListener, together
 * with the row's adapter position.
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
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.ScanMeReturnBean;
import cn.gardavio.myktv.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p> 谁看过我适配器
 */

public class MeSeenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CONTENT = 0;
    /**
     * -1 cannot clash with content view types, which are non-negative positions.
     */
    private static final int TYPE_FOOT = -1;

    private Context mContext;
    private List<ScanMeReturnBean> mList = new ArrayList<>();
    public OnShowHeadListener mOnShowHeadListener;
    /**
     * Set by stopLoad and never reset here; read only when binding the footer.
     */
    private boolean isNoData = false;

    public MeSeenAdapter(Context context, List<ScanMeReturnBean> list){
        mContext = context;
        mList = list;
    }

    /**
     * notifyDataSetChanged is needed so an already bound footer is rebound and picks up the new
     * flag.
     */
    public void stopLoad(){
        isNoData = true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than -1 gets a content row.
        if (viewType == TYPE_FOOT){
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FootViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_me_seen_item, parent, false);
        return new MeSeenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MeSeenViewHolder){
            MeSeenViewHolder itemHolder = (MeSeenViewHolder)holder;
            ScanMeReturnBean bean = mList.get(position);
            HeadVipLevelUtils.newInstance().showHeadCommonNew(mContext,
                    bean.mPicture,itemHolder.mCivSeenHead);
            itemHolder.mTvSeenName.setText(bean.mName);
            // 秒变为毫秒
            long timeLong = bean.mScanTime * 1000L;
            Date date = new Date(timeLong);
            // The pattern gives year-month-day, then the 24-hour hour and minute, in the default
            // time zone.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            itemHolder.mTvSeenTime.setText(sf.format(date));
        }
        else{
            FootViewHolder itemHolder = (FootViewHolder) holder;
            if (isNoData){
                itemHolder.mPbProgress.setVisibility(View.VISIBLE);
            }
            else{
                itemHolder.mPbProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list entries; a null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type goes to the position equal to the list size, one past the last entry;
        // every other position returns itself.
        if (mList != null && position == mList.size()){
            return TYPE_FOOT;
        }
        return position;
    }

    public class MeSeenViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_seen_head)
        CircleImageView mCivSeenHead;
        @BindView(R.id.tv_seen_name)
        TextView mTvSeenName;
        @BindView(R.id.tv_seen_signed)
        TextView mTvSeenSigned;
        @BindView(R.id.tv_seen_time)
        TextView mTvSeenTime;

        public MeSeenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is attached once per holder at creation, and the position is read at
            // click time, so it stays correct after the holder is rebound.
            mCivSeenHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // get Item Position
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or laid out again; such a click is ignored.
                    if (mOnShowHeadListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        mOnShowHeadListener.onLoadHead(getAdapterPosition());
                    }
                }
            });
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.pb_progress)
        ProgressBar mPbProgress;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    // set item listener
    public void setOnShowHeadListener(OnShowHeadListener listener){
        // Replaces any earlier listener; passing null makes head clicks do nothing.
        mOnShowHeadListener = listener;
    }

    /**
     * Receives the adapter position of the row whose head image was clicked.
     */
    public interface OnShowHeadListener{
        void onLoadHead(int position);
    }
}
