/*
 * Loads paged daily and weekly ranking lists from the model and passes each list to the matching
 * IDayWeekView method. A subscription's onStart signals the view, onNext forwards the list, and
 * onError goes to onFailure. Calling day(1) and then week(1) starts two separate requests; the
 * view may get two onRequestStart calls, then the day and week results in whichever order the
 * model delivers them.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.DayWeekReturnBean;
import cn.gardavio.myktv.mvp.model.IDayWeekModel;
import cn.gardavio.myktv.mvp.model.impl.DayWeekModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDayWeekView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * day and week share one disposable set and identical callbacks, and only the view method differs.
 * Results and failures that arrive after the view is detached are dropped.
 */
public class DayWeekPresenter extends BasePresenter<IDayWeekView> {
    public static final String TAG = DayWeekPresenter.class.getName();
    /**
     * 处理RXJava的请求订阅
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Supplies one Observable per call; both methods use this same instance.
     */
    private IDayWeekModel mIDayWeekModel = new DayWeekModelImpl();

    /**
     * 获取日榜列表
     *
     * @param pageNo 页码
     */
    public void day(int pageNo) {
        // pageNo goes to the model unchanged; this class keeps no current page, so the caller
        // tracks it and passes the next number for each page.
        mCompositeDisposable.add(mIDayWeekModel.day(pageNo).subscribeWith(new DisposableObserver<List<DayWeekReturnBean>>() {
            @Override
            public void onNext(List<DayWeekReturnBean> dayWeekReturnBeans) {
                if (getMvpView() != null) {
                    getMvpView().day(dayWeekReturnBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().onFailure(e);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void onStart() {
                super.onStart();
                getMvpView().onRequestStart();
            }
        }));
    }

    /**
     * 获取周榜列表
     *
     * @param pageNo 页码
     */
    public void week(int pageNo) {
        mCompositeDisposable.add(mIDayWeekModel.week(pageNo).subscribeWith(new DisposableObserver<List<DayWeekReturnBean>>() {
            @Override
            public void onNext(List<DayWeekReturnBean> dayWeekReturnBeans) {
                if (getMvpView() != null) {
                    // Each page is passed whole; merging pages, for example appending page 2 to
                    // page 1, is left to the view.
                    getMvpView().week(dayWeekReturnBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().onFailure(e);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void onStart() {
                super.onStart();
                getMvpView().onRequestStart();
            }
        }));
    }
}
