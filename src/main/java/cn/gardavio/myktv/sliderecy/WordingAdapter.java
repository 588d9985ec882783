/*
 * Binds each message-list row to a MessageUserReturnBean: a circle-cropped avatar, the sender
 * nickname, an optional content line, an unread marker and a formatted time. Row views carry their
 * adapter position as a tag, and the click handlers read that tag back to report a position to
 * either the delete listener or the OnIntoWordsListener, which the host sets through the two
 * setters. Either listener may be null, in which case its clicks do nothing.
 */
package cn.gardavio.myktv.sliderecy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.MessageUserReturnBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class WordingAdapter extends BaseRecyclerViewAdapter<MessageUserReturnBean> {

    public OnIntoWordsListener mOnIntoWordsListener;

    /**
     * Row callbacks: words fires when the message area is tapped, goToHome when the avatar is
     * tapped, and both receive the bound position.
     */
    public interface OnIntoWordsListener {
        void words(int position);

        void goToHome(int position);
    }

    private Context mContext;

    public WordingAdapter(Context context,List<MessageUserReturnBean> list) {
        super(context, list , R.layout.fragment_words_item);
        mContext = context;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, MessageUserReturnBean bean, int position) {
        TextView tv_delete = holder.getView(R.id.tv_delete);
        LinearLayout lly_message = holder.getView(R.id.lly_message);
        TextView tv_message_name = holder.getView(R.id.tv_message_name);
        TextView tv_message_signed = holder.getView(R.id.tv_message_signed);
        TextView tv_message_time = holder.getView(R.id.tv_message_time);
        ImageView iv_message_head = holder.getView(R.id.iv_message_head);
        ImageView iv_message_unread = holder.getView(R.id.iv_message_unread);

        // Each bind stores the current position on the clickable views, so a recycled row reports
        // its new position rather than the one it was first bound to.
        tv_delete.setTag(position);
        lly_message.setTag(position);
        iv_message_unread.setTag(position);

        // The delete listener is attached only the first time this view is bound and reused
        // afterwards, which works because it reads the position from the tag set just above.
        if (!tv_delete.hasOnClickListeners()) {
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }

        lly_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnIntoWordsListener!=null){
                    mOnIntoWordsListener.words((int)v.getTag());
                }
            }
        });

        iv_message_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnIntoWordsListener!=null){
                    mOnIntoWordsListener.goToHome((int)v.getTag());
                }
            }
        });

        // The avatar tag is cleared before the Glide load and set to the position after it, so the
        // head click handler reads the row position.
        if (!TextUtils.isEmpty(bean.mGetPicture)) {
            iv_message_head.setTag(null);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(mContext).load(bean.mGetPicture)
                    .error(R.mipmap.jiazaishibai)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .apply(requestOptions)
                    .into(iv_message_head);
            iv_message_head.setTag(position);
        } else {
            // With no picture URL the fallback image is used for the avatar, the placeholder and
            // the error alike, still circle-cropped.
            iv_message_head.setTag(null);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(mContext).load(R.mipmap.jiazaishibai)
                    .error(R.mipmap.jiazaishibai)
                    .placeholder(R.mipmap.jiazaishibai)
                    .apply(requestOptions)
                    .into(iv_message_head);
            iv_message_head.setTag(position);
        }

        tv_message_name.setText(bean.mGetFromNick);

        // Null or empty content hides the line with GONE, so the row collapses instead of showing
        // a blank text view.
        if (!TextUtils.isEmpty(bean.mGetContent)) {
            tv_message_signed.setVisibility(View.VISIBLE);
            tv_message_signed.setText(bean.mGetContent);
        } else {
            tv_message_signed.setVisibility(View.GONE);
        }

        // The marker shows for any nonzero count, a negative one included; only exactly 0 hides
        // it.
        iv_message_unread.setVisibility(bean.mGetUnreadCount == 0 ? View.GONE : View.VISIBLE);
        tv_message_time.setText(DateWordingUtils.getNewChatTime(bean.mGetTime));
    }

    public void setOnIntoWordsListener(OnIntoWordsListener onIntoWordsListener) {
        mOnIntoWordsListener = onIntoWordsListener;
    }


    /**
     * 删除点击事件监听器
     */
    private OnDeleteClickLister mDeleteClickListener;

    /**
     * 设置事件监听器
     *
     * @param listener
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }

}
