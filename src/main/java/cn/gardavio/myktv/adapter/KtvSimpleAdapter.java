/*
 * Shows a list of RecomKtvBean items as rows in a RecyclerView, each inflated from one layout and
 * bound through KtvSimpleViewHolder. Binding loads the item's icon with Glide into the star image
 * with rounded corners and fills the star name and song texts; the other bound text views are not
 * set here. update swaps in a new list and redraws everything, and a null list shows as zero rows.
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
import cn.gardavio.myktv.mvp.bean.RecomKtvBean;
import cn.gardavio.myktv.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class KtvSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<RecomKtvBean> mList;

    public KtvSimpleAdapter(Context context, List<RecomKtvBean> list){
        mContext = context;
        mList = list;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then notifyDataSetChanged rebinds
     * every visible row.
     */
    public void update(List<RecomKtvBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_ktv_common_item, parent, false);
        return new KtvSimpleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof KtvSimpleViewHolder){
            KtvSimpleViewHolder ktvHolder = (KtvSimpleViewHolder) holder;
            // The corner radius is 10 dp converted to pixels for this screen; placeholder shows
            // while loading and error replaces it if the load fails.
            Glide.with(mContext).load(mList.get(position).getIvIcon())
                    .error(R.mipmap.find_selector)
                    .placeholder(R.mipmap.find_normal)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(mContext,10))))
                    .into(ktvHolder.mIvKtvCommonStar);
            ktvHolder.mTvKtvCommonStarName.setText(mList.get(position).getStar());
            ktvHolder.mTvKtvCommonSong.setText(mList.get(position).getSong());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int  getItemViewType(int position) {
        return position;
    }

    public class KtvSimpleViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_ktv_common_star)
        ImageView mIvKtvCommonStar;
        @BindView(R.id.tv_ktv_common_song)
        TextView mTvKtvCommonSong;
        @BindView(R.id.tv_ktv_common_voice_renew)
        TextView mTvKtvCommonVoiceRenew;
        @BindView(R.id.tv_ktv_common_star_name)
        TextView mTvKtvCommonStarName;
        @BindView(R.id.tv_ktv_common_mark)
        TextView mTvKtvCommonMark;
        @BindView(R.id.tv_ktv_common_sang_number)
        TextView mTvKtvCommonSangNumber;
        @BindView(R.id.tv_ktv_common_sang)
        TextView mTvKtvCommonSang;

        public KtvSimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
