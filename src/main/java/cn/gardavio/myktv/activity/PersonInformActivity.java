/*
 * Shows the signed-in user's profile, read from a serialized bean in the "ME_PERSON_INFO" extra,
 * and lets the user edit avatar, nickname, gender, location and signature, then sends only the
 * changed fields to the server. initData stores each field's starting value in the "First" fields.
 * The edit dialogs write new values into the on-screen views, except gender, which goes to
 * mGender, and the avatar, which goes to mFileFirst and mUpdatePicFirst. save reads these back
 * into the "Second" fields, compares the two sets, and passes multipart parts to
 * UpdateUserInfoPresenter. The presenter answers through onRequestStart, updateUserInfo and
 * onFailure. On success the new values become the baseline.
 */
package cn.gardavio.myktv.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpdateUserInfoView;
import cn.gardavio.myktv.mvp.presnenters.impl.UpdateUserInfoPresenter;
import cn.gardavio.myktv.utils.NameLengthFilter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.wheel.LocationWheelUtils;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.zyyoona7.wheel.WheelView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息 (编辑) 页面
 */

public class PersonInformActivity extends BaseActivity implements View.OnClickListener, WheelView.OnWheelChangedListener, IUpdateUserInfoView {

    /**
     * ButterKnife.bind in onCreate fills these view fields; they are null before that call.
     */
    @BindView(R.id.rly_mine_head) //头像
    RelativeLayout mRlyMineAwayHead;
    @BindView(R.id.cl_img)
    CircleImageView mClImg; //头像
    @BindView(R.id.iv_mine_away_head)
    ImageView mIvMineAwayHead; //头像 下一级箭头

    @BindView(R.id.iv_mine_away_nickname) //昵称
    ImageView mIvMineAwayNickname; //昵称 下一级箭头
    @BindView(R.id.tv_mine_nickname)
    TextView mTvMineNickname; //昵称
    @BindView(R.id.rly_mine_nickname)
    RelativeLayout mRlyMineNickname;

    @BindView(R.id.iv_mine_away_sex) //性别
    ImageView mIvMineAwaySex; //性别 下一级箭头
    @BindView(R.id.iv_mine_sex)
    ImageView mIvMineSex; //性别
    @BindView(R.id.rly_mine_sex)
    RelativeLayout mRlyMineSex;

    @BindView(R.id.iv_mine_away_location) //所在地
    ImageView mIvMineAwayLocation; //所在地 下一级箭头
    @BindView(R.id.tv_mine_location)
    TextView mTvMineLocation;//所在地
    @BindView(R.id.rly_mine_location)
    RelativeLayout mRlyMineLocation;

    @BindView(R.id.tv_mine_grade)
    TextView mTvMineGrade; //等级

    @BindView(R.id.tv_mine_away_signed)
    TextView mTvMineAwaySigned; //个性签名
    @BindView(R.id.tv_mine_signed)
    TextView mTvMineSigned; //个性签名      
    @BindView(R.id.rly_mine_signed)
    RelativeLayout mRlyMineSigned;

    @BindView(R.id.rly_mine_gift_inform) //礼物记录
    RelativeLayout mRlyMineGiftInform;

    @BindView(R.id.rly_mine_verify) //实名认证
    RelativeLayout mRlyMineVerify;

    @BindView(R.id.iv_mine_back) //返回图片
    ImageView mIvMineBack;

    @BindView(R.id.tv_mine_id) //ID
    TextView mTvMineId;

    @BindView(R.id.tv_mine_popular) //人气值
    TextView mTvMinePopular;

    @BindView(R.id.tv_mine_send) //贡献值
    TextView mTvMineSend;

    @BindView(R.id.tv_mine_receive) //魅力值
    TextView mTvMineReceive;

    @BindView(R.id.tv_mine_broadcaster) //播唱量
    TextView mTvMineBroadcaster;
    @BindView(R.id.tv_mine_save)
    TextView mTvMineSave; //保存 


    /**
     * Snapshot taken from the launching Intent and never updated here, so the level and the
     * counters keep the values they had at launch.
     */
    private GetUserBasicReturnBean mGetUserBasicReturnBean; //个人信息

