/*
 * Shows greeting messages, each with a toggle icon, the message text and a delete icon. The first
 * five positions are fixed: their delete icon is hidden, and taps on either icon are ignored.
 * Below them, tapping the toggle flips the entry's mStatus in the caller's list and redraws only
 * that icon. Tapping delete passes the position to OnDealHelloListener. loadHelloMulti turns
 * mStatus into an icon both at bind time and after a toggle.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.HelloReturnBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class HelloAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HelloReturnBean> mList;
    /**
     * Public as well as settable through setOnDealHelloListener. While it is null, delete taps are
     * ignored.
     */
    public OnDealHelloListener mOnDealHelloListener;

    public HelloAdapter(Context context, List<HelloReturnBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_hello_item, parent, false);
        return new HelloViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HelloViewHolder) {
            HelloViewHolder helloViewHolder = (HelloViewHolder) holder;
            HelloReturnBean bean = mList.get(position);
            loadHelloMulti(bean, helloViewHolder.mIvHelloMulti);
            helloViewHolder.mTvHelloMessage.setText(bean.mMessage);
            // The status comes only from the position, not the entry. Position 4 gives 0, so the
            // delete icon is GONE. Position 5 gives 1, so it is VISIBLE.
            int status = position < 5 ? 0 : 1;
            helloViewHolder.mIvHelloDelete.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class HelloViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_hello_multi)
        ImageView mIvHelloMulti;
        @BindView(R.id.tv_hello_message)
        TextView mTvHelloMessage;
        @BindView(R.id.iv_hello_delete)
        ImageView mIvHelloDelete;

        public HelloViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIvHelloMulti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The >= 5 test also rules out NO_POSITION, which is -1, so the list is never
                    // read at an invalid index.
                    if (getAdapterPosition() >= 5) {
                        HelloReturnBean bean = mList.get(getAdapterPosition());
                        // The entry is changed in place, so later binds of this row, which read
                        // mStatus through loadHelloMulti, show the new state. A value of 1 becomes
                        // 0, and any other value becomes 1.
                        bean.mStatus = bean.mStatus == 1 ? 0 : 1;
                        // Only this icon is reloaded. The adapter is not notified, so the rest of
                        // the row is left as it is.
                        loadHelloMulti(bean, mIvHelloMulti);
                    }
                }
            });
            mIvHelloDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() >= 5 && mOnDealHelloListener != null) {
                        // The adapter does not change its list here, so whatever the listener does
                        // to the data has to be followed by its own notify call for the row to
                        // update.
                        mOnDealHelloListener.onUpdateOrDelete(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void loadHelloMulti(HelloReturnBean bean, ImageView imageView) {
        // The same resource is used for load, placeholder and error, so the icon matches mStatus
        // even while loading or after a failure. Only mStatus 1 selects the selected icon, and any
        // other value shows the normal one.
        Glide.with(mContext)
                .load(bean.mStatus == 1 ? R.mipmap.icon_multi_selector : R.mipmap.icon_multi_normal)
                .placeholder(bean.mStatus == 1 ? R.mipmap.icon_multi_selector : R.mipmap.icon_multi_normal)
                .error(bean.mStatus == 1 ? R.mipmap.icon_multi_selector : R.mipmap.icon_multi_normal)
                .into(imageView);
    }

    public void setOnDealHelloListener(OnDealHelloListener onDealHelloListener) {
        mOnDealHelloListener = onDealHelloListener;
    }

    public interface OnDealHelloListener {
        void onUpdateOrDelete(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder and its listeners
        // are reused only for the same position.
        return position;
    }
}
