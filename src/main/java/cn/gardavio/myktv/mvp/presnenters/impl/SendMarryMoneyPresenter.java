/*
 * Sends wedding money from one user to another in a room: sendMarryMoney() calls
 * ISendMarryMoneyModel with the sender uid, the room id and the receiver beUid. It subscribes to
 * the resulting Observable and keeps the subscription in mCompositeDisposable. The view hears
 * onRequestStart first, then sendMarryMoney with the returned bean or onFailure with the error.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.ISendMarryMoneyModel;
import cn.gardavio.myktv.mvp.model.impl.SendMarryMoneyModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISendMarryMoneyView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 送结婚钱
 */
public class SendMarryMoneyPresenter extends BasePresenter<ISendMarryMoneyView> {

    public static final String TAG = SendMarryMoneyPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ISendMarryMoneyModel mISendMarryMoneyModel = new SendMarryMoneyModelImpl();

    public SendMarryMoneyPresenter() {
    }

    /**
     * 送结婚钱
     *
     * @param uid    用户id
     * @param roomId 房间id
     * @param beUid  接收者uid
     */
    public void sendMarryMoney(int uid, int roomId, int beUid) {
        // uid is the sender and beUid the receiver. All three ints pass through unchanged, so
        // calling with them in the wrong order still compiles and reaches the model with the roles
        // swapped.
        mCompositeDisposable.add(mISendMarryMoneyModel.sendMarryMoney(uid, roomId, beUid).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean bean) {
                if (getMvpView() != null) {
                    getMvpView().sendMarryMoney(bean);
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
