/*
 * Shows a list of rooms in a RecyclerView, one card per WarlordCommendRoomReturnBean, and reports
 * taps back through OnNoticeRoomListener. Each holder binds its views with ButterKnife when it is
 * created and installs two click listeners that read the holder's current adapter position.
 * onBindViewHolder then fills the card from the bean at that position. The listener is read at tap
 * time, so it may be set before or after the list is shown; with none set, taps do nothing.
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
import cn.gardavio.myktv.mvp.entity.WarlordCommendRoomReturnBean;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class HouseAbilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount then reports 0.
     */
    private List<WarlordCommendRoomReturnBean> mList = new ArrayList<>();
    private Context mContext;

    public HouseAbilityAdapter(Context context,List<WarlordCommendRoomReturnBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_house_attention_item,parent,false);
        return new HouseAttentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HouseAttentionViewHolder){
            HouseAttentionViewHolder attentionViewHolder = (HouseAttentionViewHolder) holder;
            WarlordCommendRoomReturnBean dataBean = mList.get(position);

            // 背景图片
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(mContext,7)));
            // Glide loads the cover with rounded corners of radius ScreenUtil.dp2px(mContext, 7).
            // The placeholder shows while loading and the error image shows if the load fails.
            Glide.with(mContext).load(dataBean.mPicture).error(R.mipmap.jiazaishibai).placeholder(R.mipmap.morenfangjiantupian).apply(requestOptions).into(attentionViewHolder.mIvHouseAttentionImg);
            // 头像
            RequestOptions requestOptions2 = RequestOptions.bitmapTransform(new CircleCrop());
            // The avatar is cropped to a circle by CircleCrop before it is drawn into the
            // CircleImageView.
            Glide.with(mContext).load(dataBean.mUserPicture).error(R.mipmap.icon_head_default).placeholder(R.mipmap.jiazaishibai).apply(requestOptions2).into(attentionViewHolder.mIvHouseAttentionHead);
            // 名字
            attentionViewHolder.mTvHouseAttentionName.setText(dataBean.mName);
            // 城市
            attentionViewHolder.mTvHouseAttentionCity.setText(dataBean.mLocation);
            // 关注
            attentionViewHolder.mTvHouseAttentionKeep.setText(dataBean.isNoticed?"已关注":"+关注");
            // The selected state mirrors isNoticed, so a state-list background or text colour on
            // this view can style followed and unfollowed rooms differently, alongside the text
            // switch.
            attentionViewHolder.mTvHouseAttentionKeep.setSelected(dataBean.isNoticed);
            // vip
            attentionViewHolder.mIvHouseAttentionVip.setVisibility(dataBean.mVipStatus == 1 ?View.VISIBLE:View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only at the position it was created for. onCreateViewHolder still builds the same
        // layout for each type.
        return position;
    }

    public class HouseAttentionViewHolder extends RecyclerView.ViewHolder{

        ImageView mIvHouseAttentionImg;
        TextView mTvHouseAttentionCity;
        CircleImageView mIvHouseAttentionHead;
        ImageView mIvHouseAttentionVip;
        TextView mTvHouseAttentionName;
        TextView mTvHouseAttentionKeep;

        public HouseAttentionViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener setup below, since it is what fills
            // mTvHouseAttentionKeep.
            ButterKnife.bind(this, itemView);

            // This handler does not change the label itself; its text and selected state come from
            // the bean on the next bind.
            mTvHouseAttentionKeep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or laid out. Such a click is ignored.
                    if(mOnNoticeRoomListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) mOnNoticeRoomListener.noticed(getAdapterPosition());
                }
            });

            // A tap elsewhere on the row calls watchHouse, with the same position check as the
            // follow label.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnNoticeRoomListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) mOnNoticeRoomListener.watchHouse(getAdapterPosition());
                }
            });
        }
    }


    /**
     * 关注房间接口
     */
    public interface OnNoticeRoomListener{
        /**
         * Both callbacks receive the adapter position, an index into the list passed to the
         * constructor.
         */
        void noticed(int position);
        void watchHouse(int position);
    }

    /**
     * The field is public, so callers may also assign it directly; null disables both callbacks.
     */
    public OnNoticeRoomListener mOnNoticeRoomListener;

    public void setOnNoticeRoomListener(OnNoticeRoomListener onNoticeRoomListener) {
        mOnNoticeRoomListener = onNoticeRoomListener;
    }
}
