/*
 * The same grid-and-cover screen as ActionBeginFragment, but it requests type 3 and inflates the
 * same fragment_action_begin layout. onCreateView loads the user id and VIP level from
 * preferences, attaches a GetActionPresenter and runs initView, which sets up the grid and asks
 * for data once. Responses arrive through getAction, which appends to the shared mList and loads
 * the cover image; failures go to onFailure. A tap updates the public mActionReturnBeanSelected,
 * and saveEnd removes every highlight.
 */
package cn.gardavio.myktv.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.ActionCommonAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.mvp.entity.ActionReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetActionView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetActionPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ActionEndFragment extends BaseFragment implements IGetActionView {
    ImageView mIvActionCommon;
    RecyclerView mRcView;
    Unbinder unbinder;

    private ActionCommonAdapter mActionCommonAdapter;
    private List<ActionReturnBean> mList = new ArrayList<>();
    private int userId;
    private int mVipLevel;
    /**
     * Stays -1 until getAction runs. If this instance survives a view rebuild, it is 1 and mList
     * keeps its items, so no second request is sent.
     */
    private int pageCurrent = -1;

    private int mType;
    private GetActionPresenter mGetActionPresenter;
    public ActionReturnBean mActionReturnBeanSelected;
    /**
     * Position of the highlighted item in mList; -1 means nothing is highlighted.
     */
    private int posLat = -1;

    public static ActionEndFragment newInstance() {
        ActionEndFragment fragment = new ActionEndFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_action_begin, container, false);
        unbinder = ButterKnife.bind(this, view);
        mType = 3;
        userId = PreferencesUtils.getInt(getActivity(), "ID");
        mVipLevel = PreferencesUtils.getInt(getActivity(), "USER_VIP_LEVEL");
        mGetActionPresenter = new GetActionPresenter();
        mGetActionPresenter.onViewAttached(this);
        initView();
        return view;
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRcView.setLayoutManager(gridLayoutManager);
        int dp12 = (int) (getResources().getDimension(R.dimen.dp_12) * 2);
        int dp108 = (int) (getResources().getDimension(R.dimen.dp_108) * 3);
        // Each column gets two equal gaps from the width left after two dp_12 margins and three
        // dp_108 cells. Example: with a 720 px screen, dp_12 at 24 px and dp_108 at 216 px, (720 -
        // 48 - 648) / 6 = 4 px.
        int spacs = (ScreenUtil.getScreenWidth(getActivity()) - dp12 - dp108) / 6;
        mRcView.addItemDecoration(new SpaceItemDecorationLeft(spacs, 3));
        int spacsTop = ScreenUtil.dp2px(getActivity(), 7f);
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(spacsTop));
        mActionCommonAdapter = new ActionCommonAdapter(getActivity(), mList);
        mRcView.setAdapter(mActionCommonAdapter);

        if (pageCurrent == -1) {
            mGetActionPresenter.getAction(userId, mType, 0);
        }

        mActionCommonAdapter.setOnSingleSelectedListener(new ActionCommonAdapter.OnSingleSelectedListener() {
            @Override
            public void onSelected(int position) {
                ActionReturnBean actionReturnBean = mList.get(position);
                // A level-0 user never gets a highlight; the selection is forced to the first grid
                // item, whatever position was tapped.
                if (mVipLevel == 0) {//是普通用户的时候
                    mActionReturnBeanSelected = mList.get(0);
                } else {
                    // Only items at or below the user's level can be selected. posLat is updated
                    // in both branches; only the first branch also unhighlights the old item.
                    if (actionReturnBean.mLevel <= mVipLevel) {//是vip等级的时候
                        if (posLat != -1){
                            mList.get(posLat).isSelected = false;
                            posLat = position;
                            mList.get(position).isSelected = true;
                        }else {
                            posLat = position;
                            mList.get(position).isSelected = true;
                        }
                        mActionCommonAdapter.notifyDataSetChanged();
                        mActionReturnBeanSelected = mList.get(position);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Resets the isSelected flags and redraws; posLat still holds the old index, so the next tap
     * clears that item's flag again.
     */
    public void saveEnd() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isSelected = false;
        }
        mActionCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAction(List<ActionReturnBean> list) {
        loadingDismiss();
        pageCurrent = 1;
        // A null or empty response leaves mList and the selection untouched, although loading has
        // already been dismissed and pageCurrent set.
        if (list != null && list.size() > 0) {
            String pictureUrl = "";
            for (ActionReturnBean actionReturnBean : list) {
                if (actionReturnBean.mLevel == 0) {
                    pictureUrl = actionReturnBean.mPicture;
                } else {
                    mList.add(actionReturnBean);
                }
            }
            // Taken from the unfiltered response, so it can differ from mList.get(0) when a
            // level-0 entry comes first.
            mActionReturnBeanSelected = list.get(0);
            //加载封面图片
            if (getActivity() != null && unbinder != null && mIvActionCommon != null) {
                // This guard checks unbinder instead of getView(); unbinder is null after
                // onDestroyView, and unbind also nulls mIvActionCommon.
                Glide.with(getActivity())
                        .load(pictureUrl)
                        .placeholder(R.mipmap.morenfangjiantupian)
                        .error(R.mipmap.jiazaishibai)
                        .into(mIvActionCommon);
            }
            mActionCommonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void batchAdd(UserRoomCommonBean temp) {
        // The batch-add result is not used here; only the loading indicator is closed.
        loadingDismiss();
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable temp) {
        loadingDismiss();
        // An exact expired-login message sends the user to log in. A null message or a DNS failure
        // shows a network toast. Any other message is shown as it is.
        if ("登录已失效,请重新登录.".equals(temp.getMessage())) {
            goToLogining();
        } else if (temp.getMessage() == null || temp.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), temp.getMessage());
        }
    }
}
