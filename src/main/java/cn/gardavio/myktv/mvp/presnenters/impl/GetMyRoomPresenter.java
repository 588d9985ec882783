/*
 * Sends an id with page and size values to the room model and delivers the GetMyRoomReturnBean to
 * the attached IGetMyRoomView. Each getMyRoom call subscribes its own observer and adds it to the
 * CompositeDisposable. The observer forwards subscription, value and error to onRequestStart,
 * getMyRoom and onFailure on the view.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.model.IGetMyRoomModel;
import cn.gardavio.myktv.mvp.model.impl.GetMyRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMyRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 获取我的房间
 */
public class GetMyRoomPresenter extends BasePresenter<IGetMyRoomView> {
    public static final String TAG = GetMyRoomPresenter.class.getName();

    private IGetMyRoomModel mIGetMyRoomModel;
    /**
     * Holds every request observer this presenter has started, so outstanding ones can be disposed
     * as a group.
     */
    private CompositeDisposable mCompositeDisposable;

    public GetMyRoomPresenter() {
        mIGetMyRoomModel = new GetMyRoomModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * id, page and size are not checked here; they reach the model exactly as given.
     */
    public void getMyRoom(int id , int page , int size){
        mCompositeDisposable.add(mIGetMyRoomModel.getMyRoom(id,page,size)
                .subscribeWith(new DisposableObserver<GetMyRoomReturnBean>() {
                    @Override
                    public void onNext(GetMyRoomReturnBean getMyRoomReturnBean) {
                        // Skipped when the view is no longer attached.
                        if (getMvpView() != null) {
                            getMvpView().getMyRoom(getMyRoomReturnBean);
                        }
                    }

                    // Errors go to onFailure only while a view is attached; with no view the error
                    // is dropped.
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
