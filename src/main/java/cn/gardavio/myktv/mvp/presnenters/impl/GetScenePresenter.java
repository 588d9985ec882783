/*
 * Loads the whole list of GetSceneReturnBean items from the scene model, with no arguments, and
 * passes it to the attached IGetSceneView. Each getScene call subscribes a new observer held in
 * the CompositeDisposable. The observer relays subscription, the list and any error to
 * onRequestStart, getScene and onFailure, and checks getMvpView() for null before each relay.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetSceneReturnBean;
import cn.gardavio.myktv.mvp.model.IGetSceneModel;
import cn.gardavio.myktv.mvp.model.impl.GetSceneModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetSceneView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class GetScenePresenter extends BasePresenter<IGetSceneView>{

    public static final String TAG = GetScenePresenter.class.getName();

    /**
     * Receives every scene-request observer, so any in progress can be disposed as a group.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGetSceneModel mIGetSceneModel;

    public GetScenePresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetSceneModel = new GetSceneModelImpl();
    }

    public void getScene(){
        // Unlike the other requests this takes no parameters, and the model emits a List rather
        // than a single bean.
        mCompositeDisposable.add(mIGetSceneModel.getScene()
                .subscribeWith(new DisposableObserver<List<GetSceneReturnBean>>() {
                    @Override
                    public void onNext(List<GetSceneReturnBean> getSceneReturnBeen) {

                        if(getMvpView() != null){
                            // The list is handed over as received; an empty list still reaches the
                            // view, which must handle it.
                            getMvpView().getScene(getSceneReturnBeen);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    // Nothing is done on completion.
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
