/*
 * Shows the user's avatar above a grid of pendants. A user with a VIP level can pick one pendant
 * at or below that level and save it. The screen also sells VIP tiers through a bottom price
 * dialog followed by a payment-method dialog. Three presenters are attached in onCreate and
 * detached in onDestroy, and their results come back through getHead, saveHead, getVipPrice, open
 * and onFailure. getHead rebuilds mList, which the adapter and the selection listener share.
 * Buying runs goToPrice, openOrGrade, payWith, open and dealWithPay, and changeStatus then
 * re-fetches the head data.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.PendantAdapter;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.entity.GetHeadReturnBean;
import cn.gardavio.myktv.mvp.entity.GetVipPriceReturnBean;
import cn.gardavio.myktv.mvp.entity.PendantReturnBean;
import cn.gardavio.myktv.mvp.entity.PendantReturnInnerBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.entity.VipPriceReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetHeadView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetVipPriceView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IOpenView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetHeadPresenter;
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

/**
 * 挂件
 */
public class PendantActivity extends BaseActivity implements View.OnClickListener, IGetVipPriceView, IOpenView, IGetHeadView {

    @BindView(R.id.iv_pendant_back)
    ImageView mIvPendantBack;
    @BindView(R.id.tv_pendant_save)
    TextView mTvPendantSave;
    @BindView(R.id.iv_pendant_head)
    CircleImageView mIvPendantHead;
    @BindView(R.id.tv_pendant_open)
    TextView mTvPendantOpen;
    @BindView(R.id.rc_view)
    RecyclerView mRcView;

    /**
     * Renders mList. It is created in initView, and getHead refreshes it after rebuilding that
     * list.
     */
    private PendantAdapter mPendantAdapter;
    private String[] mPendantName = {"王者归来", "不止心动", "胜利之羽", "荣耀之星", "紫色畅想", "王牌之盾",
            "凤凰来舞", "浪漫贵族", "王者贵族", "赤焰贵族",};
    /**
     * Pendant rows for the grid. getHead clears and refills this list, and the rows' isSelected
     * flags carry the user's current choice.
     */
    private List<PendantReturnInnerBean> mList = new ArrayList<>();
    /**
     * Cached VIP price tiers. openOrGrade reads entries 0 to 3 by position, so at least four
     * entries must be present before the dialog opens.
     */
    private List<VipPriceReturnBean> mVipPriceReturnBeanList = new ArrayList<>();
    private CommonDialog mCommonDialog;

