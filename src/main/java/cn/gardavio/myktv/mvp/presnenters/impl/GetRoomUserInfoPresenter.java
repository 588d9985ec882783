/*
 * Requests information about a user, given an id and a userId, and hands the
 * GetRoomUserInfoReturnBean to the attached IGetRoomUserInfoView. Every getRoomUserInfo call
 * subscribes its own observer and adds it to the CompositeDisposable. The observer turns
 * subscription, result and error into onRequestStart, getRoomUserInfo and onFailure. Each view
 * call is made only when getMvpView() is non-null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetRoomUserInfoReturnBean;
import cn.gardavio.myktv.mvp.model.IGetRoomUserInfoModel;
import cn.gardavio.myktv.mvp.model.impl.GetRoomUserInfoModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomUserInfoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 获取房间用户信息
 */
public class GetRoomUserInfoPresenter extends BasePresenter<IGetRoomUserInfoView> {
    public static final String TAG = GetRoomUserInfoReturnBean.class.getName();

    /**
     * Gathers every request observer so those still pending can be disposed in one call.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGetRoomUserInfoModel mIGetRoomUserInfoModel;

    public GetRoomUserInfoPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetRoomUserInfoModel = new GetRoomUserInfoModelImpl();
    }

    public void getRoomUserInfo(int id , int userId){
        // Both ids are passed through as given; their order, id first and then userId, must match
        // the model's parameters.
        mCompositeDisposable.add(mIGetRoomUserInfoModel.getRoomUserInfo(id,userId)
                .subscribeWith(new DisposableObserver<GetRoomUserInfoReturnBean>() {
                    @Override
                    public void onNext(GetRoomUserInfoReturnBean getRoomUserInfoReturnBean) {
                        if(getMvpView() != null){
                            getMvpView().getRoomUserInfo(getRoomUserInfoReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without an attached view the error is discarded rather than rethrown.
                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        // Fires at subscription, before any value, so the view can show its
                        // loading state first.
                        super.onStart();
                        if(getMvpView() != null){
                            getMvpView().onRequestStart();
                        }

                    }
                }));
    }
}
