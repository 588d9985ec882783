/*
 * Asks the price model for an id and an integer type and delivers the GetRoomPriceReturnBean to
 * the attached IGetRoomPriceView. Each getRoomPrice call subscribes a fresh observer and records
 * it in the CompositeDisposable. Subscription, value and error reach the view as onRequestStart,
 * getRoomPrice and onFailure, each skipped while getMvpView() is null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetRoomPriceReturnBean;
import cn.gardavio.myktv.mvp.model.IGetRoomPriceModel;
import cn.gardavio.myktv.mvp.model.impl.GetRoomPriceModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomPriceView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 获取房间价格
 */
public class GetRoomPricePresenter extends BasePresenter<IGetRoomPriceView> {
    public static final String TAG = GetRoomPriceReturnBean.class.getName();

    /**
     * The model is created in the constructor and used for every price request of this presenter.
     */
    private IGetRoomPriceModel mIGetRoomPriceModel;
    /**
     * Holds all price-request observers, so unfinished requests can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;

    public GetRoomPricePresenter() {
        mIGetRoomPriceModel = new GetRoomPriceModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    public void getRoomPrice(int id , int type ){
        // id and type pass to the model unchanged, and the returned observer is stored in the
        // composite for later disposal.
        mCompositeDisposable.add(mIGetRoomPriceModel.getRoomPrice(id,type)
                .subscribeWith(new DisposableObserver<GetRoomPriceReturnBean>() {@Override
                    public void onNext(GetRoomPriceReturnBean getRoomPriceReturnBean) {

                        if(getMvpView() != null){
                            getMvpView().getRoomPrice(getRoomPriceReturnBean);
                        }
                        
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion is ignored; only a value or an error updates the view.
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
