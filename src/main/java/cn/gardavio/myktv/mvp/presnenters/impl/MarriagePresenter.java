/*
 * Serves two requests for IMarriageView: reading the price for a room and performing the marriage.
 * Each method subscribes a DisposableObserver to the IMarriageModel observable and adds it to a
 * shared CompositeDisposable. onStart notifies the view, onNext hands over the reply and onError
 * goes to onFailure.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetMarriagePriceReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IMarriageModel;
import cn.gardavio.myktv.mvp.model.impl.MarriageModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IMarriageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class MarriagePresenter extends BasePresenter<IMarriageView> {
    public static final String TAG = MarriagePresenter.class.getName();

    /**
     * Holds both requests' observers, so disposing it would stop either one still pending.
     */
    private CompositeDisposable mCompositeDisposable;
    private IMarriageModel mIMarriageModel;

    public MarriagePresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIMarriageModel = new MarriageModelImpl();
    }

    /**
     * Both requests call getMvpView() in onStart without a null check. Results and failures that
     * arrive after the view is detached are dropped.
     */
    public void getMarriagePrice(int roomId) {
        // Fetches the room's price as a GetMarriagePriceReturnBean, delivered to
        // IMarriageView.getMarriagePrice.
        mCompositeDisposable.add(mIMarriageModel.getMarriagePrice(roomId)
                .subscribeWith(new DisposableObserver<GetMarriagePriceReturnBean>() {

                    @Override
                    public void onNext(GetMarriagePriceReturnBean getMarriagePriceReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getMarriagePrice(getMarriagePriceReturnBean);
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
     * price and the int flag needRing are passed as given; nothing here compares price with the
     * value from getMarriagePrice or requires that request to run first.
     */
    public void marriage(int userId, int targetId, int roomId, int needRing, int price) {
        mCompositeDisposable.add(mIMarriageModel.marriage(userId, targetId, roomId, needRing, price)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            // The reply is the shared UserRoomCommonBean, sent to
                            // IMarriageView.marriage.
                            getMvpView().marriage(userRoomCommonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // No completion callback reaches the view.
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
