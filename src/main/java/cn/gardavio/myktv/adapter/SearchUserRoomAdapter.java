package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.UsersRoomBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Search results, users or rooms alike: picture and name per row. A tap hands the row's bean to
 * the listener, which knows which of the two it is.
 */
public class SearchUserRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<UsersRoomBean> mList;
    private OnGotoUserListener mOnGotoUserListener;

    public SearchUserRoomAdapter(Context context, List<UsersRoomBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_user_room, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            UsersRoomBean bean = mList.get(position);
            searchViewHolder.mTvSearchUserRoomName.setText(bean.mName);
            Glide.with(mContext).load(bean.mPicture).placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai).into(searchViewHolder.mIvSearchUserRoom);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSearchUserRoom;
        TextView mTvSearchUserRoomName;

        public SearchViewHolder(View itemView) {
            super(itemView);
            mIvSearchUserRoom = (ImageView) itemView.findViewById(R.id.iv_search_user_room);
            mTvSearchUserRoomName = (TextView) itemView.findViewById(R.id.tv_search_user_room_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnGotoUserListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnGotoUserListener.goToUser(mList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnGotoUserListener {
        void goToUser(UsersRoomBean bean);
    }

    public void setOnGotoUserListener(OnGotoUserListener onGotoUserListener) {
        mOnGotoUserListener = onGotoUserListener;
    }
}
