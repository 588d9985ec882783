/*
 * Lists frequently sung songs as RecyclerView rows, each with cover, singer, song name and a
 * ProgressButton that reflects the song's state. onBindViewHolder maps mIsSang and mProgress from
 * the bean to the button's progress, mode, label and selected state. Each holder wires its button
 * click once in its constructor. On a click it looks up the holder's current adapter position and
 * forwards that position and the matching bean from the shared list to the registered
 * OnLoadCommonSangListener.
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
import cn.gardavio.myktv.widget.ProgressButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 常唱歌曲的适配器
 */
public class SingSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller, not copied, so positions reported on click index into the caller's
     * list.
     */
    private List<GetSongListReturnBean> mList;
    /**
     * Called on button clicks; while null, clicks do nothing.
     */
    public OnLoadCommonSangListener mOnLoadCommonSangListener;

    public SingSimpleAdapter(Context context, List<GetSongListReturnBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_sing_common_item, parent, false);
        KtvSimpleViewHolder viewHolder = new KtvSimpleViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        if (holder instanceof KtvSimpleViewHolder) {
            KtvSimpleViewHolder sh = (KtvSimpleViewHolder) holder;

            // Reads the row by the bound position; the click handler re-reads by adapter position
            // instead, since a holder is reused for other rows.
            GetSongListReturnBean returnBean = mList.get(position);
            Glide.with(mContext)
                  .load(returnBean.mPicture)
                    .error(R.mipmap.jiazaishibai)
                  .placeholder(R.mipmap.morenfangjiantupian)
                  .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(mContext, 10))))
                  .into(sh.mIvKtvCommonStar);

            sh.mTvKtvCommonStarName.setText(returnBean.mSingername);
            sh.mTvKtvCommonSong.setText(returnBean.mSongname);
            // Progress is applied before the branch, so a row shows its bar even in the waiting
            // state.
            sh.mPbKtvCommonSang.setProgress(returnBean.mProgress);
            // A full bar wins over mIsSang: a bean with mIsSang -1 and mProgress 100 takes this
            // first branch, not the waiting one. mIsSang 0 with progress 40 falls to the last
            // branch.
            if (returnBean.mIsSang == 1 || returnBean.mProgress == 100){
                sh.mPbKtvCommonSang.setButtonMode(1);
                sh.mPbKtvCommonSang.setText("排麦");
                sh.mPbKtvCommonSang.setSelected(true);
            }else if (returnBean.mIsSang == -1){
                sh.mPbKtvCommonSang.setButtonMode(1);
                sh.mPbKtvCommonSang.setText("等待");
                sh.mPbKtvCommonSang.setSelected(false);
            } else {
                // Any other mIsSang value, such as 0, uses mode 0 with the "来一首" label.
                sh.mPbKtvCommonSang.setButtonMode(0);
                sh.mPbKtvCommonSang.setText("来一首");
                sh.mPbKtvCommonSang.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so no bind or click lookup touches it.
        return mList != null ? mList.size() : 0;
    }

    public class KtvSimpleViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvKtvCommonStar;
        TextView mTvKtvCommonSong;
        TextView mTvKtvCommonStarName;

        ProgressButton mPbKtvCommonSang;

        public KtvSimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder rather than per bind, so rebinding a recycled holder does not
            // stack listeners.
            mPbKtvCommonSang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned when the holder has no current position in the
                    // adapter; skipping it avoids calling mList.get(-1).
                    if (mOnLoadCommonSangListener != null && position != RecyclerView.NO_POSITION){
                        mOnLoadCommonSangListener.commonSang(position, mList.get(position));
                    }
                }
            });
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
        // Each position gets its own view type, so holders are pooled per position. The single
        // layout in onCreateViewHolder does not depend on the value.
        return position;
    }
}
