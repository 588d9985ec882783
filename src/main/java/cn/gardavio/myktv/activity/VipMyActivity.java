/*
 * Shows the signed-in user's VIP level page. On creation it binds views, attaches a
 * GetVipExperiencePresenter with this activity as its view, and requests VIP experience data for
 * the user id kept in preferences. Results arrive through the IGetVipExperienceView callbacks
 * onRequestStart, getVipExperience and onFailure, which show or dismiss the loading indicator. On
 * success they fill in the name, remaining score, avatar, star level and VIP icon, and a progress
 * bar with a level label placed along it. The presenter is detached in onDestroy, and the back
 * arrow closes the page.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.GetVipExperienceReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetVipExperienceView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetVipExperiencePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;

/**
 * <p>
 * vip我的等级页面
 * <p>
 */

public class VipMyActivity extends BaseActivity implements View.OnClickListener, IGetVipExperienceView {

    @BindView(R.id.iv_vip_my_back)
    ImageView mIvVipMyBack;
    @BindView(R.id.iv_vip_head)
    CircleImageView mIvVipHead;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_vip_star)
    TextView mTvVipStar;
    @BindView(R.id.progressbar_vip)
    ProgressBar mProgressbarVip;
    @BindView(R.id.tv_vip_progress)
    TextView mTvVipProgress;
    @BindView(R.id.tv_my_leave_score)
    TextView mTvMyLeaveScore;
    @BindView(R.id.iv_vip_star)
    ImageView mIvVipStar;

    /**
     * Created and attached in onCreate and detached in onDestroy.
     */
    private GetVipExperiencePresenter mGetVipExperiencePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_my);
        ButterKnife.bind(this);

        mGetVipExperiencePresenter = new GetVipExperiencePresenter();
        // Attached before initData runs, so the presenter already has this view when the request
        // issued there begins or ends.
        mGetVipExperiencePresenter.onViewAttached(this);

        initData();
        initView();
    }

    private void initData() {
        // Asks for data for the id stored under the "ID" preference; the answer comes back through
        // getVipExperience or onFailure.
        mGetVipExperiencePresenter.getVipExperience(PreferencesUtils.getInt(this, "ID"));
    }

    private void initView() {
        mIvVipMyBack.setOnClickListener(this);
    }

    /**
     * 设置VIP等级进度和等级式样
     */
    private void setProgressText(int viplevel) {
        // Each level counts as ten progress units, so level 3 sets progress 30; the bar keeps the
        // value within its own range.
        mProgressbarVip.setProgress(viplevel * 10);
        // Reads the progress back, so the value the bar actually holds is what places the label;
        // level 3 gives a fraction of 0.3.
        float fProgress = (float) mProgressbarVip.getProgress() / 100;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(this, 17));
        // At level 10 the label is pinned to the right edge instead of being given the full 260 dp
        // margin that a fraction of 1.0 would produce.
        if (viplevel == 10) {
            params.gravity = Gravity.RIGHT;
        } else {
            // Shifts the label by that fraction of a 260 dp width; for example, level 3 gives 0.3
            // times dp2px(260) pixels from the left.
            params.leftMargin = (int) (ScreenUtil.dp2px(this, 260) * fProgress);
        }
        mTvVipProgress.setLayoutParams(params);
        mTvVipProgress.setText("VIP" + viplevel);
    }

    /**
     * 显示用户信息
     * @param getVipExperienceReturnBean 请求VIP经验接口后的返回信息
     */
    private void showInfo(GetVipExperienceReturnBean getVipExperienceReturnBean) {
        //VIP等级
        setProgressText(getVipExperienceReturnBean.mVipLevel);
        //昵称
        mTvVipName.setText(getVipExperienceReturnBean.mName);
        //还需经验值
        int iLeaveScore = 0;
        // The remaining score never goes below zero: a high score of 500 and a score of 420 show
        // 80, while a score of 520 shows 0.
        if (getVipExperienceReturnBean.mHighVipScore > getVipExperienceReturnBean.mVipScore){
            iLeaveScore = getVipExperienceReturnBean.mHighVipScore - getVipExperienceReturnBean.mVipScore;
        }
        // Appending an empty string turns the number into text; passing the int directly would
        // select the setText overload that takes a string resource id.
        mTvMyLeaveScore.setText(iLeaveScore + "");
        //头像
        HeadVipLevelUtils.newInstance().showHead(this, getVipExperienceReturnBean.mPicture, PreferencesUtils.getInt(this, "GENDER"), mIvVipHead);
        //明星等级
        HeadVipLevelUtils.newInstance().showLevel(getVipExperienceReturnBean.mLevel, mTvVipStar);
        //VIP等级图标
        HeadVipLevelUtils.newInstance().showVip(this, getVipExperienceReturnBean.mVipLevel, mIvVipStar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vip_my_back:
                finish();
                break;
        }
    }

    @Override
    public void getVipExperience(GetVipExperienceReturnBean getVipExperienceReturnBean) {
        // Closes the loading indicator opened in onRequestStart before the page is filled in.
        loadingDismiss();
        showInfo(getVipExperienceReturnBean);
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // An exact match with this fixed message sends the user to login; a null message falls
        // through, because the literal is the receiver of equals.
        if ("\u767b\u5f55\u5df2\u5931\u6548,\u8bf7\u91cd\u65b0\u767b\u5f55.".equals(e.getMessage())){
            goToLogining();
        }else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")){
            ToastUtils.showShort(this, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc!");
        }else{
            // Any other failure shows its own message unchanged.
            ToastUtils.showShort(this, e.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that onCreate attached.
        if (mGetVipExperiencePresenter != null){
            mGetVipExperiencePresenter.onViewDetached();
        }
    }
}
