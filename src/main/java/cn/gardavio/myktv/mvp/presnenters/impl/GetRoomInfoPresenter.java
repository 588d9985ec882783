/*
 * Loads the details for an id through the room-info model and forwards the GetRoomInfoReturnBean
 * to the attached IGetRoomInfoView. getRoomInfo subscribes a new observer per call and adds it to
 * the CompositeDisposable. The observer relays start, value and failure to the view, and checks
 * before each relay that getMvpView() is not null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetRoomInfoReturnBean;
import cn.gardavio.myktv.mvp.model.IGetRoomInfoModel;
import cn.gardavio.myktv.mvp.model.impl.GetRoomInfoModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomInfoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 获取房间信息
 */
public class GetRoomInfoPresenter extends BasePresenter<IGetRoomInfoView> {
    public static final String TAG = GetRoomInfoPresenter.class.getName();

    /**
     * Container for every request observer started by this presenter, letting them be disposed as
     * a group.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGetRoomInfoModel mIGetRoomInfoModel;

    public GetRoomInfoPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetRoomInfoModel = new GetRoomInfoModelImpl();
    }

    public void getRoomInfo(int id){
        // Repeated calls with the same id each start a separate request; nothing here merges or
        // skips duplicates.
        mCompositeDisposable.add(mIGetRoomInfoModel.getRoomInfo(id)
                .subscribeWith(new DisposableObserver<GetRoomInfoReturnBean>() {
                    @Override
                    public void onNext(GetRoomInfoReturnBean getRoomInfoReturnBean) {
                        if(getMvpView() != null){
                            getMvpView().getRoomInfo(getRoomInfoReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable goes to onFailure unchanged, and it is dropped when no
                        // view is attached.
                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    // No view callback on completion; results arrive only through onNext.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if(getMvpView() != null){
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }
}
