/*
 * Shows a ranking list in a RecyclerView, turning each entry of the caller's list into one row.
 * Each row has a circular avatar, a name, a value line whose label depends on the entry's type,
 * and a medal image on the top rows. Row clicks and taps on the row's extra text view are passed
 * to an OnLoadHeadListener set by the caller, as adapter positions. The adapter keeps the caller's
 * list by reference, so changes to that list must be followed by a notify call. stopLoad sets a
 * flag that is read only when a footer holder is bound.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.DayWeekReturnBean;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜common适配器
 */
public class RankCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount
     * treats null as zero rows.
     */
    private List<DayWeekReturnBean> mList=new ArrayList<>();
    /**
     * Only stopLoad sets this flag, and nothing here resets it; it decides whether a footer's
     * progress bar is hidden.
     */
    private boolean isNoData=false;
    //内容类型
    private static final int TYPE_CONTENT=0;
    //底部刷新布局
    private static final int TYPE_FOOTER=-1;

    public RankCommonAdapter(Context context, List<DayWeekReturnBean> list){
        mContext=context;
        mList=list;
    }

    /**
     * Marks loading as finished and rebinds every row so that a footer can hide its progress bar.
     */
    public void stopLoad(){
        isNoData=true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout and yields a RankViewHolder, whatever
        // viewType is.
        View view= LayoutInflater.from(mContext).inflate(R.layout.fragment_rank_common,parent,false);
        return new RankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof RankViewHolder){
            RankViewHolder viewHolder=(RankViewHolder)holder;
            DayWeekReturnBean bean=mList.get(position);
            // Loads the avatar from the entry's picture, showing a default head while loading and
            // a fallback image on error, and crops it to a circle.
            Glide.with(mContext)
                    .load(bean.mPicture)
                    .error(R.mipmap.jiazaishibai)
                    .placeholder(R.mipmap.icon_head_default)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(viewHolder.mIvStartHead);
            viewHolder.mTvStarName.setText(bean.mName);
            // Types 1, 2 and 3 each pick their own label; any other value, including 0, keeps the
            // default label set just below. For example, type 2 with a price of 500 shows the
            // second label followed by 500.
            int type=bean.mType;//类型 1热房值 2富豪值 3明星值 其余人气值
            String text="人气值 ";
            if(type==1){
                text="热房值 ";
            }else if(type==2){
                text="富豪值 ";
            }else if(type==3){
                text="明星值 ";
            }
            viewHolder.mTvStarValue.setText(text+bean.mPrice);
            // The extra text view is hidden for type 1 rows, whose whole-row click goes to the hot
            // room instead.
            viewHolder.mTvStarFindHer.setVisibility(type==1?View.GONE:View.VISIBLE);
            // Default medal id; the switches below overwrite it for positions 0 to 2.
            int id=R.mipmap.icong_rank1;
            // Medals depend on the list size. With three or more rows, positions 0, 1 and 2 get
            // the first, second and third medal, and every other row hides the medal view. With
            // two rows only positions 0 and 1 get a medal, and with one row only position 0. For
            // example, a 5-row list shows medals on rows 0 to 2 and hides them on rows 3 and 4.
            if(mList.size()>=3){
                if(position==0||position==1||position==2){
                    viewHolder.mIvRankingTop.setVisibility(View.VISIBLE);
                    switch (position){
                        case 0:
                            id=R.mipmap.icong_rank1;
                            break;
                        case 1:
                            id=R.mipmap.icong_rank2;
                            break;
                        case 2:
                            id=R.mipmap.icong_rank3;
                            break;
                    }
                    // The same drawable serves as image, placeholder and error image, so the slot
                    // shows that medal while loading and if the load fails.
                    Glide.with(mContext)
                            .load(id)
                            .error(id)
                            .placeholder(id)
                            .into(viewHolder.mIvRankingTop);
                }else{
                    viewHolder.mIvRankingTop.setVisibility(View.GONE);
                }
            }else if(mList.size()==2){
                if(position==0||position==1){
                    viewHolder.mIvRankingTop.setVisibility(View.VISIBLE);
                    switch (position){
                        case 0:
                            id=R.mipmap.icong_rank1;
                            break;
                        case 1:
                            id=R.mipmap.icong_rank2;
                            break;
                        case 2:
                            id=R.mipmap.icong_rank3;
                            break;
                    }
                    Glide.with(mContext)
                            .load(id)
                            .error(id)
                            .placeholder(id)
                            .into(viewHolder.mIvRankingTop);
                }
            }else if(mList.size()==1){
                if(position==0){
                    viewHolder.mIvRankingTop.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(R.mipmap.icong_rank1)
                            .error(R.mipmap.icong_rank1)
                            .placeholder(R.mipmap.icong_rank1)
                            .into(viewHolder.mIvRankingTop);
                }
            }
        }else{
            // Any holder that is not a RankViewHolder is cast to the footer holder. Its progress
            // bar is visible until stopLoad has run and hidden afterwards.
            RankFooterViewHolder viewHolder=(RankFooterViewHolder)holder;
            if (isNoData){
                viewHolder.mPbProgress.setVisibility(View.GONE);
            }else{
                viewHolder.mPbProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    public class RankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ranking_top)
        ImageView mIvRankingTop;
        @BindView(R.id.iv_start_head)
        CircleImageView mIvStartHead;
        @BindView(R.id.lly_ranking)
        RelativeLayout mLlyRanking;
        @BindView(R.id.tv_star_name)
        TextView mTvStarName;
        @BindView(R.id.tv_star_value)
        TextView mTvStarValue;
        @BindView(R.id.tv_star_find_her)
        TextView mTvStarFindHer;

        public RankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Skips holders no longer bound to a position. For type 1 entries it reports the
            // position through goToHotRoom when a listener is set; clicks on rows of other types
            // do nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getAdapterPosition()==RecyclerView.NO_POSITION){
                        return;
                    }
                    if(mList.get(getAdapterPosition()).mType==1){//热房,跳转热房页面
                        if(mOnLoadHeadListener!=null){
                            mOnLoadHeadListener.goToHotRoom(getAdapterPosition());
                        }
                    }
                }
            });
            // Reports the current adapter position through loadHerHomePage, but only when a
            // listener is set and the holder still has a position.
            mTvStarFindHer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnLoadHeadListener!=null&&getAdapterPosition()!=RecyclerView.NO_POSITION){
                        mOnLoadHeadListener.loadHerHomePage(getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so each row has its own view type and RecyclerView reuses a
        // holder only for the same position; onCreateViewHolder ignores the value.
        return position;
    }

    public class RankFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_progress)
        ProgressBar mPbProgress;

        public RankFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Public, and also settable through setOnLoadHeadListener; while it is null, both click
     * handlers do nothing.
     */
    public OnLoadHeadListener mOnLoadHeadListener;

    /**
     * Both callbacks receive the adapter position of the tapped row, which is an index into the
     * list passed to the constructor.
     */
    public interface OnLoadHeadListener{
        void goToHotRoom(int position);
        void loadHerHomePage(int position);
    }

    public void setOnLoadHeadListener(OnLoadHeadListener onLoadHeadListener) {
        mOnLoadHeadListener = onLoadHeadListener;
    }
}
