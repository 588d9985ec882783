/*
 * Loads a user's room decorations and bags, buys items and saves bag settings through one model,
 * and passes each reply to the view. Each of the four public methods starts one model request,
 * subscribes an observer whose onStart calls the view's onRequestStart, and adds that observer to
 * the shared CompositeDisposable. A value goes to the view method of the same name and an error to
 * onFailure, while completion does nothing. The methods share no state besides the composite, so
 * each call is a separate subscription with its own callbacks.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.DressPricesParamBean;
import cn.gardavio.myktv.mvp.entity.DressReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IDressModel;
import cn.gardavio.myktv.mvp.model.impl.DressModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDressView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class DressPresenter extends BasePresenter<IDressView> {
    public static final String TAG = DressPresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //获取装饰品Model类
    private IDressModel mIDressModel;

    public DressPresenter() {
        // The model is created here rather than passed in, so every presenter instance works with
        // its own DressModelImpl.
        mIDressModel = new DressModelImpl();
    }

    /**
     * 获取直播室装饰品
     *
     * @param userId
     * @param hasVip
     */
    public void getDecorates(int userId, int hasVip) {
        // onStart uses the view without a null check; results that arrive after the view is
        // detached are dropped.
        mCompositeDisposable.add(mIDressModel.getDecorates(userId, hasVip)
                .subscribeWith(new DisposableObserver<DressReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs once when the subscription is made, before any onNext or
                        // onError, so the view gets onRequestStart ahead of the result.
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(DressReturnBean dressReturnBean) {
                        // Before the bean is handed on, its mGender field is overwritten with the
                        // hasVip argument of the call, so for getDecorates(7, 1) the view receives
                        // a bean whose mGender is 1 whatever the server sent; this runs even when
                        // no view is attached.
                        dressReturnBean.mGender = hasVip;
                        if (getMvpView() != null) {
                            getMvpView().getDecorates(dressReturnBean);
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
     * 获取聊天背景、百宝箱信息
     */
    public void getUserBags(int userId) {
        // The result goes to the view's getUserBags callback; unlike getDecorates, the bean is
        // passed on unchanged.
        mCompositeDisposable.add(mIDressModel.getUserBags(userId)
                .subscribeWith(new DisposableObserver<DressReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(DressReturnBean dressReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getUserBags(dressReturnBean);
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
     * 对头饰、麦框、进场特效和皮肤进行购买，包括升级、续费
     */
    public void payCloths(DressPricesParamBean dressPricesParamBean) {
        // The whole purchase request, covering buying, upgrade and renewal, travels in the one
        // parameter bean, which is handed to the model as is.
        mCompositeDisposable.add(mIDressModel.payCloths(dressPricesParamBean)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().payCloths(userRoomCommonBean);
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
     * 保存百宝箱、聊天背景使用状态
     */
    public void saveUserBag(int userId, String ids) {
        // ids is passed to the model as one string; this presenter does not split or check it, so
        // its format is whatever the model accepts.
        mCompositeDisposable.add(mIDressModel.saveUserBag(userId, ids)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().saveUserBag(userRoomCommonBean);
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
}
