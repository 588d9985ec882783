/*
 * Lists the signed-in user's VIP gift packages and lets the user claim one. onCreate asks
 * GiftBagPresenter for the packages; getVipPackageGift appends them to the list the RecyclerView
 * adapter shows. A claim tap stores the row in mUpdatePosition and sends an update for that
 * package. On success, updateUserGiftPackage marks that row with status 2 and refreshes. Loading
 * and failure callbacks arrive through IGiftBagView.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.GiftBagOuterAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.GetVipPackageGiftReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftBagOuterReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGiftBagView;
import cn.gardavio.myktv.mvp.presnenters.impl.GiftBagPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftBagActivity extends BaseActivity implements View.OnClickListener, IGiftBagView {
    ImageView mIvBagBack;
    RecyclerView mRcView;
    private GiftBagPresenter mGiftBagPresenter;
    private int userId;
    private GiftBagOuterAdapter mGiftBagOuterAdapter;
    private List<GiftBagOuterReturnBean> mList = new ArrayList<>();
    /**
     * Index of the row whose claim request is pending, or -1 when none is; only the most recent
     * tap is kept.
     */
    private int mUpdatePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_bag);
        ButterKnife.bind(this);
        mGiftBagPresenter = new GiftBagPresenter();
        mGiftBagPresenter.onViewAttached(this);
        // User id saved in preferences under "ID", sent with both the list request and each claim.
        userId = PreferencesUtils.getInt(this, "ID");
        initData();
        initView();
    }

    private void initData() {
        mGiftBagPresenter.getVipPackageGift(userId);
    }

    private void initView() {
        mIvBagBack.setOnClickListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRcView.setLayoutManager(mLinearLayoutManager);
        // The adapter shares mList, so rows change by editing mList and then calling
        // notifyDataSetChanged.
        mGiftBagOuterAdapter = new GiftBagOuterAdapter(this, mList);
        mRcView.setAdapter(mGiftBagOuterAdapter);
        mGiftBagOuterAdapter.setOnGetGiftListener(new GiftBagOuterAdapter.OnGetGiftListener() {
            @Override
            public void getGift(int position) {
                mUpdatePosition = position;
                GiftBagOuterReturnBean bean = mList.get(position);
                // Sends the package id with status code 2, the same value written to the row when
                // the claim succeeds.
                mGiftBagPresenter.updateUserGiftPackage(userId, bean.mId, 2);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bag_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGiftBagPresenter != null) {
            mGiftBagPresenter.onViewDetached();
        }
    }

    @Override
    public void getVipPackageGift(GetVipPackageGiftReturnBean bean) {
        loadingDismiss();
        // A null bean or an empty list leaves the rows unchanged; results are appended rather than
        // replacing existing rows.
        if (bean != null && bean.mList != null && bean.mList.size() > 0) {
            mList.addAll(bean.mList);
            mGiftBagOuterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateUserGiftPackage(UserRoomCommonBean bean) {
        loadingDismiss();
        ToastUtils.showShort(this, "领取成功");
        // Marks the claimed row through the stored index, then resets the index to -1.
        mList.get(mUpdatePosition).mStatus = 2;
        mGiftBagOuterAdapter.notifyDataSetChanged();
        mUpdatePosition = -1;
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable t) {
        loadingDismiss();
        // An exact match on this message sends the user to log in. A host-lookup failure shows a
        // network toast. Anything else shows the message, or the throwable's text when the message
        // is null.
        if ("登录已失效,请重新登录.".equals(t.getMessage())) {
            goToLogining();
        } else if (t.getMessage() != null && t.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, t.getMessage() != null ? t.getMessage() : t.toString());
        }
    }
}