    /**
     * Replaced each time commonSelector runs; the confirm and cancel listeners dismiss whichever
     * dialog this field holds at that moment.
     */
    private CommonDialog mNicknameDialog; //输入昵称或签名的 Dialog
    /**
     * 1 means male and 2 means female, as sexSelector maps them. onCreate overwrites this from the
     * bean, so the default applies only until then.
     */
    private int mGender = 1; //性别 默认是：男
    /**
     * Passed to the image picker and matched again in onActivityResult.
     */
    private int mRequestCodeHead = 101; //头像

    /**
     * Each First/Second pair holds the baseline and the value read at save time; save sends a
     * field only when the pair differs.
     */
    private String mNicknameFirst; //昵称
    private String mNicknameSecond;
    private int mGenderFirst; //性别
    private int mGenderSecond;
    private String mLocationFirst; //所在地
    private String mLocationSecond;
    private String mSignedFirst; //签名
    private String mSignedSecond;
    private File mFileFirst; //头像图片文件
    /**
     * Set to 1 once a picture is picked and reset to -1 after a successful update, so the same
     * file is not uploaded twice.
     */
    private int mUpdatePicFirst = -1; //头像图片是否更改
    private boolean mChangeGender = false; //性别是否改变

    /**
     * Attached in onCreate and detached in onDestroy.
     */
    private UpdateUserInfoPresenter mUpdateUserInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_inform);
        ButterKnife.bind(this);
        // Must be attached before any save, because save calls the presenter directly.
        mUpdateUserInfoPresenter = new UpdateUserInfoPresenter();
        mUpdateUserInfoPresenter.onViewAttached(this);

        // The launcher must supply this extra, since the next line reads a field from it at once.
        mGetUserBasicReturnBean = (GetUserBasicReturnBean) getIntent().getSerializableExtra("ME_PERSON_INFO");
        // Seeds the sex dialog's preselected item and the value that save compares against.
        mGender = mGetUserBasicReturnBean.mGender;

        initView();
    }

    /**
     * 初始化页面控件 点击事件
     */
    private void initView() {
        // Data is filled before the listeners are attached, so the baselines exist before any edit
        // can run.
        initData();

        mIvMineBack.setOnClickListener(this);
        mTvMineSave.setOnClickListener(this);
        mRlyMineAwayHead.setOnClickListener(this);
        mRlyMineNickname.setOnClickListener(this);
        mRlyMineSex.setOnClickListener(this);
        mRlyMineLocation.setOnClickListener(this);
        mRlyMineSigned.setOnClickListener(this);
        mRlyMineVerify.setOnClickListener(this);
        mRlyMineGiftInform.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The gender chooses the fallback icon that is passed along with the picture.
        HeadVipLevelUtils.newInstance().showHead(PersonInformActivity.this, //头像
                mGetUserBasicReturnBean.mPicture,
                mGetUserBasicReturnBean.mGender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female,
                mClImg);

        mNicknameFirst = mGetUserBasicReturnBean.mName; //昵称
        mTvMineNickname.setText(mNicknameFirst);

        // Prefixing "" makes the value a String, so the CharSequence overload of setText runs
        // instead of the int resource-id one.
        mTvMineId.setText("" + mGetUserBasicReturnBean.mShowId); //ID

        mGenderFirst = mGetUserBasicReturnBean.mGender;//性别
        RequestBuilder<Drawable> requestBuilder = Glide.with(PersonInformActivity.this)
                .load(mGenderFirst == 1 ? R.mipmap.icon_male_mark : R.mipmap.icon_female_mark)
                .override(ScreenUtil.dp2px(this, 21), ScreenUtil.dp2px(PersonInformActivity.this, 21));
        requestBuilder.into(mIvMineSex);

        mLocationFirst = mGetUserBasicReturnBean.mLocation; //所在地
        mTvMineLocation.setText(mLocationFirst);

        mTvMineGrade.setText("LV." + mGetUserBasicReturnBean.mLevel); //等级 

        mSignedFirst = mGetUserBasicReturnBean.mStyle; //个性签名
        // An empty or null signature shows a placeholder; save maps that exact text back to "".
        mTvMineSigned.setText(TextUtils.isEmpty(mSignedFirst) ? "暂无签名" : mSignedFirst);

        mTvMinePopular.setText("" + mGetUserBasicReturnBean.mHot); //人气值

        mTvMineSend.setText("" + mGetUserBasicReturnBean.mSendNum); //贡献值

        mTvMineReceive.setText("" + mGetUserBasicReturnBean.mReceiveNum); //魅力值

        mTvMineBroadcaster.setText("" + mGetUserBasicReturnBean.mSingNum); //播唱量
    }

    @Override
    public void onClick(View v) {
        // Each row opens its own editor. Edits change only views and fields until Save is tapped.
        switch (v.getId()) {
            case R.id.iv_mine_back: //返回
                finish();
                break;
            case R.id.tv_mine_save: //保存

                save();

                break;
            case R.id.rly_mine_head: //头像
                headSelector();
                break;
            case R.id.rly_mine_nickname: //昵称
                nicknameSelector();
                break;
            case R.id.rly_mine_sex: //性别
                sexSelector();
                break;
            case R.id.rly_mine_location: //所在地
                // A new wheel helper is created on each tap. The chosen location only updates the
                // label, and save reads that label to detect a change.
                LocationWheelUtils wheelUtils = LocationWheelUtils.newInstance();
                wheelUtils.init(PersonInformActivity.this);
                wheelUtils.locationSelector(PersonInformActivity.this);
                wheelUtils.setOnYesListener(new LocationWheelUtils.OnYesListener() {
                    @Override
                    public void load(String location) {
                        mTvMineLocation.setText(location);
                    }
                });
                break;
            case R.id.rly_mine_signed: //个性签名
                signedSelector();
                break;
            case R.id.rly_mine_verify: //实名认证
                verifySelector();
                break;
            case R.id.rly_mine_gift_inform: //礼物记录
                giftInformSelector();
                break;
        }
    }

    /**
     * Builds a multipart form that holds only the fields differing from their baselines, plus the
     * stored user ID, and passes its parts to the presenter. If nothing changed, it shows a toast
     * instead. Example: if the nickname was changed from "A" to "B" and nothing else, the parts
     * are name=B and id=<stored ID>.
     */
    private void save() {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        boolean isChange = false; //标记是否有变化
        // The avatar goes in the "pictureFile" part, typed image/jpg and named after the file.
        if (mUpdatePicFirst == 1) { //头像
            RequestBody filBody = RequestBody.create(MediaType.parse("image/jpg"), mFileFirst);
            builder.addFormDataPart("pictureFile", mFileFirst.getName(), filBody); //第二个参数文件名
            isChange = true;
        }
        mNicknameSecond = mTvMineNickname.getText().toString(); //昵称
        mGenderSecond = mGender; //性别
        mLocationSecond = mTvMineLocation.getText().toString(); //所在地
        // The placeholder label becomes "", so an unset signature counts as empty here.
        mSignedSecond = "暂无签名".equals(mTvMineSigned.getText().toString()) ? "" : mTvMineSigned.getText().toString(); //签名
        //昵称
        if (!TextUtils.isEmpty(mNicknameSecond) && !mNicknameFirst.equals(mNicknameSecond)) {
            builder.addFormDataPart("name", mNicknameSecond);
            isChange = true;
        }
        //性别
        if (mGenderFirst != mGenderSecond) {
            builder.addFormDataPart("gender", mGenderSecond + "");
            isChange = true;
        }
        //所在地
        if (!TextUtils.isEmpty(mLocationSecond) && !mLocationFirst.equals(mLocationSecond)) {
            builder.addFormDataPart("location", mLocationSecond);
            isChange = true;
        }
        //签名
        if (!TextUtils.isEmpty(mSignedSecond) && !mSignedSecond.equals(mSignedFirst)) {
            builder.addFormDataPart("style", mSignedSecond);
            isChange = true;
        }

        // The id part is added only when at least one other part was added.
        if (isChange) { //有改变 执行修改操作
            //id
            builder.addFormDataPart("id", PreferencesUtils.getInt(PersonInformActivity.this, "ID") + "");
            // Only the parts reach the presenter; the built body itself is not passed on.
            List<MultipartBody.Part> parts = builder.build().parts();
            mUpdateUserInfoPresenter.updateUserInfo(parts);
        } else {
            ToastUtils.showShort(PersonInformActivity.this, "个人信息 没有变化 ....");
        }
    }

    /**
     * 礼物记录
     */
    private void giftInformSelector() {
        startActivity(new Intent(PersonInformActivity.this, GiftMineActivity.class));
    }

    /**
     * 实名认证
     */
    private void verifySelector() {
        Toast.makeText(PersonInformActivity.this, "静待 实名认证...", Toast.LENGTH_SHORT).show();
    }

    /**
     * 个性签名
     */
    private void signedSelector() {
        // The signature is capped at 80 by NameLengthFilter. The dialog starts empty when the
        // label equals the mine_signed_no string.
        commonSelector("请填写个性签名", 80,
                mTvMineSigned.getText().toString().equals(getString(R.string.mine_signed_no)) ? "" : mTvMineSigned.getText().toString(),
                mTvMineSigned);
    }

    /**
     * 昵称选择
     */
    private void nicknameSelector() {
        // The nickname is capped at 12 by NameLengthFilter.
        commonSelector("请填写昵称", 12, mTvMineNickname.getText().toString(), mTvMineNickname);
    }

    /**
     * 性别选择
     */
    private void sexSelector() {
        // Item 0 maps to gender 1 and item 1 to gender 2. The preselected item follows the current
        // mGender.
        final String[] items = {"男", "女"};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle("请选择性别");
        alertDialog.setSingleChoiceItems(items, (mGender == 1) ? 0 : 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(PersonInformActivity.this)
                        .load(which == 0 ? R.mipmap.icon_male_mark : R.mipmap.icon_female_mark)
                        .error(R.mipmap.icon_female_mark)
                        .placeholder(R.mipmap.icon_female_mark);
                requestBuilder.into(mIvMineSex);
                // Only mGender changes here. mGenderFirst keeps the old value until a successful
                // update, so save can tell the difference.
                mGender = (which == 0) ? 1 : 2;
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * 签名、昵称 输入Dialog 
     */
    private void commonSelector(String nicknameTitle, int textLength, String nickname, TextView tv) {
        // Shows an edit dialog titled nicknameTitle, prefilled with nickname and limited by
        // NameLengthFilter(textLength). On confirm, non-blank input is trimmed and written to tv;
        // cancel leaves tv as it was.
        View view = LayoutInflater.from(PersonInformActivity.this).inflate(R.layout.dialog_editor_common, null);
        TextView mTvNickname = (TextView) view.findViewById(R.id.tv_mine_nickname);
        final EditText mEtNickname = (EditText) view.findViewById(R.id.et_mine_nickname);
        mTvNickname.setText(nicknameTitle);
        if (!TextUtils.isEmpty(nickname)) {
            mEtNickname.setText(nickname);
            // Puts the cursor after the prefilled text.
            mEtNickname.setSelection(nickname.length());
        }
        // setFilters replaces any input filters the layout declared.
        mEtNickname.setFilters(new InputFilter[]{new NameLengthFilter(textLength)});

        mNicknameDialog = new CommonDialog.Builder(PersonInformActivity.this)
                .cancelTouchout(true)
                .view(view).style(R.style.MyDialog).widthDimenRes(R.dimen.dp_300).heightDimenRes(R.dimen.dp_175)
                .addViewOnclick(R.id.tv_mine_yes, new View.OnClickListener() { //是
                    @Override
                    public void onClick(View v) {
                        String nickNameContent = mEtNickname.getText().toString();
                        // Whitespace-only input such as "   " trims to empty and leaves the old
                        // text in place.
                        if (!TextUtils.isEmpty(nickNameContent) && !TextUtils.isEmpty(nickNameContent.trim())) {
                            tv.setText(nickNameContent.trim());
                        }
                        mNicknameDialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_mine_no, new View.OnClickListener() { //否
                    @Override
                    public void onClick(View v) {
                        mNicknameDialog.dismiss();
                    }
                }).build();
        mNicknameDialog.show();
    }

    /**
     * 头像 选择
     */
    private void headSelector() {
        //Glide 加载图片简单用法
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };
        // Registered before toListActivity, so the picker loads its images through Glide.
        ISNav.getInstance().init(imageLoader); //设置我们加载图片的方式

        // Opens a single-select picker with a 1:1 crop at 200x200 and a camera button. The result
        // comes back to onActivityResult under mRequestCodeHead.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)// 是否多选
                .rememberSelected(false)// 是否记住上次选中记录
                .btnBgColor(Color.GRAY)// 设置按钮背景颜色
                .btnTextColor(Color.BLUE)// 设置按钮文字颜色
                .statusBarColor(Color.parseColor("#3a90fd"))// 设置状态栏颜色
                .backResId(R.mipmap.icon_back)// 设置返回键图片
                .title("图片")// 设置标题
                .titleColor(Color.WHITE)// 设置标题文字颜色
                .titleBgColor(Color.parseColor("#3a90fd"))// 设置标题栏颜色
                .cropSize(1, 1, 200, 200) //图片裁切
                .needCrop(true)// 是否需要裁剪
                .needCamera(true)// 是否需要显示相机按钮
                .maxNum(9)// 最大选择图片数量
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(PersonInformActivity.this, config, mRequestCodeHead);
    }


    /**
     * Acts only on the avatar request when it returns RESULT_OK with data. It previews the
     * returned path in the avatar view and records it as the file to upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mRequestCodeHead && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // 只取第一张图片
            for (String path : pathList) {
                Log.e("2425", "path:" + path);
                RequestBuilder<Drawable> requestBuilder = Glide.with(PersonInformActivity.this)
                        .load(path)
                        .error(R.mipmap.jiazaishibai)
                        .placeholder(R.mipmap.morenfangjiantupian);
                requestBuilder.into(mClImg);
                mUpdatePicFirst = 1;
                mFileFirst = new File(path);

                return;
            }
        }
    }

    /**
     * These wheel callbacks do nothing, and onWheelSelected only logs the position.
     */
    @Override
    public void onWheelScrollStateChanged(int state) {
    }

    @Override
    public void onWheelScroll(int scrolledOffset) {
    }

    @Override
    public void onWheelItemChanged(int oldPosition, int newPosition) {
    }

    @Override
    public void onWheelSelected(int position) {
        Log.e("2425", "onWheelSelected....position:" + position);

    }

    /**
     * Hides the loading view, then makes each saved value the new baseline and clears the avatar
     * flag, so an immediate second save finds no change.
     */
    @Override
    public void updateUserInfo(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        ToastUtils.showShort(PersonInformActivity.this, "个人信息修改成功");

        mUpdatePicFirst = -1; //头像还原
        mNicknameFirst = mNicknameSecond; //昵称 最新数据保存
        mLocationFirst = mLocationSecond; //所在地 最新数据保存
        mSignedFirst = mSignedSecond; //签名 最新数据保存

        mGenderFirst = mGenderSecond; //性别
        int gender = PreferencesUtils.getInt(PersonInformActivity.this, "GENDER");
        // The stored GENDER preference is written only when it differs from the current choice.
        if (gender != mGender) { //更改性别
            PreferencesUtils.putInt(PersonInformActivity.this, "GENDER", mGender);
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    /**
     * A session-expired message sends the user to login. A null message or a host lookup failure
     * shows a network error toast. Any other message is shown as it is.
     */
    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();
        if ("登录已失效,请重新登录.".equals(throwable.getMessage())) {
            goToLogining();
        } else if (throwable.getMessage() == null || throwable.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(PersonInformActivity.this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(PersonInformActivity.this, throwable.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before the presenter was created.
        if (mUpdateUserInfoPresenter != null) {
            mUpdateUserInfoPresenter.onViewDetached();
        }
    }
}
