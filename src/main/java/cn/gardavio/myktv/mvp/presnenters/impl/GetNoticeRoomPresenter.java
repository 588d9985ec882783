/*
 * Requests room notices for a user id with page and pageSize and delivers the
 * GetNoticeRoomReturnBean to the attached IGetNoticeRoomView. getNoticeRoom subscribes a fresh
 * observer on every call and registers it in the CompositeDisposable. That observer maps
 * subscription, value and error onto onRequestStart, getNoticeRoom and onFailure. Each view call
 * runs only when getMvpView() is non-null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetNoticeRoomReturnBean;
import cn.gardavio.myktv.mvp.model.IGetNoticeRoomModel;
import cn.gardavio.myktv.mvp.model.impl.GetNoticeRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetNoticeRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 获取房间提醒消息
 */
public class GetNoticeRoomPresenter extends BasePresenter<IGetNoticeRoomView> {
    public static final String TAG = GetNoticePresenter.class.getName();

    /**
     * Accumulates request observers so all of them can be disposed through this single container.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGetNoticeRoomModel mIGetNoticeRoomModel;

    public GetNoticeRoomPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetNoticeRoomModel = new GetNoticeRoomModelImpl();
    }

    public void getNoticeRoom(int userId ,  int page, int pageSize){
        // Arguments are forwarded without checks; the model receives userId, page and pageSize as
        // passed.
        mCompositeDisposable.add(mIGetNoticeRoomModel.getNoticeRoom(userId,page,pageSize)
                .subscribeWith(new DisposableObserver<GetNoticeRoomReturnBean>() {
                    @Override
                    public void onNext(GetNoticeRoomReturnBean getNoticeRoomReturnBean) {
                        if(getMvpView() != null){
                            getMvpView().getNoticeRoom(getNoticeRoomReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no attached view the error is dropped, because nothing here
                        // rethrows it.
                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        // The view is told the request has begun once, at subscription, before any
                        // result or error arrives.
                        super.onStart();
                        if(getMvpView() != null){
                            getMvpView().onRequestStart();
                        }

                    }
                }));
    }
}
