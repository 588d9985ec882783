/*
 * Drives a sign-in screen with a per-day grid and a row of continuous-sign-in rewards, talking to
 * SignInPresenter through the ISignInView callbacks. On create it requests doo for the stored user
 * id; the doo callback shows a gift dialog that, after one second, requests index, whose callback
 * fills both lists through showIndex. Tapping a reward in the continuous row requests receive; its
 * callback shows the same dialog and then marks that item as taken. onRequestStart shows the
 * loading indicator, and each callback dismisses it except failures that chain into another index
 * request.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.SignInContinuousAdapter;
import cn.gardavio.myktv.adapter.SignInDaysAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.SignInDooReturnBean;
import cn.gardavio.myktv.mvp.entity.SignInGiftContinusReturnBean;
import cn.gardavio.myktv.mvp.entity.SignInGiftDaysReturnBean;
import cn.gardavio.myktv.mvp.entity.SignInReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISignInView;
import cn.gardavio.myktv.mvp.presnenters.impl.SignInPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignInActivity extends BaseActivity implements View.OnClickListener ,ISignInView{
    ImageView mIvSignInBack;
    TextView mTvSignIngRule;
    RecyclerView mRcView;
    TextView mTvSignInDate;
    TextView mTvSignInDays;
    TextView mTvSignInNone;
    TextView mTvSignInDistance;
    RecyclerView mRcViewGet;

    /**
     * Type codes for signIn and signIning; signIning treats any value other than TYPE_CONTINUOUS
     * as the day case and reads from mSignInDooReturnBean.
     */
    private static final int TYPE_DAYS = -1;
    private static final int TYPE_CONTINUOUS = 1;


    /**
     * Backing lists handed to the two adapters by reference; showIndex appends to them and
     * notifies, so items appear only after an index response.
     */
    private List<SignInGiftDaysReturnBean> mListDays = new ArrayList<>();
    private List<SignInGiftContinusReturnBean> mListContinuous = new ArrayList<>();

    private SignInDaysAdapter mSignInDaysAdapter;
    private SignInPresenter mSignInPresenter;
    private int userId;
    private SignInReturnBean mSignInReturnBean;
    private CommonDialog mCommonDialogGift;
    private CommonDialog mCommonDialogRule;
    /**
     * Reward index carried from the tap in signIn to the receive callback; on the doo path it
     * stays 0 and is not used for a lookup.
     */
    private int mPosition = 0;
    private SignInContinuousAdapter mSignInContinuousAdapter;
    private SignInDooReturnBean mSignInDooReturnBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);

        // Read before the presenter is created because every request on this screen is keyed by
        // this user id.
        userId = PreferencesUtils.getInt(this, "ID");

        mSignInPresenter = new SignInPresenter();
        // Attached before initData so the doo response has a view to call back into; onDestroy
        // detaches it.
        mSignInPresenter.onViewAttached(this);

        initData();
        initView();
        initEvent();
    }

    private void initData() {

        // Starts the chain: doo first, then index once the gift dialog closes.
        mSignInPresenter.doo(userId);

    }


    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        mRcView.setLayoutManager(layoutManager);

        float padding = getResources().getDimension(R.dimen.dp_12);
        float dayWidth = getResources().getDimension(R.dimen.dp_16);
        float dayHeight = getResources().getDimension(R.dimen.dp_48);

        int screenWidth = ScreenUtil.getScreenWidth(this);
        // Leftover width after side padding, two dp_16 margins and six dp_48 cells; at 3x density
        // (36, 48, 144 px) on a 1080 px screen: 1080 - 72 - 96 - 864 = 48, and 48 / 30 = 1 px goes
        // to the decoration, the integer division dropping the remainder.
        int space = screenWidth - (int) (padding * 2.0F) - (int) (dayWidth * 2.0F) - (int) (dayHeight * 6.0F);
        mRcView.addItemDecoration(new SpaceItemDecorationLeft(space / 30, 6));

        // Two divider decorations draw lines between cells in both directions using the gray shape
        // drawables.
        DividerItemDecoration divider = new DividerItemDecoration(this, RecyclerView.HORIZONTAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_gray_width_ee_radius_5));
        mRcView.addItemDecoration(divider);
        DividerItemDecoration verticalLine = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        verticalLine.setDrawable(getResources().getDrawable(R.drawable.shape_gray_heigth_ee_radius_5));
        mRcView.addItemDecoration(verticalLine);

        mSignInDaysAdapter = new SignInDaysAdapter(this, mListDays);
        mRcView.setAdapter(mSignInDaysAdapter);




        GridLayoutManager layoutManagerGet = new GridLayoutManager(this, 4);
        mRcViewGet.setLayoutManager(layoutManagerGet);

        float dp16 = getResources().getDimension(R.dimen.dp_16);
        float dp72 = getResources().getDimension(R.dimen.dp_72);
        int screenWidth1 = ScreenUtil.getScreenWidth(this);
        // Same 3x example for the four-column reward row: 1080 - 96 - 4 * 216 = 120, so 120 / 12 =
        // 10 px.
        int space1 = screenWidth1 - (int) (dp16 * 2.0F) - (int) (dp72 * 4.0F);

        mRcViewGet.addItemDecoration(new SpaceItemDecorationLeft(space1 / 12, 4));
        mSignInContinuousAdapter = new SignInContinuousAdapter(this, mListContinuous);
        mRcViewGet.setAdapter(mSignInContinuousAdapter);

        // Day taps go through signIn with TYPE_DAYS, which only records the position.
        mSignInDaysAdapter.setOnSignListener(new SignInDaysAdapter.OnSignListener() {
            @Override
            public void sign(int position) {
                signIn(position, TYPE_DAYS);
            }
        });

        mSignInContinuousAdapter.setOnGetListener(new SignInContinuousAdapter.OnGetListener() {
            @Override
            public void getFlower(int position) {
                signIn(position, TYPE_CONTINUOUS);
            }
        });
    }


    private void signIn(int position,int type) {
        // Stored so the receive callback can find the same reward once the response arrives.
        mPosition = position;
        if (type == TYPE_CONTINUOUS) {
            mSignInPresenter.receive(userId,mListContinuous.get(position).mId);
        }
    }

    /**
     * Shows a fixed-size gift dialog for one second, then continues the flow: the day case reloads
     * index, the continuous case marks the reward as taken.
     */
    private void signIning(int position, int type) {
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_sign_in, null);
        ImageView ivDialog = (ImageView) viewDialog.findViewById(R.id.iv_gift_flower);
        TextView tvDialog = (TextView) viewDialog.findViewById(R.id.tv_gift_number);
        TextView tvDialogSuccess = (TextView) viewDialog.findViewById(R.id.tv_gift_success);

        String mProductPicture;
        int mGiftNum;
        // The day case reads picture and count from the last doo response, so it must run only
        // after doo has stored one.
        if (type != TYPE_CONTINUOUS) {
            mProductPicture = mSignInDooReturnBean.mPicture;
            mGiftNum = mSignInDooReturnBean.mGiftNum;

        } else {
            SignInGiftContinusReturnBean signInGiftContinusReturnBean = mListContinuous.get(position);
            mProductPicture = signInGiftContinusReturnBean.mProductPicture;
            mGiftNum = signInGiftContinusReturnBean.mGiftNum;
        }

        ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                .load(mProductPicture)
                .error(R.mipmap.jiazaishibai))
                .placeholder(R.mipmap.morenfangjiantupian))
                .into(ivDialog);

        // The count gets a multiplication-sign prefix, e.g. 3 becomes "×3".
        tvDialog.setText("×"+mGiftNum);


        // Touching outside does not close this dialog; only the delayed runnable dismisses it.
        mCommonDialogGift = new CommonDialog.Builder(SignInActivity.this)
                .view(viewDialog)
                .cancelTouchout(false)
                .style(R.style.MyDialog)
                .widthDimenRes(R.dimen.dp_217)
                .heightDimenRes(R.dimen.dp_188)
                .build();
        mCommonDialogGift.show();
        // After 1000 ms the dialog closes; the day case then requests index, whose callback fills
        // the lists, while the continuous case sets mStatus to 2 on the tapped reward and tells
        // the adapter to update that position.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCommonDialogGift.dismiss();
                if (type == TYPE_DAYS) {
                    mSignInPresenter.index(userId);
                } else if (type == TYPE_CONTINUOUS) {
                    mListContinuous.get(position).mStatus = 2;
                    mSignInContinuousAdapter.getFlower(position);
                }

            }
        }, 1000);


    }

    private void initEvent() {
        mIvSignInBack.setOnClickListener(this);
        mTvSignIngRule.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_in_back:
                finish();
                break;
            case R.id.tv_sign_ing_rule:
                signInRule();
                break;
            default:
                break;
        }
    }

    private void signInRule() {
        View viewRule = LayoutInflater.from(this).inflate(R.layout.dialog_sign_in_rule, null);
        // The rule dialog closes on an outside touch and sizes its height to its content.
        mCommonDialogRule = new CommonDialog.Builder(SignInActivity.this)
                .view(viewRule)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .widthDimenRes(R.dimen.dp_240)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .build();

        mCommonDialogRule.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers an onDestroy without a presenter; otherwise it detaches the view
        // attached in onCreate.
        if (mSignInPresenter != null) {
            mSignInPresenter.onViewDetached();
        }
    }


    private void showIndex(SignInReturnBean signInReturnBean) {
        // The month label comes from the server's now timestamp, while the day count below comes
        // from the device calendar.
        long now = signInReturnBean.now;

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        int month = calendar1.get(Calendar.MONTH);
        int year = calendar1.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, hence month + 1 for getSignDays.
        int signDays = getSignDays(year, month + 1);
        Date date = new Date(now);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String time = simpleDateFormat.format(date);
        mTvSignInDate.setText(time);
        mTvSignInDays.setText("连续签到：" + signInReturnBean.days + "天");
        mTvSignInNone.setText("漏签：" + signInReturnBean.miss + "天");

        // Appends at most signDays entries; for a 29-day February only the first 29 of a longer
        // monthList are added.
        if (signInReturnBean.monthList != null && signInReturnBean.monthList.size() > 0) {
            List<SignInGiftDaysReturnBean> monthList = signInReturnBean.monthList;
            for (int i = 0; i < monthList.size(); i++) {
                if (i < signDays)
                    mListDays.add(monthList.get(i));

            }
            mSignInDaysAdapter.notifyDataSetChanged();
        }

        if (signInReturnBean.continuousList != null && signInReturnBean.continuousList.size() > 0) {
            mListContinuous.addAll(signInReturnBean.continuousList);
            mSignInContinuousAdapter.notifyDataSetChanged();
        }

        // space is the server's count of days left until the next continuous reward.
        mTvSignInDistance.setText("还差"+signInReturnBean.space+"天可领取下一阶段连续签到奖励");
    }

    /**
     * Days in the given 1-based month: 1, 3, 5, 7, 8, 10 and 12 give 31; 4, 6, 9 and 11 give 30;
     * any other value takes the February branch.
     */
    private int getSignDays(int year, int month) {

        int day;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            default:
                // Gregorian leap rule: 2024 gives 29, 1900 gives 28 (divisible by 100 but not by
                // 400), 2000 gives 29.
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    day = 29;
                }else{
                    day = 28;
                }
                break;
        }

        return day;
    }


    @Override
    public void index(SignInReturnBean signInReturnBean) {
        loadingDismiss();
        // Keeps a clone of the response, then renders the received instance.
        mSignInReturnBean = (SignInReturnBean) signInReturnBean.clone();
        showIndex(signInReturnBean);
    }

    @Override
    public void doo(SignInDooReturnBean signInDooReturnBean) {
        loadingDismiss();
        mSignInDooReturnBean = (SignInDooReturnBean)signInDooReturnBean.clone();
        // mPosition plays no part here; the type alone selects the doo data.
        signIning(mPosition, TYPE_DAYS);
    }

    @Override
    public void receive(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        // Uses the reward index that signIn stored before sending the request.
        signIning(mPosition, TYPE_CONTINUOUS);
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Falls back to toString when there is no message, so the comparisons below never see
        // null.
        String message = throwable.getMessage() == null ? throwable.toString() : throwable.getMessage();
        //登录失效时
        if (message.equals("登录已失效,请重新登录.")) {
            loadingDismiss();
            goToLogining();
        } else if (message.contains("No address associated with hostname")) {
            loadingDismiss();
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            // Other messages are shown as they are; the already-signed-today and no-month-data
            // messages then request index so the page still loads, leaving the loading indicator
            // up until that response.
            ToastUtils.showShort(this,message);
            if (message.contains("今天已签到") ){
                mSignInPresenter.index(userId);
            }else if (message.contains("没有可用的月份签到信息")){
                mSignInPresenter.index(userId);
            }else{
                loadingDismiss();
            }
        }
    }
}
