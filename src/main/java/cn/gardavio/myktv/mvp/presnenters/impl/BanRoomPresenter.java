package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IBanRoomModel;
import cn.gardavio.myktv.mvp.model.impl.BanRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IBanRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Callbacks reach the view without a null check; the requests go into BasePresenter's
 * mCompositeDisposable, so a reply that comes after the view is detached (the room closed) is dropped.
 */
public class BanRoomPresenter extends BasePresenter<IBanRoomView> {
    public static final String TAG = BanRoomPresenter.class.getName();
    private IBanRoomModel mIBanRoomModel = new BanRoomModelImpl();

    /**
     * 禁麦用户
     *
     * @param id       编号
     * @param roomId   房间id
     * @param duration 禁麦时长
     */
    public void banRoom(int id, int roomId, int duration) {
        // Each call adds a new subscription, so repeated calls run side by side and none replaces
        // another.
        mCompositeDisposable.add(mIBanRoomModel.banRoom(id, roomId, duration)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        getMvpView().banRoom(userRoomCommonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Runs on subscribe, before the result, so the view shows its request state
                    // first.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getMvpView().onRequestStart();
                    }
                }));
    }
}
