/*
 * Lists room scenes from GetSceneReturnBean, with each row showing the scene picture, name and
 * description. The row's button reads use or download, depending on whether the scene file already
 * exists in the local scene folder. The button and a tap on the row both report positions to one
 * OnSceneListener. getLoacalBitmap decodes an image file from a path.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseSceneActivity;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.GetSceneReturnBean;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * 房间场景
 */
public class HouseSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GetSceneReturnBean> mList;

    public HouseSceneAdapter(Context context, List<GetSceneReturnBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_house_scene_item, parent, false);
        return new SceneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SceneViewHolder) {
            SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;
            GetSceneReturnBean bean = mList.get(position);
            // The context must be a HouseSceneActivity. The picture load is skipped when the
            // context is null or the activity is destroyed, because Glide rejects a destroyed
            // activity.
            if (mContext != null && !((HouseSceneActivity) mContext).isDestroyed()) {
                Glide.with(((HouseSceneActivity) mContext)).load(bean.mPicture).placeholder(R.mipmap.jiazaishibai).error(R.mipmap.jiazaishibai).into(sceneViewHolder.mIvScene);
            }
            sceneViewHolder.mTvSceneTitle.setText(bean.mSceneName);
            sceneViewHolder.mTvSceneDes.setText(bean.mDescription);

            // The local file name is the part of mUrl after its last slash, so a/b/c.zip gives
            // PATH_SCENE plus the separator plus c.zip. An mUrl with no slash is used whole,
            // because lastIndexOf returns -1 and substring then starts at 0. mUrl must not be
            // null.
            String url = API.PATH_SCENE + File.separator + bean.mUrl.substring(bean.mUrl.lastIndexOf("/") + 1);
            File file = new File(url);
            // The check runs on every bind, so after a download finishes the button label changes
            // only when the row is bound again.
            if (file.exists()) {
                sceneViewHolder.mTvSceneDownload.setText("使用");
                sceneViewHolder.mTvSceneDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnSceneListener != null) {
                            // The button listeners capture the position given at bind time, while
                            // the row click asks for the current adapter position.
                            mOnSceneListener.useScene(position);
                        }
                    }
                });
            } else {
                sceneViewHolder.mTvSceneDownload.setText("下载");
                sceneViewHolder.mTvSceneDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnSceneListener != null) {
                            mOnSceneListener.downloadScene(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvScene;
        TextView mTvSceneTitle;
        TextView mTvSceneDes;
        TextView mTvSceneDownload;

        public SceneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A row click plays the scene, while the button either downloads or uses it. A click
            // while the row is being removed (position -1) is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSceneListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnSceneListener.playScene(getAdapterPosition());
                    }
                }
            });
        }
    }

    public OnSceneListener mOnSceneListener;

    /**
     * downloadScene and useScene come from the button, chosen by whether the local file exists.
     * playScene comes from a tap anywhere else on the row.
     */
    public interface OnSceneListener {
        void downloadScene(int position);

        void playScene(int position);

        void useScene(int position);
    }

    public void setOnSceneListener(OnSceneListener onSceneListener) {
        this.mOnSceneListener = onSceneListener;
    }

    /**
     * Returns null when the file cannot be opened, and otherwise whatever BitmapFactory returns,
     * which is null for data it cannot decode. The stream is closed in finally on both paths, and
     * a failure to close is only printed.
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  // 把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
