/*
 * Handles actions inside a room: entering it, adding and removing a user permission, monitoring a
 * user, sending and reading trumpet data, and loading friends. Each public method subscribes a
 * DisposableObserver to the observable returned by IInRoomModel and adds that observer to one
 * shared CompositeDisposable. Every observer callback checks getMvpView() for null before calling
 * onRequestStart, the matching result method or onFailure on IInRoomView. Completion is ignored.
 * The methods share no state beyond the model and the composite, and nothing here orders
 * overlapping requests.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetTrumpetReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.MonitorRoomUserReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IInRoomModel;
import cn.gardavio.myktv.mvp.model.impl.InRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IInRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class InRoomPresenter extends BasePresenter<IInRoomView> {
    public static final String TAG = InRoomPresenter.class.getName();

    /**
     * One model instance from the constructor, shared by all seven request methods.
     */
    private IInRoomModel mIInRoomModel;
    /**
     * Collects each request's observer, so disposing it would stop all of them at once.
     */
    private CompositeDisposable mCompositeDisposable;

    public InRoomPresenter() {
        mIInRoomModel = new InRoomModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * The InRoomReturnBean reply goes to IInRoomView.inRoom; userId comes before roomId, the same
     * order the model call takes.
     */
    public void inRoom(int userId, int roomId) {
        mCompositeDisposable.add(mIInRoomModel.inRoom(userId, roomId)
                .subscribeWith(new DisposableObserver<InRoomReturnBean>() {
                    @Override
                    public void onNext(InRoomReturnBean inRoomReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().inRoom(inRoomReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // onComplete sends nothing, so the view's only end signals are inRoom and
                    // onFailure.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        // Fires when the subscription is set up, before any reply, so an attached
                        // view gets onRequestStart first.
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }

    /**
     * Names differ between layers: this calls the model's addRoomPermission with roomId, userId
     * and roomPermission in that order, and the reply reaches IInRoomView.addUserPermission.
     */
    public void addUserPermission(int roomId, int userId, int roomPermission) {
        mCompositeDisposable.add(mIInRoomModel.addRoomPermission(roomId, userId, roomPermission)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().addUserPermission(userRoomCommonBean);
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
     * All six arguments go to the model unchanged and in the same order; startTime, endTime and
     * remark are strings that are not parsed or checked here. The reply is a
     * MonitorRoomUserReturnBean rather than the shared UserRoomCommonBean.
     */
    public void monitorRoomUser(int roomId, int userId, int noNeedCheck, String startTime, String endTime, String remark) {
        mCompositeDisposable.add(mIInRoomModel.monitorRoomUser(roomId, userId, noNeedCheck, startTime, endTime, remark)
                .subscribeWith(new DisposableObserver<MonitorRoomUserReturnBean>() {

                    @Override
                    public void onNext(MonitorRoomUserReturnBean monitorRoomUserReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().monitorRoomUser(monitorRoomUserReturnBean);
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
     * Nine arguments go unchanged and in order to IInRoomModel.sendTrumpet, and the reply is the
     * shared UserRoomCommonBean sent to IInRoomView.sendTrumpet. Nothing here checks the message
     * or the name strings for null or empty values.
     */
    public void sendTrumpet(int roomId, int userId, int messageType, int broadcast, int code, String kbName, String kbLanName, String kName, String message) {
        mCompositeDisposable.add(mIInRoomModel.sendTrumpet(roomId, userId, messageType, broadcast, code, kbName, kbLanName, kName, message)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().sendTrumpet(userRoomCommonBean);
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
     * Loads one user's friends as a list of InFansReturnBean, which is passed whole to
     * IInRoomView.getFriend in one call.
     */
    public void getFriend(int userId) {
        mCompositeDisposable.add(mIInRoomModel.getFriend(userId)
                .subscribeWith(new DisposableObserver<List<InFansReturnBean>>() {

                    @Override
                    public void onNext(List<InFansReturnBean> inFansReturnBeans) {
                        if (getMvpView() != null) {
                            getMvpView().getFriend(inFansReturnBeans);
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
     * This method takes userId then roomId, while addUserPermission takes roomId then userId;
     * swapped arguments still compile because both are int.
     */
    public void deleteUserPermission(int userId, int roomId) {
        mCompositeDisposable.add(mIInRoomModel.deleteUserPermission(userId, roomId)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().deleteUserPermission(userRoomCommonBean);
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
     * Reads trumpet data for a room; the GetTrumpetReturnBean goes to IInRoomView.getTrumpet.
     */
    public void getTrumpet(int roomId) {
        mCompositeDisposable.add(mIInRoomModel.getTrumpet(roomId)
                .subscribeWith(new DisposableObserver<GetTrumpetReturnBean>() {

                    @Override
                    public void onNext(GetTrumpetReturnBean getTrumpetReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getTrumpet(getTrumpetReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // All methods here share onFailure, so the Throwable is the only clue
                            // to which request failed.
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
