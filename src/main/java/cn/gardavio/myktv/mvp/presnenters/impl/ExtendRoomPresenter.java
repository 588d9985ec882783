/*
 * Sends a request to extend a live room and reports it to the view. extendRoom passes its six
 * integer arguments to the model unchanged and subscribes an observer that reports start, result
 * and failure to the view. It keeps that observer in the presenter's CompositeDisposable so it can
 * be disposed of with the others.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IExtendRoomModel;
import cn.gardavio.myktv.mvp.model.impl.ExtendRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IExtendRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class ExtendRoomPresenter extends BasePresenter<IExtendRoomView> {
    public static final String TAG = ExtendRoomPresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //延长直播室Model类
    private IExtendRoomModel mIExtendRoomModel;

    public ExtendRoomPresenter() {
        mIExtendRoomModel = new ExtendRoomModelImpl();
    }

    public void extendRoom(int userId, int hasVipTime, int roomId, int videoPermit,
                           int isAutoLogin, int isBorad) {
            // The six arguments are forwarded positionally in the order received, so a change to
            // either this signature or the model's must keep both in step.
            mCompositeDisposable.add(mIExtendRoomModel.extendRoom(userId, hasVipTime, roomId, videoPermit, isAutoLogin, isBorad)
                    .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            getMvpView().onRequestStart();
                        }

                        @Override
                        public void onNext(UserRoomCommonBean userRoomCommonBean) {
                            if (getMvpView() != null) {
                                getMvpView().extendRoom(userRoomCommonBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getMvpView() != null) {
                                getMvpView().onFailure(e);
                            }
                        }

                        // Completion is ignored; only onNext and onError reach the view, through
                        // extendRoom and onFailure.
                        @Override
                        public void onComplete() {

                        }
                    }));
        }
}
