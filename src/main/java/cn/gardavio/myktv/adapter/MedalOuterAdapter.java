/*
 * Binds one row per MedalItemOuterBean, showing a title, a count text and a nested three-column
 * grid of that group's medals. On bind, a row's nested RecyclerView gets a new GridLayoutManager
 * and a new MedalInnerAdapter over the group's own list. Every position has its own view type, so
 * each holder serves a single row, and the first-bind check relies on that to add the spacing
 * decoration only once.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.MedalItemOuterBean;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;

import java.util.List;

public class MedalOuterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * May be null, and getItemCount then reports 0 rows; the adapter holds the caller's list
     * reference.
     */
    private List<MedalItemOuterBean> mList;

    public MedalOuterAdapter(Context context, List<MedalItemOuterBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * The view type i is ignored: every row inflates the same layout, and with one type per
     * position a new holder is made for each distinct row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_medal_outer, viewGroup, false);
        return new MedalOuterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MedalOuterViewHolder) {
            MedalOuterViewHolder mMedalOuterViewHolder = (MedalOuterViewHolder) viewHolder;
            MedalItemOuterBean mMedalItemOuterBean = mList.get(i);
            mMedalOuterViewHolder.mTvMedalOuterTitle.setText(mMedalItemOuterBean.mName);
            String hasGetText = "<font color='#9a5dff'>" + mMedalItemOuterBean.mNum + "</font>";
            // Example: mNum 2 and a five-medal list give the text (2/5), with only the 2 drawn in
            // the font colour; a null list counts as 0.
            String totalText = "/" + (mMedalItemOuterBean.mList == null ? 0 : mMedalItemOuterBean.mList.size()) + ")";
            mMedalOuterViewHolder.mTvMedalOuterTotal.setText(Html.fromHtml("(" + hasGetText + totalText));
            // Rows whose group has no medals skip the grid setup, so their nested list is left as
            // it was.
            if (mMedalItemOuterBean.mList != null && mMedalItemOuterBean.mList.size() > 0) {
                // A null layout manager means this holder has never been set up; a rebind replaces
                // the manager but must not add a second decoration.
                boolean firstBind = mMedalOuterViewHolder.mRcView.getLayoutManager() == null;
                GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3);
                mMedalOuterViewHolder.mRcView.setLayoutManager(mGridLayoutManager);
                // Free horizontal space left after the side margins and three 100dp items
                int itemWidth = ScreenUtil.getScreenWidth(mContext) - (int) (mContext.getResources().getDimension(R.dimen.dp_12) * 2) - (int) (mContext.getResources().getDimension(R.dimen.dp_100) * 3);
                if (firstBind) {
                    // Example: a 1080px screen with dp_12 at 36px and dp_100 at 300px leaves 1080
                    // - 72 - 900 = 108px, so 18 is passed along with span count 3.
                    mMedalOuterViewHolder.mRcView.addItemDecoration(new SpaceItemDecorationLeft(itemWidth / 6, 3));
                }
                mMedalOuterViewHolder.mRcView.setNestedScrollingEnabled(false);
                MedalInnerAdapter mMedalInnerAdapter = new MedalInnerAdapter(mContext, mMedalItemOuterBean.mList);
                mMedalOuterViewHolder.mRcView.setAdapter(mMedalInnerAdapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    // Each position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MedalOuterViewHolder extends RecyclerView.ViewHolder {

        TextView mTvMedalOuterTitle;
        TextView mTvMedalOuterTotal;
        RecyclerView mRcView;

        public MedalOuterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
