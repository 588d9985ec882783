/*
 * Shows decoration items grouped into category tabs for a male or a female set, lets the user
 * select one item and one price period, and pays for it as a gift to another user ID typed into a
 * dialog. onCreate attaches a DressPresenter and asks for gender 1. The getDecorates callback
 * stores a clone per gender and rebuilds the tabs, and each tab change copies that category into
 * mListInner, which the grid adapter shows. The present button finds the selected item and opens
 * the dialog. Its okay button checks the ID and the balance, then calls payCloths, and the success
 * callback deducts the price.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.DressExchangeInnerAdapter;
import cn.gardavio.myktv.adapter.DressGiveAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.DressInnerReturnBean;
import cn.gardavio.myktv.mvp.entity.DressOuterReturnBean;
import cn.gardavio.myktv.mvp.entity.DressPricesBean;
import cn.gardavio.myktv.mvp.entity.DressPricesParamBean;
import cn.gardavio.myktv.mvp.entity.DressPricesParamInnerBean;
import cn.gardavio.myktv.mvp.entity.DressReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDressView;
import cn.gardavio.myktv.mvp.presnenters.impl.DressPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;
import cn.gardavio.myktv.widget.SpaceItemDecorationRight;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 装扮赠送Activity
 */
public class DressGiveActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, IDressView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so no code may touch them before
     * that call.
     */
    @BindView(R.id.iv_give_back)
    ImageView mIvGiveBack;
    @BindView(R.id.tv_give_money)
    TextView mTvGiveMoney;
    @BindView(R.id.tv_give_recharge)
    TextView mTvGiveRecharge;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rb_give_male)
    RadioButton mRbGiveMale;
    @BindView(R.id.rb_give_female)
    RadioButton mRbGiveFemale;
    @BindView(R.id.rg_give)
    RadioGroup mRgGive;
    @BindView(R.id.tv_give_present)
    TextView mTvGivePresent;

    /**
     * The dialog views are looked up again each time initGiveRecharging builds a new dialog. They
     * stay null until the first gift dialog opens.
     */
    private ImageView mIvGiveHead;
    private TextView mTvGiveName;
    private TextView mTvGiveMoneyItem;
    private RecyclerView mRcView;
    private EditText mEtGiveId;
    private CommonDialog mCommonDialogRecharge;
    private DressExchangeInnerAdapter mDressExchangeInnerAdapter;

    private DressPresenter mDressPresenter;
    private int userId;
    private String[] titles = new String[]{"发型", "脸型", "帽子", "眼镜", "上衣", "翅膀", "手表", "戒指", "裤子", "裙子", "鞋子", "光环"};
    /**
     * Holds mTypeMale or mTypeFemale. Every handler uses it to choose which stored bean and which
     * remembered tab index to work on.
     */
    private int mTypeCurrent;
    private final int mTypeMale = -101;
    private final int mTypeFemale = 101;
    private DressReturnBean mDressReturnBeanMale;
    private DressReturnBean mDressReturnBeanFemale;
    /**
     * The gender code sent to getDecorates is 1 or 2. Where the response is stored depends on the
     * mGender field of the response, not on this field.
     */
    private int gender = 1;
    private DressGiveAdapter mAdapter;
    private GridLayoutManager mManager;
    /**
     * Each of these stays -1 until that gender's first response arrives, then becomes 1.
     * onCheckedChanged uses them to decide between fetching again and only rebuilding the tabs
     * from the stored bean.
     */
    private int mGenderMale = -1;
    private int mGenderFemale = -1;
    /**
     * The last tab index selected under each gender. Item selection and the gift lookup use it to
     * find the category inside the stored bean.
     */
    private int mTabPositionMale = 0;
    private int mTabPositionFemale = 0;
    /**
     * The adapter was built on this list, so it is only cleared and refilled and never replaced.
     * Its elements are the same objects as in the stored bean's category list, so a flag set on
     * one is seen through the other.
     */
    private List<DressInnerReturnBean> mListInner = new ArrayList<>();
    /**
     * Holds the price of the pending payment until the success callback subtracts it from each
     * loaded gender's balance, then it goes back to 0.
     */
    private int mPayPrice = 0;

    /**
     * bind has to run before initView, because initView registers listeners on the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dress_give);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Starts on the male set with gender 1. The user id is read from preferences under the key
     * "ID" and is later sent as the buyer.
     */
    private void initData() {
        mDressPresenter = new DressPresenter();
        mDressPresenter.onViewAttached(this);

        userId = PreferencesUtils.getInt(this, "ID");
        mTypeCurrent = mTypeMale;
        gender = 1;
        mDressPresenter.getDecorates(userId, gender);
    }

    private void initView() {
        mIvGiveBack.setOnClickListener(this);
        mTvGiveRecharge.setOnClickListener(this);
        mRgGive.setOnCheckedChangeListener(this);
        mTvGivePresent.setOnClickListener(this);

        mAdapter = new DressGiveAdapter(this, mListInner);
        // Three columns. Item decorations are added here only once, because initView runs once per
        // activity.
        mManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mManager);
        // The space left after the side margins and three item widths is split into six equal
        // parts. For example, a 1080 px screen with 36 px for dp_12 and 324 px for dp_108 gives
        // (1080 - 72 - 972) / 6 = 6.
        int width = (ScreenUtil.getScreenWidth(this) - (int) (getResources().getDimension(R.dimen.dp_12) * 2) - (int) (getResources().getDimension(R.dimen.dp_108) * 3)) / 6;
        mRecyclerView.addItemDecoration(new SpaceItemDecorationLeft(width, 3));
        mRecyclerView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(this, 7)));
        mRecyclerView.setAdapter(mAdapter);
        // A tap on a grid cell passes the cell position to the selection toggle.
        mAdapter.setOnSelectedListener(new DressGiveAdapter.OnSelectedListener() {
            @Override
            public void selected(int position) {
                initSelectedDress(position);
            }
        });

        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.purple_9a5dff));
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.white_4dffffff), ContextCompat.getColor(this, R.color.purple_9a5dff));
        mTabLayout.setTabIndicatorFullWidth(false);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Removing all tabs and adding the first tab to the empty layout selects that tab,
                // so rebuilding the tabs in initTab also runs this method with position 0.
                mManager.scrollToPositionWithOffset(tab.getPosition(), 0);
                // The tab is remembered per gender, so switching back to a gender uses that
                // gender's own index.
                if (mTypeCurrent == mTypeMale) {
                    mTabPositionMale = tab.getPosition();
                } else if (mTypeCurrent == mTypeFemale) {
                    mTabPositionFemale = tab.getPosition();
                }
                initTabInner(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Sends the tapped cell to the current gender's stored bean and remembered tab. The bean for
     * that gender must already be loaded.
     */
    private void initSelectedDress(int position) {
        if (mTypeCurrent == mTypeMale) {
            int pos = mTabPositionMale;
            initSelectedDressing(position, mDressReturnBeanMale, pos);
        } else if (mTypeCurrent == mTypeFemale) {
            int pos = mTabPositionFemale;
            initSelectedDressing(position, mDressReturnBeanFemale, pos);
        }
    }

    /**
     * Keeps at most one selected item per category, and mListPosition holds its index or -1. For
     * example, if 2 is selected, tapping 2 clears it and sets -1. Tapping 4 instead clears 2 and
     * selects 4. The position must be valid in both lists.
     */
    private void initSelectedDressing(int position, DressReturnBean dressReturnBean, int pos) {
        DressOuterReturnBean outer = dressReturnBean.mTypes.get(pos);
        List<DressInnerReturnBean> innerBeans = outer.mList;
        int lastPositionSelect = dressReturnBean.mTypes.get(pos).mListPosition;
        if (lastPositionSelect != -1) {
            mListInner.get(lastPositionSelect).isSelected = false;
            innerBeans.get(lastPositionSelect).isSelected = false;
            if (lastPositionSelect == position) {
                dressReturnBean.mTypes.get(pos).mListPosition = -1;
                mListInner.get(position).isSelected = false;
                innerBeans.get(position).isSelected = false;
            } else {
                dressReturnBean.mTypes.get(pos).mListPosition = position;
                mListInner.get(position).isSelected = true;
                innerBeans.get(position).isSelected = true;
            }
        } else {
            dressReturnBean.mTypes.get(pos).mListPosition = position;
            mListInner.get(position).isSelected = true;
            innerBeans.get(position).isSelected = true;
        }
        // The whole grid is redrawn, because both the old cell and the new cell may have changed.
        mAdapter.notifyDataSetChanged();
    }

    private void initTabInner(int position) {
        if (mTypeCurrent == mTypeMale) {
            initTabInnering(position, mDressReturnBeanMale);
        } else if (mTypeCurrent == mTypeFemale) {
            initTabInnering(position, mDressReturnBeanFemale);
        }
    }

    /**
     * The grid is emptied first, so a category that is null or has no items shows nothing. A
     * position outside mTypes makes get throw.
     */
    private void initTabInnering(int position, DressReturnBean dressReturnBean) {
        mListInner.clear();
        if (dressReturnBean.mTypes.get(position) != null && dressReturnBean.mTypes.get(position).mList != null && dressReturnBean.mTypes.get(position).mList.size() > 0) {
            List<DressInnerReturnBean> listInner = dressReturnBean.mTypes.get(position).mList;
            mListInner.addAll(listInner);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the scrollable tabs from the names in the current gender's mTypes, with each tab
     * tagged with its index. That gender's bean must already be loaded.
     */
    private void initTab() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        if (mTypeCurrent == mTypeMale) {
            mTabLayout.removeAllTabs();
            for (int i = 0; i < mDressReturnBeanMale.mTypes.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(mDressReturnBeanMale.mTypes.get(i).mName).setTag(i));
            }
        } else if (mTypeCurrent == mTypeFemale) {
            mTabLayout.removeAllTabs();
            for (int i = 0; i < mDressReturnBeanFemale.mTypes.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(mDressReturnBeanFemale.mTypes.get(i).mName).setTag(i));
            }
        }
    }


    /**
     * Starts the gift flow with no item. presentGive then looks for one in the current gender's
     * remembered category.
     */
    private void initGiveRecharge() {
        // 代表礼物
        if (mTypeCurrent == mTypeMale) {
            presentGive(null, mDressReturnBeanMale, mTabPositionMale);
        } else if (mTypeCurrent == mTypeFemale) {
            presentGive(null, mDressReturnBeanFemale, mTabPositionFemale);
        }
    }

    /**
     * The first item flagged isSelected in the category wins. If none is flagged, or the list is
     * null or empty, only a toast is shown and no dialog opens.
     */
    private void presentGive(DressInnerReturnBean innerBean, DressReturnBean dressReturnBean, int pos) {
        List<DressInnerReturnBean> list = dressReturnBean.mTypes.get(pos).mList;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected) {
                    innerBean = list.get(i);
                    break;
                }
            }
        }
        if (innerBean != null) {
            initGiveRecharging(innerBean);
        } else {
            ToastUtils.showShort(DressGiveActivity.this, "还没有选择服饰啊....");
        }
    }

    /**
     * Builds and shows a new dialog on each call. It holds the item's picture, name, price
     * periods, and an ID field for the receiver.
     */
    private void initGiveRecharging(final DressInnerReturnBean dressInnerReturnBean) {
        View view = LayoutInflater.from(DressGiveActivity.this).inflate(R.layout.dialog_dress_give, null);
        mIvGiveHead = view.findViewById(R.id.iv_give_head);
        mTvGiveName = view.findViewById(R.id.tv_give_name);
        mTvGiveMoneyItem = view.findViewById(R.id.tv_give_money_item);
        mRcView = view.findViewById(R.id.rc_view);
        mEtGiveId = view.findViewById(R.id.et_give_id);

        Glide.with(this)
                .load(dressInnerReturnBean.mPicture)
                .placeholder(R.mipmap.morenfangjiantupian)
                .error(R.mipmap.jiazaishibai)
                .into(mIvGiveHead);
        mTvGiveName.setText(dressInnerReturnBean.mName);

        // With more than one price, the text shows the first flagged price after index 0, and
        // otherwise index 0. For example, with [30 flagged, 60, 90 flagged] it shows 90, because
        // index 0 is skipped. mPrices must not be empty, or get(0) throws.
        boolean flag = false;
        if (dressInnerReturnBean.mPrices.size() != 1) {
            for (int i = 0; i < dressInnerReturnBean.mPrices.size(); i++) {
                DressPricesBean bean = dressInnerReturnBean.mPrices.get(i);
                if (bean.mSelectedDay && i != 0) {
                    flag = true;
                    mTvGiveMoneyItem.setText(bean.mBuyPrice + "");
                    break;
                }
            }
            if (!flag) {
                mTvGiveMoneyItem.setText(dressInnerReturnBean.mPrices.get(0).mBuyPrice + "");
            }
        } else {
            mTvGiveMoneyItem.setText(dressInnerReturnBean.mPrices.get(0).mBuyPrice + "");
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcView.setLayoutManager(manager);
        if (mRcView.getItemDecorationCount() == 0) {
            mRcView.addItemDecoration(new SpaceItemDecorationRight(ScreenUtil.dp2px(this, 10)));
        }
        // If no period is flagged yet, the first one is flagged, so the okay handler always finds
        // a price to charge.
        boolean isSelect = false;
        for (DressPricesBean bean : dressInnerReturnBean.mPrices) {
            if (bean.mSelectedDay) {
                isSelect = true;
                break;
            }
        }
        if (!isSelect) {
            dressInnerReturnBean.mPrices.get(0).mSelectedDay = true;
        }
        mDressExchangeInnerAdapter = new DressExchangeInnerAdapter(this, dressInnerReturnBean.mPrices);
        mRcView.setAdapter(mDressExchangeInnerAdapter);
        // mPosLast remembers the period whose flag was last moved. If it is set, the flag moves
        // from it to pos. If it is -1 and isFirstSelected is false, a tap on pos other than 0
        // moves the flag off index 0, and a tap on 0 changes nothing. If isFirstSelected is true,
        // pos is flagged and recorded. Every tap shows the tapped price.
        mDressExchangeInnerAdapter.setOnLoadDaysListener(new DressExchangeInnerAdapter.OnLoadDaysListener() {
            @Override
            public void loadPrice(int pos) {
                if (dressInnerReturnBean.mPosLast != -1) {
                    dressInnerReturnBean.mPrices.get(dressInnerReturnBean.mPosLast).mSelectedDay = false;
                    int i = dressInnerReturnBean.mPrices.get(dressInnerReturnBean.mPosLast).mBuyPrice;
                    dressInnerReturnBean.mPosLast = pos;
                    dressInnerReturnBean.mPrices.get(pos).mSelectedDay = true;
                } else {
                    if (!dressInnerReturnBean.isFirstSelected) {
                        if (pos != 0) {
                            dressInnerReturnBean.mPrices.get(0).mSelectedDay = false;
                            int i = dressInnerReturnBean.mPrices.get(0).mBuyPrice;
                            dressInnerReturnBean.mPosLast = pos;
                            dressInnerReturnBean.mPrices.get(pos).mSelectedDay = true;
                        }
                    } else {
                        dressInnerReturnBean.isFirstSelected = true;
                        dressInnerReturnBean.mPosLast = pos;
                        int i = dressInnerReturnBean.mPrices.get(dressInnerReturnBean.mPosLast).mBuyPrice;
                        dressInnerReturnBean.mPrices.get(pos).mSelectedDay = true;
                    }
                }
                mDressExchangeInnerAdapter.notifyDataSetChanged();

                int buyPrice = dressInnerReturnBean.mPrices.get(pos).mBuyPrice;
                mTvGiveMoneyItem.setText(buyPrice + "");
            }
        });


        // The dialog can be closed by a touch outside it or by the cancel button, and neither
        // sends anything.
        mCommonDialogRecharge = new CommonDialog.Builder(DressGiveActivity.this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthpx(ScreenUtil.dp2px(this, 350))
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .addViewOnclick(R.id.tv_give_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogRecharge.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_give_okay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty ID, or one that is not a number in int range, gets a toast and
                        // nothing is sent.
                        String s = mEtGiveId.getText().toString();
                        if (!TextUtils.isEmpty(s)) {
                            DressPricesParamBean dp = new DressPricesParamBean();
                            try {
                                dp.userId = Integer.parseInt(s);
                            } catch (NumberFormatException ex) {
                                ToastUtils.showShort(DressGiveActivity.this, "对方ID格式不正确....");
                                return;
                            }
                            dp.buyUserId = userId;

                            // Only the first flagged period is charged and sent as the single list
                            // entry. If none were flagged, price would stay 0 and the list would
                            // stay empty.
                            int price = 0;
                            for (DressPricesBean bean : dressInnerReturnBean.mPrices) {
                                if (bean.mSelectedDay) {
                                    price = bean.mBuyPrice;

                                    DressPricesParamInnerBean prices = new DressPricesParamInnerBean();
                                    prices.id = bean.mId;
                                    prices.productId = bean.mProductId;
                                    prices.buyPrice = bean.mBuyPrice;
                                    prices.validity = bean.mValidity;
                                    dp.list.add(prices);
                                    break;
                                }
                            }

                            if (mTypeCurrent == mTypeMale) {
                                // The balance check uses this gender's mMoney: the last getDecorates
                                // response less the gifts paid since.
                                if (mDressReturnBeanMale.mMoney >= price) {
                                    // 购买服饰
                                    mPayPrice = price;
                                    // mPayPrice is set before the request is sent, so the success
                                    // callback knows how much to deduct.
                                    dp.totalPrice = price;
                                    mDressPresenter.payCloths(dp);
                                } else {
                                    ToastUtils.showShort(DressGiveActivity.this, "K币余额不足....");
                                }
                            } else if (mTypeCurrent == mTypeFemale) {
                                if (mDressReturnBeanFemale.mMoney >= price) {
                                    mPayPrice = price;
                                    dp.totalPrice = price;
                                    mDressPresenter.payCloths(dp);
                                } else {
                                    ToastUtils.showShort(DressGiveActivity.this, "K币余额不足....");
                                }
                            }
                        } else {
                            ToastUtils.showShort(DressGiveActivity.this, "还没有填写对方ID呢....");
                        }
                    }
                })
                .build();

        // The dialog stays open while the payment runs. The payCloths callback dismisses it on
        // success.
        mCommonDialogRecharge.show();
    }


    /**
     * The back image closes the activity, the recharge text opens RechargeActivity, and the
     * present text starts the gift flow.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_give_back:
                finish();
                break;
            case R.id.tv_give_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_give_present:// 代表赠送
                initGiveRecharge();
                break;
        }
    }

    /**
     * The first switch to a gender fetches its decorations. Later switches only rebuild the tabs
     * from the stored clone, so no new request is sent.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_give_male:
                mTypeCurrent = mTypeMale;
                if (mGenderMale == -1) {
                    gender = 1;
                    mDressPresenter.getDecorates(userId, gender);
                } else {
                    initTab();
                }
                break;
            case R.id.rb_give_female:
                mTypeCurrent = mTypeFemale;
                if (mGenderFemale == -1) {
                    gender = 2;
                    mDressPresenter.getDecorates(userId, gender);
                } else {
                    initTab();
                }
                break;
        }
    }

    /**
     * The presenter is detached only when it was created, after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDressPresenter != null) {
            mDressPresenter.onViewDetached();
        }
    }

    /**
     * The balance text is set straight from the response, before the response is sorted by gender.
     */
    @Override
    public void getDecorates(DressReturnBean dressReturnBean) {
        loadingDismiss();
        mTvGiveMoney.setText(dressReturnBean.mMoney + "");
        if (dressReturnBean.mGender == 1) {
            mGenderMale = 1;
            if (dressReturnBean != null) {
                // The response is stored under the gender that it was asked for, whichever tab
                // shows when it arrives; the tabs are rebuilt only for the shown gender.
                mDressReturnBeanMale = (DressReturnBean) dressReturnBean.clone();
            }
        } else if (dressReturnBean.mGender == 2) {
            mGenderFemale = 1;
            if (dressReturnBean != null) {
                mDressReturnBeanFemale = (DressReturnBean) dressReturnBean.clone();
            }
        }
        // Compares two booleans, so tabs are rebuilt when the response gender is 1 and male is
        // shown, or the gender is not 1 and male is not shown. For example, a female response
        // arriving while male is shown is only stored.
        if ((dressReturnBean.mGender == 1) == (mTypeCurrent == mTypeMale)) initTab();
    }


    /**
     * Only the loading indicator is handled here. The bag data is not used.
     */
    @Override
    public void getUserBags(DressReturnBean dressReturnBean) {
        loadingDismiss();
    }

    /**
     * The dialog is dismissed only when one has been built.
     */
    @Override
    public void payCloths(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        if (mCommonDialogRecharge != null) {
            mCommonDialogRecharge.dismiss();
        }
        ToastUtils.showShort(DressGiveActivity.this, "服饰赠送成功");
        // The paid price comes off each loaded gender's balance, which the next check reads and
        // which is shown. For example, 500 - 120 shows 380, then a gift of 60 shows 320.
        if (mDressReturnBeanMale != null) mDressReturnBeanMale.mMoney -= mPayPrice;
        if (mDressReturnBeanFemale != null) mDressReturnBeanFemale.mMoney -= mPayPrice;
        // The balance shown is the current gender's stored balance after the deduction.
        mTvGiveMoney.setText((mTypeCurrent == mTypeMale ? mDressReturnBeanMale : mDressReturnBeanFemale).mMoney + "");
        // Resetting here means a later success with no new okay press deducts nothing.
        mPayPrice = 0;
    }

    /**
     * Only hides the loading indicator.
     */
    @Override
    public void saveUserBag(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
    }

    /**
     * Every request start shows the loading indicator, and each callback, on success or failure,
     * hides it.
     */
    @Override
    public void onRequestStart() {
        loadingShow();
    }

    /**
     * An exact match on the login-expired message text leads to the login screen. A null message,
     * or one naming a host-resolution error, shows the network toast. Any other message is shown
     * as it is.
     */
    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }
}
