/*
 * Sends a gift: sendGift() passes eleven values to ISendGiftModel, subscribes to the resulting
 * Observable of SendGiftReturnBean and keeps the subscription in mCompositeDisposable. The view
 * first gets onRequestStart, then the returned bean through sendGift or the error through
 * onFailure.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.SendGiftReturnBean;
import cn.gardavio.myktv.mvp.model.ISendGiftModel;
import cn.gardavio.myktv.mvp.model.impl.SendGiftModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISendGiftView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 发送礼物
 */
public class SendGiftPresenter extends BasePresenter<ISendGiftView> {

    public static final String TAG = SendGiftPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ISendGiftModel mISendGiftModel = new SendGiftModelImpl();

    public SendGiftPresenter() {
    }

    /**
     * 发送礼物
     *
     * @param uid      uid
     * @param grade    等级
     * @param number   数量
     * @param payType  支付方式
     * @param beUid    赠予人id
     * @param giftId   礼物id
     * @param roomId   房间id
     * @param send     赠送用户昵称
     * @param level    赠送用户等级
     * @param cataid   赠送用户分类id
     * @param realType 赠送的真实礼物
     */
    public void sendGift(int uid, int grade, int number, int payType, int beUid, int giftId, String roomId, String send, String level, String cataid, int realType) {
        // Arguments go to the model in the same order as the parameters. roomId, send, level and
        // cataid are Strings and the rest are ints, so swapping two neighbours of the same type,
        // e.g. beUid and giftId, would still compile.
        mCompositeDisposable.add(mISendGiftModel.sendGift(uid, grade, number, payType, beUid, giftId, roomId, send, level, cataid, realType).subscribeWith(new DisposableObserver<SendGiftReturnBean>() {
            @Override
            public void onNext(SendGiftReturnBean bean) {
                if (getMvpView() != null) {
                    getMvpView().sendGift(bean);
                }
            }

            // An error ends the stream; no retry is attempted here.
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