    private LinearLayout mLlyVipOpenOne;
    private LinearLayout mLlyVipOpenThree;
    private LinearLayout mLlyVipOpenTwelve;
    private LinearLayout mLlyVipOpenHundred;
    private TextView mTvVipOneMonth;
    private TextView mTvVipOnePrice;
    private TextView mTvVipThreeMonth;
    private TextView mTvVipThreePrice;
    private TextView mTvVipTwelveMonth;
    private TextView mTvVipTwelvePrice;
    private TextView mTvVipThirtySixMonth;
    private TextView mTvVipThirtySixPrice;
    private TextView mTvVipOpenHurry;
    /**
     * Grid position of the selected pendant, or -1 when nothing has been picked. It lets the
     * listener clear the previous row so only one row stays selected.
     */
    private int posLat = -1;
    private int userId;
    private String headPic;
    private int gender;
    /**
     * The user's VIP level from the last getHead result. A value of 0 means no VIP, and then no
     * pendant can be selected.
     */
    private int mVipLevel = 0;
    /**
     * Position of the pendant sent by the last save request. saveHead uses it to clear that row's
     * selection.
     */
    private int mPosition = 0;
    private GetVipPricePresenter mGetVipPricePresenter;
    private OpenPresenter mOpenPresenter;
    private GetHeadPresenter mGetHeadPresenter;
    private ImageView mIvVipOpenDismiss;
    private EditText mEtSendPresent;
    private RelativeLayout mRlyVipOpenSend;
    private ImageView mIvSearch;
    private CommonDialog mCommonDialogPay;
    private TextView mTvPayWechat;
    private TextView mTvPayAlipay;
    private TextView mTvPayCancel;
    /**
     * The payment method chosen in the pay dialog, either mWechat or mZhifubao. It is stored
     * before the open request so dealWithPay can send the server's reply to the matching payment
     * app.
     */
    private int mPaying;
    /**
     * Payment-type codes. They are passed to the open request and compared again in dealWithPay.
     */
    private static final int mWechat = 2;
    private static final int mZhifubao = 3;
    private PayForRecharge mPayForRecharge;
    /**
     * The selected VIP tier, from 1 to 4. The tier's price entry is at index - 1.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendant);
        ButterKnife.bind(this);
        // The user id and gender come from stored preferences, and the avatar picture comes from
        // the launching intent.
        userId = PreferencesUtils.getInt(this, "ID");
        headPic = getIntent().getStringExtra("PENDANT_FROM_VIP");
        gender = PreferencesUtils.getInt(this, "GENDER");
        mGetVipPricePresenter = new GetVipPricePresenter();
        // Each presenter gets this activity as its view before any request, so its callbacks can
        // reach this screen.
        mGetVipPricePresenter.onViewAttached(this);
        mOpenPresenter = new OpenPresenter();
        mOpenPresenter.onViewAttached(this);
        mGetHeadPresenter = new GetHeadPresenter();
        mGetHeadPresenter.onViewAttached(this);
        mPayForRecharge = PayForRecharge.newInstance();
        mPayForRecharge.init(this);
        // The head request starts before initView creates the adapter, and getHead later refreshes
        // that adapter.
        initData();
        initView();
    }

    private void initData() {
        mGetHeadPresenter.getHead(userId);
    }

    private void initView() {
        HeadVipLevelUtils.newInstance().showHead(this, headPic, gender, mIvPendantHead);
        mIvPendantBack.setOnClickListener(this);
        mTvPendantSave.setOnClickListener(this);
        mTvPendantOpen.setOnClickListener(this);
        // Three-column grid. The spacing below splits the space left over after the side margins
        // and three item widths.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRcView.setLayoutManager(manager);
        // Leftover width divided by 6. For example, a 1080px screen with dp_12 = 36px and dp_110 =
        // 330px gives (1080 - 72 - 990) / 6 = 3px.
        int itemSpace = (ScreenUtil.getScreenWidth(this) -
                (int) (getResources().getDimension(R.dimen.dp_12) * 2f) -
                (int) (getResources().getDimension(R.dimen.dp_110) * 3f)) / 6;
        mRcView.addItemDecoration(new SpaceItemDecorationLeft(itemSpace, 3));
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(8));
        mPendantAdapter = new PendantAdapter(this, mList);
        mRcView.setAdapter(mPendantAdapter);
        mPendantAdapter.setOnLoadSelectedListener(new PendantAdapter.OnLoadSelectedListener() {
            @Override
            public void selected(int position) {
                PendantReturnInnerBean bean = mList.get(position);
                // A tap selects a pendant only when the user has a VIP level and the pendant's
                // level is no higher than it. Other taps are ignored.
                if (mVipLevel != 0
                        && bean.mLevel <= mVipLevel) {
                    // Clears the previously selected row first, so at most one row is ever marked.
                    if (posLat != -1) {
                        mList.get(posLat).isSelected = false;
                        posLat = position;
                        mList.get(position).isSelected = true;
                    } else {
                        posLat = position;
                        mList.get(position).isSelected = true;
                    }
                    // Refreshes the whole grid so both the old and the new selection state are
                    // redrawn.
                    mPendantAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pendant_back:
                finish();
                break;
            case R.id.tv_pendant_save:
                goToPendantSave();
                break;
            case R.id.tv_pendant_open:
                goToPrice();
                break;
            // The four tier rows belong to the price dialog. They are routed here because
            // openOrGrade registers this activity as their click listener.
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
            case R.id.iv_vip_open_dismiss:
                // Acts on the most recently built price dialog, because openOrGrade replaces
                // mCommonDialog on every call.
                mCommonDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetVipPricePresenter != null) {
            mGetVipPricePresenter.onViewDetached();
        }
        if (mOpenPresenter != null) {
            mOpenPresenter.onViewDetached();
        }
        if (mGetHeadPresenter != null) {
            mGetHeadPresenter.onViewDetached();
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // A session-expired message sends the user to login. A missing message or a host-lookup
        // failure shows a generic network toast. Any other message is shown as it is.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }

    @Override
    public void getHead(GetHeadReturnBean bean) {
        loadingDismiss();
        mList.clear();
        mVipLevel = bean.mVipLevel;
        if (mVipLevel > 0) {
            // A user who already has a VIP level sees the renew label instead of the open label.
            mTvPendantOpen.setText("续费");
        }
        if (bean != null) {
            if (bean.mList != null
                    && bean.mList.size() > 0) {
                for (PendantReturnBean pendantBean : bean.mList) {
                    PendantReturnInnerBean innerBean = new PendantReturnInnerBean();
                    innerBean.mId = pendantBean.mId;
                    innerBean.mName = pendantBean.mName;
                    innerBean.mPicture = pendantBean.mPicture;
                    innerBean.mColorPicture = pendantBean.mColorPicture;
                    innerBean.mLevel = pendantBean.mLevel;
                    innerBean.mType = pendantBean.mType;
                    innerBean.mVipLevel = mVipLevel;
                    mList.add(innerBean);
                }
                // The grid is refreshed only when the server returned at least one pendant. An
                // empty result leaves the cleared list without a refresh.
                mPendantAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void saveHead(UserRoomCommonBean bean) {
        loadingDismiss();
        ToastUtils.showShort(this, "挂件保存成功");
        mList.get(mPosition).isSelected = false;
        mPendantAdapter.notifyDataSetChanged();
        mPosition = 0;
    }

    @Override
    public void getVipPrice(GetVipPriceReturnBean bean) {
        loadingDismiss();
        // Appends the fetched tiers to the cache, then opens the price dialog. goToPrice asks the
        // server only while the cache is empty.
        mVipPriceReturnBeanList.addAll(bean.mList);
        showPrice();
    }

    @Override
    public void open(ActivityRechargeReturnBean bean) {
        loadingDismiss();
        if (bean != null) {
            dealWithPay(bean);
        }
    }

    /**
     * Finds the first selected row and sends its level as the pendant id. A pendant id of 0 counts
     * as no selection, so a row whose level is 0 cannot be saved.
     */
    private void goToPendantSave() {
        int pendantId = 0;
        for (int i = 0; i < mList.size(); i++) {
            PendantReturnInnerBean bean = mList.get(i);
            if (bean.isSelected) {
                pendantId = bean.mLevel;
                mPosition = i;
                break;
            }
        }
        for (PendantReturnInnerBean bean : mList) {
        }
        if (pendantId != 0) {
            mGetHeadPresenter.saveHead(userId, pendantId);
        } else {
            ToastUtils.showShort(this, "还没有选择挂件啊....");
        }
    }

