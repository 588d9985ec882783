/*
 * Loads the available head images and saves the chosen one, reporting both requests to the view.
 * getHead fetches a GetHeadReturnBean for the given hasVipTime value; saveHead sends the chosen
 * image and a sound setting and gets back a UserRoomCommonBean. Each call subscribes its own
 * observer, adds it to the shared CompositeDisposable and reports onRequestStart, then a result
 * callback or onFailure. The two methods share no state, so saveHead does not need getHead to have
 * run first.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetHeadReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IGetHeadModel;
import cn.gardavio.myktv.mvp.model.impl.GetHeadModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetHeadView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetHeadPresenter extends BasePresenter<IGetHeadView> {
    public static final String TAG = GetHeadPresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //获取头像Model类
    private IGetHeadModel mIGetHeadModel;

    public GetHeadPresenter() {
        mIGetHeadModel = new GetHeadModelImpl();
    }

    public void getHead(int hasVipTime) {
        // hasVipTime is the only input and is passed through unchanged; the view gets the bean
        // back without edits.
        mCompositeDisposable.add(mIGetHeadModel.getHead(hasVipTime)
                .subscribeWith(new DisposableObserver<GetHeadReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onRequestStart is called during subscription, so the view hears of the
                        // request before any reply from the model can reach it.
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(GetHeadReturnBean getHeadReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getHead(getHeadReturnBean);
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

    public void saveHead(int chooseImg, int soundPermit) {
        // chooseImg and soundPermit travel together in one request, so changing either one needs
        // both values supplied.
        mCompositeDisposable.add(mIGetHeadModel.saveHead(chooseImg, soundPermit)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The view is used unchecked here, as the request starts while it is
                        // attached.
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().saveHead(userRoomCommonBean);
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
