/*
 * Lists rooms in a RecyclerView, each row showing a rounded picture, the room name, the host, the
 * current song and the online user count. Taps are reported to OnLoadHouseListener with the tapped
 * position. The list is the caller's reference, and update replaces it and redraws all rows. The
 * listener is read at click time, so it can be set or replaced after holders already exist.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.HallRoomHotReturnBean;
import cn.gardavio.myktv.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HallRoomHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HallRoomHotReturnBean> mList;
    /**
     * Null until setOnLoadHouseListener is called, and row taps do nothing while it stays null.
     */
    private OnLoadHouseListener mOnLoadHouseListener;

    public HallRoomHotAdapter(Context context, List<HallRoomHotReturnBean> list) {
        mContext = context;
        mList = list;
    }

    public void update(List<HallRoomHotReturnBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_house_hot_item, parent, false);
        return new HouseKSongHotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this holder type, so the check always passes.
        if (holder instanceof HouseKSongHotViewHolder) {
            HouseKSongHotViewHolder houseKSongHotHolder = (HouseKSongHotViewHolder) holder;
            HallRoomHotReturnBean bean = mList.get(position);
            // The corner radius is 10 dp, converted to pixels by ScreenUtil.dp2px so the rounding
            // looks alike across screen densities. The placeholder shows while loading and the
            // error image if loading fails.
            Glide.with(mContext)
                    .load(bean.mPicture)
                    .error(R.mipmap.jiazaishibai)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(mContext, 10.0f))))
                    .into(houseKSongHotHolder.mIvHotHouse);
            houseKSongHotHolder.mTvHouseName.setText(bean.mName);
            // Appending "" turns the online count into a String, so setText shows the value as
            // text whatever its numeric type.
            houseKSongHotHolder.mTvHotHitsNumber.setText(bean.mOnlineUserCount + "");
            // TextUtils.isEmpty is true for both null and "", and either case shows the fixed
            // fallback text instead of a host name.
            houseKSongHotHolder.mTvHouseStar.setText(TextUtils.isEmpty(bean.mHostName) ? "麦上无人" : bean.mHostName);
            if (TextUtils.isEmpty(bean.mSongName)) {
                // INVISIBLE hides the song view but keeps its space in the layout, unlike GONE.
                houseKSongHotHolder.mTvHouseMusic.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is set back explicitly because this holder may have been hidden by an
                // earlier bind, for example when update gives this position a song it did not have
                // before.
                houseKSongHotHolder.mTvHouseMusic.setVisibility(View.VISIBLE);
                houseKSongHotHolder.mTvHouseMusic.setText(bean.mSongName);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class HouseKSongHotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_hot_house)
        ImageView mIvHotHouse;
        @BindView(R.id.tv_house_name)
        TextView mTvHouseName;
        @BindView(R.id.tv_house_star)
        TextView mTvHouseStar;
        @BindView(R.id.tv_house_music)
        TextView mTvHouseMusic;
        @BindView(R.id.tv_hot_hits_number)
        TextView mTvHotHitsNumber;
        @BindView(R.id.tv_hot_online)
        TextView mTvHotOnline;

        public HouseKSongHotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap can arrive when the row has no adapter position, such as after removal
                    // or before layout, and then no position is passed on.
                    if (mOnLoadHouseListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadHouseListener.loadHouse(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnLoadHouseListener(OnLoadHouseListener onLoadHouseListener) {
        mOnLoadHouseListener = onLoadHouseListener;
    }

    public interface OnLoadHouseListener {
        void loadHouse(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own view type equal to its position, so a holder is reused only for
        // the same position. All types share the one layout.
        return position;
    }
}
