/*
 * Runs a dress-up screen with two modes, try-on and wardrobe. Each mode keeps its own cached
 * DressReturnBean, which is loaded through DressPresenter and delivered back through the
 * IDressView callbacks. A callback clones the response into its mode's cache, marks that mode as
 * loaded and rebuilds the category tabs if that mode is current. Selecting a tab copies that
 * category's items into mListInner, the list drawn by the horizontal adapter; tapping an item
 * toggles a single selection per category in the cache. Save either opens a purchase dialog for
 * try-on picks, whose running total lives in a TextView as digits followed by "K币", or sends the
 * picked wardrobe item ids as one comma-joined string.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.DressExchangeOuterAdapter;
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
import cn.gardavio.myktv.widget.SpaceItemDecorationRight;
import cn.gardavio.myktv.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * State is split by mode: mTypeCurrent picks which cache (mDressReturnBeanFit or
 * mDressReturnBeanTree), which tab index and which access flag every handler below uses.
 */
public class DressActivity extends BaseActivity implements View.OnClickListener, IDressView {
    Unbinder unbinder;
    @BindView(R.id.tv_dress_present)
    TextView mTvDressPresent;
    @BindView(R.id.tv_dress_money)
    TextView mTvDressMoney;
    @BindView(R.id.tv_dress_exchange)
    TextView mTvDressExchange;
    @BindView(R.id.rb_dress_where)
    RadioButton mRbDressWhere;
    @BindView(R.id.rb_dress_try)
    RadioButton mRbDressTry;
    @BindView(R.id.rg_dress)
    RadioGroup mRgDress;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dress_clear)
    TextView mTvDressClear;
    @BindView(R.id.tv_dress_save)
    TextView mTvDressSave;
    private static final String TAG = "2425";

    /**
     * The title feature and fullscreen flag are set before super.onCreate and before any content
     * is added, because Android only accepts requestWindowFeature before content exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隱藏标題欄
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隱藏狀態欄
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        addView();
    }

    /**
     * Order matters here: the views must be bound before initView uses them, the presenter must be
     * attached before the first request, and mTypeCurrent must be set to try-on before the
     * response arrives, because getDecorates builds the tabs only while try-on is current.
     */
    private void addView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with no parent; addContentView later gives it full-screen layout params instead
        // of setContentView.
        View inflate = mInflater.inflate(R.layout.activity_dress, null, false);
        // Views are bound against the inflated tree rather than the activity, since it is not
        // attached yet at this point.
        ButterKnife.bind(this, inflate);
        mDressPresenter = new DressPresenter();
        mDressPresenter.onViewAttached(this);
        // userId comes from the "ID" preference and is sent with every request; gender is still
        // its field default when the first request goes out.
        userId = PreferencesUtils.getInt(this, "ID");
        mTypeCurrent = mTypeFit;
        mDressPresenter.getDecorates(userId, gender);
        // Copies the "GENDER" preference into "GENDER_DRESS" each time the screen opens.
        PreferencesUtils.putInt(this, "GENDER_DRESS", PreferencesUtils.getInt(this, "GENDER"));
        initView();
        TextView view1 = new TextView(this);
        LinearLayout.LayoutParams itemsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view1.setLayoutParams(itemsParams);
        view1.setText("一起去海边看日出日落");
        view1.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams vieParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        vieParams.topMargin = 0;
        vieParams.gravity = Gravity.BOTTOM;
        // Attaches the dress layout on top of whatever content BaseActivity already set, filling
        // the window.
        addContentView(inflate, vieParams);
    }

    private ImageView bgView;

    private void initView() {
        mTvDressPresent.setOnClickListener(this);
        mTvDressExchange.setOnClickListener(this);
        mTvDressClear.setOnClickListener(this);
        mTvDressSave.setOnClickListener(this);
        // mListInner is only cleared and refilled in place, never reassigned, and each change is
        // followed by notifyDataSetChanged on this adapter.
        mAdapter = new DressGiveAdapter(this, mListInner);
        mManager = new WrapContentLinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mManager);
        // Adds 12 dp of right spacing between the horizontal item cards.
        mRecyclerView.addItemDecoration(new SpaceItemDecorationRight(ScreenUtil.dp2px(this, 12)));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter reports the tapped index within the currently shown category list.
        mAdapter.setOnSelectedListener(new DressGiveAdapter.OnSelectedListener() {
            @Override
            public void selected(int mPosition) {
                initSelectedDress(mPosition);
            }
        });
        // mTypeCurrent is set before fetching or rebuilding, so a response callback and initTab
        // both see the new mode. An access flag of -1 means that mode was never loaded, so it is
        // fetched; otherwise the tabs are rebuilt from its cache.
        mRgDress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dress_try: //試穿
                        mTypeCurrent = mTypeFit;
                        if (mTypeAccessFit == -1) mDressPresenter.getDecorates(userId, gender);
                        else initTab();
                        break;
                    case R.id.rb_dress_where: //我的衣櫥
                        mTypeCurrent = mTypeTree;
                        if (mTypeAccessTree == -1) mDressPresenter.getUserBags(userId);
                        else initTab();
                        break;
                }
            }
        });
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white_ffffffff));
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.white_80ffffff), ContextCompat.getColor(this, R.color.white_ffffffff));
        // Tab changes record the index for the current mode before initTabInner, so later item
        // taps resolve against the same category that mListInner now holds. Because the first tab
        // added to an empty TabLayout is selected automatically, each initTab call also lands here
        // with position 0.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mManager.scrollToPositionWithOffset(tab.getPosition(), 0);
                if (mTypeCurrent == mTypeFit) mTabPositionFit = tab.getPosition();
                else if (mTypeCurrent == mTypeTree) mTabPositionTree = tab.getPosition();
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

    private void changeRole(String mCommand) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: 111=============================================================");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: 111=============================================================");
    }

    /**
     * The presenter and the dialog were both given this activity, so the presenter is detached and
     * a showing dialog is dismissed when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDressPresenter != null) mDressPresenter.onViewDetached();
        if (mCommonDialog != null && mCommonDialog.isShowing()) mCommonDialog.dismiss();
        Log.e(TAG, "onDestroy: 111=============================================================");
    }

    /**
     * Holds mTypeFit (-101) or mTypeTree (101); initTabInner, initSelectedDress, dressClear and
     * dressSave do nothing for any other value.
     */
    private int mTypeCurrent; //試穿或我的衣櫥
    private final int mTypeFit = -101; //試穿
    private final int mTypeTree = 101; //我的衣櫥
    /**
     * -1 means the mode has not been loaded; the response callbacks set 1, and payCloths resets
     * the wardrobe flag to -1.
     */
    private int mTypeAccessFit = -1; //試穿訪問控制
    private int mTypeAccessTree = -1; //我的衣櫥訪問控制
    private DressPresenter mDressPresenter;
    private String mType = "";
    private int gender = 0;
    /**
     * Items of the category shown in the strip; it is filled by reference from the current cache,
     * so flag changes on it also change the cached items.
     */
    private List<DressInnerReturnBean> mListInner = new ArrayList<>();
    private DressGiveAdapter mAdapter;
    private WrapContentLinearLayoutManager mManager;
    private DressReturnBean mDressReturnBeanFit;
    private DressReturnBean mDressReturnBeanTree;
    /**
     * Last selected tab per mode, used to find the category behind a tapped item.
     */
    private int mTabPositionFit = 0;
    private int mTabPositionTree = 0;
    private String[] titles = {"发型", "脸型", "帽子", "上衣", "翅膀", "裤子", "裙子", "鞋子", "套装", "光环"};
    private boolean isFirst = true;
    /**
     * Selected try-on items copied into the purchase dialog's cart; delete and per-item removal
     * change it while the dialog is open.
     */
    private List<DressInnerReturnBean> mListOuterFit = new ArrayList<>();
    /**
     * Selected wardrobe item ids as strings, joined by dressSave.
     */
    private List<String> mListOuterTree = new ArrayList<>();
    private TextView mTvDressNumber;
    private TextView mTvDressDelete;
    private TextView mTvDressTotal;
    private TextView mTvExChangeBuy;
    private RecyclerView mRcView;
    private DressExchangeOuterAdapter mDressExchangeOuterAdapter;

    /**
     * 處理大分類選中之和
     *
     * @param mPosition
     */
    private void initSelectedDress(int mPosition) {
        // Passes the current mode's cache together with its recorded tab index.
        if (mTypeCurrent == mTypeFit) { //試穿
            initSelectedDressing(mPosition, mDressReturnBeanFit, mTabPositionFit);
        } else if (mTypeCurrent == mTypeTree) { //我的衣櫥
            initSelectedDressing(mPosition, mDressReturnBeanTree, mTabPositionTree);
        }
    }

    /**
     * 因為List中是個帶默認屬性的對象,因為數據改變需要同步,所以復雜了點
     *
     * @param mPosition
     */
    private void initSelectedDressing(int mPosition, DressReturnBean mDressReturnBean, int mTabPosition) {
        // Requires the mode to be loaded and mTabPosition to be a valid category index, because
        // mTypes.get throws on a missing cache or an index out of range.
        DressOuterReturnBean dressOuterReturnBean = mDressReturnBean.mTypes.get(mTabPosition);
        List<DressInnerReturnBean> list = dressOuterReturnBean.mList;
        //該位置之前是否有觸發過
        int mListPosition = dressOuterReturnBean.mListPosition;
        // Tapping the chosen item again clears it, while tapping another moves the pick. With 2
        // already chosen, tapping 2 gives -1 with nothing selected, and tapping 4 unselects 2 and
        // selects 4.
        if (mListPosition != -1) {
            mListInner.get(mListPosition).isSelected = false;
            list.get(mListPosition).isSelected = false;
            if (mListPosition == mPosition) {
                mDressReturnBean.mTypes.get(mTabPosition).mListPosition = -1;
                mListInner.get(mPosition).isSelected = false;
                list.get(mPosition).isSelected = false;
            } else {
                mDressReturnBean.mTypes.get(mTabPosition).mListPosition = mPosition;
                mListInner.get(mPosition).isSelected = true;
                list.get(mPosition).isSelected = true;
            }
        } else {
            // No earlier pick in this category, so the tapped item simply becomes the pick.
            mDressReturnBean.mTypes.get(mTabPosition).mListPosition = mPosition;
            mListInner.get(mPosition).isSelected = true;
            list.get(mPosition).isSelected = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 處理tab分類Inner
     *
     * @param position
     */
    private void initTabInner(int position) {
        if (mTypeCurrent == mTypeFit) { //試穿
            initTabInnering(position, mDressReturnBeanFit);
        } else if (mTypeCurrent == mTypeTree) { //我的衣櫥
            initTabInnering(position, mDressReturnBeanTree);
        }
    }

    /**
     * A null or empty category leaves the strip empty, because mListInner is cleared first and
     * refilled only when there are items.
     */
    private void initTabInnering(int position, DressReturnBean mDressReturnBean) {
        mListInner.clear();
        // position comes from a tab index that initTab built over this same mTypes list, so it
        // stays in range as long as the cache is not replaced between building and selecting.
        if (mDressReturnBean.mTypes.get(position) != null) {
            if (mDressReturnBean.mTypes.get(position).mList != null &&
                    mDressReturnBean.mTypes.get(position).mList.size() > 0) {
                List<DressInnerReturnBean> list = mDressReturnBean.mTypes.get(position).mList;
                mListInner.addAll(list);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Scrollable mode keeps every category tab reachable however many categories the response has.
     * Tabs are rebuilt from scratch, and each tab's tag is its index in mTypes.
     */
    private void initTab() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        if (mTypeCurrent == mTypeFit) { //試穿
            mTabLayout.removeAllTabs();
            for (int i = 0; i < mDressReturnBeanFit.mTypes.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(mDressReturnBeanFit.mTypes.get(i)
                        .mName).setTag(i));
            }
        } else if (mTypeCurrent == mTypeTree) { //我的衣櫥
            mTabLayout.removeAllTabs();
            for (int i = 0; i < mDressReturnBeanTree.mTypes.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(mDressReturnBeanTree.mTypes.get(i).mName)
                        .setTag(i));
            }
        }
    }

    private int userId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dress_present: //贈送
                startActivity(new Intent(this, DressGiveActivity.class));
                break;
            case R.id.tv_dress_exchange: //K幣
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_dress_clear: //清空
                dressClear();
                break;
            case R.id.tv_dress_save: //保存
                dressSave();
                break;
        }
    }

    //清空
    private void dressClear() {
        // Clears every category of the current mode, not just the one shown, then unflags the
        // visible strip.
        if (mTypeCurrent == mTypeFit) { //試穿
            dressClearing(mDressReturnBeanFit);
        } else if (mTypeCurrent == mTypeTree) { //我的衣櫥
            dressClearing(mDressReturnBeanTree);
        }
        for (int i = 0; i < mListInner.size(); i++) mListInner.get(i).isSelected = false;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * For each item it clears the pick and its category's mListPosition, and also clears every
     * chosen price period. Null or empty lists are skipped at each level.
     */
    private void dressClearing(DressReturnBean mDressReturnBean) {
        List<DressOuterReturnBean> mTypes = mDressReturnBean.mTypes;
        if (mTypes != null && mTypes.size() > 0) {
            for (int i = 0; i < mTypes.size(); i++) {
                List<DressInnerReturnBean> mList = mTypes.get(i).mList;
                if (mList != null && mList.size() > 0) {
                    for (int j = 0; j < mList.size(); j++) {
                        DressInnerReturnBean dressInnerReturnBean = mList.get(j);
                        if (dressInnerReturnBean.isSelected) {
                            mDressReturnBean.mTypes.get(i).mList.get(j).isSelected = false;
                            mDressReturnBean.mTypes.get(i).mListPosition = -1;
                        }
                        List<DressPricesBean> mPrices = dressInnerReturnBean.mPrices;
                        if (mPrices != null && mPrices.size() > 0) {
                            for (int k = 0; k < mPrices.size(); k++) {
                                DressPricesBean dressPricesBean = mPrices.get(k);
                                if (dressPricesBean.mSelectedDay) {
                                    mDressReturnBean.mTypes.get(i).mList.get(j).mPrices.get(k).mSelectedDay = false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Try-on collects the selected item objects themselves, so price choices made in the dialog
     * write back into the cache. Wardrobe collects only ids, which are then joined for saving.
     */
    private void dressSave() {
        if (mTypeCurrent == mTypeFit) { //試穿
            mListOuterFit.clear();
            for (DressOuterReturnBean dressOuterReturnBean : mDressReturnBeanFit.mTypes) {
                List<DressInnerReturnBean> list = dressOuterReturnBean.mList;
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        DressInnerReturnBean dressInnerReturnBean = list.get(j);
                        if (dressInnerReturnBean.isSelected) mListOuterFit.add(dressInnerReturnBean);
                    }
                }
            }
            // Nothing picked in any category shows a toast and opens no dialog.
            if (mListOuterFit.size() == 0) ToastUtils.showShort(DressActivity.this, "还没有挑选服饰....");
            else dressSaving();
        } else if (mTypeCurrent == mTypeTree) { //我的衣櫥
            mListOuterTree.clear();
            for (DressOuterReturnBean dressOuterReturnBean : mDressReturnBeanTree.mTypes) {
                List<DressInnerReturnBean> list = dressOuterReturnBean.mList;
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        DressInnerReturnBean dressInnerReturnBean = list.get(j);
                        if (dressInnerReturnBean.isSelected)
                            mListOuterTree.add(dressInnerReturnBean.mId + "");
                    }
                }
            }
            if (mListOuterTree.size() == 0) {
                ToastUtils.showShort(DressActivity.this, "还没有挑选服饰....");
            } else {
                // Joins ids with commas and no trailing comma, e.g. 3, 7 and 12 give "3,7,12".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mListOuterTree.size(); i++) {
                    stringBuffer.append(mListOuterTree.get(i));
                    if (i != (mListOuterTree.size() - 1)) stringBuffer.append(",");
                }
                mDressPresenter.saveUserBag(userId, stringBuffer.toString());
            }
        }
    }

    private CommonDialog mCommonDialog;
    private int mPayTotalPrice = 0;

    /**
     * The dialog is inflated anew on each save, so the dialog view fields and the cart adapter are
     * rebound every time.
     */
    private void dressSaving() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View view = mInflater.inflate(R.layout.dialog_dress_exchange, null);
        mTvDressNumber = view.findViewById(R.id.tv_dress_number);
        mTvDressDelete = view.findViewById(R.id.tv_dress_delete);
        mTvDressTotal = view.findViewById(R.id.tv_dress_total);
        mTvExChangeBuy = view.findViewById(R.id.tv_exchange_buy);
        mRcView = view.findViewById(R.id.rc_view);
        //事件 --start
        mTvDressDelete.setOnClickListener(new View.OnClickListener() { //刪除
            @Override
            public void onClick(View v) {
                // Emptying the cart leaves the items' isSelected flags in the try-on cache
                // untouched.
                mListOuterFit.clear();
                mDressExchangeOuterAdapter.notifyDataSetChanged();
                mTvDressNumber.setText(Html.fromHtml("数量:<font color='#9B5DFF'>0</font>"));
                mTvDressTotal.setText("0K币");
            }
        });
        mTvExChangeBuy.setOnClickListener(new View.OnClickListener() { //购买
            @Override
            public void onClick(View v) {
                String mText = mTvDressTotal.getText().toString();
                // The total is read back from its label by dropping the two trailing characters
                // "K币", e.g. "80K币" gives 80. The label therefore has to keep the form digits plus
                // "K币".
                mPayTotalPrice = Integer.parseInt(mText.substring(0, mText.length() - 2));
                // The total is checked against the balance held in the try-on cache.
                if (mDressReturnBeanFit.mMoney < mPayTotalPrice) {
                    ToastUtils.showShort(DressActivity.this, "K币余额不足....");
                } else {
                    // The dialog closes before the cart is checked, so an emptied cart shows its
                    // toast after the dialog is gone.
                    mCommonDialog.dismiss();
                    if (mListOuterFit.size() > 0) {
                        DressPricesParamBean mParams = new DressPricesParamBean();
                        mParams.userId = userId;
                        mParams.buyUserId = userId;
                        mParams.totalPrice = mPayTotalPrice;
                        // This local list shadows the mListInner field and holds one entry per
                        // selected price period.
                        List<DressPricesParamInnerBean> mListInner = new ArrayList<>();
                        for (int i = 0; i < mListOuterFit.size(); i++) {
                            List<DressPricesBean> mPrices = mListOuterFit.get(i).mPrices;
                            // Each selected period of each cart item becomes one line of the
                            // order, carrying its id, product, price and validity.
                            for (DressPricesBean price : mPrices) {
                                if (price.mSelectedDay) {
                                    DressPricesParamInnerBean mParamsInner = new DressPricesParamInnerBean();
                                    mParamsInner.id = price.mId;
                                    mParamsInner.productId = price.mProductId;
                                    mParamsInner.buyPrice = price.mBuyPrice;
                                    mParamsInner.validity = price.mValidity;
                                    mListInner.add(mParamsInner);
                                }
                            }
                        }
                        mParams.list = mListInner;
                        //請求 --start
                        mDressPresenter.payCloths(mParams);
                        //請求 --end
                    } else {
                        ToastUtils.showShort(DressActivity.this, "购物车空空也,快去选择服饰啊....");
                    }
                }
            }
        });
        //事件 --end
        mTvDressNumber.setText(Html.fromHtml("数量:<font color='#9B5DFF'>" + mListOuterFit.size() + "</font>"));
        // Sums every selected period of every item; an item with none selected gets its first
        // period selected and counted. E.g. A with periods 30 and 50 and none chosen adds 30, and
        // B with 50 chosen adds 50, giving "80K币".
        int mPriceTotal = 0;
        for (DressInnerReturnBean dressInnerReturnBean : mListOuterFit) {
            //拿到當前InnerBean對象中的mPrices
            List<DressPricesBean> mPrices = dressInnerReturnBean.mPrices;
            //計算是否有選中
            boolean isExit = false;
            // Each cart item is expected to carry a non-null price list with at least one entry,
            // since get(0) is read when none is selected.
            for (DressPricesBean dressPricesBean : mPrices) {
                //如果有選中
                if (dressPricesBean.mSelectedDay) {
                    mPriceTotal += dressPricesBean.mBuyPrice;
                    isExit = true;
                }
            }
            //如果沒有選中價格集合中第一個選中
            if (!isExit) { //需要通知到FIT的總集合
                mPrices.get(0).mSelectedDay = true;
                mPriceTotal += dressInnerReturnBean.mPrices.get(0).mBuyPrice;
            }
        }
        mTvDressTotal.setText(mPriceTotal + "K币");
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcView.setLayoutManager(manager);
        // Adds 10 dp of bottom spacing between the cart rows.
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(this, 10)));
        mDressExchangeOuterAdapter = new DressExchangeOuterAdapter(this, mListOuterFit);
        mRcView.setAdapter(mDressExchangeOuterAdapter);
        mDressExchangeOuterAdapter.setOnChangeTotalPriceListener(new DressExchangeOuterAdapter.OnChangeTotalPriceListener() {
            @Override
            public void totalPrice(int mTotalOld, int mTotalNew, int mPositionInner) {
                String mText = mTvDressTotal.getText().toString();
                // Swaps an item's old price for its new one in the displayed total, e.g. "80K币"
                // with old 30 and new 50 becomes "100K币".
                int mTotal = Integer.parseInt(mText.substring(0, mText.length() - 2)) - mTotalOld + mTotalNew;
                mTvDressTotal.setText(mTotal + "K币");
                mListOuterFit.get(mPositionInner).mPrice = mTotalNew;
                mDressExchangeOuterAdapter.notifyDataSetChanged();
            }

            @Override
            public void delete(int mPrice, int mPositionInner) {
                // The count is shown as size minus one because the item is removed only after the
                // label is updated.
                mTvDressNumber.setText(Html.fromHtml("数量:<font color='#9B5DFF'>" + (mListOuterFit.size() - 1)
                        + "</font>"));
                String mText = mTvDressTotal.getText().toString();
                String mTotal = mText.substring(0, mText.length() - 2);
                mTvDressTotal.setText(Integer.parseInt(mTotal) - mPrice + "K币");
                mListOuterFit.remove(mPositionInner);
                mDressExchangeOuterAdapter.notifyDataSetChanged();
            }
        });
        // The cart dialog sits at the bottom at full width with a fixed height, and closes on an
        // outside touch.
        mCommonDialog = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightDimenRes(R.dimen.dp_360)
                .build();
        mCommonDialog.show();
    }

    @Override
    public void getDecorates(DressReturnBean response) {
        loadingDismiss();
        // A clone of the response is cached, and mListInner and the selection flags are taken from
        // that clone.
        mDressReturnBeanFit = (DressReturnBean) response.clone();
        mTypeAccessFit = 1;
        // A reply that comes after a switch to the wardrobe waits in its cache for the switch back.
        if (mTypeCurrent == mTypeFit) initTab();
        // The balance is shown as a bare integer, which payCloths parses back to subtract the
        // purchase.
        mTvDressMoney.setText(response.mMoney + "");
        changeRole(response.mCommand);
    }

    @Override
    public void getUserBags(DressReturnBean response) {
        loadingDismiss();
        // Same caching as getDecorates, for the wardrobe. Tabs are rebuilt only if the wardrobe is
        // still the current mode.
        mDressReturnBeanTree = (DressReturnBean) response.clone();
        mTypeAccessTree = 1;
        if (mTypeCurrent == mTypeTree) initTab();
        changeRole(response.mCommand);
    }

    @Override
    public void payCloths(UserRoomCommonBean response) {
        loadingDismiss();
        // Subtracts the amount kept at buy time from the shown balance, e.g. "500" minus 80 shows
        // "420". The total is then reset to 0.
        int mMoney = Integer.parseInt(mTvDressMoney.getText().toString()) - mPayTotalPrice;
        mTvDressMoney.setText(mMoney + "");
        mPayTotalPrice = 0;
        // Marks the wardrobe cache stale, so the next switch to it fetches the bags again.
        mTypeAccessTree = -1;
        ToastUtils.showShort(DressActivity.this, "试衣间的服饰购买成功....");
    }

    @Override
    public void saveUserBag(UserRoomCommonBean response) {
        loadingDismiss();
        ToastUtils.showShort(DressActivity.this, "衣架的服饰保存成功....");
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // A message equal to the expired-login text sends the user to login. A null message or a
        // hostname lookup failure shows a network toast, and any other message is shown as it is.
        if ("登录已失效,请重新登录.".equals(e.getMessage()))
            goToLogining();
        else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname"))
            ToastUtils.showShort(DressActivity.this, "网络异常,请检查您的网络!");
        else ToastUtils.showShort(DressActivity.this, e.getMessage());
    }

    public void hideSplash() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) finishes the screen and returns false.
        // Repeated key events from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
