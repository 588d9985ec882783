package cn.gardavio.myktv.mvp.presnenters;

import cn.gardavio.myktv.mvp.presnenters.handlers.MvpView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the requests the presenter subscribed. Once the view is detached
 * getMvpView() returns null and the requests still running are dropped.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private V mMvpView;

    public V getMvpView() {
        return mMvpView;
    }

    @Override
    public void onViewAttached(V view) {
        mMvpView = view;
    }

    @Override
    public void onViewDetached() {
        mMvpView = null;
        // clear() rather than dispose(), so the presenter can be attached again.
        mCompositeDisposable.clear();
    }

    @Override
    public void onDestroyed() {
        mMvpView = null;
        mCompositeDisposable.clear();
    }
}
