/*
 * Builds the current user's profile page as a Fragment that also serves as the view for four
 * presenters: basic user info, user info update, hall ads and marriage status. onCreateView binds
 * the layout, attaches the presenters and asks once for the top ad banner. onResume then asks for
 * the user's basic data by the ID stored in preferences, and getUserBasic fills the header, level,
 * VIP badge and counters from the reply. The loading indicator opened by onRequestStart is closed
 * through dealLoading, onFailure, updateUserInfo or getMarriage. Tapping the avatar opens an image
 * picker whose result is uploaded as a multipart form and then shown from the local file.
 */
package cn.gardavio.myktv.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.ActionActivity;
import cn.gardavio.myktv.activity.BuyFirstActivity;
import cn.gardavio.myktv.activity.FriendsActivity;
import cn.gardavio.myktv.activity.GiftMineActivity;
import cn.gardavio.myktv.activity.HouseMyActivity;
import cn.gardavio.myktv.activity.LoveResultActivity;
import cn.gardavio.myktv.activity.MeSeenActivity;
import cn.gardavio.myktv.activity.MedalActivity;
import cn.gardavio.myktv.activity.PersonInformActivity;
import cn.gardavio.myktv.activity.RechargeActivity;
import cn.gardavio.myktv.activity.SettingActivity;
import cn.gardavio.myktv.activity.VipActivity;
import cn.gardavio.myktv.activity.WalletActivity;
import cn.gardavio.myktv.activity.WebViewActivity;
import cn.gardavio.myktv.activity.WooerActivity;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.GetMarriageReturnBean;
import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;
import cn.gardavio.myktv.mvp.entity.HallAdReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomHotReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMarriageView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserBasicView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IHallView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpdateUserInfoView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetMarriagePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetUserBasicPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.HallPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpdateUserInfoPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.CycleViewPager;
import cn.gardavio.myktv.widget.StickyScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我
 */
