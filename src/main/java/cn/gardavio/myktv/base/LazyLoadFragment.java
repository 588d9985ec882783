/*
 * Defers data loading in a paged fragment until its view exists and the user can see it.
 * onCreateView inflates the layout id from setContentView, marks the fragment initialised and runs
 * the load check. setUserVisibleHint runs the check again on every visibility change. When the
 * fragment is visible, the check calls lazyLoad and each numbered lazyLoad stage whose flag is
 * false. When it is hidden, it calls the stop method of each stage whose flag is true. A subclass
 * marks a stage as done by setting its flag.
 */
package cn.gardavio.myktv.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 懒加载基类
 */

public abstract class LazyLoadFragment extends BaseFragment {
    /*TAG*/
    protected final String TAG = "LazyLoadFragment";
    /*FragmentViewPager用于判断是否初始化*/
    protected boolean isInit = false;
    /*FragmentViewPager用于判断是否第一次加载*/
    protected boolean isLoad = false;
    /**
     * Four independent stage flags, each pairing a lazyLoad method with a stop method; the stop
     * method runs only for a stage whose flag is true.
     */
    protected boolean isLoadFirst = false;
    protected boolean isLoadSecond = false;
    protected boolean isLoadThird = false;
    protected boolean isLoadForth = false;

    private View view;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object temp) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(setContentView(), container, false);

        //初始化的时候去加载数据
        isInit = true;
        // The visible hint may arrive before the view exists; that earlier check returned early,
        // so this call performs the deferred load.
        isCanLoadData();

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A change from hidden to visible re-runs any stage whose flag is still false, and a
        // change from visible to hidden triggers the stop methods.
        isCanLoadData();
    }

    /**
     * 是否能加载数据
     */
    private void isCanLoadData() {

        // Without this guard a stage could start before onCreateView has inflated the view its
        // widgets are found in.
        if (!isInit) {
            return;
        }

        //所有的Fragment都会调用到这个方法,需要判断是否是当前的Fragment
        if (getUserVisibleHint()) {
            if (!isLoad) {
                lazyLoad();
            }

            if (!isLoadFirst) {
                lazyLoadFirst();
            }

            if (!isLoadSecond) {
                lazyLoadSecond();
            }

            if (!isLoadThird) {
                lazyLoadThird();
            }

            if (!isLoadForth) {
                lazyLoadForth();
            }

        } else {
            if (isLoadFirst) {
                stopLoadFirst();
            }

            if (isLoadSecond) {
                stopLoadSecond();
            }

            if (isLoadThird) {
                stopLoadThird();
            }

            if (isLoadForth) {
                stopLoadForth();
            }
        }

    }



    /*当Fragment中的视图被移除时调用*/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //fragment destroy的时候,重置属性值
        isInit = false;
        // isLoad is not cleared here, so once a subclass sets it, lazyLoad is not repeated when
        // the view is recreated.
        isLoadFirst = false;
        isLoadSecond = false;
        isLoadThird = false;
        isLoadForth = false;
    }




    /*获取FragmentView*/
    protected View getContentView() {
        return view;
    }

    /**
     * Searches inside the inflated layout, so it must only be called after onCreateView; before
     * that getContentView returns null.
     */
    protected <T extends View> T findViewById(int layoutId) {
        return getContentView().findViewById(layoutId);
    }

    /*内容填充视图*/
    protected abstract int setContentView();

    protected abstract void lazyLoad();

    protected void stopLoad() {
    }

    protected abstract void lazyLoadFirst();

    protected void stopLoadFirst() {
    }

    protected abstract void lazyLoadSecond();

    protected void stopLoadSecond() {
    }

    protected abstract void lazyLoadThird();

    protected void stopLoadThird() {
    }

    protected abstract void lazyLoadForth();

    protected void stopLoadForth() {
    }

}
