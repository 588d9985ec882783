/*
 * Shows a three-column grid of action items split into two tabs: fast (subtype 1) and slow
 * (subtype 2). Each tab is requested from GetActionPresenter with the stored user ID and a type
 * fixed at 2. Each tab's result is cached in mListFast or mListSlow, and its flag mSubFastCurrent
 * or mSubSlowCurrent stays -1 until data for it arrives. Switching tabs asks the presenter only
 * when that flag is still -1; otherwise the cache is copied into mList, the list given to the
 * adapter. Tapping an item toggles its isSelected flag, save() clears all flags, and
 * setCurrentGrade lets a caller overwrite the tab state.
 */
package cn.gardavio.myktv.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.ActionMiddleAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class ActionMiddleFragment extends BaseFragment implements IGetActionView {

    TextView mRbtActionFast;
    TextView mRbtActionSlow;
    LinearLayout mRgAction;
    RecyclerView mRcView;

    Unbinder unbinder;

    private GetActionPresenter mGetActionPresenter;

    /**
     * Subtype of the tab on screen. getAction compares each result's track against it, so it must
     * be set before the matching request is made.
     */
    public int mSubType;

    private int mType;

    private ActionMiddleAdapter mActionMiddleAdapter;
    /**
     * List given to the adapter. The shown code refills it in place with clear then addAll, and
     * notifies the adapter after each change.
     */
    public List<ActionReturnBean> mList = new ArrayList<>();

    private int userId;

    /**
     * -1 means the tab has not loaded. getAction sets it to 1 when a non-empty result for that
     * subtype arrives, and setCurrentGrade may set it from outside.
     */
    public int mSubFastCurrent = -1;
    public int mSubSlowCurrent = -1;

    /**
     * Per-tab caches. addAll copies references, so they hold the same bean objects that get copied
     * into mList, and selection flags set on shown items show up here too.
     */
    public List<ActionReturnBean> mListFast = new ArrayList<>();
    public List<ActionReturnBean> mListSlow = new ArrayList<>();

    public static ActionMiddleFragment newInstance() {
        return new ActionMiddleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_action_middle, container, false);
        // Views must be bound before initView and initEvent, which use them; the returned unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mType = 2;
        mSubType = 1; // 1  或者 2
        userId = PreferencesUtils.getInt(getActivity(), "ID");
        // The view is attached before initView because initView issues the first request right
        // away.
        mGetActionPresenter = new GetActionPresenter();
        mGetActionPresenter.onViewAttached(this);
        initView();
        initEvent();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initView() {
        mGetActionPresenter.getAction(userId, mType, mSubType);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRcView.setLayoutManager(manager);
        // Horizontal space left after the dp_12 padding on both sides and three dp_108 cells,
        // split into sixths for the left spacing. For example, on a 1080 px screen where those
        // dimensions resolve to 36 px and 324 px: 1080 − 72 − 972 = 36, so offLeft = 6.
        int margin =
                ScreenUtil.getScreenWidth(getActivity()) - (int) (getResources().getDimension(R.dimen.dp_12) * 2)
                        - (int) (getResources().getDimension(R.dimen.dp_108) * 3);
        int offLeft = margin / 6;
        mRcView.addItemDecoration(new SpaceItemDecorationLeft(offLeft, 3));
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(getActivity(), 7)));
        mActionMiddleAdapter = new ActionMiddleAdapter(getActivity(), mList);
        mRcView.setAdapter(mActionMiddleAdapter);
        // Starts on the fast tab, matching mSubType = 1 set in onCreateView.
        mRbtActionFast.setSelected(true);
        mRbtActionSlow.setSelected(false);
        if (mSubFastCurrent == -1) {
            mGetActionPresenter.getAction(userId, mType, mSubType);
        }
        mActionMiddleAdapter.setOnMultiSelectedListener(new ActionMiddleAdapter.OnMultiSelectedListener() {
            @Override
            public void onSelected(int pos) {
                // Flips the tapped item's flag, then writes the same value into the cache of the
                // current tab so the choice survives a tab switch. The size check skips that write
                // when the cache is shorter than mList, e.g. right after switching to a tab whose
                // request has not returned while mList still holds the other tab's items.
                boolean isSelected = mList.get(pos).isSelected;
                isSelected = !isSelected;
                mList.get(pos).isSelected = isSelected;
                if (mSubType == 1 && pos < mListFast.size()) {
                    mListFast.get(pos).isSelected = isSelected;
                } else if (mSubType == 2 && pos < mListSlow.size()) {
                    mListSlow.get(pos).isSelected = isSelected;
                }
                mActionMiddleAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initEvent() {
        // Each tab click marks which tab is selected, then loads or restores that tab's list.
        mRbtActionFast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbtActionFast.setSelected(true);
                mRbtActionSlow.setSelected(false);
                actionFast();
            }
        });

        mRbtActionSlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbtActionFast.setSelected(false);
                mRbtActionSlow.setSelected(true);
                actionSlow();
            }
        });
    }


    /**
     * Uses the cache once the slow tab has loaded. Otherwise the result comes back through
     * getAction and is stored as the slow list.
     */
    private void actionSlow() {
        mSubType = 2;
        // 未加载过则请求后台，否则使用缓存的数据
        if (mSubSlowCurrent == -1) {
            mGetActionPresenter.getAction(userId, mType, mSubType);
        } else {
            mList.clear();
            mList.addAll(mListSlow);
            mActionMiddleAdapter.notifyDataSetChanged();
        }
    }

    private void actionFast() {
        // mSubType must change before the request, which asks for it.
        mSubType = 1;
        if (mSubFastCurrent != -1){
            actionFast(mListFast);
        } else {
            mGetActionPresenter.getAction(userId, mType, mSubType);
        }
    }

    /**
     * Copies the given list's entries into mList rather than sharing the list, so a later
     * mList.clear() leaves the cache intact.
     */
    private void actionFast(List<ActionReturnBean> list){
        mList.clear();
        mList.addAll(list);
        mActionMiddleAdapter.notifyDataSetChanged();
    }


    public interface OnLoadCurrentListener {
        void setCurrentGrade(int onSubType, int subFastCurrent, int subSlowCurrent, List<ActionReturnBean> listFast,
                List<ActionReturnBean> listSlow);
    }

    public OnLoadCurrentListener mOnLoadCurrentListener;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Subtype and both loaded flags are always overwritten. A null or empty list leaves that cache
     * as it was, and mList is not refreshed here.
     */
    public void setCurrentGrade(int onSubType, int subFastCurrent, int subSlowCurrent, List<ActionReturnBean> listFast,
            List<ActionReturnBean> listSlow) {
        mSubType = onSubType;
        mSubFastCurrent = subFastCurrent;
        mSubSlowCurrent = subSlowCurrent;
        if (listFast != null && listFast.size() > 0) {
            mListFast.clear();
            mListFast.addAll(listFast);
        }
        if (listSlow != null && listSlow.size() > 0) {
            mListSlow.clear();
            mListSlow.addAll(listSlow);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated call skip unbinding, which would otherwise
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mGetActionPresenter != null) {
            mGetActionPresenter.onViewDetached();
        }
    }

    public void setOnLoadCurrentListener(OnLoadCurrentListener onLoadCurrentListener) {
        this.mOnLoadCurrentListener = onLoadCurrentListener;
    }

    /**
     * Clears every selection in the shown list and redraws. The cached lists share these bean
     * objects, so their flags are cleared as well.
     */
    public void save() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected) {
                mList.get(i).isSelected = false;
            }
        }
        mActionMiddleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAction(List<ActionReturnBean> list) {
        // Loading is dismissed first. For a null or empty result, nothing else changes.
        loadingDismiss();
        if (list != null && list.size() > 0) {
            // The result goes to the subtype that it was requested for, and shows only while that
            // subtype is current.
            int subType = list.get(0).mTrack;
            if (subType == 1) {
                mSubFastCurrent = 1;
                mListFast.clear();
                mListFast.addAll(list);
            } else if (subType == 2) {
                mSubSlowCurrent = 1;
                mListSlow.clear();
                mListSlow.addAll(list);
            }
            if (subType == mSubType) {
                mList.clear();
                mList.addAll(list);
                mActionMiddleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void batchAdd(UserRoomCommonBean bean) {

    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // The constant is on the left, so a null message cannot throw here. An exact match on the
        // login-expired text sends the user to log in. A null message or a hostname lookup failure
        // shows a generic network toast, and any other message is shown as is.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        }else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")){
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), e.getMessage());
        }
    }
}
