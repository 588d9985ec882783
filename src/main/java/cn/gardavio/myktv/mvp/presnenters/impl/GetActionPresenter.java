/*
 * Fetches a user's actions and places batch purchases for them, reporting each request to the
 * view. getAction asks the model for a list of ActionReturnBean and stamps each entry with the
 * requested track before passing the list on; batchAdd sends a bulk add with a price type, a total
 * and an id string. Both subscribe an observer that signals onRequestStart first, then a result
 * callback or onFailure. Both keep that observer in the one CompositeDisposable.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.ActionReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IGetActionModel;
import cn.gardavio.myktv.mvp.model.impl.GetActionModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetActionView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class GetActionPresenter extends BasePresenter<IGetActionView> {
    public static final String TAG = GetActionPresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //获取表情Model功能类
    private IGetActionModel mIGetActionModel;

    public GetActionPresenter() {
        mIGetActionModel = new GetActionModelImpl();
    }

    public void getAction(int userId, int actionType, int actionTrack) {
        mCompositeDisposable.add(mIGetActionModel.getAction(userId, actionType, actionTrack)
                .subscribeWith(new DisposableObserver<List<ActionReturnBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(List<ActionReturnBean> actionReturnBeans) {
                        // Each bean is tagged with the caller's actionTrack, so it carries the
                        // track it was requested for: with actionTrack 2 and three beans, all
                        // three get mTrack 2, and an empty list passes through untouched. The loop
                        // runs before the view check, so beans are tagged even when no view is
                        // attached.
                        for (ActionReturnBean bean : actionReturnBeans) bean.mTrack = actionTrack;
                        if (getMvpView() != null) {
                            getMvpView().getAction(actionReturnBeans);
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
                }));
    }

    public void batchAdd(int userId, int priceType, int totalPrice, String ids) {
        // totalPrice and ids go to the model as given; this presenter does not recompute the total
        // from the ids.
        mCompositeDisposable.add(mIGetActionModel.batchAdd(userId, priceType, totalPrice, ids)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The view is used unchecked here, as the request starts while it is
                        // attached.
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().batchAdd(userRoomCommonBean);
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
                }));
    }
}
