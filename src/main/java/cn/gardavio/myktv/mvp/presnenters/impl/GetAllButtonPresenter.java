/*
 * Loads the full set of buttons and passes it to the view. getAllButton takes no arguments; it
 * subscribes an observer to the model's observable and adds it to the CompositeDisposable. The
 * observer forwards start, result and error to the view, checking in each callback that a view is
 * still attached.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetAllButtonReturnBean;
import cn.gardavio.myktv.mvp.model.IGetAllButtonModel;
import cn.gardavio.myktv.mvp.model.impl.GetAllButtonModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetAllButtonView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetAllButtonPresenter extends BasePresenter<IGetAllButtonView> {
    public static final String TAG = GetAllButtonPresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //麦按钮Model功能类
    private IGetAllButtonModel mIGetAllButtonModel;

    public GetAllButtonPresenter() {
        mIGetAllButtonModel = new GetAllButtonModelImpl();
    }

    public void getAllButton() {
        // The presenter keeps no copy of the result; each call subscribes again, and the view is
        // sent each new reply.
        mCompositeDisposable.add(mIGetAllButtonModel.getAllButton()
                .subscribeWith(new DisposableObserver<GetAllButtonReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(GetAllButtonReturnBean getAllButtonReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getAllButton(getAllButtonReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion is not reported, so the view has no separate end-of-request
                    // signal beyond the result or the failure.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
