/*
 * Sends a room's user count through IUpdateRoomUserCntModel and relays the outcome to the
 * IUpdateRoomUserCntView returned by getMvpView(). The constructor builds the model and a
 * CompositeDisposable. updateRoomUserCnt subscribes a DisposableObserver whose callbacks forward
 * start, result and error to the view, each guarded by a null check on getMvpView().
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IUpdateRoomUserCntModel;
import cn.gardavio.myktv.mvp.model.impl.UpdateRoomUserCntModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpdateRoomUserCntView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class UpdateRoomUserCntPresenter extends BasePresenter<IUpdateRoomUserCntView> {

    public static final String TAG = UpdateRoomUserCntPresenter.class.getName();
    private IUpdateRoomUserCntModel mIUpdateRoomUserCntModel;

    private CompositeDisposable mCompositeDisposable;

    public UpdateRoomUserCntPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIUpdateRoomUserCntModel = new UpdateRoomUserCntModelImpl();
    }

    public void updateRoomUserCnt(int roomId,int roomUserCnt) {

        // subscribeWith returns the observer itself, so the composite holds a disposable handle to
        // this request. onComplete does nothing because the result has already been delivered in
        // onNext.
        mCompositeDisposable.add(mIUpdateRoomUserCntModel.updateRoomUserCnt(roomId,roomUserCnt).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean userRoomCommonBean) {
                if (getMvpView() != null) {
                    getMvpView().updateRoomUserCnt(userRoomCommonBean);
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

            // Runs once when the subscription is set up, before any onNext or onError, so the view
            // receives onRequestStart first.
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
