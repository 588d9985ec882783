/*
 * Shows a vertical list inside KtvFragment. onCreateView inflates the layout, binds mRcView with
 * ButterKnife and then calls initView. initView attaches a LinearLayoutManager, a spacing
 * decoration and a KtvCommonAdapter over mList. onDestroyView releases the binding.
 */
package cn.gardavio.myktv.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.KtvCommonAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 推荐, a KtvFragment page. Nothing feeds mList, so the list stays empty.
 */
public class KtvRecomFragment extends BaseFragment {

    /**
     * Held so that onDestroyView can release the binding. It is null before onCreateView and after
     * onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    private KtvCommonAdapter mKtvCommonAdapter;
    /**
     * This list lives as long as the fragment, not its view, so each recreated view gets a new
     * adapter over this same list object.
     */
    private List<Integer> mList = new ArrayList<>();

    public static KtvRecomFragment newInstance() {
        return new KtvRecomFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_ktv_recom, container, false);
        // Binding has to come before initView, which reads mRcView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(getActivity(), 20)));
        mKtvCommonAdapter = new KtvCommonAdapter(getActivity(), mList);
        mRcView.setAdapter(mKtvCommonAdapter);
        // The page sits in KtvFragment's StickyScrollView, which does the scrolling.
        mRcView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound. Nulling the field afterwards prevents
        // a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
