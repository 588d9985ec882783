/*
 * Performs super-admin actions in a room through ISuperManagerModel: banId blacklists a user and
 * banTalk mutes one. Both take the acting uid, the room id and the target banUid, subscribe to the
 * model's Observable and keep the subscription in the shared mCompositeDisposable. Each reports
 * onRequestStart to ISuperManagerView, then the UserRoomCommonBean or the error.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.ISuperManagerModel;
import cn.gardavio.myktv.mvp.model.impl.SuperManagerModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISuperManagerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 超级管理
 */
public class SuperManagerPresenter extends BasePresenter<ISuperManagerView> {

    public static final String TAG = SuperManagerPresenter.class.getName();
    /**
     * One container holds both actions, so disposing it cancels any ban or mute request still held
     * in it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ISuperManagerModel mISuperManagerModel = new SuperManagerModelImpl();

    public SuperManagerPresenter() {
    }

    /**
     * 拉黑标号
     *
     * @param uid    自己的id
     * @param roomId 房间id
     * @param banUid 被拉黑的id
     */
    public void banId(int uid, int roomId, int banUid) {
        // The blacklist result is routed to the view's banId callback. The argument order is
        // acting user, then room, then target.
        mCompositeDisposable.add(mISuperManagerModel.banId(uid, roomId, banUid).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean bean) {
                if (getMvpView() != null) {
                    getMvpView().banId(bean);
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

            @Override
            protected void onStart() {
                super.onStart();
                getMvpView().onRequestStart();
            }
        }));
    }

    /**
     * 禁言
     *
     * @param uid    自己的id
     * @param roomId 房间id
     * @param banUid 被禁言的id
     */
    public void banTalk(int uid, int roomId, int banUid) {
        // Same argument shape and result type as banId, but the bean goes to banTalk, so the view
        // tells the two actions apart by callback, not by the bean. Failures of both actions share
        // onFailure.
        mCompositeDisposable.add(mISuperManagerModel.banTalk(uid, roomId, banUid).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean bean) {
                if (getMvpView() != null) {
                    getMvpView().banTalk(bean);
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

            @Override
            protected void onStart() {
                super.onStart();
                getMvpView().onRequestStart();
            }
        }));
    }

}