public class MeFragment extends BaseFragment implements
        View.OnClickListener, IGetUserBasicView, IUpdateUserInfoView, IHallView, IGetMarriageView {

    /**
     * Log tag used when printing each picked image path in onActivityResult.
     */
    public static final String TAG = "2425";

    /**
     * Views below are filled in by ButterKnife.bind in onCreateView and released by unbind in
     * onDestroyView, so they can only be touched between those two calls.
     */
    @BindView(R.id.iv_fragment_me_into) ImageView mIvFragmentMeInto;
    @BindView(R.id.lly_fragment_me_fans) LinearLayout mLlyFragmentMeFans;
    @BindView(R.id.lly_fragment_me_attentions) LinearLayout mLlyFragmentMeAttentions;
    @BindView(R.id.rly_fragment_me_found) RelativeLayout mRlyFragmentMeFound;
    @BindView(R.id.lly_fragment_me_kmoney) LinearLayout mLlyFragmentMeKmoney;
    @BindView(R.id.lly_fragment_me_vip) LinearLayout mLlyFragmentMeVip;
    @BindView(R.id.lly_fragment_me_wallet) LinearLayout mLlyFragmentMeWallet;
    @BindView(R.id.lly_fragment_me_housemoney) LinearLayout mLlyFragmentMeHousemoney;
    @BindView(R.id.lly_fragment_me_friend) LinearLayout mLlyFragmentMeFriend;
    @BindView(R.id.lly_fragment_me_house) LinearLayout mLlyFragmentMeHouse;
    @BindView(R.id.lly_fragment_me_couple) LinearLayout mLlyFragmentMeCouple;
    @BindView(R.id.lly_fragment_me_action) LinearLayout mLlyFragmentMeAction;
    @BindView(R.id.lly_fragment_me_honour) LinearLayout mLlyFragmentMeHonour;
    @BindView(R.id.lly_fragment_me_dress) LinearLayout mLlyFragmentMeDress;
    @BindView(R.id.iv_me_head) CircleImageView mIvMeHead;
    @BindView(R.id.tv_fragment_me_gift_message) TextView mTvFragmentMeGiftMessage;
    @BindView(R.id.tv_fragment_me_customer) TextView mTvFragmentMeCustomer;
    @BindView(R.id.tv_fragment_me_setting) TextView mTvFragmentMeSetting;
    @BindView(R.id.tv_fragment_me_show) TextView mTvFragmentMeShow;
    @BindView(R.id.tv_fragment_me_medal) TextView mTvFragmentMeMedal;
    @BindView(R.id.tv_fragment_me_id) TextView mTvFragmentMeId;
    @BindView(R.id.tv_fragment_me_location) TextView mTvFragmentMeLocation;
    @BindView(R.id.tv_fragment_me_signed) TextView mTvFragmentMeSigned;
    @BindView(R.id.tv_fragment_me_house) TextView mTvFragmentMeHouse;
    @BindView(R.id.tv_fragment_me_found) TextView mTvFragmentMeFound;
    @BindView(R.id.tv_fragment_me_found_number) TextView mTvFragmentMeFoundNumber;
    @BindView(R.id.tv_fragment_me_dress) TextView mTvFragmentMeDress;
    @BindView(R.id.tv_fragment_me_housemoney) TextView mTvFragmentMeHousemoney;
    @BindView(R.id.tv_fragment_me_state) TextView mTvFragmentMeState;
    @BindView(R.id.tv_fragment_me_friend) TextView mTvFragmentMeFriend;
    @BindView(R.id.tv_fragment_me_action) TextView mTvFragmentMeAction;
    @BindView(R.id.tv_fragment_me_couple) TextView mTvFragmentMeCouple;
    @BindView(R.id.tv_fragment_me_grade) TextView mTvFragmentMeGrade;
    @BindView(R.id.tv_fragment_me_honour) TextView mTvFragmentMeHonour;
    @BindView(R.id.tv_fragment_me_wallet) TextView mTvFragmentMeWallet;
    @BindView(R.id.tv_fragment_me_vip) TextView mTvFragmentMeVip;
    @BindView(R.id.tv_fragment_me_kmoney) TextView mTvFragmentMeKmoney;
    @BindView(R.id.tv_fragment_me_housemoney_number) TextView mTvFragmentMeHousemoneyNumber;
    @BindView(R.id.tv_fragment_me_kmoney_number) TextView mTvFragmentMeKmoneyNumber;
    @BindView(R.id.tv_fragment_me_fans_number) TextView mTvFragmentMeFansNumber;
    @BindView(R.id.tv_fragment_me_fans) TextView mTvFragmentMeFans;
    @BindView(R.id.tv_fragment_me_attention) TextView mTvFragmentMeAttention;
    @BindView(R.id.tv_fragment_me_attention_number) TextView mTvFragmentMeAttentionNumber;
    @BindView(R.id.tv_fragment_me_level) TextView mTvFragmentMeLevel;

    @BindView(R.id.iv_pendant1) ImageView mIvPendant1;
    @BindView(R.id.iv_pendant2) ImageView mIvPendant2;
    @BindView(R.id.iv_pendant3) ImageView mIvPendant3;
    @BindView(R.id.iv_pendant4) ImageView mIvPendant4;
    @BindView(R.id.iv_pendant5) ImageView mIvPendant5;
    @BindView(R.id.iv_pendant6) ImageView mIvPendant6;
    @BindView(R.id.iv_pendant7) ImageView mIvPendant7;
    @BindView(R.id.iv_pendant8) ImageView mIvPendant8;
    @BindView(R.id.iv_pendant9) ImageView mIvPendant9;
    @BindView(R.id.iv_pendant10) ImageView mIvPendant10;

    @BindView(R.id.iv_fragment_me_gender) ImageView mIvFragmentMeGender;
    /**
     * Carousel that showAdv fills with one page per ad from the hallAd reply.
     */
    @BindView(R.id.img_hot_activity) CycleViewPager mImgHotActivity;

    @BindView(R.id.iv_fragment_me_background) ImageView mIvFragmentMeBackground;
    @BindView(R.id.scroll_view) StickyScrollView mScrollView;

    @BindView(R.id.lly_fragment_me_grade) LinearLayout mLlyFragmentMeGrade;
    @BindView(R.id.lly_fragment_me_state) LinearLayout mLlyFragmentMeState;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds it and sets it to null, and the
     * null check there covers a view that was never bound.
     */
    private Unbinder unbinder;
    /**
     * Each presenter is created and attached with this fragment as its view in initData and
     * detached in onDestroyView; its replies arrive through the matching interface methods below.
     */
    private GetUserBasicPresenter mGetUserBasicPresenter;
    private UpdateUserInfoPresenter mUpdateUserInfoPresenter;
    private HallPresenter mHallPresenter;
    private GetMarriagePresenter mGetMarriagePresenter;

    /**
     * Takes no arguments bundle; the fragment reads what it needs from PreferencesUtils and from
     * presenter replies.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    /**
     * Inflates without attaching to the container, because the fragment system adds the returned
     * view itself. ButterKnife.bind must run before initData and initView: initView sets listeners
     * on bound views, and the hallAd reply handled by showAdv writes into the bound carousel.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    /**
     * Each presenter is attached before any request goes through it. Only the hall presenter sends
     * a request here; the profile request waits for onResume.
     */
    private void initData() {
        mGetUserBasicPresenter = new GetUserBasicPresenter();
        mGetUserBasicPresenter.onViewAttached(this);
        mUpdateUserInfoPresenter = new UpdateUserInfoPresenter();
        mUpdateUserInfoPresenter.onViewAttached(this);
        mHallPresenter = new HallPresenter();
        mHallPresenter.onViewAttached(this);
        mGetMarriagePresenter = new GetMarriagePresenter();
        mGetMarriagePresenter.onViewAttached(this);

        mTypeCurrent = mTypeTop;
        // The ad banner is requested only until the first hallAd response sets isFirst to 1. These
        // fields belong to the fragment, not the view, so onDestroyView resets isFirst and a new
        // view sends the request again.
        if (isFirst == -1) {
            mHallPresenter.hallAd(TYPE_TOP);
        }
    }

    /**
     * Sends every clickable area to the single onClick below, which dispatches on the view id; a
     * bound view that is not registered here never reaches onClick.
     */
    private void initView() {
        mIvMeHead.setOnClickListener(this);
        mIvFragmentMeInto.setOnClickListener(this);
        mLlyFragmentMeFans.setOnClickListener(this);
        mLlyFragmentMeAttentions.setOnClickListener(this);
        mLlyFragmentMeKmoney.setOnClickListener(this);
        mLlyFragmentMeVip.setOnClickListener(this);
        mLlyFragmentMeHouse.setOnClickListener(this);
        mLlyFragmentMeWallet.setOnClickListener(this);
        mLlyFragmentMeFriend.setOnClickListener(this);
        mLlyFragmentMeCouple.setOnClickListener(this);
        mLlyFragmentMeAction.setOnClickListener(this);
        mLlyFragmentMeHonour.setOnClickListener(this);
        mRlyFragmentMeFound.setOnClickListener(this);
        mTvFragmentMeGiftMessage.setOnClickListener(this);
        mTvFragmentMeMedal.setOnClickListener(this);
        mTvFragmentMeSetting.setOnClickListener(this);
    }

    /**
     * Ad position key sent to hallAd for the top banner.
     */
    private String TYPE_TOP = "top";
    private int mTypeTop = -101;
    private int mTypeCurrent;
    /**
     * Pages of the top banner; showAdv clears and refills this same list on every call, so the
     * carousel never mixes pages from an older reply with a newer one.
     */
    private List<View> imageViewAdTopList = new ArrayList<>();
    /**
     * Builds one FrameLayout page per ad, each wrapping a FIT_XY ImageView, then hands the page
     * list to the carousel and starts it with autoplay and an indicator. Three ads give three
     * pages in reply order, and an empty list gives a carousel with no pages.
     */
    private void showAdv(CycleViewPager imgView, final List<HallAdReturnBean> mHallAdReturnBeanList,
                         List<View> imageViewList) {
        // Indicator drawable applied to the carousel after the pages are set.
        Drawable defaultDrawable = getResources().getDrawable(R.drawable.point_background);
        imageViewList.clear();
        for (int i = 0; i < mHallAdReturnBeanList.size(); i++) {
            FrameLayout layout = new FrameLayout(getActivity());
            layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView imageView = new ImageView(getActivity());
            // The image cannot take focus, but it still receives taps through the click listener
            // set below.
            imageView.setFocusableInTouchMode(false);
            imageView.setFocusable(false);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(imageView);
            // An ad without an image URL still gets a page and a click listener, just with an
            // empty image.
            if (mHallAdReturnBeanList.get(i).mImage != null) {
                // Glide.with throws on a destroyed activity, so loading is skipped if the reply
                // arrives after the activity is gone. Otherwise the placeholder shows while
                // loading, the error image shows on failure, and corners are rounded by 5 dp
                // converted to pixels.
                if (!getActivity().isDestroyed()) {
                    Glide.with(getActivity()).load(mHallAdReturnBeanList.get(i).mImage)
                            .error(R.mipmap.jiazaishibai)
                            .placeholder(R.mipmap.morenfangjiantupian)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(getActivity(), 5f))))
                            .into(imageView);
                }
            }
            imageViewList.add(layout);
            // Copy of the loop index for the listener; the position decides the target, not the ad
            // data.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad at position 1, the second page, always opens BuyFirstActivity
                    // whatever its URL. Any other position opens WebViewActivity with AD_WEBVIEW
                    // set to the position plus one and the ad's mUrl, so position 0 sends 1 and
                    // position 2 sends 3.
                    if (finalI == 1) {
                        startActivity(new Intent(getActivity(), BuyFirstActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("AD_WEBVIEW", finalI+1);
                        intent.putExtra("AD_WEBVIEW_URL", mHallAdReturnBeanList.get(finalI).mUrl);
                        startActivity(intent);
                    }
                }
            });
        }
        // Pages are set before autoplay, indicator and interval, and refreshPicViewPager runs last
        // so the carousel is refreshed once the pages and settings are in place.
        imgView.setImageViewList(imageViewList);
        imgView.setAutoPlay(true);
        imgView.setIndicatorDrawable(defaultDrawable);
        imgView.setInterval(20);
        imgView.refreshPicViewPager();

    }

    /**
     * The three counts come from the last profile snapshot, so nothing opens until getUserBasic
     * has run at least once. The from value tells FriendsActivity which list to open.
     */
    private void goToFriends(String from) {
        if (mGetUserBasicReturnBean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), FriendsActivity.class);
        intent.putExtra("FRIENDS", from);
        intent.putExtra("FRIENDS_FRIENDS_NUMBER", mGetUserBasicReturnBean.mFriend);
        intent.putExtra("FRIENDS_ATTENTIONS_NUMBER", mGetUserBasicReturnBean.mNotice);
        intent.putExtra("FRIENDS_FANS_NUMBER", mGetUserBasicReturnBean.mFan);
        startActivity(intent);
    }

    /**
     * Asks for the profile on every resume, not only the first, so the counts and VIP state are
     * reloaded when the user returns from any activity opened here. The ID is read again from
     * preferences key ID each time, and the reply lands in getUserBasic or onFailure.
     */
    @Override
    public void onResume() {
        super.onResume();
        mGetUserBasicPresenter.getUserBasic(0, PreferencesUtils.getInt(getActivity(), "ID"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        isFirst = -1;
        // Detaches each of the four presenters that initData attached; the null checks cover a
        // view destroyed before initData ran.
        if (mGetUserBasicPresenter != null) {
            mGetUserBasicPresenter.onViewDetached();
        }
        if (mUpdateUserInfoPresenter != null) {
            mUpdateUserInfoPresenter.onViewDetached();
        }
        if (mHallPresenter != null) {
            mHallPresenter.onViewDetached();
        }
        if (mGetMarriagePresenter != null) {
            mGetMarriagePresenter.onViewDetached();
        }
    }

    /**
     * Dispatches on the id of the tapped view. Most branches open an activity directly, while the
     * avatar, the fans, attention and friend rows, and the couple row go through helpers that
     * first need a profile snapshot or a server reply.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_me_head://修改头像
                goToHead();
                break;
            case R.id.iv_fragment_me_into://进入个人资料页面
                Intent intent = new Intent(getActivity(), PersonInformActivity.class);
                intent.putExtra("ME_PERSON_INFO", mGetUserBasicReturnBean);
                startActivity(intent);
                break;
            case R.id.lly_fragment_me_fans:
                goToFriends("FRIENDS_FANS");
                break;
            case R.id.lly_fragment_me_attentions:
                goToFriends("FRIENDS_ATTENTIONS");
                break;
            case R.id.rly_fragment_me_found://我见过的
                startActivity(new Intent(getActivity(), MeSeenActivity.class));
                break;

            //Vip
            case R.id.lly_fragment_me_kmoney://K币充值
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.lly_fragment_me_vip://贵族VIP
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.lly_fragment_me_wallet://我的钱包
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            //房间
            case R.id.lly_fragment_me_friend://密友
                goToFriends("FRIENDS_FRIENDS");
                break;
            case R.id.lly_fragment_me_house://我的房间
                startActivity(new Intent(getActivity(), HouseMyActivity.class));
                break;
            case R.id.lly_fragment_me_couple://情侣
                // Does not open a screen at once: it requests the marriage state, and getMarriage
                // chooses the activity from the reply.
                initCouple();
                break;
            case R.id.lly_fragment_me_action://活动
                Intent intent1 = new Intent(getActivity(), ActionActivity.class);
                intent1.putExtra("ACTION_FROM_VIP", "ACTION_FROM_VIP_BEGIN");
                startActivity(intent1);
                break;
            case R.id.lly_fragment_me_honour://荣誉殿堂
                startActivity(new Intent(getActivity(), MedalActivity.class));
                break;
            case R.id.tv_fragment_me_gift_message://礼物信息
                startActivity(new Intent(getActivity(), GiftMineActivity.class));
                break;
            case R.id.tv_fragment_me_medal://勋章
                // The honour row and the medal text both open MedalActivity.
                startActivity(new Intent(getActivity(), MedalActivity.class));
                break;
            case R.id.tv_fragment_me_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Uses the stored user ID; the reply arrives in getMarriage, or in onFailure if the request
     * fails.
     */
    private void initCouple() {
        mGetMarriagePresenter.getMarriage(PreferencesUtils.getInt(getActivity(), "ID"));
    }

    /**
     * Request code that ties the picker launched in headSelector to the result checked in
     * onActivityResult.
     */
    private int mRequestCodeHead = 101;
    private void goToHead() {
        headSelector();
    }

    /**
     * Sets up the picker with a Glide-based image loader before every launch, then starts its list
     * screen with this fragment and mRequestCodeHead. The config asks for a single image with a
     * camera entry first, cropped to a 1:1 square of 200 by 200.
     */
    private void headSelector() {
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
                // 设置 头部的按钮颜色
                .btnBgColor(Color.GRAY)
                // 设置 头部的按钮字体色
                .btnTextColor(Color.BLUE)
                // 设置 状态栏颜色
                .statusBarColor(Color.parseColor("#3a90fd"))
                // 设置返回图标
                .backResId(R.mipmap.icon_back)
                // 设置标题
                .title("图片")
                // 设置标题字体色
                .titleColor(Color.WHITE)
                // 设置头部颜色
                .titleBgColor(Color.parseColor("#3a90fd"))
                // 设置裁剪大小 needCrop 为true的时候有效
                .cropSize(1, 1, 200, 200)
                // 是否裁剪
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build();
        ISNav.getInstance().toListActivity(this, config, mRequestCodeHead);
    }

    /**
     * Acts only on a successful picker result with data, so a cancelled picker or another request
     * code is ignored. Every path in the string list under key result is passed to saveHead in
     * turn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == mRequestCodeHead && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                Log.e(TAG,"path:" + path);
                saveHead(path);
            }
        }
    }

    /**
     * Remembers the local path so updateUserInfo can show the new avatar from the file. It then
     * builds a form with the image under pictureFile, using the file's own name, and the stored
     * user ID as text under id, so an ID of 42 is sent as the string 42. Only the parts list goes
     * to the presenter.
     */
    private void saveHead(String path) {
        mPath = path;
        File file = new File(path);
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM);
        // The part is labelled image/jpg whatever format the picked file has.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("pictureFile", file.getName(), body);
        builder.addFormDataPart("id", PreferencesUtils.getInt(getActivity(), "ID") + "");
        List<okhttp3.MultipartBody.Part> parts = builder.build().parts();
        mUpdateUserInfoPresenter.updateUserInfo(parts);
    }

    /**
     * Last profile reply; goToFriends, the personal info entry and updateUserInfo read it.
     */
    private GetUserBasicReturnBean mGetUserBasicReturnBean;
    /**
     * isMe and isTop record that the profile and the banner replies arrived; dealLoading closes
     * the loading indicator only when both are set.
     */
    private boolean isMe = false;
    private boolean isTop = false;
    private int isFirst = -1;

    /**
     * Runs on every profile reply. It marks the profile as arrived, calls dealLoading, stores a
     * clone as the snapshot, writes the VIP level to preferences under USER_VIP_LEVEL, and then
     * fills the views from the reply. An empty or null signature is replaced by fixed placeholder
     * text.
     */
    @Override
    public void getUserBasic(GetUserBasicReturnBean getUserBasicReturnBean) {
        isMe = true;
        dealLoading();
        mGetUserBasicReturnBean = (GetUserBasicReturnBean) getUserBasicReturnBean.clone();
        mTvFragmentMeId.setText("ID:" + getUserBasicReturnBean.mShowId);
        mTvFragmentMeCustomer.setText(getUserBasicReturnBean.mName);
        int vipLevel = getUserBasicReturnBean.mVipLevel;
        PreferencesUtils.putInt(getActivity(), "USER_VIP_LEVEL", vipLevel);
        // The avatar is drawn by HeadVipLevelUtils with a gender default: gender 1 uses the male
        // icon and any other value the female icon. The small gender mark below follows the same
        // rule at 14 by 14 dp.
        HeadVipLevelUtils.newInstance().showHead(MeFragment.this, getUserBasicReturnBean.mPicture
                , getUserBasicReturnBean.mGender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female, mIvMeHead);
        //性别
        Glide.with(getActivity()).load(getUserBasicReturnBean.mGender == 1 ? R.mipmap.icon_male_mark : R.mipmap.icon_female_mark)
                .override(ScreenUtil.dp2px(getActivity(), 14), ScreenUtil.dp2px(getActivity(), 14))
                .into(mIvFragmentMeGender);
        //等级
        int level = getUserBasicReturnBean.mLevel;
        // Level 0 hides the badge. Otherwise the number is shown on one of four backgrounds for 1
        // to 20, 21 to 40, 41 to 60 and above 60, so level 35 gets level_20_40 and level 75 gets
        // level_60_80. A negative level shows its number with the background left as it was.
        if (level == 0) {
            mTvFragmentMeLevel.setVisibility(View.GONE);
        } else {
            mTvFragmentMeLevel.setVisibility(View.VISIBLE);
            mTvFragmentMeLevel.setText("" + level);
            if (level >= 1 && level <= 20) {
                mTvFragmentMeLevel.setBackgroundResource(R.mipmap.level_1_20);
            } else if (level > 20 && level <= 40) {
                mTvFragmentMeLevel.setBackgroundResource(R.mipmap.level_20_40);
            } else if (level > 40 && level <= 60) {
                mTvFragmentMeLevel.setBackgroundResource(R.mipmap.level_40_60);
            } else if (level > 60) {
                mTvFragmentMeLevel.setBackgroundResource(R.mipmap.level_60_80);
            }
        }
        //VIP
        if (vipLevel == 0) {
            mLlyFragmentMeGrade.setVisibility(View.GONE);
        } else {
            mLlyFragmentMeGrade.setVisibility(View.VISIBLE);
            if (getUserBasicReturnBean.mVipStatus == 1) {
                mLlyFragmentMeGrade.setBackgroundResource(R.mipmap.icon_vip_golden);
            } else {
                mLlyFragmentMeGrade.setBackgroundResource(R.mipmap.zhizhunvipkuang);
                ToastUtils.showShort(getActivity(), "您的VIP已过期....");
            }
            mTvFragmentMeGrade.setText("VIP" + vipLevel);
            // Only VIP level 10 turns the name red, and every other nonzero level uses the dark
            // colour. With VIP level 0 this branch is skipped and the name keeps whatever colour
            // it had.
            int color = vipLevel == 10 ? R.color.red_f10505 : R.color.black_ff282828;
            mTvFragmentMeCustomer.setTextColor(getResources().getColor(color));
        }
        //地址
        mTvFragmentMeLocation.setText(getUserBasicReturnBean.mLocation);
        //粉丝
        mTvFragmentMeFansNumber.setText("" + getUserBasicReturnBean.mFan);
        //关注
        mTvFragmentMeAttentionNumber.setText("" + getUserBasicReturnBean.mNotice);
        //k币
        mTvFragmentMeKmoneyNumber.setText("" + getUserBasicReturnBean.mMoney);
        //签名
        mTvFragmentMeSigned.setText(TextUtils.isEmpty(getUserBasicReturnBean.mStyle) ? "暂无签名" : getUserBasicReturnBean.mStyle);
        //我见过的
        int viewMeUnread = getUserBasicReturnBean.mViewMeUnread;
        // A count of 0 hides the unread badge; any other value is shown with a plus sign, so 3
        // becomes +3.
        if (viewMeUnread == 0) {
            mTvFragmentMeFoundNumber.setVisibility(View.GONE);
        } else {
            mTvFragmentMeFoundNumber.setVisibility(View.VISIBLE);
            mTvFragmentMeFoundNumber.setText("+" + viewMeUnread);
        }
    }

    /**
     * Shows the loading indicator as a request starts; the reply handlers and onFailure close it.
     */
    @Override
    public void onRequestStart() {
        loadingShow();
    }

    /**
     * Closes the indicator, then picks one of three outcomes. A message equal to the fixed login
     * text hands off to goToLogining. A null message, or one containing the hostname lookup error,
     * gets a generic network toast. Anything else is shown as it is. The equals call is made on
     * the literal and the null test comes before contains, so a null message never causes an
     * exception.
     */
    @Override
    public void onFailure(Throwable t) {
        loadingDismiss();
        if ("登录已失效,请重新登录.".equals(t.getMessage())) {
            goToLogining();
        } else if (t.getMessage() == null || t.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), t.getMessage());
        }
    }

    /**
     * Local path of the avatar being uploaded; saveHead sets it, and updateUserInfo reads it and
     * then empties it.
     */
    private String mPath = "";

    /**
     * Runs when the upload succeeds. It closes the loading indicator, shows a toast, and loads the
     * new avatar straight from mPath with a gender-based placeholder from the profile snapshot,
     * then clears mPath.
     */
    @Override
    public void updateUserInfo(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        ToastUtils.showShort(getActivity(), "头像修改成功");
        Glide.with(this)
                .load(mPath)
                .error(R.mipmap.jiazaishibai)
                .placeholder(mGetUserBasicReturnBean.mGender == 1 ?
                        R.mipmap.icon_male : R.mipmap.icon_female)
                .into(mIvMeHead);
        mPath = "";
    }

    /**
     * Marks the banner as arrived, sets isFirst as described in initData, builds the pages, and
     * then lets dealLoading close the indicator if the profile reply is already in.
     */
    @Override
    public void hallAd(List<HallAdReturnBean> o) {
        isTop = true;
        isFirst = 1;
        showAdv(mImgHotActivity, o, imageViewAdTopList);
        dealLoading();
    }

    /**
     * Closes the indicator only when both flags are set, then clears isMe so the next profile
     * reply must set it again. isTop is never cleared, so after the first banner reply every
     * profile reply closes the indicator at once. For the first load, whichever of the two replies
     * arrives second does the closing.
     */
    private void dealLoading() {
        if (isTop && isMe) {
            loadingDismiss();
            isMe = false;
        }
    }

    @Override
    public void hallCommendRoom(List<HallRoomReturnBean> o) {

    }

    @Override
    public void hallHotRoom(List<HallRoomHotReturnBean> o) {

    }

    /**
     * Status 0 opens WooerActivity and any other status opens LoveResultActivity; both receive the
     * whole reply under the same extra key.
     */
    @Override
    public void getMarriage(GetMarriageReturnBean getMarriageReturnBean) {
        loadingDismiss();
        if (getMarriageReturnBean.mStatus == 0) {
            Intent intent = new Intent(getActivity(), WooerActivity.class);
            intent.putExtra("GetMarriageReturnBean", getMarriageReturnBean);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoveResultActivity.class);
            intent.putExtra("GetMarriageReturnBean", getMarriageReturnBean);
            startActivity(intent);
        }
    }

    private void setPendant(int size, String wardrobe) {
        if (size == 0) {
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 1) {
            setPendant(wardrobe, mIvPendant1);
            mIvPendant1.setVisibility(View.VISIBLE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 2) {
            setPendant(wardrobe, mIvPendant2);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.VISIBLE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 3) {
            setPendant(wardrobe, mIvPendant3);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.VISIBLE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 4) {
            setPendant(wardrobe, mIvPendant4);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.VISIBLE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 5) {
            setPendant(wardrobe, mIvPendant5);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.VISIBLE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 6) {
            setPendant(wardrobe, mIvPendant6);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.VISIBLE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 7) {
            setPendant(wardrobe, mIvPendant7);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.VISIBLE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 8) {
            setPendant(wardrobe, mIvPendant8);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.VISIBLE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 9) {
            setPendant(wardrobe, mIvPendant9);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.VISIBLE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (size == 10) {
            setPendant(wardrobe, mIvPendant10);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.VISIBLE);
        }
    }

    private void setPendant(String url, ImageView iv) {
        Glide.with(this).load(url)
                .placeholder(R.mipmap.morenfangjiantupian)
                .error(R.mipmap.jiazaishibai)
                .into(iv);
    }

}
