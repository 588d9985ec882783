/*
 * Shows one fixed poster image and title, chosen by the "POSTER_FROM_VIP" string extra of the
 * launching intent. onCreate binds the views and reads the extra. initView then maps the extra
 * through an if-else chain to a mipmap drawable and a title, and loads the drawable with Glide
 * using placeholder and error images. The back arrow finishes the page.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;

import com.bumptech.glide.Glide;

/**
 * <p>
 *  vip专属海报页面
 * <p>
 */

public class VipPosterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_poster_back)
    ImageView mIvPosterBack;
    @BindView(R.id.tv_poster_title)
    TextView mTvPosterTitle;
    @BindView(R.id.iv_poster_pic)
    ImageView mIvPosterPic;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_poster);
        ButterKnife.bind(this);

        // initView calls equals on this value, so the intent must carry a non-null extra.
        mType = getIntent().getStringExtra("POSTER_FROM_VIP");

        initView();
    }

    private void initView() {

        mIvPosterBack.setOnClickListener(this);
        int drawableId;
        String title;
        // Each branch pairs one poster drawable with its title string.
        if (mType.equals("POSTER_FROM_VIP_LABEL")){
            drawableId = R.mipmap.zhuanshubiaoqian;
            title = "\u4e13\u5c5e\u6807\u7b7e";
        }else if (mType.equals("POSTER_FROM_VIP_TOP")){
            drawableId = R.mipmap.paimingkaoqian;
            title = "\u6392\u5217\u9760\u524d";
        }else if (mType.equals("POSTER_FROM_VIP_INTO")){
            drawableId = R.mipmap.ruchangtongzhi;
            title = "\u623f\u95f4\u5165\u573a\u901a\u77e5";
        }else if (mType.equals("POSTER_FROM_VIP_SPECIAL")){
            drawableId = R.mipmap.zhuanshuliwu;
            title = "\u4e13\u5c5eVIP\u793c\u7269";
        }else if (mType.equals("POSTER_FROM_VIP_NICKNAME")){
            drawableId = R.mipmap.zhuanshunichen;
            title = "\u4e13\u5c5e\u989c\u8272\u6635\u79f0";
        }else{
            drawableId = R.mipmap.zhuanshubiaoqian;
            title = "\u4e13\u5c5e\u6807\u7b7e";
        }
        mTvPosterTitle.setText(title);
        // Glide shows the placeholder until the drawable is loaded and swaps in the error image if
        // loading fails.
        Glide.with(this)
                .load(drawableId)
                .placeholder(R.mipmap.morenfangjiantupian)
                .error(R.mipmap.jiazaishibai)
                .into(mIvPosterPic);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_poster_back:
                finish();
                break;
        }
    }
}
