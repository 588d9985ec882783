/*
 * Shows a married couple's record: both avatars, both names, the marriage date and a background
 * picture, all read from the GetMarriageReturnBean passed in the starting intent. Tapping the
 * divorce text opens a confirmation dialog. Confirming sends the current user's id to
 * DivorcePresenter, which answers through onRequestStart and then either divorce or onFailure;
 * these calls drive the loading indicator and the success dialog. The presenter is attached in
 * onCreate and detached in onDestroy. Both the back icon and the hardware back key leave through
 * goAway, which returns RESULT_OK with a LOVE_BACK extra to the caller.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.GetMarriageReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDivorceView;
import cn.gardavio.myktv.mvp.presnenters.impl.DivorcePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.Date;

//结婚页面
public class LoveResultActivity extends BaseActivity implements View.OnClickListener, IDivorceView {
    TextView mTvResultDivorce;
    CircleImageView mIvResultMaleHead;
    CircleImageView mIvResultFemaleHead;
    TextView mTvMarriageDate;
    ImageView mIvResultBack;
    TextView mTvResultMaleName;
    TextView mTvResultFemaleName;
    RelativeLayout mRlyLoveResult;
    /**
     * Read once in onCreate from the intent. initView dereferences it with no null check, so the
     * starting intent must carry this extra.
     */
    private GetMarriageReturnBean mGetMarriageReturnBean;
    private CommonDialog mCommonDialogDivorce;//离婚弹出层
    private CommonDialog mCommonDialogDivorceSuccess;//离婚成功弹出层
    private DivorcePresenter mDivorcePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_love_result);
        // Fills the view fields through LoveResultActivity_ViewBinding. It must come after
        // setContentView, because the lookups search the window's decor view.
        ButterKnife.bind(this);
        mGetMarriageReturnBean = (GetMarriageReturnBean) getIntent().getSerializableExtra("GetMarriageReturnBean");
        mDivorcePresenter = new DivorcePresenter();
        // Attached before any click can reach the presenter, so its callbacks land on this
        // activity; onDestroy detaches it.
        mDivorcePresenter.onViewAttached(this);
        initView();
    }

    private void initView() {
        mTvResultDivorce.setOnClickListener(this);
        mIvResultBack.setOnClickListener(this);
        // Glide rejects loads started for a destroyed activity, so the image loads are skipped in
        // that case. The text fields below are filled either way.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(mGetMarriageReturnBean.mManPicture)
                    .placeholder(mGetMarriageReturnBean.mManGender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
                    .error(mGetMarriageReturnBean.mManGender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvResultMaleHead);
            Glide.with(this)
                    .load(mGetMarriageReturnBean.mWomenPicture)
                    .placeholder(mGetMarriageReturnBean.mWomenGender == 2 ? R.mipmap.icon_female : R.mipmap.icon_male)
                    .error(mGetMarriageReturnBean.mWomenGender == 2 ? R.mipmap.icon_female : R.mipmap.icon_male)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvResultFemaleHead);
            Glide.with(this)
                    .asBitmap()
                    .load(mGetMarriageReturnBean.mMarryPicture)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            mRlyLoveResult.setBackground(new BitmapDrawable(resource));
                        }
                    });
        }
        mTvResultMaleName.setText(mGetMarriageReturnBean.mManName);
        mTvResultFemaleName.setText(mGetMarriageReturnBean.mWomenName);
        mTvResultMaleName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_male_mark, 0, 0, 0);
        mTvResultFemaleName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_female_mark, 0, 0, 0);
        // The bean holds seconds while Date takes milliseconds, hence the factor 1000. For
        // example, 86400 becomes 86400000 ms, one day after the epoch, printed as yyyy-MM-dd in
        // the device's default time zone.
        long seconds = mGetMarriageReturnBean.mMarriageTime;//秒
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date(seconds * 1000));
        mTvMarriageDate.setText(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_result_back:
                goAway();
                break;
            case R.id.tv_result_divorce:
                initResultDivorce();
                break;
        }
    }

    //离婚页面
    private void initResultDivorce() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_love_result_divorce, null);
        mCommonDialogDivorce = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_300)
                .heightDimenRes(R.dimen.dp_205)
                .addViewOnclick(R.id.tv_divorce_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogDivorce.dismiss();
                    }
                }).addViewOnclick(R.id.tv_divorce_oay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user's own id comes from the preferences key "ID". The dialog closes
                        // at once, and the outcome arrives later through divorce or onFailure.
                        mDivorcePresenter.divorce(PreferencesUtils.getInt(LoveResultActivity.this, "ID"));
                        mCommonDialogDivorce.dismiss();
                    }
                }).build();
        mCommonDialogDivorce.show();
    }

    //离婚成功页面
    private void divorceSuccess() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_love_result_divorce_success, null);
        mCommonDialogDivorceSuccess = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_300)
                .heightDimenRes(R.dimen.dp_205)
                .build();
        mCommonDialogDivorceSuccess.show();
    }

    @Override
    public void divorce(UserRoomCommonBean userRoomCommonBean) {
        // The returned bean is not read; any success reply only hides the loader and shows the
        // success dialog.
        loadingDismiss();
        divorceSuccess();
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // Only the exact session-expired text sends the user to login. A null message fails this
        // equals check and falls through to the network toast.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDivorcePresenter != null) {
            mDivorcePresenter.onViewDetached();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts, so holding the key down does not call goAway repeatedly,
        // and that press never reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goAway();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goAway() {
        Intent intent = new Intent();
        // Both exit paths return this same result, with value 120 under LOVE_BACK, for the caller
        // to read.
        intent.putExtra("LOVE_BACK", 120);
        setResult(RESULT_OK, intent);
        finish();
    }
}
