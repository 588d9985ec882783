/*
 * Shows the signed-in user's VIP level and privileges, and runs the flow for opening, renewing or
 * gifting a VIP plan. onCreate attaches three presenters, and onResume asks for the user's
 * experience data; that callback fills the header, the level text and the experience numbers.
 * Tapping the open or gift button records the mode in mOperating, loads the price list once, and
 * shows a bottom dialog with four plans. That dialog leads to a payment-method dialog, then to
 * OpenPresenter.open, whose result dealWithPay passes to the WeChat or Alipay client through
 * PayForRecharge. Each presenter request shows the loading view through onRequestStart, and the
 * success or failure callback hides it again.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.VipAdapter;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.entity.GetVipExperienceReturnBean;
import cn.gardavio.myktv.mvp.entity.GetVipPriceReturnBean;
import cn.gardavio.myktv.mvp.entity.ScoreReturnBean;
import cn.gardavio.myktv.mvp.entity.VipBean;
import cn.gardavio.myktv.mvp.entity.VipPriceReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetVipExperienceView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetVipPriceView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IOpenView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetVipExperiencePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetVipPricePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.OpenPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity implements View.OnClickListener, IGetVipExperienceView, IGetVipPriceView, IOpenView {

    @BindView(R.id.iv_vip_back)
    ImageView mIvVipBack;
    @BindView(R.id.iv_vip_head)
    CircleImageView mIvVipHead;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_vip_brand)
    TextView mTvVipBrand;
    @BindView(R.id.tv_vip_give)
    TextView mTvVipGive;
    @BindView(R.id.tv_vip_des)
    TextView mTvVipDes;
    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    @BindView(R.id.tv_vip_grade)
    TextView mTvVipGrade;
    /**
     * The four arrays are parallel: initData pairs their entries by index, so they must keep the
     * same length (eight here). Their order also decides which grid position openSpecial maps to
     * which poster or screen.
     */
    private int[] mVipBg = {
            R.mipmap.youvipguang1,
            R.mipmap.youvipguang1,
            R.mipmap.youvipguang1,
            R.mipmap.youvipguang1,
            R.mipmap.youvipguang1,
            R.mipmap.youvipguang1,
            R.mipmap.youvipguang1,
            R.mipmap.youvipguang10
    };
    private int[] mVipIcon = {
            R.mipmap.tubiaozhuanshu,
            R.mipmap.tubiaopailie,
            R.mipmap.tubiaoliwu,
            R.mipmap.tubiaozhuangsuxunz,
            R.mipmap.tubiaovipzhang,
            R.mipmap.tubiaoruchangtz,
            R.mipmap.tubiaozhuangshuzhuans,
            R.mipmap.tubiaozhuangshunc
    };
    private String[] mVipName = {
            "专属标签",
            "排名靠前",
            "专属礼包",
            "专属勋章",
            "经验增长",
            "房间入场通知",
            "专属VIP礼物",
            "专属颜色昵称"
    };
    private String[] mVipDes = {
            "专属等级标签",
            "观众列表靠前",
            "不同等级专享",
            "尊贵别致勋章",
            "送礼经验增长",
            "专属入场",
            "特殊礼物展现个性",
            "昵称标色更个性"
    };
    /**
     * mList is filled once in initData before the adapter is created, and the adapter is built
     * from this same list.
     */
    private VipAdapter mVipAdapter;
    private List<VipBean> mList = new ArrayList<>();
    ProgressBar mProgressbarVip;
    private LinearLayout mLlyVipOpenOne;
    private LinearLayout mLlyVipOpenThree;
    private LinearLayout mLlyVipOpenTwelve;
    private LinearLayout mLlyVipOpenHundred;
    private TextView mTvVipOpenHurry;
    TextView mTvVipProgress;
    TextView mTvVipBegin;
    TextView mTvVipDistance;
    TextView mTvVipEnd;
    TextView mTvVipTotal;
    TextView mTvVipSigned;
    private ImageView mIvVipOpenDismiss;
    /**
     * Kept from the last experience callback as a clone, separate from the bean that is passed to
     * showInfo.
     */
    private GetVipExperiencePresenter mGetVipExperiencePresenter;
    private GetVipExperienceReturnBean mGetVipExperienceReturnBean;
    private GetVipPricePresenter mGetVipPricePresenter;
    private int userId;
    /**
     * Value of mOperating for the open or renew path; in that mode the plan dialog hides the
     * friend-ID row and sends recipient 0.
     */
    private static final int mOpenVip = 101;
    /**
     * Value of mOperating for the gift path; in that mode the plan dialog asks for the friend's ID
     * before payment.
     */
    private static final int mSendPresent = -101;
    private int mOperating;
    private int mPosition = 0;
    /**
     * Cached plan prices. They are requested only while this list is empty, and openOrGrade reads
     * indices 0 to 3, so the server must return at least four plans.
     */
    private List<VipPriceReturnBean> mVipPriceReturnBeanList = new ArrayList<>();
    private TextView mTvVipOneMonth;
    private TextView mTvVipOnePrice;
    private TextView mTvVipThreeMonth;
    private TextView mTvVipThreePrice;
    private TextView mTvVipTwelveMonth;
    private TextView mTvVipTwelvePrice;
    private TextView mTvVipThirtySixMonth;
    private TextView mTvVipThirtySixPrice;
    private RelativeLayout mRlyVipOpenSend;
    private ImageView mIvSearch;
    private EditText mEtSendPresent;
    /**
     * 1-based number of the chosen plan (1 to 4), set by setSelectedOpen; the pay step reads
     * mVipPriceReturnBeanList at index - 1.
     */
    private int index = 1;
    private PayForRecharge mPayForRecharge;
    private OpenPresenter mOpenPresenter;
    /**
     * Values of mPaying. Besides choosing the client in dealWithPay, the value is also sent to the
     * server as the payment type in open.
     */
    private static final int mWechat = 2;
    private static final int mZhifubao = 3;
    private int mPaying;
    private CommonDialog mCommonDialogPay;
    private TextView mTvPayWechat;
    private TextView mTvPayAlipay;
    private TextView mTvPayCancel;
    private CommonDialog mCommonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        // The stored user ID is used both for the experience request and as the payer in payWith.
        userId = PreferencesUtils.getInt(this, "ID");
        // Each presenter reports back through this activity's view interfaces, so it is attached
        // here and detached in onDestroy.
        mGetVipExperiencePresenter = new GetVipExperiencePresenter();
        mGetVipExperiencePresenter.onViewAttached(this);
        mGetVipPricePresenter = new GetVipPricePresenter();
        mGetVipPricePresenter.onViewAttached(this);
        mOpenPresenter = new OpenPresenter();
        mOpenPresenter.onViewAttached(this);
        mPayForRecharge = PayForRecharge.newInstance();
        // PayForRecharge is set up with this activity before any payment result arrives in
        // dealWithPay.
        mPayForRecharge.init(this);
        // initData must run before initView, because the adapter is built from mList.
        initData();
        initView();
    }

    /**
     * Builds one VipBean per grid cell from the parallel arrays, looping over the length of
     * mVipBg.
     */
    private void initData() {
        for (int i = 0; i < mVipBg.length; i++) {
            VipBean vipBean = new VipBean(mVipBg[i], mVipIcon[i], mVipName[i], mVipDes[i]);
            mList.add(vipBean);
        }
    }

    private void initView() {
        mIvVipBack.setOnClickListener(this);
        mTvVipGive.setOnClickListener(this);
        mTvVipDes.setOnClickListener(this);
        mTvVipGrade.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRcView.setLayoutManager(gridLayoutManager);
        //空间-(图标左右间距*2)-(图标总宽度)=间隔
        int dp_12 = (int) (getResources().getDimension(R.dimen.dp_12) * 2);
        int dp_110 = (int) (getResources().getDimension(R.dimen.dp_110) * 3);
        int dp_10 = (ScreenUtil.getScreenWidth(this) - dp_12 - dp_110) / 6;
        mRcView.addItemDecoration(new SpaceItemDecorationLeft(dp_10, 3));
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(12));
        mVipAdapter = new VipAdapter(this, mList);
        mRcView.setAdapter(mVipAdapter);
        // Grid taps come through the adapter's listener with the item position, which openSpecial
        // maps to an action.
        mVipAdapter.setOnItemVipListener(new VipAdapter.OnItemVipListener() {
            @Override
            public void loadVip(int position) {
                Log.e("2425", "position:" + position);
                openSpecial(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the header also refreshes after
        // returning from a payment app or another screen.
        mGetVipExperiencePresenter.getVipExperience(userId);
    }

    /**
     * Maps a VIP level from 0 to 10 onto a 0 to 100 progress value and moves the level label along
     * the bar. For example, level 5 gives progress 50, factor 0.5, and a left margin of half of
     * 172 dp in pixels; level 10 pins the label to the right edge instead.
     */
    private void setProgressText(int vipLevel) {
        int progress = vipLevel * 10;
        mProgressbarVip.setProgress(progress);
        // The factor is taken from the bar's own progress value after it is set, so any clamping
        // the bar applies also limits the label margin.
        float flo = mProgressbarVip.getProgress() / 100.0f;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(this, 16));
        if (vipLevel == 10) {
            params.gravity = Gravity.RIGHT;
        } else {
            params.leftMargin = (int) (ScreenUtil.dp2px(this, 172) * flo);
        }
        mTvVipProgress.setLayoutParams(params);
        mTvVipProgress.setText("V" + vipLevel);
        //进度不可选中
        mProgressbarVip.setClickable(false);
        mProgressbarVip.setEnabled(false);
        mProgressbarVip.setSelected(false);
        mProgressbarVip.setFocusable(false);
    }

    /**
     * Fills the header from the experience data. The score list must not be empty, because its
     * first and last entries give the start and end experience and the top level.
     */
    private void showInfo(GetVipExperienceReturnBean getVipExperienceReturnBean) {
        //设置VIP进度
        setProgressText(getVipExperienceReturnBean.mVipLevel);
        //显示大头像
        HeadVipLevelUtils.newInstance().showHead(this, getVipExperienceReturnBean.mPicture, (PreferencesUtils.getInt(this, "GENDER") == 1 ? R.mipmap.icon_male : R.mipmap.icon_female), mIvVipHead);
        //设置name
        mTvVipName.setText(getVipExperienceReturnBean.mName);
        //设置vip信息显示
        mTvVipBrand.setSelected(getVipExperienceReturnBean.mVipLevel != 0);
        mTvVipBrand.setText(getVipExperienceReturnBean.mVipLevel != 0 ? "已开通" : "未开通");
        mTvVipGrade.setText(getVipExperienceReturnBean.mVipLevel != 0 ? "续费" : "开通");
        // The list is treated as ordered from the lowest level to the highest, because the code
        // reads its first and last entries as the two ends of the range.
        List<ScoreReturnBean> list = getVipExperienceReturnBean.mList;
        //显示0~10级还是 0~完
        if (getVipExperienceReturnBean.mVipLevel == 10) {
            //已升到10级，消失
            mTvVipTotal.setVisibility(View.GONE);
        } else {
            //未达10级，显示
            mTvVipTotal.setVisibility(View.VISIBLE);
            //设置最大级别
            mTvVipTotal.setText("V" + list.get(list.size() - 1).mLevel);
        }
        //设置开头第一级
        mTvVipBegin.setText(list.get(0).mExperience + "");
        //设置距离
        mTvVipDistance.setText(getVipExperienceReturnBean.mVipScore + "/" + getVipExperienceReturnBean.mHighVipScore);
        //设置结尾末最大级
        mTvVipEnd.setText(list.get(list.size() - 1).mExperience + "");
    }

    /**
     * Positions follow the order of the parallel arrays. Positions 0, 1, 5, 6 and 7 show a poster
     * keyed by a tag, while 2, 3 and 4 open their own screens. Any other position only updates
     * mPosition.
     */
    private void openSpecial(int position) {
        mPosition = position;
        if (position == 0) {
            showPoster("POSTER_FROM_VIP_LABEL");
        } else if (position == 1) {
            showPoster("POSTER_FROM_VIP_TOP");
        } else if (position == 2) {
            startActivity(new Intent(this, GiftBagActivity.class));
        } else if (position == 3) {
            Intent intent = new Intent(this, MedalActivity.class);
            // The medal screen is opened for the signed-in user's own ID, read again from
            // preferences.
            intent.putExtra("VIEWED_USER_ID", PreferencesUtils.getInt(this, "ID"));
            startActivity(intent);
        } else if (position == 4) {
            startActivity(new Intent(this, VipMyActivity.class));
        } else if (position == 5) {
            showPoster("POSTER_FROM_VIP_INTO");
        } else if (position == 6) {
            showPoster("POSTER_FROM_VIP_SPECIAL");
        } else if (position == 7) {
            showPoster("POSTER_FROM_VIP_NICKNAME");
        }
    }

    private void goToMainDress() {
        startActivity(new Intent(this, DressActivity.class));
    }

    /**
     * Besides the header views, this listener also serves the dismiss icon and the four plan rows
     * of the plan dialog that openOrGrade inflates.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_vip_back:
                finish();
                break;
            case R.id.tv_vip_give:
                // mOperating must be set before goToPrice, because both the dialog layout and the
                // action button's handler read it.
                mOperating = mSendPresent;
                goToPrice();
                break;
            case R.id.tv_vip_des:
                startActivity(new Intent(this, VipMyActivity.class));
                break;
            case R.id.tv_vip_grade:
                mOperating = mOpenVip;
                goToPrice();
                break;
            case R.id.iv_vip_open_dismiss:
                mCommonDialog.dismiss();
                break;
            // The four plan rows map to plan numbers 1 to 4, which setSelectedOpen stores in
            // index.
            case R.id.lly_vip_open_one:
                setSelectedOpen(1);
                break;
            case R.id.lly_vip_open_three:
                setSelectedOpen(2);
                break;
            case R.id.lly_vip_open_twelve:
                setSelectedOpen(3);
                break;
            case R.id.lly_vip_open_hundred:
                setSelectedOpen(4);
                break;
        }
    }

    /**
     * Prices are fetched only while the cache is empty. The getVipPrice callback fills the cache
     * and opens the dialog, so both paths end in showPrice.
     */
    private void goToPrice() {
        if (mVipPriceReturnBeanList.size() == 0) {
            mGetVipPricePresenter.getVipPrice();
        } else {
            showPrice();
        }
    }

    /**
     * Inflates a new plan dialog on each call and rebinds all dialog fields to its views, so the
     * fields always point at the dialog that was shown last. The rows are filled from the first
     * four cached prices, and the selection is reset to plan 1.
     */
    private void openOrGrade() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_vip_open, null);
        mRlyVipOpenSend = (RelativeLayout) view.findViewById(R.id.rly_vip_open_send);
        mIvSearch = (ImageView) view.findViewById(R.id.iv_search);
        mEtSendPresent = (EditText) view.findViewById(R.id.et_vip_send_present);
        mIvVipOpenDismiss = (ImageView) view.findViewById(R.id.iv_vip_open_dismiss);
        mIvVipOpenDismiss.setOnClickListener(this);
        mTvVipOneMonth = (TextView) view.findViewById(R.id.tv_vip_one_month);
        mTvVipOnePrice = (TextView) view.findViewById(R.id.tv_vip_one_price);
        mTvVipThreeMonth = (TextView) view.findViewById(R.id.tv_vip_three_month);
        mTvVipThreePrice = (TextView) view.findViewById(R.id.tv_vip_three_price);
        mTvVipTwelveMonth = (TextView) view.findViewById(R.id.tv_vip_twelve_month);
        mTvVipTwelvePrice = (TextView) view.findViewById(R.id.tv_vip_twelve_price);
        mTvVipThirtySixMonth = (TextView) view.findViewById(R.id.tv_vip_thirty_six_month);
        mTvVipThirtySixPrice = (TextView) view.findViewById(R.id.tv_vip_thirty_six_price);
        mTvVipOneMonth.setText(mVipPriceReturnBeanList.get(0).mMonth + "个月");
        mTvVipThreeMonth.setText(mVipPriceReturnBeanList.get(1).mMonth + "个月");
        mTvVipTwelveMonth.setText(mVipPriceReturnBeanList.get(2).mMonth + "个月");
        mTvVipThirtySixMonth.setText(mVipPriceReturnBeanList.get(3).mMonth + "个月");
        mTvVipOnePrice.setText("￥" + mVipPriceReturnBeanList.get(0).mPrice);
        mTvVipThreePrice.setText("￥" + mVipPriceReturnBeanList.get(1).mPrice);
        mTvVipTwelvePrice.setText("￥" + mVipPriceReturnBeanList.get(2).mPrice);
        mTvVipThirtySixPrice.setText("￥" + mVipPriceReturnBeanList.get(3).mPrice);
        mLlyVipOpenOne = (LinearLayout) view.findViewById(R.id.lly_vip_open_one);
        mLlyVipOpenThree = (LinearLayout) view.findViewById(R.id.lly_vip_open_three);
        mLlyVipOpenTwelve = (LinearLayout) view.findViewById(R.id.lly_vip_open_twelve);
        mLlyVipOpenHundred = (LinearLayout) view.findViewById(R.id.lly_vip_open_hundred);
        mTvVipOpenHurry = (TextView) view.findViewById(R.id.tv_vip_open_hurry);
        mLlyVipOpenOne.setOnClickListener(this);
        mLlyVipOpenThree.setOnClickListener(this);
        mLlyVipOpenTwelve.setOnClickListener(this);
        mLlyVipOpenHundred.setOnClickListener(this);
        // This registration is replaced a few lines below by the dedicated listener, because a
        // view keeps only its latest click listener.
        mTvVipOpenHurry.setOnClickListener(this);
        setSelectedOpen(1);
        String hurryStr;
        boolean touchOut;
        // In gift mode the dialog does not close on an outside touch, so a friend ID that has been
        // typed in is not lost by a stray tap.
        if (mOperating == mSendPresent) {
            //此页面，点送礼后，显示此界面
            mRlyVipOpenSend.setVisibility(View.VISIBLE);
            hurryStr = "立即赠送";
            //输入框内容不为空，请求赠送，反之弹出提示
            touchOut = false;
        } else {
            //此页面，点开通后，显示此界面
            mRlyVipOpenSend.setVisibility(View.GONE);
            hurryStr = "立即开通";
            touchOut = true;
        }
        mTvVipOpenHurry.setText(hurryStr);
        mTvVipOpenHurry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read when the button is clicked, not when the dialog is built.
                if (mOperating == mSendPresent) {
                    String str = mEtSendPresent.getText().toString();
                    // Input that is empty or only whitespace is rejected before the dialog is
                    // dismissed.
                    if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim())) {
                        ToastUtils.showShort(VipActivity.this, "请您先输入好友的ID");
                    } else {
                        // The dialog is dismissed before the ID is parsed, so input that is not an
                        // integer only shows a toast after the dialog has already closed.
                        mCommonDialog.dismiss();
                        //转换ID格式
                        int recipientId;
                        try {
                            recipientId = Integer.parseInt(str.trim());
                        } catch (NumberFormatException ex) {
                            ToastUtils.showShort(VipActivity.this, "好友的ID格式不正确");
                            return;
                        }
                        //请求赠送
                        int requestID = userId;
                        //得到所选VIP价格的ID号
                        int couponsId = mVipPriceReturnBeanList.get(index - 1).mId;
                        payWith(requestID, recipientId, couponsId);
                    }
                } else {
                    mCommonDialog.dismiss();
                    //请求开通
                    int requestID = userId;
                    //得到所选VIP价格的ID号
                    int couponsId = mVipPriceReturnBeanList.get(index - 1).mId;
                    // Opening or renewing sends recipient 0, whereas gifting sends the friend's
                    // parsed ID.
                    payWith(requestID, 0, couponsId);
                }
            }
        });

        mCommonDialog = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .cancelTouchout(touchOut)
                .setGravity(Gravity.BOTTOM)
                .build();
        mCommonDialog.show();
    }

    /**
     * Keeps exactly one of the four plan rows selected and remembers the choice in index. A value
     * outside 1 to 4 updates index but leaves the row selection unchanged.
     */
    private void setSelectedOpen(int position) {
        index = position;
        if (position == 1) {
            mLlyVipOpenOne.setSelected(true);
            mLlyVipOpenThree.setSelected(false);
            mLlyVipOpenTwelve.setSelected(false);
            mLlyVipOpenHundred.setSelected(false);
        } else if (position == 2) {
            mLlyVipOpenOne.setSelected(false);
            mLlyVipOpenThree.setSelected(true);
            mLlyVipOpenTwelve.setSelected(false);
            mLlyVipOpenHundred.setSelected(false);
        } else if (position == 3) {
            mLlyVipOpenOne.setSelected(false);
            mLlyVipOpenThree.setSelected(false);
            mLlyVipOpenTwelve.setSelected(true);
            mLlyVipOpenHundred.setSelected(false);
        } else if (position == 4) {
            mLlyVipOpenOne.setSelected(false);
            mLlyVipOpenThree.setSelected(false);
            mLlyVipOpenTwelve.setSelected(false);
            mLlyVipOpenHundred.setSelected(true);
        }
    }

    private void showPrice() {
        openOrGrade();
    }




    /**
     * VipPosterActivity receives the tag under the POSTER_FROM_VIP key and chooses what to show
     * from it.
     */
    private void showPoster(String from) {
        Intent intent = new Intent(this, VipPosterActivity.class);
        intent.putExtra("POSTER_FROM_VIP", from);
        startActivity(intent);
    }

    @Override
    public void getVipExperience(GetVipExperienceReturnBean getVipExperienceReturnBean) {
        loadingDismiss();
        // A clone is stored, while the received bean itself goes on to showInfo.
        mGetVipExperienceReturnBean = (GetVipExperienceReturnBean) getVipExperienceReturnBean.clone();
        showInfo(getVipExperienceReturnBean);
    }

    @Override
    public void getVipPrice(GetVipPriceReturnBean getVipPriceReturnBean) {
        loadingDismiss();
        // The prices are appended rather than replacing the list, and the dialog opens at once
        // from the callback.
        mVipPriceReturnBeanList.addAll(getVipPriceReturnBean.mList);
        showPrice();
    }

    @Override
    public void open(ActivityRechargeReturnBean activityRechargeReturnBean) {
        loadingDismiss();
        // A null result only hides the loading view and starts no payment.
        if (activityRechargeReturnBean != null) {
            dealWithPay(activityRechargeReturnBean);
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    /**
     * A message equal to the expired-login text sends the user to log in again. A null message, or
     * a host-resolution failure, shows a generic network toast. Any other message is shown as it
     * is.
     */
    @Override
    public void onFailure(Throwable t) {
        loadingDismiss();
        if ("登录已失效,请重新登录.".equals(t.getMessage())) {
            goToLogining();
        } else if (t.getMessage() == null || t.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, t.getMessage());
        }
    }

    /**
     * Detaching all three presenters stops them from calling back into this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetVipExperiencePresenter != null) {
            mGetVipExperiencePresenter.onViewDetached();
        }
        if (mGetVipPricePresenter != null) {
            mGetVipPricePresenter.onViewDetached();
        }
        if (mOpenPresenter != null) {
            mOpenPresenter.onViewDetached();
        }
    }

    /**
     * mPaying was set by the payment dialog just before the open request, so it decides which
     * client handles the returned order. If the matching app is not installed, only a toast is
     * shown. If mPaying matches neither value, nothing happens.
     */
    private void dealWithPay(ActivityRechargeReturnBean activityRechargeReturnBean) {
        if (mPaying == mWechat) {
            if (mPayForRecharge.isWeixinAvilible(this)) {
                mPayForRecharge.wechatPay(activityRechargeReturnBean);
                // After handing off to the payment app, the experience data is requested again so
                // the header can show the new level.
                changeStatus();
            } else {
                ToastUtils.showShort(this, "您还没有安装 微信 ....");
            }
        } else if (mPaying == mZhifubao) {
            if (mPayForRecharge.isAliPayInstalled(this)) {
                mPayForRecharge.zhifubaoPay(activityRechargeReturnBean);
                changeStatus();
            } else {
                ToastUtils.showShort(this, "您还没有安装 支付宝 ....");
            }
        }
    }

    /**
     * The three values are captured by the dialog's button listeners. Choosing either method
     * dismisses the dialog, records the method, and sends the open request with that method as its
     * type.
     */
    private void payWith(final int requestID, final int recipientId, final int couponsId) {
        LayoutInflater inflaterDl = LayoutInflater.from(this);
        View view = inflaterDl.inflate(R.layout.dialog_pay, null);
        mTvPayWechat = (TextView) view.findViewById(R.id.tv_pay_wechat);
        mTvPayAlipay = (TextView) view.findViewById(R.id.tv_pay_alipay);
        mTvPayCancel = (TextView) view.findViewById(R.id.tv_pay_cancel);

        mCommonDialogPay = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .addViewOnclick(R.id.tv_pay_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_pay_wechat, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogPay.dismiss();
                        mPaying = mWechat;
                        mOpenPresenter.open(requestID, recipientId, couponsId, mPaying);
                    }
                })
                .addViewOnclick(R.id.tv_pay_alipay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogPay.dismiss();
                        mPaying = mZhifubao;
                        mOpenPresenter.open(requestID, recipientId, couponsId, mPaying);
                    }
                })
                .build();
        mCommonDialogPay.show();
    }

    /**
     * Re-requests the experience data; its callback runs showInfo again.
     */
    private void changeStatus() {
        mGetVipExperiencePresenter.getVipExperience(userId);
    }
}
