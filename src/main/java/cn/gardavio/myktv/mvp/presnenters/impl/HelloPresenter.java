/*
 * Connects the room welcome-message model to its view. Each public method asks IHelloModel for an
 * observable, subscribes a DisposableObserver to it and keeps that observer in one shared
 * CompositeDisposable. The observer calls onRequestStart on the view when the subscription starts.
 * It then passes each emitted item to the view method named like the request and sends any error
 * to onFailure. Every view call first checks getMvpView() for null, so a result that arrives while
 * it returns null is dropped. Completion is not forwarded, so the view learns the outcome only
 * through the item or failure callback.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.HelloParamItemBean;
import cn.gardavio.myktv.mvp.entity.HelloReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IHelloModel;
import cn.gardavio.myktv.mvp.model.impl.HelloModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IHelloView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class HelloPresenter extends BasePresenter<IHelloView> {
    public static final String TAG = HelloPresenter.class.getName();

    /**
     * Created once in the constructor and never replaced, so every request in this presenter goes
     * through the same model.
     */
    private IHelloModel mIHelloModel;
    /**
     * Every subscription this presenter starts is added here, so disposing this composite would
     * cancel all pending requests and stop their view callbacks.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * The presenter builds its own HelloModelImpl rather than receiving one, so the model cannot
     * be swapped without changing this constructor.
     */
    public HelloPresenter() {
        mIHelloModel = new HelloModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * The room's messages arrive as a whole list in a single IHelloView.getRoomWelcomeMessage
     * call, so an empty list still produces that call, while an error produces onFailure instead.
     */
    public void getRoomWelcomeMessage(int roomId) {
        // subscribeWith returns the same observer it subscribes, which is why its result can go
        // straight into the composite.
        mCompositeDisposable.add(mIHelloModel.getRoomWelcomeMessage(roomId)
                .subscribeWith(new DisposableObserver<List<HelloReturnBean>>() {

                    @Override
                    public void onNext(List<HelloReturnBean> helloReturnBeans) {
                        // When getMvpView() returns null the list is discarded, not kept for a
                        // later view.
                        if (getMvpView() != null) {
                            getMvpView().getRoomWelcomeMessage(helloReturnBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Nothing is sent on completion, so onRequestStart has no matching end
                    // callback here.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onStart() {
                        // onStart runs once when the subscription is set up, before any item or
                        // error, so an attached view sees onRequestStart before the result or
                        // failure.
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }


    /**
     * Sends a nickname for the room's welcome message, passing it to the model as is with no check
     * here; the UserRoomCommonBean reply goes to IHelloView.updateRoomWelcomeMessage.
     */
    public void updateRoomWelcomeMessage(int roomId, String nickname) {
        mCompositeDisposable.add(mIHelloModel.updateRoomWelcomeMessage(roomId, nickname)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().updateRoomWelcomeMessage(userRoomCommonBean);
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
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }


    /**
     * Deletes one welcome message chosen by its index within the room; no range check is done
     * here, and the reply goes to IHelloView.deleteRoomWelcomeMessage.
     */
    public void deleteRoomWelcomeMessage(int roomId, int index) {
        mCompositeDisposable.add(mIHelloModel.deleteRoomWelcomeMessage(roomId, index)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().deleteRoomWelcomeMessage(userRoomCommonBean);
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
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }

    /**
     * Unlike getRoomWelcomeMessage, the reply here is a single HelloReturnBean, delivered to
     * IHelloView.addRoomWelcomeMessage.
     */
    public void addRoomWelcomeMessage(int roomId, String nickname) {
        mCompositeDisposable.add(mIHelloModel.addRoomWelcomeMessage(roomId, nickname)
                .subscribeWith(new DisposableObserver<HelloReturnBean>() {

                    @Override
                    public void onNext(HelloReturnBean helloReturnBeans) {
                        if (getMvpView() != null) {
                            getMvpView().addRoomWelcomeMessage(helloReturnBeans);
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
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }

    /**
     * Saves a whole list of HelloParamItemBean items in one request with no roomId argument; the
     * list reference goes to the model unchanged and the reply reaches
     * IHelloView.updateRoomWelcome.
     */
    public void updateRoomWelcome(List<HelloParamItemBean> items) {
        mCompositeDisposable.add(mIHelloModel.updateRoomWelcome(items)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().updateRoomWelcome(userRoomCommonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every method here reports errors through the same onFailure, so only the
                        // Throwable can show which request failed.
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
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }

}
