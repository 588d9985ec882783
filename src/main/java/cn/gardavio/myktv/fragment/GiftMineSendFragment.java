/*
 * Shows the gifts a user has sent to others in a three-column grid, loaded through
 * GetUserGiftPresenter with type 2. onCreateView binds the view, attaches a fresh presenter, takes
 * the user id from the host GiftMineActivity, sends the request and then sets up the grid. Results
 * come back through getUserGift, onRequestStart and onFailure. The item list lives on the
 * fragment, so a rebuilt view gets a new adapter over the items already fetched, while
 * onDestroyView unbinds views and detaches the presenter.
 */
package cn.gardavio.myktv.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.GiftMineActivity;
import cn.gardavio.myktv.adapter.GiftMineSendAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.mvp.entity.GetUserGiftReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserGiftView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetUserGiftPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;
import cn.gardavio.myktv.widget.SpaceItemDecorationTop;

import java.util.ArrayList;
import java.util.List;

public class GiftMineSendFragment extends BaseFragment implements IGetUserGiftView {

    private GetUserGiftPresenter mGetUserGiftPresenter;
    /**
     * Outlives each view. Successful responses are appended here, and the adapter renders this
     * same list.
     */
    private List<GiftReturnBean> mList = new ArrayList<>();
    private GiftMineSendAdapter mGiftMineSendAdapter;
    RecyclerView mRcView;
    Unbinder unbinder;

    private int userId = -1;
    private int type = 2;//1.收到的礼物  2.给别人的礼物
    /**
     * Set to 1 only by a non-empty response; initData sends the request only while it is still -1.
     */
    private int mLastPage = -1;
    private int page = 1;

    public static GiftMineSendFragment newInstance() {
        GiftMineSendFragment giftMineSendFragment = new GiftMineSendFragment();
        return giftMineSendFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only_without_shape, container, false);
        unbinder = ButterKnife.bind(this, view);
        mGetUserGiftPresenter = new GetUserGiftPresenter();
        mGetUserGiftPresenter.onViewAttached(this);
        // The host must be GiftMineActivity, or this cast throws ClassCastException.
        GiftMineActivity giftMineActivity = (GiftMineActivity) getActivity();
        int viewedUserId = giftMineActivity.mViewedUserId;
        // When the activity holds -1, no other user is being viewed, so the stored "ID" preference
        // of the signed-in user is used instead.
        if (viewedUserId == -1) {
            userId = PreferencesUtils.getInt(getActivity(), "ID");
        } else {
            userId = viewedUserId;
        }
        initData();
        initView();
        return view;
    }

    private void initData() {
        // Once a non-empty load has set mLastPage to 1, a rebuilt view reuses mList without a new
        // request. After an empty or failed load it remains -1, and the request is repeated.
        if (mLastPage == -1) {
            mGetUserGiftPresenter.getUserGift(userId, type);
        }
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRcView.setLayoutManager(gridLayoutManager);
        int w = ScreenUtil.getScreenWidth(getActivity());
        int w1 = (int) (getResources().getDimension(R.dimen.dp_12) * 2.0F);
        int w2 = (int) (getResources().getDimension(R.dimen.dp_110) * 3.0F);
        // The horizontal gap divides the leftover width by 6, where leftover is the screen width
        // minus two dp_12 margins and three dp_110 cells. For example, at 720px with dp_12 = 24px
        // and dp_110 = 220px: (720 - 48 - 660) / 6 = 2px.
        mRcView.addItemDecoration(new SpaceItemDecorationLeft((w - w1 - w2) / 6, 3));
        mRcView.addItemDecoration(new SpaceItemDecorationTop(ScreenUtil.dp2px(getActivity(), 6.0F)));
        mGiftMineSendAdapter = new GiftMineSendAdapter(getActivity(), mList);
        mRcView.setAdapter(mGiftMineSendAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Matches the onViewAttached call in onCreateView, where a new presenter is created for
        // every view.
        if (mGetUserGiftPresenter != null) {
            mGetUserGiftPresenter.onViewDetached();
        }
    }


    @Override
    public void getUserGift(GetUserGiftReturnBean getUserGiftReturnBean) {
        loadingDismiss();
        // A null response, a null list and an empty list are all treated alike: a toast is shown
        // and mLastPage is left at -1.
        if (getUserGiftReturnBean != null && getUserGiftReturnBean.mList != null && getUserGiftReturnBean.mList.size() > 0) {
            mLastPage = 1;
            mList.addAll(getUserGiftReturnBean.mList);
            mGiftMineSendAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(getActivity(), "送出礼物 空空也....");
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        String message = e.getMessage();
        // Only the exact expired-login text triggers the login screen. A null message or a
        // hostname resolution failure shows the generic network toast; anything else is shown
        // verbatim.
        if ("登录已失效,请重新登录.".equals(message)) {
            goToLogining();
        } else if (message == null || message.contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), message);
        }
    }
}