    /**
     * Uses the cached tiers when there are any. Otherwise it asks the server, and getVipPrice
     * opens the dialog when the reply arrives.
     */
    private void goToPrice() {
        if (mVipPriceReturnBeanList.size() == 0) {
            mGetVipPricePresenter.getVipPrice();
        } else {
            showPrice();
        }
    }

    private void showPrice() {
        openOrGrade();
    }

    /**
     * Each call inflates a new price dialog and rebinds all the dialog fields to its views. Tier
     * labels and prices come from cache entries 0 to 3, in that order.
     */
    private void openOrGrade() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_open, null);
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
        mTvVipOpenHurry.setOnClickListener(this);
        // The dialog always opens with the first tier selected. The gift-sending row is hidden
        // because the purchase is for the current user.
        setSelectedOpen(1);
        mRlyVipOpenSend.setVisibility(View.GONE);
        mTvVipOpenHurry.setText("立即开通");
        // This listener replaces the activity listener set a few lines above. Buying closes the
        // price dialog and opens the pay dialog for the chosen tier. For example, tier 3 uses
        // cache entry 2.
        mTvVipOpenHurry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                int receiveId = userId;
                int vipPriceId = mVipPriceReturnBeanList.get(index - 1).mId;
                // The receiver is the user themself, and 0 is passed as the sender.
                payWith(receiveId, 0, vipPriceId);
            }
        });
        mCommonDialog = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .build();
        mCommonDialog.show();
    }

    /**
     * Stores the tier and marks exactly one of the four rows as selected. A value outside 1 to 4
     * is still stored but leaves the row states unchanged.
     */
    private void setSelectedOpen(int index) {
        this.index = index;
        if (index == 1) {
            mLlyVipOpenOne.setSelected(true);
            mLlyVipOpenThree.setSelected(false);
            mLlyVipOpenTwelve.setSelected(false);
            mLlyVipOpenHundred.setSelected(false);
        } else if (index == 2) {
            mLlyVipOpenOne.setSelected(false);
            mLlyVipOpenThree.setSelected(true);
            mLlyVipOpenTwelve.setSelected(false);
            mLlyVipOpenHundred.setSelected(false);
        } else if (index == 3) {
            mLlyVipOpenOne.setSelected(false);
            mLlyVipOpenThree.setSelected(false);
            mLlyVipOpenTwelve.setSelected(true);
            mLlyVipOpenHundred.setSelected(false);
        } else if (index == 4) {
            mLlyVipOpenOne.setSelected(false);
            mLlyVipOpenThree.setSelected(false);
            mLlyVipOpenTwelve.setSelected(false);
            mLlyVipOpenHundred.setSelected(true);
        }
    }

    /**
     * Starts the payment only when the matching app is installed, and otherwise shows a toast. Any
     * other mPaying value does nothing.
     */
    private void dealWithPay(ActivityRechargeReturnBean bean) {
        if (mPaying == mWechat) {
            if (mPayForRecharge.isWeixinAvilible(this)) {
                mPayForRecharge.wechatPay(bean);
                // After the payment app is launched, the label switches to renew and the head data
                // is fetched again.
                changeStatus();
            } else {
                ToastUtils.showShort(this, "您还没有安装 微信 ....");
            }
        } else if (mPaying == mZhifubao) {
            if (mPayForRecharge.isAliPayInstalled(this)) {
                mPayForRecharge.zhifubaoPay(bean);
                changeStatus();
            } else {
                ToastUtils.showShort(this, "您还没有安装 支付宝 ....");
            }
        }
    }

    /**
     * Builds the payment-method sheet. The receive, send and vipPriceId arguments are captured by
     * the click handlers.
     */
    private void payWith(int receive, int send, int vipPriceId) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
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
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                        // mPaying is set before the request because the open callback reads it to
                        // choose the payment app.
                        mPaying = mWechat;
                        mOpenPresenter.open(receive, send, vipPriceId, mPaying);
                    }
                })
                .addViewOnclick(R.id.tv_pay_alipay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                        mPaying = mZhifubao;
                        mOpenPresenter.open(receive, send, vipPriceId, mPaying);
                    }
                })
                .build();
        mCommonDialogPay.show();
    }

    private void changeStatus() {
        // Shows the renew label and reloads the head data. getHead then rebuilds the grid with the
        // VIP level returned by that reload.
        mTvPendantOpen.setText("续费");
        mGetHeadPresenter.getHead(userId);
    }
}
