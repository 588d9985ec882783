/*
 * Shows one room's details and lets a user with role 0 edit the name, intro, head image and scene,
 * buy extra capacity, or renew the room. onCreate reads the role and channel id from the intent,
 * attaches five presenters and requests the room info; the getRoomInfo callback fills the rows and
 * keeps a clone as the baseline for later comparisons. Edits stay in views and fields until save,
 * which posts a multipart form holding only the changed parts. The capacity and time-limit rows
 * share one price request, and monthHour, set before that request, decides which dialog the price
 * callback opens.
 */
package cn.gardavio.myktv.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.GetRoomInfoReturnBean;
import cn.gardavio.myktv.mvp.entity.GetRoomPriceReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.ICreateRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IExtendRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomInfoView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomPriceView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpdateRoomInfoView;
import cn.gardavio.myktv.mvp.presnenters.impl.CreateRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.ExtendRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomInfoPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomPricePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpdateRoomInfoPresenter;
import cn.gardavio.myktv.utils.NameLengthFilter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//房间信息
public class HouseInformActivity extends BaseActivity implements View.OnClickListener, IGetRoomInfoView, IUpdateRoomInfoView, IGetRoomPriceView, ICreateRoomView, IExtendRoomView {
    @BindView(R.id.iv_house_inform_back)
    ImageView mIvHouseInformBack;
    @BindView(R.id.tv_house_save)
    TextView mTvHouseSave;
    //房间信息
    @BindView(R.id.rly_house_head)
    RelativeLayout mRlyHouseHead;
    @BindView(R.id.rly_house_name)
    RelativeLayout mRlyHouseName;
    @BindView(R.id.rly_house_market)
    RelativeLayout mRlyHouseMarket;
    @BindView(R.id.rly_house_human_number)
    RelativeLayout mRlyHouseHumanNumber;
    @BindView(R.id.rly_house_signed)
    RelativeLayout mRlyHouseSigned;
    @BindView(R.id.rly_house_time_limited)
    RelativeLayout mRlyHouseTimeLimited;
    //房间功能
    @BindView(R.id.rly_house_hundred)
    RelativeLayout mRlyHouseHundred;
    @BindView(R.id.rly_house_hello)
    RelativeLayout mRlyHouseHello;
    //头像
    @BindView(R.id.iv_house_head)
    CircleImageView mIvHouseHead;
    @BindView(R.id.iv_house_away_head)
    ImageView mIvHouseAwayHead;
    //房间名称
    @BindView(R.id.iv_house_name)
    ImageView mIvHouseName;
    @BindView(R.id.tv_house_name)
    TextView mTvHouseName;
    //房间ID
    @BindView(R.id.tv_house_id)
    TextView mTvHouseId;
    //房间人数
    @BindView(R.id.iv_house_human_number)
    ImageView mIvHouseHumanNumber;
    @BindView(R.id.tv_house_human_number)
    TextView mTvHouseHumanNumber;
    //个性签名
    @BindView(R.id.iv_house_signed)
    ImageView mIvHouseSigned;
    @BindView(R.id.tv_house_signed)
    TextView mTvHouseSigned;
    @BindView(R.id.tv_house_away_signed)
    TextView mTvHouseAwaySigned;
    //房间市场
    @BindView(R.id.iv_house_market)
    CircleImageView mIvHouseMarket;
    @BindView(R.id.iv_house_market_away)
    ImageView mIvHouseMarketAway;
    //房间有效期限
    @BindView(R.id.iv_house_time_limited)
    ImageView mIvHouseTimeLimited;
    @BindView(R.id.tv_house_time_limited)
    TextView mTvHouseTimeLimited;
    //招呼语
    @BindView(R.id.iv_house_hello)
    ImageView mIvHouseHello;
    @BindView(R.id.tv_house_hello)
    TextView mTvHouseHello;
    //百元速递
    @BindView(R.id.iv_house_hundred)
    ImageView mIvHouseHundred;
    @BindView(R.id.tv_house_hundred)
    TextView mTvHouseHundred;

    /**
     * Reused by commonSelector for both the name and the intro editor; rebuilt on every open and
     * dismissed by its own buttons.
     */
    private CommonDialog mNicknameDialog;
    private CommonDialog mCommonDialogHumanNumber;
    /**
     * Each presenter is attached in onCreate and detached in onDestroy; their callbacks arrive
     * through the view interfaces this activity implements.
     */
    private GetRoomInfoPresenter mGetRoomInfoPresenter;
    private UpdateRoomInfoPresenter mUpdateRoomInfoPresenter;
    private GetRoomPricePresenter mGetRoomPricePresenter;
    private CreateRoomPresenter mCreateRoomPresenter;
    private ExtendRoomPresenter mExtendRoomPresenter;

