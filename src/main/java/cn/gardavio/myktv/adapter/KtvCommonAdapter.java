/*
 * Shows song rows in a RecyclerView, where each row only gets its image. Each Integer in the list
 * is handed to Glide, which treats it as a resource id, and is drawn with corners rounded by 10
 * dp. The row's text views keep their layout values. update swaps in a new list and redraws every
 * row. A footer type with a progress bar is defined for the position equal to the list size.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class KtvCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private static final int TYPE_CONTENT = 0;
    /**
     * The value -1 cannot clash with content types, which are positions 0 and up.
     */
    private static final int TYPE_FOOTER = -1;
    private List<Integer> mList;

    public KtvCommonAdapter(Context context, List<Integer> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Keeps the given list itself, not a copy. notifyDataSetChanged rebinds every row because no
     * finer change information is known.
     */
    public void update(List<Integer> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FootViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_ktv_common_item, parent, false);
        return new KtvCommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows have nothing to bind.
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        if (holder instanceof KtvCommonViewHolder) {
            KtvCommonViewHolder ktvCommonViewHolder = (KtvCommonViewHolder) holder;
            // dp2px turns 10 dp into pixels for the current screen density before the corners are
            // rounded.
            Glide.with(mContext).load(mList.get(position)).error(R.mipmap.find_selector).placeholder(R.mipmap.find_normal).apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(mContext, 10)))).into(ktvCommonViewHolder.mIvKtvCommonStar);
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type belongs only to the position equal to the list size, and any other
        // position is its own view type.
        if (mList != null && position == mList.size()) {
            return TYPE_FOOTER;
        } else {
            return position;
        }
    }

    public class KtvCommonViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvKtvCommonStar;
        TextView mTvKtvCommonSong;
        TextView mTvKtvCommonVoiceRenew;
        TextView mTvKtvCommonStarName;
        TextView mTvKtvCommonMark;
        TextView mTvKtvCommonSangNumber;
        TextView mTvKtvCommonSang;

        public KtvCommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_progress);
        }
    }
}
