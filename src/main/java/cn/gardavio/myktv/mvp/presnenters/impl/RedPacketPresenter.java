/*
 * Handles red packets in a room through IRedPacketModel: redPacketAdd sends one, redPacketGrap
 * claims one and redPacketView reads one. Each method subscribes a fresh DisposableObserver to the
 * model's Observable and keeps it in the shared mCompositeDisposable. The observer signals
 * onRequestStart on subscription, then forwards the bean or the error to IRedPacketView. The three
 * calls are independent and none waits for another, so several can be in flight at once.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.RedPacketReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IRedPacketModel;
import cn.gardavio.myktv.mvp.model.impl.RedPacketModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IRedPacketView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 红包相关
 */
public class RedPacketPresenter extends BasePresenter<IRedPacketView> {

    public static final String TAG = RedPacketPresenter.class.getName();
    /**
     * Shared by all three methods, so one dispose() of this container cancels every red-packet
     * request still held in it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private IRedPacketModel mIRedPacketModel = new RedPacketModelImpl();

    public RedPacketPresenter() {
    }

    /**
     * 发红包
     *
     * @param uid      用户id
     * @param roomId   房间id
     * @param money    金额
     * @param num      数量
     * @param content  内容
     */
    public void redPacketAdd(int uid, int roomId, int money, int num, String content) {
        // money, num and content go to the model unchanged with no range check here; for example,
        // money 100 with num 5 is passed exactly as given. Success arrives through the view's
        // redPacketAdd callback.
        mCompositeDisposable.add(mIRedPacketModel.redPacketAdd(uid, roomId, money, num, content).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean bean) {
                if (getMvpView() != null) {
                    getMvpView().redPacketAdd(bean);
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
     * 领红包
     *
     * @param uid       用户id
     * @param packetRid 红包房间号
     */
    public void redPacketGrap(int uid, int packetRid) {
        // packetRid identifies the packet to claim. The result has the same UserRoomCommonBean
        // type as sending, but arrives through the view's redPacketGrap callback, so the two
        // results stay apart.
        mCompositeDisposable.add(mIRedPacketModel.redPacketGrap(uid, packetRid).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean bean) {
                if (getMvpView() != null) {
                    getMvpView().redPacketGrap(bean);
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
     * 查看红包
     *
     * @param uid       用户id
     * @param packetRid 红包房间号
     */
    public void redPacketView(int uid, int packetRid) {
        // Viewing returns a RedPacketReturnBean instead of a UserRoomCommonBean and is delivered
        // through redPacketView. Errors from all three methods share onFailure, so the view cannot
        // tell from that callback which request failed.
        mCompositeDisposable.add(mIRedPacketModel.redPacketView(uid, packetRid).subscribeWith(new DisposableObserver<RedPacketReturnBean>() {
            @Override
            public void onNext(RedPacketReturnBean bean) {
                if (getMvpView() != null) {
                    getMvpView().redPacketView(bean);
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
