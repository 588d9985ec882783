/*
 * Shows a list of Integer values as rows, and Glide loads each value into a rounded-corner image.
 * update replaces the list and redraws everything, and getItemCount reports the list size.
 * getItemViewType picks a type per position, and onCreateViewHolder inflates the footer layout for
 * TYPE_FOOTER and the item layout for any other type. onBindViewHolder fills only the image of a
 * content row; the holder's text fields are bound but not set here.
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

public class HouseHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = -1;
    private Context mContext;
    private List<Integer> mList;

    public HouseHotAdapter(Context context, List<Integer> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Keeps the new list by reference and redraws all rows; a null list gives zero rows.
     */
    public void update(List<Integer> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载Item的布局, 具体是哪个布局, 要看viewType
        View view;
        if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_find_item_footer, parent, false);
            return new FootViewHolder(view);
        } else {

            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_house_hot_item, parent, false);
            return new HouseHotViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Footer rows get nothing bound. The instanceof check keeps any other holder from being
        // cast to HouseHotViewHolder.
        if (getItemViewType(i) != TYPE_FOOTER) {
            if (viewHolder instanceof HouseHotViewHolder) {
                HouseHotViewHolder h = (HouseHotViewHolder) viewHolder;
                // The Integer value is handed straight to Glide as the source to load, with
                // find_normal shown while loading and find_selector on failure.
                Glide.with(mContext)
                        .load(mList.get(i))
                        .error(R.mipmap.find_selector)
                        .placeholder(R.mipmap.find_normal)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(mContext, 10))))
                        .into(h.mIvHotHouse);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Only index mList.size(), one past the last item, maps to TYPE_FOOTER (-1). Every other
        // index is its own type, so index 0 shares the value 0 with TYPE_CONTENT.
        if (mList != null && i == mList.size()) {
            //最后一个item设置为footerView
            return TYPE_FOOTER;
        }
        return i;
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public FootViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_progress);
        }
    }

    public class HouseHotViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHotHouse;
        TextView mTvHouseName;
        TextView mTvHouseStar;
        TextView mTvHouseMusic;
        TextView mTvHotHitsNumber;
        TextView mTvHotOnline;

        public HouseHotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
