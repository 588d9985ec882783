/*
 * Lists recommendation rows followed by one footer row holding a progress bar. getItemCount adds
 * the footer to the list size, and getItemViewType marks the last position as TYPE_FOOTER so
 * onCreateViewHolder inflates the footer layout there. onBindViewHolder is empty, so content rows
 * show their layout as inflated, whatever the strings in the list. update swaps in a new list and
 * redraws every row.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

import java.util.List;

public class FindRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private static final int TYPE_CONTENT = 0;
    /**
     * Negative, so it never matches a content view type; content rows use their position, which is
     * zero or more.
     */
    private static final int TYPE_FOOTER = -1;

    public FindRecommendAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Keeps the caller's list reference and rebinds all rows, with no per-item change
     * notifications.
     */
    public void update(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_recommend_item, parent, false);
            return new HouseRecommendViewHolder(view);
        }
    }
    @Override
    public int getItemCount() {
        // One extra row for the footer. Example: three strings give four rows, and a null list
        // gives just the footer.
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three strings, position 3 gets TYPE_FOOTER and positions 0 to 2 get their own
        // position as type.
        return (mList != null && position == mList.size()) ? TYPE_FOOTER : position;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    private class FootViewHolder extends RecyclerView.ViewHolder {
        private ContentLoadingProgressBar progressBar;

        public FootViewHolder(View itemView) {
            super(itemView);
            // Looked up directly with findViewById, not through ButterKnife; the holder keeps the
            // bar but nothing shown here uses it.
            progressBar = (ContentLoadingProgressBar) itemView.findViewById(R.id.pb_progress);
        }
    }

    public class HouseRecommendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_song_img)
        ImageView mIvSongImg;
        @BindView(R.id.tv_song_tile)
        TextView mTvSongTile;
        @BindView(R.id.tv_song_type)
        TextView mTvSongType;
        @BindView(R.id.tv_hits_number)
        TextView mTvHitsNumber;
        @BindView(R.id.iv_human_head)
        CircleImageView mIvHumanHead;
        @BindView(R.id.tv_human_name)
        TextView mTvHumanName;
        @BindView(R.id.tv_song_attention)
        TextView mTvSongAttention;
        @BindView(R.id.iv_word_message)
        ImageView mIvWordMessage;
        @BindView(R.id.tv_word_message)
        TextView mTvWordMessage;
        @BindView(R.id.iv_share_message)
        ImageView mIvShareMessage;
        @BindView(R.id.tv_share_message)
        TextView mTvShareMessage;
        @BindView(R.id.tv_gift_message)
        TextView mTvGiftMessage;

        public HouseRecommendViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding, which fails at once if any
            // id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
