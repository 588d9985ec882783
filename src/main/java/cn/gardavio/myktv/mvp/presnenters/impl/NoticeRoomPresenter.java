/*
 * Sets and cancels a room notice for a user through INoticeRoomModel. Both methods follow the same
 * path: subscribe a DisposableObserver and keep it in a shared CompositeDisposable. They call
 * onRequestStart when the subscription starts, then pass the UserRoomCommonBean reply or the error
 * to INoticeRoomView. Each of these view calls first checks getMvpView() for null, so no callback
 * runs while it returns null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.INoticeRoomModel;
import cn.gardavio.myktv.mvp.model.impl.NoticeRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class NoticeRoomPresenter extends BasePresenter<INoticeRoomView> {
    public static final String TAG = NoticeRoomPresenter.class.getName();

    /**
     * Holds both methods' observers, so disposing it stops any pending set or cancel request.
     */
    private CompositeDisposable mCompositeDisposable;
    private INoticeRoomModel mINoticeRoomModel;


    public NoticeRoomPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mINoticeRoomModel = new NoticeRoomModelImpl();
    }

    /**
     * Both arguments go to the model as userId then roomId, and the reply goes to
     * INoticeRoomView.noticeRoom.
     */
    public void noticeRoom(int userId, int roomId) {
        mCompositeDisposable.add(mINoticeRoomModel.noticeRoom(userId, roomId)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().noticeRoom(userRoomCommonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion is not forwarded to the view.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }

    /**
     * Takes the same arguments and reply type as noticeRoom, but the reply reaches
     * noticeRoomCancel, so the view tells set from cancel by the method called. Nothing here
     * orders a set and a cancel that overlap.
     */
    public void noticeRoomCancel(int userId, int roomId) {
        mCompositeDisposable.add(mINoticeRoomModel.noticeRoomCancel(userId, roomId)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().noticeRoomCancel(userRoomCommonBean);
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

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }
}
