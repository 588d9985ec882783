/*
 * Shows a marriage event passed in through the intent as a MarringReturnBean: both partners'
 * avatars and names, and the first gift of its list in two slots. Three presenters are attached in
 * initData and detached in onDestroy, and they answer through the view callbacks at the bottom,
 * which hide the loading that onRequestStart shows. The user's K-coin balance comes from
 * getUserBasic and is checked before a gift is sent to either partner or a random amount of money
 * is sent to the man. A successful send subtracts the amount from the local copy of the balance.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;
import cn.gardavio.myktv.mvp.entity.MarringInnerReturnBean;
import cn.gardavio.myktv.mvp.entity.MarringReturnBean;
import cn.gardavio.myktv.mvp.entity.SendGiftReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserBasicView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISendGiftView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISendMarryMoneyView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetUserBasicPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SendGiftPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SendMarryMoneyPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.Random;

public class LoveInviteActivity extends BaseActivity implements View.OnClickListener,
    ISendMarryMoneyView, ISendGiftView, IGetUserBasicView {

  /**
   * Package-private so the binding class in this package can assign these views; they stay null
   * until ButterKnife.bind runs in onCreate.
   */
  ImageView mIvAudiMarring;
  ImageView mIvAudiAway;
  TextView  mTvAudiLimited;
  CircleImageView mIvAudiMaleHead;
  TextView mTvAudiMaleName;
  CircleImageView mIvAudiFemaleHead;
  TextView mTvAudiFemaleName;
  CircleImageView mIvAudiGiftLeft;
  TextView        mTvAudiGiftLeftValue;
  CircleImageView mIvAudiGiftRight;
  TextView        mTvAudiGiftRightValue;
  ImageView       mIvAudiMoneyBag;
  TextView        mTvAudiMoneyBagRandom;
  TextView        mTvAudiGiveGiftRandom;
  TextView        mTvAudiOperating;

  // 用户ID
  private int userId;

  private SendMarryMoneyPresenter mSendMarryMoneyPresenter;
  private SendGiftPresenter       mSendGiftPresenter;
  private GetUserBasicPresenter mGetUserBasicPresenter;

  // 恋爱情况
  private MarringReturnBean mMarringReturnBean;

  /**
   * Amount chosen for the latest random money send, read again by the sendMarryMoney callback to
   * report and deduct it; -1 when nothing is pending.
   */
  private int mSendMoney = -1;
  /**
   * Price of the gift in the latest send, read by the sendGift callback for the local deduction;
   * -1 when nothing is pending.
   */
  private int mPrice = -1;
  // 用户基本信息
  private GetUserBasicReturnBean mGetUserBasicReturnBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_love_invite);
    // Binding must come before initData and initView, because both of them use the view fields.
    ButterKnife.bind(this);
    initData();
    initView();
  }

  private void initData() {
    userId = PreferencesUtils.getInt(this, "ID");
    // Every later step reads mMessage and the first entry of its list, so the intent must carry
    // this bean with at least one gift in the list.
    mMarringReturnBean = (MarringReturnBean) getIntent().getSerializableExtra("MarringReturnBean");
    mSendMarryMoneyPresenter = new SendMarryMoneyPresenter();
    mSendMarryMoneyPresenter.onViewAttached(this);

    mSendGiftPresenter = new SendGiftPresenter();
    mSendGiftPresenter.onViewAttached(this);

    mGetUserBasicPresenter = new GetUserBasicPresenter();
    mGetUserBasicPresenter.onViewAttached(this);

    // On a destroyed activity only the Glide loads are skipped; the names and gift labels below
    // are still set.
    if (!isDestroyed()) {
      Glide.with(this).asGif().load(R.drawable.icon_marring).placeholder(R.mipmap.jiazaishibai)
          .error(R.mipmap.jiazaishibai).into(mIvAudiMarring);
      // The man's placeholder and error image follow his gender field: 1 gives the male icon, and
      // any other value gives the female one.
      Glide.with(this).load(mMarringReturnBean.mMessage.mManPicture)
          .placeholder(
              mMarringReturnBean.mMessage.mManGender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
          .error(mMarringReturnBean.mMessage.mManGender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
          .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvAudiMaleHead);
      // The woman's side uses a different test: 2 gives the female icon, and any other value gives
      // the male one.
      Glide.with(this).load(mMarringReturnBean.mMessage.mWomenPicture).placeholder(
          mMarringReturnBean.mMessage.mWomenGender == 2 ? R.mipmap.icon_female : R.mipmap.icon_male)
          .error(mMarringReturnBean.mMessage.mWomenGender == 2 ? R.mipmap.icon_female
              : R.mipmap.icon_male).apply(RequestOptions.bitmapTransform(new CircleCrop()))
          .into(mIvAudiFemaleHead);

      // Both slots show the same first gift, so left and right differ only in which partner
      // receives it.
      String picture = mMarringReturnBean.mMessage.mList.get(0).mPicture;
      Glide.with(this).load(picture).placeholder(R.mipmap.morenfangjiantupian)
          .error(R.mipmap.jiazaishibai).apply(RequestOptions.bitmapTransform(new CircleCrop()))
          .into(mIvAudiGiftLeft);
      Glide.with(this).load(picture).placeholder(R.mipmap.morenfangjiantupian)
          .error(R.mipmap.jiazaishibai).apply(RequestOptions.bitmapTransform(new CircleCrop()))
          .into(mIvAudiGiftRight);
    }
    mTvAudiMaleName.setText(mMarringReturnBean.mMessage.mManName);
    mTvAudiFemaleName.setText(mMarringReturnBean.mMessage.mWomenName);

    MarringInnerReturnBean marringInnerReturnBean = mMarringReturnBean.mMessage.mList.get(0);
    mTvAudiGiftLeftValue.setText(marringInnerReturnBean.mName);
    mTvAudiGiftRightValue.setText(marringInnerReturnBean.mName);

    // 获取用户基本信息
    mGetUserBasicPresenter.getUserBasic(0, userId);
  }

  private void initView() {
    mIvAudiAway.setOnClickListener(this);
    mTvAudiGiftLeftValue.setOnClickListener(this);
    mTvAudiGiftRightValue.setOnClickListener(this);
    mTvAudiGiveGiftRandom.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_audi_away:
        goAway();
        break;
      case R.id.tv_audi_gift_left_value:
        initLeft();
        break;
      case R.id.tv_audi_gift_right_value:
        initRight();
        break;
      case R.id.tv_audi_give_gift_random:
        initRandomPresent();
        break;
      default:
        break;
    }
  }

  /**
   * 离开
   */
  private void goAway() {
    finish();
  }

  /**
   * 赠送男方
   */
  private void initLeft() {
    initGivePresent(mMarringReturnBean.mMessage.mManId);
  }

  /**
   * 赠送女方
   */
  private void initRight() {
    initGivePresent(mMarringReturnBean.mMessage.mWomenId);
  }

  /**
   * 赠送礼物
   */
  private void initGivePresent(int id) {
    // Uses the first gift's price and needs a balance at least that large: with a price of 10, a
    // balance of 10 sends and a balance of 9 shows the toast. Nothing is sent before getUserBasic
    // has answered, since the balance bean is null until then.
    mPrice = mMarringReturnBean.mMessage.mList.get(0).mPrice;
    if (mGetUserBasicReturnBean != null && mGetUserBasicReturnBean.mMoney >= mPrice) {
      mSendGiftPresenter
          .sendGift(userId, id, 0, mMarringReturnBean.mMessage.mList.get(0).mId, 1, mPrice,
              null, "", "", "", 1);
    } else {
      ToastUtils.showShort(LoveInviteActivity.this, "K币不足....");
    }
  }

  /**
   * 随机随礼给男方,至少5K币
   */
  private void initRandomPresent() {
    // nextInt(21) yields 0 to 20, and anything below 5 is raised to 5, so the amount runs from 5
    // to 20. A draw of 3 sends 5, and a draw of 12 sends 12; 5 results from six of the 21 possible
    // draws.
    mSendMoney = new Random().nextInt(21);
    if (mSendMoney<5){
      mSendMoney = 5;
    }
    // This check is strict, unlike the gift check: with an amount of 5, a balance of 5 is refused
    // and a balance of 6 sends.
    if (mGetUserBasicReturnBean != null && mGetUserBasicReturnBean.mMoney > mSendMoney) {
      mSendMarryMoneyPresenter
          .sendMarryMoney(userId, mMarringReturnBean.mMessage.mManId, mSendMoney);
    } else {
      ToastUtils.showShort(LoveInviteActivity.this, "K币不足....");
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches every presenter attached in initData; the null checks cover a destroy that happens
    // before initData created them.
    if (mSendGiftPresenter != null) {
      mSendGiftPresenter.onViewDetached();
    }
    if (mSendMarryMoneyPresenter != null) {
      mSendMarryMoneyPresenter.onViewDetached();
    }
    if (mGetUserBasicPresenter != null) {
      mGetUserBasicPresenter.onViewDetached();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first key event of a back press closes the screen, not its auto-repeats; returning
    // false there skips the superclass handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      goAway();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  // ====================== 接口回调 ======================================================
  @Override
  public void sendMarryMoney(UserRoomCommonBean userRoomCommonBean) {
    loadingDismiss();
    ToastUtils.showShort(LoveInviteActivity.this, "您随礼了" + mSendMoney + "K币,...");
    // The deduction reads mSendMoney when the reply arrives, so it must still hold the amount
    // chosen in initRandomPresent; it is then set back to -1.
    mGetUserBasicReturnBean.mMoney -= mSendMoney;
    mSendMoney = -1;
  }

  @Override
  public void sendGift(SendGiftReturnBean sendGiftReturnBean) {
    loadingDismiss();
    ToastUtils.showShort(LoveInviteActivity.this, "您送鲜花成功了....");
    mGetUserBasicReturnBean.mMoney-=mPrice;
    mPrice = -1;
  }

  @Override
  public void getUserBasic(GetUserBasicReturnBean getUserBasicReturnBean) {
    loadingDismiss();
    // 使用clone(),不共用一个引用,便于本地扣减K币
    mGetUserBasicReturnBean = (GetUserBasicReturnBean) getUserBasicReturnBean.clone();
  }

  @Override
  public void onRequestStart() {
    loadingShow();
  }

  @Override
  public void onFailure(Throwable e) {
    loadingDismiss();
    // This exact message sends the user to goToLogining; every other failure only shows a toast.
    if ("登录已失效,请重新登录.".equals(e.getMessage())) {
      goToLogining();
    } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
      ToastUtils.showShort(LoveInviteActivity.this, "网络异常,请检查您的网络!");
    } else {
      ToastUtils.showShort(LoveInviteActivity.this, e.getMessage());
    }
  }
}
