/*
 * Shows the medal/honor list for one user: onCreate picks the user id, attaches a
 * GetMyHonorPresenter and asks it for that user's honors, and the presenter reports back through
 * the IGetMyHonorView callbacks. onRequestStart shows a loading indicator, and getMyHonor or
 * onFailure hides it. The list mList is shared with MedalOuterAdapter, so received items are
 * appended to it and the adapter is notified. The presenter is detached in onDestroy, pairing with
 * the attach in onCreate.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.MedalOuterAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.MedalItemOuterBean;
import cn.gardavio.myktv.mvp.entity.MedalReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMyHonorView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetMyHonorPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MedalActivity extends BaseActivity implements View.OnClickListener, IGetMyHonorView {

    ImageView mIvMedalBack;
    RecyclerView mRcView;
    private MedalOuterAdapter mMedalOuterAdapter;
    private List<MedalItemOuterBean> mList = new ArrayList<>();
    private GetMyHonorPresenter mGetMyHonorPresenter;
    private int userId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal);
        // Must run right after setContentView, because it fills mIvMedalBack and mRcView through
        // MedalActivity_ViewBinding and initView uses both.
        ButterKnife.bind(this);

        // -1 marks that no viewed user was passed; in that case the stored "ID" preference is used
        // instead.
        userId = getIntent().getIntExtra("VIEWED_USER_ID", -1);
        if (userId == -1) {
            userId = PreferencesUtils.getInt(this, "ID");
        }

        mGetMyHonorPresenter = new GetMyHonorPresenter();
        mGetMyHonorPresenter.onViewAttached(this);
        initView();
        initEvent();
    }

    private void initView() {
        //显示荣耀
        mGetMyHonorPresenter.getMyHonor(userId);
        mIvMedalBack.setOnClickListener(this);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        mRcView.setLayoutManager(manager);
        // The adapter holds the same mList instance, so later addAll calls on mList change what it
        // displays.
        mMedalOuterAdapter = new MedalOuterAdapter(this, mList);
        mRcView.setAdapter(mMedalOuterAdapter);
    }

    private void initEvent() {

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_medal_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetMyHonorPresenter != null) {
            mGetMyHonorPresenter.onViewDetached();
        }
    }

    @Override
    public void getMyHonor(final MedalReturnBean medalReturnBean) {
        loadingDismiss();
        // Empty or missing results leave the list as it is; items are appended and never cleared,
        // so a repeated call adds them again.
        if (medalReturnBean != null && medalReturnBean.mList != null && medalReturnBean.mList.size() > 0) {
            mList.addAll(medalReturnBean.mList);
            mMedalOuterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // An exact session-expired message sends the user to login; a null message or a
        // hostname-resolution error shows a generic network toast; any other message is shown as
        // is.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }
}
