/*
 * Drives the daily sign-in feature through ISignInModel: index loads the sign-in page state, doo
 * performs the sign-in and receive claims the reward for a given day. Each call subscribes a new
 * DisposableObserver, stores it in the shared mCompositeDisposable and reports onRequestStart,
 * then the bean or the error, to ISignInView. Nothing here orders the calls, so a caller that
 * wants fresh page state after signing in must call index again itself.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.SignInDooReturnBean;
import cn.gardavio.myktv.mvp.entity.SignInReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.ISignInModel;
import cn.gardavio.myktv.mvp.model.impl.SignInModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISignInView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 签到相关
 */
public class SignInPresenter extends BasePresenter<ISignInView> {

    public static final String TAG = SignInPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ISignInModel mISignInModel = new SignInModelImpl();

    public SignInPresenter() {
    }

    /**
     * 签到页面
     *
     * @param uid uid
     */
    public void index(int uid) {
        // The page state comes back as a SignInReturnBean through index. It is not cached here, so
        // every call makes a new request.
        mCompositeDisposable.add(mISignInModel.index(uid).subscribeWith(new DisposableObserver<SignInReturnBean>() {
            @Override
            public void onNext(SignInReturnBean bean) {
                if (getMvpView() != null) {
                    getMvpView().index(bean);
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
     * 签到
     *
     * @param uid uid
     */
    public void doo(int uid) {
        // doo returns its own SignInDooReturnBean type and delivers it through the view's doo
        // callback, separate from the page data returned by index.
        mCompositeDisposable.add(mISignInModel.doo(uid).subscribeWith(new DisposableObserver<SignInDooReturnBean>() {
            @Override
            public void onNext(SignInDooReturnBean bean) {
                if (getMvpView() != null) {
                    getMvpView().doo(bean);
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
     * 签到领取
     *
     * @param uid uid
     * @param day 天数
     */
    public void receive(int uid, int day) {
        // day selects which day's reward to claim and goes to the model unchanged; e.g.
        // receive(uid, 3) asks for day 3. The reply is a UserRoomCommonBean delivered through
        // receive.
        mCompositeDisposable.add(mISignInModel.receive(uid, day).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean bean) {
                if (getMvpView() != null) {
                    getMvpView().receive(bean);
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
                // As in the other two methods, onStart fires on subscription, before the reward
                // reply or the error.
                getMvpView().onRequestStart();
            }
        }));
    }

}
