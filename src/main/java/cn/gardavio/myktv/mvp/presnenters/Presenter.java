package cn.gardavio.myktv.mvp.presnenters;

/**
 * MVP
 * presenter
 */

public interface Presenter<T> {
    /**
     * callback the onPresenterDestroyed method
     */
    void onDestroyed();

    /**
     * callback the attachView method when presenter onBindView
     *
     * @param view IMvpView
     */
    void onViewAttached(T view);

    /**
     * callback the detachView when presenter destroy or unbindView
     */
    void onViewDetached();
}
