/*
 * Registers a new user role from a name, sex and head image and hands the UserReturnBean to the
 * ICreateRoleView. The subscription goes into this class's CompositeDisposable; onStart signals
 * the view, then onNext or onError answers it. No callback here checks for a detached view, so the
 * view must stay attached from the call until the reply or failure arrives.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserReturnBean;
import cn.gardavio.myktv.mvp.model.ICreateRoleModel;
import cn.gardavio.myktv.mvp.model.impl.CreateRoleModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ICreateRoleView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class CreateRolePresenter extends BasePresenter<ICreateRoleView> {
    public static final String TAG = CreateRolePresenter.class.getName();
    private ICreateRoleModel mICreateRoleModel = new CreateRoleModelImpl();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 创建角色
     */
    public void registerUser(String userName, int sex, String headImage) {
        // userName, sex and headImage pass to the model unchanged; nothing is validated here.
        mCompositeDisposable.add(mICreateRoleModel.registerUser(userName, sex, headImage)
                .subscribeWith(new DisposableObserver<UserReturnBean>() {
                    @Override
                    public void onNext(UserReturnBean userReturnBean) {
                        getMvpView().registerUser(userReturnBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onFailure(e);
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
