package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.MessageSystemReturnBean;

import java.util.List;

/**
 * Official (system) messages: topic and content per row, with a delete button that reports the
 * row's position.
 */
public class WordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MessageSystemReturnBean> mList;
    private OnWordsOfficialListener mOnWordsOfficialListener;

    public WordsAdapter(Context context, List<MessageSystemReturnBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_words_official, parent, false);
        return new WordsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WordsViewHolder) {
            WordsViewHolder wordsViewHolder = (WordsViewHolder) holder;
            MessageSystemReturnBean bean = mList.get(position);
            wordsViewHolder.mTvWordsOfficialTopic.setText(bean.mTopic);
            wordsViewHolder.mTvWordsOfficialContent.setText(bean.mContent);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class WordsViewHolder extends RecyclerView.ViewHolder {

        TextView mTvWordsOfficialTopic;
        TextView mTvWordsOfficialContent;
        TextView mTvWordsOfficialDelete;

        public WordsViewHolder(View itemView) {
            super(itemView);
            mTvWordsOfficialTopic = (TextView) itemView.findViewById(R.id.tv_words_official_topic);
            mTvWordsOfficialContent = (TextView) itemView.findViewById(R.id.tv_words_official_content);
            mTvWordsOfficialDelete = (TextView) itemView.findViewById(R.id.tv_words_official_delete);
            mTvWordsOfficialDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION while the row is being removed: nothing to delete then.
                    if (mOnWordsOfficialListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnWordsOfficialListener.deleteMessage(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnWordsOfficialListener {
        void deleteMessage(int position);
    }

    public void setOnWordsOfficialListener(OnWordsOfficialListener onWordsOfficialListener) {
        mOnWordsOfficialListener = onWordsOfficialListener;
    }
}
