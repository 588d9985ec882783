/*
 * Loads a user's collected rooms from a given starting row and gives them to the view.
 * getCollectionRoom passes the user id, the starting row and a status to the model, and subscribes
 * an observer that reports start, result and failure. It adds that observer to the
 * CompositeDisposable, and every callback first checks that a view is attached.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.model.IGetCollectionRoomModel;
import cn.gardavio.myktv.mvp.model.impl.GetCollectionRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetCollectionRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetCollectionRoomPresenter extends BasePresenter<IGetCollectionRoomView> {
    public static final String TAG = GetCollectionRoomPresenter.class.getName();
    //直播室Model类
    private IGetCollectionRoomModel mIGetCollectionRoomModel;
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public GetCollectionRoomPresenter() {
        mIGetCollectionRoomModel = new GetCollectionRoomModelImpl();
    }

    public void getCollectionRoom(int userId, int startRows, int status) {
            // startRows and status are forwarded as given; the presenter keeps no row position of
            // its own, so the caller must pass the row to start from on each call, and each reply
            // arrives as its own getCollectionRoom callback.
            mCompositeDisposable.add(mIGetCollectionRoomModel.getCollectionRoom(userId, startRows, status)
                    .subscribeWith(new DisposableObserver<GetMyRoomReturnBean>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            if (getMvpView() != null) {
                                getMvpView().onRequestStart();
                            }
                        }

                        @Override
                        public void onNext(GetMyRoomReturnBean getMyRoomReturnBean) {
                            if (getMvpView() != null) {
                                getMvpView().getCollectionRoom(getMyRoomReturnBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getMvpView() != null) {
                                getMvpView().onFailure(e);
                            }
                        }

                        // Completion is ignored, so a stream that ends without a value would leave
                        // the view after onRequestStart with neither a result nor a failure.
                        @Override
                        public void onComplete() {

                        }
                    }));

    }
}
