/*
 * Shows a song list in a RecyclerView with one row per GetSongListReturnBean. onCreateViewHolder
 * inflates the row layout. Creating KtvSimpleViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills the cover, singer and song name for that position. The list is held
 * by reference, so the caller's list and this adapter share the same rows.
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
import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 歌曲列表的适配器
 */
public class SingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, stored without copying; a null list shows as empty.
     */
    private List<GetSongListReturnBean> mList;
    /**
     * Set through setOnLoadCommonSangListener.
     */
    public OnLoadCommonSangListener mOnLoadCommonSangListener;

    public SingListAdapter(Context context, List<GetSongListReturnBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to the recycler.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_sing_list_item, parent, false);
        KtvSimpleViewHolder viewHolder = new KtvSimpleViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        // onCreateViewHolder only ever returns KtvSimpleViewHolder, so this branch runs for every
        // row here.
        if (holder instanceof KtvSimpleViewHolder) {
            KtvSimpleViewHolder sh = (KtvSimpleViewHolder) holder;

            GetSongListReturnBean returnBean = mList.get(position);
            // Glide shows the placeholder while loading and the error image if the load fails. It
            // rounds the corners using a radius from ScreenUtil.dp2px(mContext, 10).
            Glide.with(mContext)
                    .load(returnBean.mPicture)
                    .error(R.mipmap.jiazaishibai)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(mContext, 10))))
                    .into(sh.mIvKtvCommonStar);

            sh.mTvKtvCommonStarName.setText(returnBean.mSingername);
            sh.mTvKtvCommonSong.setText(returnBean.mSongname);
        }
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so onBindViewHolder and its mList.get are never
        // reached.
        return mList != null ? mList.size() : 0;
    }

    public class KtvSimpleViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvKtvCommonStar;
        TextView mTvKtvCommonSong;
        TextView mTvKtvCommonStarName;

        public KtvSimpleViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields below through the matching _ViewBinding class; they are null
            // before this call.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnLoadCommonSangListener{
        void commonSang(int position, GetSongListReturnBean bean);
    }

    public void setOnLoadCommonSangListener(OnLoadCommonSangListener listener){
        mOnLoadCommonSangListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so the recycler keeps holders per position.
        // onCreateViewHolder ignores viewType and inflates the same layout for all of them.
        return position;
    }
}
