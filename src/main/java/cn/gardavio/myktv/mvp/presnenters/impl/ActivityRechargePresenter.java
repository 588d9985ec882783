/*
 * Sends activity recharge and activity list requests through the model and hands each reply to the
 * attached IActivityRechargeView. Each call subscribes a DisposableObserver and adds it to this
 * class's own CompositeDisposable. Subscribing fires onStart, which tells the view a request
 * began; then onNext delivers the typed reply, or onError forwards the Throwable to onFailure. The
 * two methods are independent, so both can be in flight at once, each ending in its own view
 * method.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.model.IActivityRechargeModel;
import cn.gardavio.myktv.mvp.model.impl.ActivityRechargeModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IActivityRechargeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * onStart reaches the view without a null check. Results and failures that arrive after the view
 * is detached are dropped.
 */
public class ActivityRechargePresenter extends BasePresenter<IActivityRechargeView> {
    public static final String TAG = ActivityRechargePresenter.class.getName();
    /**
     * Declared here, so it hides any same-named field inherited from BasePresenter; every
     * subscription this class starts is added to this set.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Model created with the presenter; it builds the Observable that each request method
     * subscribes to.
     */
    private IActivityRechargeModel mIActivityRechargeModel = new ActivityRechargeModelImpl();

    /**
     * 活动充值
     *
     * @param activityId 活动id
     * @param type       充值类型
     * @param num        充值数量
     */
    public void activityRecharge(int activityId, int type, int num) {
        // subscribeWith returns the observer itself, which is a Disposable, so it can be added
        // here; activityId, type and num go to the model unchanged.
        mCompositeDisposable.add(mIActivityRechargeModel.activityRecharge(activityId, type, num)
                .subscribeWith(new DisposableObserver<ActivityRechargeReturnBean>() {
                    @Override
                    public void onNext(ActivityRechargeReturnBean activityRechargeReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().activityRecharge(activityRechargeReturnBean);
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
                        // Runs during subscribeWith, before the model can emit, so the view hears
                        // of the request before any result or failure.
                        getMvpView().onRequestStart();
                    }
                }));
    }

    /**
     * 获取活动列表
     *
     * @param type 活动类型
     */
    public void activityIndex(int type) {
        mCompositeDisposable.add(mIActivityRechargeModel.activityIndex(type)
                .subscribeWith(new DisposableObserver<List<ActivityIndexReturnBean>>() {
                    @Override
                    public void onNext(List<ActivityIndexReturnBean> activityIndexReturnBeans) {
                        if (getMvpView() != null) {
                            // The list goes to the view as received, with no filtering or copying
                            // here.
                            getMvpView().activityIndex(activityIndexReturnBeans);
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
