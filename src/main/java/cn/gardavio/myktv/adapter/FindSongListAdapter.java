/*
 * Feeds a RecyclerView with one row per string in the list, plus one trailing footer row that
 * holds a progress bar. getItemCount reserves the extra slot, and getItemViewType marks the slot
 * just past the list as the footer. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only content rows. update swaps in a new list and redraws every row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.utils.GlideRoundedCornersTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FindSongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mList;

    public FindSongListAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the list reference rather than copying it, and notifyDataSetChanged rebinds all
     * rows, including the footer slot.
     */
    public void update(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    private static final int TYPE_CONTENT = 0;
    /**
     * The footer type is -1 so it cannot collide with content types, which are the row positions,
     * 0 and up.
     */
    private static final int TYPE_FOOTER = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_song_list_item, parent, false);
            return new FindSongListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            FindSongListViewHolder findHolder = (FindSongListViewHolder) holder;
            // Each row image gets an 8-unit rounded-corner transform on its top corners. The
            // placeholder shows while loading and the error drawable shows if the load fails.
            Glide.with(mContext).load(0)
                    .error(R.mipmap.find_normal)
                    .placeholder(R.mipmap.find_selector)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(mContext, 8, GlideRoundedCornersTransform.CornerType.TOP))).into(findHolder.mIvSongImg);
            // Only the type text comes from the list; the hits and description views are not set
            // here.
            findHolder.mTvSongType.setText(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The count always includes the footer: 3 strings give 4 items (positions 0 to 2 are
        // content and 3 is the footer), and a null list gives 1 item, the footer alone.
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Content rows return their own position as the view type, so RecyclerView reuses a
        // content holder only for the same position.
        return mList == null || position == mList.size() ? TYPE_FOOTER : position;
    }

    public class FindSongListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_song_img)
        ImageView mIvSongImg;
        @BindView(R.id.tv_hits_number)
        TextView mTvHitsNumber;
        @BindView(R.id.tv_song_type)
        TextView mTvSongType;
        @BindView(R.id.tv_song_des)
        TextView mTvSongDes;

        public FindSongListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /***
     * 加载更多FootView
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb_progress);
        }
    }
}
