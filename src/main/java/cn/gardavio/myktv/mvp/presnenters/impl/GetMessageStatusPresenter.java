/*
 * Passes an integer type to the message-status model and reports the outcome to the attached
 * IGetMessageStatusView. Each getMessageStatus call subscribes a new observer and stores it in the
 * shared CompositeDisposable. The observer turns subscription, result and error into
 * onRequestStart, getMessageStatus and onFailure calls on the view, and skips each call when
 * getMvpView() is null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetMessageStatusReturnBean;
import cn.gardavio.myktv.mvp.model.IGetMessageStatusModel;
import cn.gardavio.myktv.mvp.model.impl.GetMessageStatusModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMessageStatusView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 *  获取消息状态
 */
public class GetMessageStatusPresenter extends BasePresenter<IGetMessageStatusView> {

    public static final String TAG = GetMessageStatusPresenter.class.getName();

    /**
     * Gathers the observer of every request started here, so any that are still running can be
     * disposed together.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGetMessageStatusModel mIGetMessageStatusModel;

    public GetMessageStatusPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetMessageStatusModel = new GetMessageStatusModelImpl();
    }

    public void getMessageStatus(int type){
        // subscribeWith returns the observer itself, which is a Disposable, so one object both
        // receives the events and is kept for disposal.
        mCompositeDisposable.add(mIGetMessageStatusModel.getMessageStatus(type)
                .subscribeWith(new DisposableObserver<GetMessageStatusReturnBean>() {
                    @Override
                    public void onNext(GetMessageStatusReturnBean getMessageStatusReturnBean) {
                        if(getMvpView() != null){
                            getMvpView().getMessageStatus(getMessageStatusReturnBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        // onStart runs once as the subscription begins, before onNext or onError,
                        // so the view hears of the request before its outcome.
                        super.onStart();
                        if(getMvpView() != null){
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }
}
