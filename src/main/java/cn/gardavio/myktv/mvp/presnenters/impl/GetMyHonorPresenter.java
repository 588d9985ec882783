/*
 * Loads the medal data for a user id through the model and passes it to the attached
 * IGetMyHonorView. getMyHonor subscribes one observer per call and keeps it in the
 * CompositeDisposable. The observer routes subscription, the MedalReturnBean and any error to
 * onRequestStart, getMyHonor and onFailure on the view.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.MedalReturnBean;
import cn.gardavio.myktv.mvp.model.IGetMyHonorModel;
import cn.gardavio.myktv.mvp.model.impl.GetMyHonorModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMyHonorView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 获取我的荣誉
 */
public class GetMyHonorPresenter extends BasePresenter<IGetMyHonorView> {
    public static final String TAG = GetMyHonorPresenter.class.getName();

    private CompositeDisposable mCompositeDisposable;
    private IGetMyHonorModel mIGetMyHonorModel;

    public GetMyHonorPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        // The model is built directly in the constructor, so each presenter instance uses its own
        // GetMyHonorModelImpl.
        mIGetMyHonorModel = new GetMyHonorModelImpl();
    }

    public void getMyHonor(int userId){
        // Calls can overlap, because each one adds its own observer to the composite, and their
        // results reach the view in the order they arrive.
        mCompositeDisposable.add(mIGetMyHonorModel.getMyHonor(userId)
                .subscribeWith(new DisposableObserver<MedalReturnBean>() {
                    @Override
                    public void onNext(MedalReturnBean medalReturnBean) {
                        // The result is dropped if the view has detached before the request ends.
                        if (getMvpView() != null) {
                            getMvpView().getMyHonor(medalReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Nothing happens on completion; the view is told only about a value or an
                    // error.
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
