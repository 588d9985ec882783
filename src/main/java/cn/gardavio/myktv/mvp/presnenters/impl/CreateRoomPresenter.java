/*
 * Creates a room from eight settings and hands the created room, as one
 * GetMyRoomReturnBean.ListBean, to the ICreateRoomView. The observer is added to this class's
 * CompositeDisposable; onStart signals the view at subscription, onNext delivers the room entry,
 * and onError forwards the failure to onFailure.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.model.ICreateRoomModel;
import cn.gardavio.myktv.mvp.model.impl.CreateRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ICreateRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * onStart reaches the view without a null check. Results and failures that arrive after the view
 * is detached are dropped.
 */
public class CreateRoomPresenter extends BasePresenter<ICreateRoomView> {
    public static final String TAG = CreateRoomPresenter.class.getName();
    private ICreateRoomModel mICreateRoomModel = new CreateRoomModelImpl();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 创建房间
     */
    public void createRoom(String id, int type, String backgroundId, int limit, int status, int token, int mac, int role) {
        // The eight values go to the model in the order they were received, id and backgroundId as
        // Strings and the rest as ints; swapping two int arguments would still compile, so order
        // matters.
        mCompositeDisposable.add(mICreateRoomModel.createRoom(id, type, backgroundId, limit, status, token, mac, role)
                .subscribeWith(new DisposableObserver<GetMyRoomReturnBean.ListBean>() {
                    @Override
                    public void onNext(GetMyRoomReturnBean.ListBean listResultsBean) {
                        if (getMvpView() != null) {
                            // The view receives a single entry of the type GetMyRoomReturnBean
                            // uses for its rooms.
                            getMvpView().createRoom(listResultsBean);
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
