/*
 * Loads three lists from one model, made of HallAdReturnBean, HallRoomReturnBean and
 * HallRoomHotReturnBean items, and forwards each to its own callback on the attached IHallView.
 * Each method subscribes a DisposableObserver to the model's Observable and adds it to the shared
 * CompositeDisposable. All three observers call the same onRequestStart on subscription and the
 * same onFailure on error. Each skips the view when getMvpView() is null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.HallAdReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomHotReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;
import cn.gardavio.myktv.mvp.model.IHallModel;
import cn.gardavio.myktv.mvp.model.impl.HallModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IHallView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class HallPresenter extends BasePresenter<IHallView> {

    private IHallModel mIHallModel;
    /**
     * One container holds the observers of all three requests, and every call adds to it.
     */
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = HallPresenter.class.getName();

    public HallPresenter() {
        mIHallModel = new HallModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * The string argument goes to the model as is. Each emitted list, including an empty one, is
     * passed to hallAd unchanged.
     */
    public void hallAd(String number) {
        mCompositeDisposable.add(mIHallModel.hallAd(number)
                .subscribeWith(new DisposableObserver<List<HallAdReturnBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(List<HallAdReturnBean> s) {
                        if (getMvpView() != null) {
                            getMvpView().hallAd(s);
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
                }));
    }

    /**
     * id, page and pageSize are passed to the model untouched. This class keeps no paging state,
     * so the caller chooses which page to ask for next.
     */
    public void hallCommendRoom(int id, int page, int pageSize) {
        mCompositeDisposable.add(mIHallModel.hallCommendRoom(id, page, pageSize)
                .subscribeWith(new DisposableObserver<List<HallRoomReturnBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(List<HallRoomReturnBean> s) {

                        // Each emitted page goes straight to hallCommendRoom, and this presenter
                        // does not merge pages.
                        if (getMvpView() != null) {
                            getMvpView().hallCommendRoom(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failure here reaches the same onFailure as the other two requests,
                        // with nothing marking which request failed.
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Takes no arguments, so the hot list is whatever the model emits.
     */
    public void hallHotRoom() {
        mCompositeDisposable.add(mIHallModel.hallHotRoom()
                .subscribeWith(new DisposableObserver<List<HallRoomHotReturnBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(List<HallRoomHotReturnBean> s) {

                        if (getMvpView() != null) {
                            getMvpView().hallHotRoom(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // As with the other two requests, completion is not forwarded, so a request
                    // that emits nothing leaves the view with only onRequestStart.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