    /**
     * Stays 2 until the intent is read; withManager enables editing only when this is 0.
     */
    private int mRole = 2;
    /**
     * Sent to the server as the room id in room info, update and extend requests, and passed on to
     * HelloActivity.
     */
    private int mChannelIdCurrent = -1;
    /**
     * Three distinct request codes let onActivityResult tell the greeting, image-picker and scene
     * results apart.
     */
    private int mRequestCodeHello = 100 + 1;
    private int mRequestCodeHead = 100 + 2;
    private int mRequestScene = 100 + 3;
    /**
     * Clone of the last room info response, so it is null until getRoomInfo has run;
     * initHouseHello and goToContinuing read it, and extendRoom writes the new people limit into
     * it.
     */
    private GetRoomInfoReturnBean mGetRoomInfoReturnBean;
    /**
     * The First values are the server's values, used as the baseline; the Second values are what
     * the last save read from the views. A successful update copies Second into First.
     */
    private String mNameFirst;
    private String mNameSecond;
    private String mSignedFirst;
    private String mSignedSecond;
    /**
     * 1 means a new head image file is waiting to be uploaded; -1 means nothing is pending. Reset
     * to -1 after a successful update.
     */
    private int mUpdateHeadFirst = -1;
    private File mFileHeadFirst;
    /**
     * When 1, saveRoomInfo attaches mFileMarketFirst as the sceneFile part; reset to -1 after a
     * successful update.
     */
    private int mUpdateMarketFirst = -1;
    private File mFileMarketFirst;
    /**
     * 0 means no scene was picked; any other value is sent on save and, once the update succeeds,
     * turns on isSceneChanged.
     */
    private int sceneId = 0;
    private String sceneFileName = "";
    /**
     * Gates whether goToBack puts the scene id and file name into the result intent.
     */
    private boolean isSceneChanged = false;
    private String TAG = "2425";
    /**
     * Clone of the latest price response. dealHumanNumber, goToContinuing, createRoom and
     * extendRoom all read it, so each of them depends on a price request having completed first.
     */
    private GetRoomPriceReturnBean mGetRoomPriceReturnBean;
    /**
     * Views of the capacity dialog, looked up again each time houseHumanNumber inflates a new
     * dialog layout.
     */
    private TextView tv_human_thirty;
    private TextView tv_human_fifty;
    private TextView tv_human_hundred;
    private TextView tv_hour_one;
    private TextView tv_hour_three;
    private TextView tv_hour_six;
    private TextView tv_human_price;
    /**
     * Index into num for the selected people count; houseHumanNumber resets it to 0.
     */
    private int mHumanIndex = 0;
    /**
     * Index into time for the selected hour option; houseHumanNumber resets it to 0.
     */
    private int mTimeIndex = 0;
    /**
     * Price of the price-list entry that matches both selections; compared with the balance before
     * an extend request.
     */
    private int mPriceLast = 0;
    /**
     * Position in mList of the entry that matched, so the okay button sends that entry's id, time,
     * price and count.
     */
    private int mNewerIndex = 0;
    /**
     * Distinct people counts from the price list, sorted ascending; time holds the distinct hour
     * values the same way.
     */
    List<Integer> num = new ArrayList<>();
    List<Integer> time = new ArrayList<>();
    /**
     * Views of the renewal dialog, rebound each time goToContinuingHouse inflates it.
     */
    private CommonDialog mHouseContinuingDialog;
    private LinearLayout mLllyHouseContinuing;
    private LinearLayout mLlyHouseOne;
    private LinearLayout mLlyHouseThree;
    private LinearLayout mLlyHouseSex;
    private TextView mTvHouseContinuing;
    private TextView mMonthFirst;
    private TextView mPriceFirst;
    private TextView mMonthSecond;
    private TextView mPriceSecond;
    private TextView mMonthThird;
    private TextView mPriceThird;
    /**
     * One-based renewal option (1 to 3). goToContinuing and createRoom turn it into mList index 0
     * to 2.
     */
    private int mPriceIndex = 1;
    /**
     * 1 asks for the renewal dialog and 2 for the capacity dialog. It is set just before
     * getRoomPrice is requested with the same number and checked when the response arrives.
     */
    private int monthHour;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_inform);
        ButterKnife.bind(this);

        // Presenters are attached before the first request so that its callbacks (onRequestStart,
        // getRoomInfo, onFailure) reach this view.
        mGetRoomInfoPresenter = new GetRoomInfoPresenter();
        mGetRoomInfoPresenter.onViewAttached(this);
        mUpdateRoomInfoPresenter = new UpdateRoomInfoPresenter();
        mUpdateRoomInfoPresenter.onViewAttached(this);
        mGetRoomPricePresenter = new GetRoomPricePresenter();
        mGetRoomPricePresenter.onViewAttached(this);
        mCreateRoomPresenter = new CreateRoomPresenter();
        mCreateRoomPresenter.onViewAttached(this);
        mExtendRoomPresenter = new ExtendRoomPresenter();
        mExtendRoomPresenter.onViewAttached(this);

        // Role and channel id must be read before initView, because withManager decides what is
        // editable from mRole.
        mRole = getIntent().getIntExtra("CHANNEL_ROLE", 2);
        mChannelIdCurrent = getIntent().getIntExtra("CHANNEL_ID_CURRENT", -1);
        // The response arrives later through getRoomInfo; until then the rows keep their layout
        // defaults.
        mGetRoomInfoPresenter.getRoomInfo(mChannelIdCurrent);

        initView();
    }

    /**
     * Registers this activity as the click handler for the back and save controls and each row,
     * then applies the role rules.
     */
    private void initView() {
        mIvHouseInformBack.setOnClickListener(this);
        mTvHouseSave.setOnClickListener(this);
        mRlyHouseMarket.setOnClickListener(this);
        mRlyHouseHead.setOnClickListener(this);
        mRlyHouseName.setOnClickListener(this);
        mRlyHouseHumanNumber.setOnClickListener(this);
        mRlyHouseSigned.setOnClickListener(this);
        mRlyHouseTimeLimited.setOnClickListener(this);
        mRlyHouseHello.setOnClickListener(this);
        mRlyHouseHundred.setOnClickListener(this);

        // Runs after the listeners are set; disabled rows do not deliver clicks, so for non-owners
        // the handlers stay unreachable.
        withManager();
    }

    /**
     * Also handles the renewal dialog's views, because goToContinuingHouse registers this activity
     * as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_house_inform_back:
                goToBack();
                break;
            case R.id.tv_house_save:
                saveRoomInfo();
                break;
            case R.id.rly_house_market:
                initHouseMarket();
                break;
            case R.id.rly_house_head:
                initHouseHead();
                break;
            case R.id.rly_house_name:
                initHouseName();
                break;
            case R.id.rly_house_human_number:
                initHouseHumanNumber();
                break;
            case R.id.rly_house_signed:
                initHouseSigned();
                break;
            case R.id.rly_house_time_limited:
                initHouseTimeLimited();
                break;
            case R.id.rly_house_hello:
                initHouseHello();
                break;
            case R.id.rly_house_hundred:
                initHouseHundred();
                break;
            // These cases belong to the renewal dialog: the three option rows map to positions 1,
            // 2 and 3 for setHouseTime.
            case R.id.tv_house_continuing:
                goToContinuing();
                break;
            case R.id.lly_house_one:
                setHouseTime(1);
                break;
            case R.id.lly_house_three:
                setHouseTime(2);
                break;
            case R.id.lly_house_six:
                setHouseTime(3);
                break;
        }
    }

    /**
     * Opens the image selector for a single image cropped 1:1 to 200 by 200; the chosen path comes
     * back under mRequestCodeHead.
     */
    private void initHouseHead() {
        // The selector singleton is given a Glide-based loader on every call, before the list
        // screen opens.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.GRAY)
                // “确定”按钮文字颜色
                .btnTextColor(Color.BLUE)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#3a90fd"))
                // 返回图标ResId
                .backResId(R.mipmap.icon_back)
                // 标题
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#3a90fd"))
                // 裁剪大小
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build();

        // onActivityResult reads the result's "result" list and uses only its first path.
        ISNav.getInstance().toListActivity(this, config, mRequestCodeHead);
    }

    /**
     * Edits in place: the dialog writes straight into mTvHouseName, with a length limit of 12
     * passed to NameLengthFilter, and nothing is sent until save.
     */
    private void initHouseName() {
        commonSelector("请填写房间名称", 12, mTvHouseName.getText().toString(), mTvHouseName);
    }

    /**
     * monthHour must be set before the request so that getRoomPrice builds the capacity dialog;
     * the user id comes from the "ID" preference.
     */
    private void initHouseHumanNumber() {
        //房间人数
        monthHour = 2;
        mGetRoomPricePresenter.getRoomPrice(PreferencesUtils.getInt(this, "ID"), 2);
    }

    /**
     * If the row shows the "no signature" string resource, the editor starts empty instead of
     * prefilled with that text; the limit passed is 80.
     */
    private void initHouseSigned() {
        commonSelector("请填写房间简介", 80, mTvHouseSigned.getText().toString().equals(getString(R.string.mine_signed_no)) ? ""
                : mTvHouseSigned.getText().toString(), mTvHouseSigned);
    }

    private void initHouseMarket() {
        //房间市场->场景管理
        startActivityForResult(new Intent(this, HouseSceneActivity.class), mRequestScene);
    }

    /**
     * monthHour 1 makes the price callback open the renewal dialog instead of the capacity one.
     */
    private void initHouseTimeLimited() {
        monthHour = 1;
        mGetRoomPricePresenter.getRoomPrice(PreferencesUtils.getInt(this, "ID"), 1);
    }

    /**
     * Passes the current custom greeting count; HelloActivity sends the new count back under the
     * same key.
     */
    private void initHouseHello() {
        //招呼语.
        Intent intent = new Intent(HouseInformActivity.this, HelloActivity.class);
        intent.putExtra("CHANNEL_ID_CURRENT", mChannelIdCurrent);
        intent.putExtra("HELLO_CUSTOM_NUMBER", mGetRoomInfoReturnBean.mGreet);
        startActivityForResult(intent, mRequestCodeHello);
    }

    private void initHouseHundred() {
    }

    /**
     * Builds a one-field editor dialog whose title is the hint and whose confirm button writes the
     * trimmed text into tv. Blank or whitespace-only input leaves tv unchanged, so a field can't
     * be cleared this way.
     */
    private void commonSelector(String hint, int length, String nickname, final TextView tv) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_editor_common, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_mine_nickname);
        final EditText mEtNickname = (EditText) view.findViewById(R.id.et_mine_nickname);
        tvTitle.setText(hint);
        // Prefills and puts the cursor at the end only for non-empty text; otherwise the field
        // starts empty.
        if (!TextUtils.isEmpty(nickname)) {
            mEtNickname.setText(nickname);
            mEtNickname.setSelection(nickname.length());
        }
        mEtNickname.setFilters(new NameLengthFilter[]{new NameLengthFilter(length)});
        mNicknameDialog = new CommonDialog.Builder(this).cancelTouchout(true).view(view)
                .style(R.style.MyDialog)
                .widthDimenRes(R.dimen.dp_300)
                .heightDimenRes(R.dimen.dp_175)
                .addViewOnclick(R.id.tv_mine_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String nicknameNew = mEtNickname.getText().toString();
                        // Example: input "  abc " becomes "abc"; input "   " is ignored and the
                        // dialog just closes.
                        if (!TextUtils.isEmpty(nicknameNew) && !TextUtils.isEmpty(nicknameNew.trim())) {
                            tv.setText(nicknameNew.trim());
                        }
                        mNicknameDialog.dismiss();
                    }
                }).addViewOnclick(R.id.tv_mine_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mNicknameDialog.dismiss();
                    }
                }).build();
        mNicknameDialog.show();
    }

    /**
     * Role 0 shows the edit arrows and save button and enables every row; any other role hides and
     * disables them. Both branches set every control, so the result depends only on mRole and not
     * on earlier calls.
     */
    private void withManager() {
        //只有 mRole 为 0 时才可编辑房间信息
        if (mRole != 0) {
            mTvHouseSave.setVisibility(View.GONE);

            mIvHouseAwayHead.setVisibility(View.GONE);
            mIvHouseName.setVisibility(View.GONE);
            mIvHouseHumanNumber.setVisibility(View.GONE);
            mIvHouseSigned.setVisibility(View.GONE);
            mIvHouseMarketAway.setVisibility(View.GONE);
            mIvHouseTimeLimited.setVisibility(View.GONE);
            mIvHouseHello.setVisibility(View.GONE);
            mIvHouseHundred.setVisibility(View.GONE);

            mTvHouseSave.setEnabled(false);

            mRlyHouseMarket.setEnabled(false);
            mRlyHouseHead.setEnabled(false);
            mRlyHouseName.setEnabled(false);
            mRlyHouseHumanNumber.setEnabled(false);
            mRlyHouseSigned.setEnabled(false);
            mRlyHouseTimeLimited.setEnabled(false);
            mRlyHouseHello.setEnabled(false);
            mRlyHouseHundred.setEnabled(false);
        } else {
            mTvHouseSave.setVisibility(View.VISIBLE);

            mIvHouseAwayHead.setVisibility(View.VISIBLE);
            mIvHouseName.setVisibility(View.VISIBLE);
            mIvHouseHumanNumber.setVisibility(View.VISIBLE);
            mIvHouseSigned.setVisibility(View.VISIBLE);
            mIvHouseMarketAway.setVisibility(View.VISIBLE);
            mIvHouseTimeLimited.setVisibility(View.VISIBLE);
            mIvHouseHello.setVisibility(View.VISIBLE);
            mIvHouseHundred.setVisibility(View.VISIBLE);

            mTvHouseSave.setEnabled(true);

            mRlyHouseMarket.setEnabled(true);
            mRlyHouseHead.setEnabled(true);
            mRlyHouseName.setEnabled(true);
            mRlyHouseHumanNumber.setEnabled(true);
            mRlyHouseSigned.setEnabled(true);
            mRlyHouseTimeLimited.setEnabled(true);
            mRlyHouseHello.setEnabled(true);
            mRlyHouseHundred.setEnabled(true);
        }
    }

    /**
     * Fills every row from the response and records the name and intro baselines that saveRoomInfo
     * compares against.
     */
    private void initHouseInfo(GetRoomInfoReturnBean getRoomInfoReturnBean) {
        // The clone, not the argument, is kept, so later writes such as extendRoom's new limit go
        // to the copy.
        mGetRoomInfoReturnBean = (GetRoomInfoReturnBean) getRoomInfoReturnBean.clone();

        //头像
        HeadVipLevelUtils.newInstance().showHeadCommon(this, getRoomInfoReturnBean.mPicture, mIvHouseHead);
        //房间名称
        mNameFirst = getRoomInfoReturnBean.mName;
        mTvHouseName.setText(mNameFirst);
        //房间ID
        mTvHouseId.setText(getRoomInfoReturnBean.mShowId + "");
        //房间人数
        long nowTime = System.currentTimeMillis();
        // Times compare in seconds, because the current time in milliseconds is divided by 1000.
        // Before mEndTime the temporary limit mTempPeopleLimit is shown; after it, mLimitPeople.
        // The current count is always shown as 0.
        long endTime = getRoomInfoReturnBean.mEndTime;
        if (nowTime / 1000 > endTime) {
            mTvHouseHumanNumber.setText("0" + "/" + getRoomInfoReturnBean.mLimitPeople);
        } else {
            mTvHouseHumanNumber.setText("0" + "/" + getRoomInfoReturnBean.mTempPeopleLimit);
        }
        //个性签名
        mSignedFirst = getRoomInfoReturnBean.mIntroduce;
        // The placeholder "暂无简介" is mapped back to an empty intro in saveRoomInfo, so it is never
        // uploaded.
        mTvHouseSigned.setText(!TextUtils.isEmpty(mSignedFirst) ? mSignedFirst : "暂无简介");
        //房间有效期限
        long effectiveTime = getRoomInfoReturnBean.mDeadline;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // mDeadline is in seconds and is multiplied by 1000 for Date. createRoom later parses this
        // same yyyy-MM-dd text to add the renewed months.
        Date date = new Date(effectiveTime * 1000);
        String timeEffective = format.format(date);
        mTvHouseTimeLimited.setText(timeEffective);
        //招呼语
        mTvHouseHello.setText(getRoomInfoReturnBean.mGreet + 5 + "/10");
        //百元速递
        mTvHouseHundred.setText(getRoomInfoReturnBean.mHundredHonor == 1 ? "已获取申请条件" : "未获取申请条件");
    }

    /**
     * Callback for the room info request made in onCreate.
     */
    @Override
    public void getRoomInfo(GetRoomInfoReturnBean getRoomInfoReturnBean) {
        loadingDismiss();
        initHouseInfo(getRoomInfoReturnBean);
    }

    /**
     * Success callback for saveRoomInfo. It clears the pending-upload flags and promotes the sent
     * name and intro to the new baselines.
     */
    @Override
    public void updateRoomInfo(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        ToastUtils.showShort(this, "房间信息修改成功");

        mUpdateHeadFirst = -1;
        mNameFirst = mNameSecond;
        mSignedFirst = mSignedSecond;
        mUpdateMarketFirst = -1;
        // A scene sent with this update turns on isSceneChanged, so goToBack returns the scene to
        // the caller.
        if (sceneId != 0) {
            isSceneChanged = true;
        }
        // The page closes after every successful save.
        goToBack();
    }

    /**
     * Shared callback for both price requests; the clone is kept for later handlers, while the
     * dialog builders get the response object itself.
     */
    @Override
    public void getRoomPrice(GetRoomPriceReturnBean getRoomPriceReturnBean) {
        loadingDismiss();
        mGetRoomPriceReturnBean = (GetRoomPriceReturnBean) getRoomPriceReturnBean.clone();
        // Any monthHour other than 1 or 2 leaves the response stored but opens no dialog.
        if (monthHour == 1) {
            goToContinuingHouse(getRoomPriceReturnBean);
        } else if (monthHour == 2) {
            houseHumanNumber(getRoomPriceReturnBean);
        }
    }

    /**
     * Each success callback and onFailure dismiss the loading indicator shown here.
     */
    @Override
    public void onRequestStart() {
        loadingShow();
    }

    /**
     * Sorts errors three ways: the exact session-expired message goes to login; a null message or
     * a hostname lookup failure shows a generic network toast; any other message is shown as is.
     */
    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();
        // 登录已失效,请重新登录.
        if ("登录已失效,请重新登录.".equals(throwable.getMessage())) {
            goToLogining();
        } else if (throwable.getMessage() == null || throwable.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, throwable.getMessage());
        }
    }

    /**
     * Detaches every presenter attached in onCreate; the null checks keep this from throwing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetRoomInfoPresenter != null) {
            mGetRoomInfoPresenter.onViewDetached();
        }
        if (mUpdateRoomInfoPresenter != null) {
            mUpdateRoomInfoPresenter.onViewDetached();
        }
        if (mGetRoomPricePresenter != null) {
            mGetRoomPricePresenter.onViewDetached();
        }
        if (mCreateRoomPresenter != null) {
            mCreateRoomPresenter.onViewDetached();
        }
        if (mExtendRoomPresenter != null) {
            mExtendRoomPresenter.onViewDetached();
        }
    }

    /**
     * Three separate checks keyed by request code, and each acts only on RESULT_OK; a cancelled
     * picker changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //房间招呼语
        if (resultCode == RESULT_OK && requestCode == mRequestCodeHello) {
            // If the extra is missing, 0 is used and the row shows 5/10.
            int number = data.getIntExtra("HELLO_CUSTOM_NUMBER", 0);
            // number + 5 is integer addition done before the string join, so 3 shows "8/10".
            mTvHouseHello.setText(number + 5 + "/10");
        }
        //图片选择
        if (resultCode == RESULT_OK && requestCode == mRequestCodeHead) {
            // Marks the head image as pending and shows a preview; the upload waits for
            // saveRoomInfo.
            List<String> pathList = data.getStringArrayListExtra("result");
            for (final String path : pathList) {
                Log.e(TAG, "path:" + path);
                HeadVipLevelUtils.newInstance().showCommon(this, path, true, mIvHouseHead);
                mUpdateHeadFirst = 1;
                mFileHeadFirst = new File(path);
                // Returns after the first path, so only one image is used even if the list holds
                // more.
                return;
            }
        }
        //房间场景
        if (resultCode == RESULT_OK && requestCode == mRequestScene) {
            // A missing sceneId extra gives 0, which saveRoomInfo treats as "no scene chosen".
            sceneId = data.getIntExtra("sceneId", 0);
            sceneFileName = data.getStringExtra("sceneFileName");
        }
    }

    /**
     * The first back press (repeat count 0) goes through goToBack so the 12001 result is set;
     * repeated key events fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goToBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always finishes with result code 12001; the scene extras are added only after a save that
     * included a scene.
     */
    private void goToBack() {
        Intent intentResult = new Intent();
        if (isSceneChanged) {
            intentResult.putExtra("sceneId", sceneId);
            intentResult.putExtra("sceneFileName", sceneFileName);
        }
        setResult(12001, intentResult);
        finish();
    }

    /**
     * Builds a multipart form with only the fields that differ from the baseline, and sends it
     * only if at least one did. Example: with only the name edited, the parts are name, id and
     * userId.
     */
    private void saveRoomInfo() {
        Boolean isChanged = false;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The head file is attached under "pictureFile" with the image/jpg type, using its own
        // file name.
        if (mUpdateHeadFirst == 1) {
            RequestBody requestBodyImg = RequestBody.create(MediaType.parse("image/jpg"), mFileHeadFirst);
            builder.addFormDataPart("pictureFile", mFileHeadFirst.getName(), requestBodyImg);
            isChanged = true;
        }
        //房间名称
        mNameSecond = mTvHouseName.getText().toString();
        // A name is sent only when it is non-empty and differs from the server's name.
        if (!TextUtils.isEmpty(mNameSecond) && !mNameFirst.equals(mNameSecond)) {
            builder.addFormDataPart("name", mNameSecond);
            isChanged = true;
        }
        if (mUpdateMarketFirst == 1) {
            RequestBody requestBodyImg = RequestBody.create(MediaType.parse("image/jpg"), mFileMarketFirst);
            builder.addFormDataPart("sceneFile", mFileMarketFirst.getName(), requestBodyImg);
            isChanged = true;
        }
        //个性签名
        mSignedSecond = mTvHouseSigned.getText().toString();
        // The placeholder text means no intro, so it becomes "" here. An empty intro is never
        // sent, so it can't be cleared through this path.
        if ("暂无简介".equals(mSignedSecond)) {
            mSignedSecond = "";
        }
        if (!TextUtils.isEmpty(mSignedSecond) && !TextUtils.equals(mSignedFirst, mSignedSecond)) {
            builder.addFormDataPart("introduce", mSignedSecond);
            isChanged = true;
        }
        // sceneId and sceneFileName are sent together whenever a scene was picked, even if it
        // matches the current one.
        if (sceneId != 0) {
            builder.addFormDataPart("sceneId", sceneId + "");
            builder.addFormDataPart("sceneFileName", sceneFileName);
            isChanged = true;
        }

        // The room id and user id are added last and only when something changed; an unchanged
        // form only shows a toast.
        if (isChanged) {
            builder.addFormDataPart("id", mChannelIdCurrent + "");
            builder.addFormDataPart("userId", PreferencesUtils.getInt(this, "ID") + "");
            // The presenter receives the part list, not the built body.
            List<MultipartBody.Part> partList = builder.build().parts();
            mUpdateRoomInfoPresenter.updateRoomInfo(partList);
        } else {
            ToastUtils.showShort(this, "房间信息 没有变化 ....");
        }
    }

    /**
     * Builds the capacity dialog from the price list: distinct people counts and hour values
     * become two rows of three choices, and every tap recomputes the price of the matching entry.
     */
    private void houseHumanNumber(final GetRoomPriceReturnBean getRoomPriceReturnBean) {
        // Every opening starts from the first count and first hour, whatever was chosen last time.
        mHumanIndex = 0;
        mTimeIndex = 0;
        mPriceLast = 0;

        // The lists are reused fields, so they are cleared before being refilled.
        num.clear();
        time.clear();

        // Example: entries with (count, hours) of (30,1), (50,1), (100,1), (30,3) and so on give
        // num [30, 50, 100] and time [1, 3, 6] once sorted.
        for (GetRoomPriceReturnBean.ListBean listBean : getRoomPriceReturnBean.mList) {
            if (!num.contains(listBean.mNum)) {
                num.add(listBean.mNum);
            }
            if (!time.contains(listBean.mTime)) {
                time.add(listBean.mTime);
            }
        }
        Collections.sort(num);
        Collections.sort(time);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_human_number_add, null);
        tv_human_thirty = (TextView) view.findViewById(R.id.tv_human_thirty);
        tv_human_fifty = (TextView) view.findViewById(R.id.tv_human_fifty);
        tv_human_hundred = (TextView) view.findViewById(R.id.tv_human_hundred);
        tv_hour_one = (TextView) view.findViewById(R.id.tv_hour_one);
        tv_hour_three = (TextView) view.findViewById(R.id.tv_hour_three);
        tv_hour_six = (TextView) view.findViewById(R.id.tv_hour_six);
        tv_human_price = (TextView) view.findViewById(R.id.tv_human_price);

        // Assumes at least three distinct counts and three distinct hours; get(2) throws on fewer.
        tv_human_thirty.setText(String.valueOf(num.get(0)) + "人");
        tv_human_fifty.setText(String.valueOf(num.get(1)) + "人");
        tv_human_hundred.setText(String.valueOf(num.get(2)) + "人");

        tv_hour_one.setText(String.valueOf(time.get(0)) + "小时");
        tv_hour_three.setText(String.valueOf(time.get(1)) + "小时");
        tv_hour_six.setText(String.valueOf(time.get(2)) + "小时");

        // Each choice sets its index first and then recomputes the price, because dealHumanNumber
        // reads both indices.
        tv_human_thirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHumanSelected(0);
                dealHumanNumber();
            }
        });
        tv_human_fifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHumanSelected(1);
                dealHumanNumber();
            }
        });
        tv_human_hundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHumanSelected(2);
                dealHumanNumber();
            }
        });

        tv_hour_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimeSelected(0);
                dealHumanNumber();
            }
        });
        tv_hour_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimeSelected(1);
                dealHumanNumber();
            }
        });
        tv_hour_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimeSelected(2);
                dealHumanNumber();
            }
        });

        // This marks the first count and hour as selected. The price text and mPriceLast are
        // filled by dealHumanNumber, which runs now and on every tap.
        setHumanSelected(mHumanIndex);
        setTimeSelected(mTimeIndex);
        dealHumanNumber();

        // The cancel button only closes the dialog; the okay button leaves it open until
        // extendRoom dismisses it.
        mCommonDialogHumanNumber = new CommonDialog.Builder(this).view(view).style(R.style.MyDialog)
                .cancelTouchout(true).setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_300).heightDimenRes(R.dimen.dp_330)
                .addViewOnclick(R.id.tv_human_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogHumanNumber.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_human_okay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the balance with the price of the chosen pair; equal amounts
                        // are allowed.
                        if (getRoomPriceReturnBean.mMoney >= mPriceLast) {
                            int userId = PreferencesUtils.getInt(HouseInformActivity.this, "ID");
                            // mNewerIndex points at the entry that dealHumanNumber matched, so the
                            // request carries that entry's own id, time, price and count.
                            GetRoomPriceReturnBean.ListBean listBean = getRoomPriceReturnBean.mList.get(mNewerIndex);

                            mExtendRoomPresenter.extendRoom(userId, mChannelIdCurrent, listBean.mId, listBean.mTime, listBean.mPrice, listBean.mNum);
                        } else {
                            ToastUtils.showShort(HouseInformActivity.this, "K币余额不足 ....");
                        }
                    }
                }).build();
        mCommonDialogHumanNumber.show();
    }

    /**
     * Finds the first price entry whose count and hours equal the selected values, and saves its
     * price and position. Example: num [30, 50, 100], time [1, 3, 6], indices 1 and 2 look for
     * count 50 with 6 hours.
     */
    private void dealHumanNumber() {
        int humanKey = num.get(mHumanIndex);
        int timeKey = time.get(mTimeIndex);

        // If no entry matches, mPriceLast and mNewerIndex keep their previous values.
        for (int i = 0; i < mGetRoomPriceReturnBean.mList.size(); i++) {
            GetRoomPriceReturnBean.ListBean listBean = mGetRoomPriceReturnBean.mList.get(i);
            if (listBean.mNum == humanKey && listBean.mTime == timeKey) {
                mPriceLast = listBean.mPrice;
                mNewerIndex = i;
                break;
            }
        }
        // Shows the price as a plain integer with no unit.
        tv_human_price.setText(mPriceLast + "");
    }

    /**
     * Stores the index and selects exactly one of the three count views. A position outside 0 to 2
     * stores the index but changes no selection.
     */
    private void setHumanSelected(int position) {
        mHumanIndex = position;
        if (position == 0) {
            tv_human_thirty.setSelected(true);
            tv_human_fifty.setSelected(false);
            tv_human_hundred.setSelected(false);
        } else if (position == 1) {
            tv_human_thirty.setSelected(false);
            tv_human_fifty.setSelected(true);
            tv_human_hundred.setSelected(false);
        } else if (position == 2) {
            tv_human_thirty.setSelected(false);
            tv_human_fifty.setSelected(false);
            tv_human_hundred.setSelected(true);
        }
    }

    /**
     * Same as setHumanSelected, but for the three hour views and mTimeIndex.
     */
    private void setTimeSelected(int position) {
        mTimeIndex = position;
        if (position == 0) {
            tv_hour_one.setSelected(true);
            tv_hour_three.setSelected(false);
            tv_hour_six.setSelected(false);
        } else if (position == 1) {
            tv_hour_one.setSelected(false);
            tv_hour_three.setSelected(true);
            tv_hour_six.setSelected(false);
        } else if (position == 2) {
            tv_hour_one.setSelected(false);
            tv_hour_three.setSelected(false);
            tv_hour_six.setSelected(true);
        }
    }

    /**
     * Builds the renewal dialog, showing one option row per price entry in list order. The row
     * views and the confirm button are routed to onClick.
     */
    private void goToContinuingHouse(GetRoomPriceReturnBean getRoomPriceReturnBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_house_continuing, null);
        mLllyHouseContinuing = (LinearLayout) view.findViewById(R.id.lly_house_continuing);
        mLlyHouseOne = (LinearLayout) view.findViewById(R.id.lly_house_one);
        mLlyHouseThree = (LinearLayout) view.findViewById(R.id.lly_house_three);
        mLlyHouseSex = (LinearLayout) view.findViewById(R.id.lly_house_six);
        mTvHouseContinuing = (TextView) view.findViewById(R.id.tv_house_continuing);
        mMonthFirst = (TextView) view.findViewById(R.id.tv_month_first);
        mPriceFirst = (TextView) view.findViewById(R.id.tv_price_first);
        mMonthSecond = (TextView) view.findViewById(R.id.tv_month_second);
        mPriceSecond = (TextView) view.findViewById(R.id.tv_price_second);
        mMonthThird = (TextView) view.findViewById(R.id.tv_month_third);
        mPriceThird = (TextView) view.findViewById(R.id.tv_price_third);

        // One to three entries show that many rows; any other size, including zero or more than
        // three, hides all three rows.
        if (getRoomPriceReturnBean.mList.size() == 3) {
            mLlyHouseSex.setVisibility(View.VISIBLE);
            mLlyHouseThree.setVisibility(View.VISIBLE);
            mLlyHouseOne.setVisibility(View.VISIBLE);

            mMonthFirst.setText(getRoomPriceReturnBean.mList.get(0).mTime + "个月");
            mPriceFirst.setText(getRoomPriceReturnBean.mList.get(0).mPrice + "");
            mMonthSecond.setText(getRoomPriceReturnBean.mList.get(1).mTime + "个月");
            mPriceSecond.setText(getRoomPriceReturnBean.mList.get(1).mPrice + "");
            mMonthThird.setText(getRoomPriceReturnBean.mList.get(2).mTime + "个月");
            mPriceThird.setText(getRoomPriceReturnBean.mList.get(2).mPrice + "");
        } else if (getRoomPriceReturnBean.mList.size() == 2) {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.VISIBLE);
            mLlyHouseOne.setVisibility(View.VISIBLE);

            mMonthFirst.setText(getRoomPriceReturnBean.mList.get(0).mTime + "个月");
            mPriceFirst.setText(getRoomPriceReturnBean.mList.get(0).mPrice + "");
            mMonthSecond.setText(getRoomPriceReturnBean.mList.get(1).mTime + "个月");
            mPriceSecond.setText(getRoomPriceReturnBean.mList.get(1).mPrice + "");
        } else if (getRoomPriceReturnBean.mList.size() == 1) {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.GONE);
            mLlyHouseOne.setVisibility(View.VISIBLE);

            mMonthFirst.setText(getRoomPriceReturnBean.mList.get(0).mTime + "个月");
            mPriceFirst.setText(getRoomPriceReturnBean.mList.get(0).mPrice + "");
        } else {
            // With every row hidden, the confirm button still works, and goToContinuing returns
            // early on an empty list.
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.GONE);
            mLlyHouseOne.setVisibility(View.GONE);
        }
        // The first option is preselected each time the dialog opens.
        setHouseTime(1);
        // The listeners are set even on hidden rows; hidden views can't be tapped.
        mLlyHouseOne.setOnClickListener(this);
        mLlyHouseThree.setOnClickListener(this);
        mLlyHouseSex.setOnClickListener(this);
        mTvHouseContinuing.setOnClickListener(this);
        // No close button is wired here; the dialog closes on an outside touch or after createRoom
        // succeeds.
        mHouseContinuingDialog = new CommonDialog.Builder(this).cancelTouchout(true)
                .style(R.style.MyDialog)
                .view(view)
                .widthDimenRes(R.dimen.dp_300)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        mHouseContinuingDialog.show();
    }

    /**
     * Stores the position and highlights one row: 1 selects the first, 2 the second, and any other
     * value the third.
     */
    private void setHouseTime(int position) {
        mPriceIndex = position;
        if (position == 1) {
            mLlyHouseOne.setSelected(true);
            mLlyHouseThree.setSelected(false);
            mLlyHouseSex.setSelected(false);
        } else if (position == 2) {
            mLlyHouseOne.setSelected(false);
            mLlyHouseThree.setSelected(true);
            mLlyHouseSex.setSelected(false);
        } else {
            // This branch also covers positions other than 1 to 3, while mPriceIndex keeps the raw
            // value.
            mLlyHouseOne.setSelected(false);
            mLlyHouseThree.setSelected(false);
            mLlyHouseSex.setSelected(true);
        }
    }

    /**
     * Sends the renewal for the chosen option if the cached balance covers its price; otherwise it
     * shows a low-balance toast.
     */
    private void goToContinuing() {
        int id = 0;
        int time = 0;
        int price = 0;
        // An empty price list sends nothing and shows nothing.
        if (mGetRoomPriceReturnBean.mList.isEmpty()) {
            return;
        }
        // mPriceIndex is one-based, so option 2 reads mList.get(1).
        if (mPriceIndex == 1) {
            id = mGetRoomPriceReturnBean.mList.get(0).mId;
            time = mGetRoomPriceReturnBean.mList.get(0).mTime;
            price = mGetRoomPriceReturnBean.mList.get(0).mPrice;
        } else if (mPriceIndex == 2) {
            id = mGetRoomPriceReturnBean.mList.get(1).mId;
            time = mGetRoomPriceReturnBean.mList.get(1).mTime;
            price = mGetRoomPriceReturnBean.mList.get(1).mPrice;
        } else if (mPriceIndex == 3) {
            id = mGetRoomPriceReturnBean.mList.get(2).mId;
            time = mGetRoomPriceReturnBean.mList.get(2).mTime;
            price = mGetRoomPriceReturnBean.mList.get(2).mPrice;
        }
        // Equal balance and price is enough.
        if (mGetRoomPriceReturnBean.mMoney >= price) {
            // Passes the room's name, the user id from preferences (0 if missing), the option's
            // id, price and months, and the room's own id.
            mCreateRoomPresenter.createRoom(mGetRoomInfoReturnBean.mName, PreferencesUtils.getInt(this, "ID", 0),
                    "", id, price, time,
                    2, mGetRoomInfoReturnBean.mId);
        } else {
            ToastUtils.showShort(this, "K币余额不足 ....");
        }
    }

    /**
     * Renewal succeeded: it closes the dialog and moves the shown deadline forward by the chosen
     * number of months.
     */
    @Override
    public void createRoom(GetMyRoomReturnBean.ListBean listBean) {
        loadingDismiss();
        mHouseContinuingDialog.dismiss();
        //续房成功
        int time = mGetRoomPriceReturnBean.mList.get(0).mTime;
        // Uses the same index mapping as goToContinuing, so the months added match the option that
        // was sent.
        if (mPriceIndex == 1) {
            time = mGetRoomPriceReturnBean.mList.get(0).mTime;
        } else if (mPriceIndex == 2) {
            time = mGetRoomPriceReturnBean.mList.get(1).mTime;
        } else if (mPriceIndex == 3) {
            time = mGetRoomPriceReturnBean.mList.get(2).mTime;
        }
        // Only the displayed text changes; mDeadline in the cached room info keeps its old value.
        String mTimeLimited = mTvHouseTimeLimited.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Adding months with Calendar clamps the day to the end of a shorter month, so a date
            // on the 31st moves to the target month's last day.
            Date date = sdf.parse(mTimeLimited);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, time);
            String returnStr = sdf.format(calendar.getTime());
            mTvHouseTimeLimited.setText(returnStr);
        } catch (ParseException e) {
            // If the text does not parse, the deadline stays as it was, but the success toast
            // below still shows.
            e.printStackTrace();
        }
        // The success toast shows whether or not the date could be updated.
        ToastUtils.showShort(this, "续房成功");
    }

    /**
     * Extend succeeded: it closes the capacity dialog and updates the cached balance, limit and
     * row text.
     */
    @Override
    public void extendRoom(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        mCommonDialogHumanNumber.dismiss();
        ToastUtils.showShort(this, "房间扩充成功");
        // Keeps the cached balance in step with what was just spent.
        mGetRoomPriceReturnBean.mMoney = mGetRoomPriceReturnBean.mMoney - mPriceLast;
        // mHumanIndex still holds the count that was chosen when okay was tapped, so the row shows
        // that value as the new limit.
        mGetRoomInfoReturnBean.mLimitPeople = num.get(mHumanIndex);
        mTvHouseHumanNumber.setText("0" + "/" + mGetRoomInfoReturnBean.mLimitPeople);
    }
}
