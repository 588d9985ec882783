/*
 * Requests user information for a numeric id and type and passes the result to the attached
 * IGetUserInfoView. getUserInfo builds the model's Observable and subscribes an observer that
 * calls onRequestStart on subscription, getUserInfo for each emitted bean and onFailure on error.
 * It then adds that observer to the CompositeDisposable. The view therefore sees a start, then
 * zero or more data callbacks, then at most one failure.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetUserInfoReturnBean;
import cn.gardavio.myktv.mvp.model.IGetUserInfoModel;
import cn.gardavio.myktv.mvp.model.impl.GetUserInfoModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserInfoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetUserInfoPresenter extends BasePresenter<IGetUserInfoView> {

    private IGetUserInfoModel mIGetUserInfoModel;
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = GetUserInfoPresenter.class.getName();

    public GetUserInfoPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        // The model is built here rather than injected, so this presenter always talks to a
        // GetUserInfoModelImpl.
        mIGetUserInfoModel = new GetUserInfoModelImpl();
    }

    /**
     * Both ints go to the model unchanged, and each call adds a new subscription without
     * cancelling earlier ones.
     */
    public void getUserInfo(int userId, int type) {
        mCompositeDisposable.add(mIGetUserInfoModel.getUserInfo(userId, type)
                .subscribeWith(new DisposableObserver<GetUserInfoReturnBean>() {
                    @Override
                    protected void onStart() {
                        // onStart calls getMvpView() with no null check, so a view must be
                        // attached when getUserInfo is called.
                        super.onStart();
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(GetUserInfoReturnBean getUserInfoReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getUserInfo(getUserInfoReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Left empty, so a finished request sends nothing to the view.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
