/*
 * Lists received red packets in a RecyclerView, one row per RedPacketItemBean, showing the sender
 * picture, the amount in K币 and the creation time. onCreateViewHolder inflates the same row layout
 * for every type, and onBindViewHolder reads the bean at the row's position. The list passed in is
 * used as it is, so changes to it show only after the adapter is notified.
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
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.mvp.entity.RedPacketItemBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RedPacketItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor always overwrites this empty ArrayList, so a null list argument leaves mList
     * null, and getItemCount treats that as zero rows.
     */
    private List<RedPacketItemBean> mList=new ArrayList<>();
    public RedPacketItemAdapter(Context context,List<RedPacketItemBean> list) {
        this.mContext=context;
        this.mList=list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_red_packet_view_item,parent,false);
        return new PacketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PacketViewHolder){
            PacketViewHolder packetViewHolder= (PacketViewHolder) holder;
            RedPacketItemBean item=mList.get(position);
            if(mContext!=null){
                // mContext must be a HouseSangActivity, or this cast throws ClassCastException.
                // The radius of 5 given to RoundedCorners is in pixels.
                Glide.with((HouseSangActivity) mContext).load(item.mPicture).placeholder(R.mipmap.morenfangjiantupian).error(R.mipmap.jiazaishibai).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(packetViewHolder.mIvItemHead);
            }
            // An amount of 50 is shown as "50K币".
            packetViewHolder.mIvItemMoney.setText(item.mAmount+"K币");
            // mCreateTime is treated as seconds. Multiplying by the long 1000L keeps the product
            // in long arithmetic even if the field is an int, so 1 becomes 1000 ms after the
            // epoch.
            Date currTime = new Date(item.mCreateTime*1000L);
            // A new formatter on each bind uses the device's default time zone, so the same
            // timestamp can read differently on devices in other zones.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(currTime);
            packetViewHolder.mTvItemTime.setText(dateString);
        }

    }

    @Override
    public int getItemCount() {
        return mList!=null?mList.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder is reused only at the position
        // it was created for.
        return position;
    }
    public class PacketViewHolder extends RecyclerView.ViewHolder{
        ImageView mIvItemHead;//头像
        TextView mIvItemMoney;//多少K币
        TextView mTvItemTime;//时间

        public PacketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

}
