/*
 * Sets and cancels a notice on a user in a room through INoticeUserModel. Each method subscribes a
 * DisposableObserver to the model's observable and keeps it in a shared CompositeDisposable. It
 * then forwards the start, the UserRoomCommonBean reply and any error to INoticeUserView. The
 * onNext and onError paths skip their call when getMvpView() is null, while onStart calls the view
 * directly.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.INoticeUserModel;
import cn.gardavio.myktv.mvp.model.impl.NoticeUserModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeUserView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Presenter that sets and cancels a user notice. It checks the view for null before delivering
 * a result.
 */
public class NoticeUserPresenter extends BasePresenter<INoticeUserView> {
    public static final String TAG = NoticeUserPresenter.class.getName();

    /**
     * Tracks the observers of both requests, so disposing it would cancel any still pending.
     */
    private CompositeDisposable mCompositeDisposable;
    private INoticeUserModel mINoticeUserModel;

    public NoticeUserPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mINoticeUserModel = new NoticeUserModelImpl();
    }

    /**
     * Results are dropped if the view has detached. The view must be attached when this request
     * starts.
     */
    public void noticeUser(int userId, int roomId) {
        // userId and roomId go to the model in that order, and the reply reaches
        // INoticeUserView.noticeUser.
        mCompositeDisposable.add(mINoticeUserModel.noticeUser(userId, roomId)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().noticeUser(userRoomCommonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion is not forwarded, so the view only hears of the outcome through
                    // noticeUser or onFailure.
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
     * Mirrors noticeUser with the same argument order, but the reply reaches noticeUserCancel. Its
     * onStart also calls the view without a null check, so a view must be attached when this is
     * called too.
     */
    public void noticeUserCancel(int userId, int roomId) {
        mCompositeDisposable.add(mINoticeUserModel.noticeUserCancel(userId, roomId)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().noticeUserCancel(userRoomCommonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // Both methods share onFailure, so a failure does not say whether
                            // setting or cancelling failed.
                            getMvpView().onFailure(e);
                        }
                    }

                    // Nothing is sent on completion.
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
