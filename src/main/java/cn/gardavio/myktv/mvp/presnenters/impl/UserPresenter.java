/*
 * Drives the phone-based account flow for IUserView through IUserModel: requesting a verification
 * code, checking it, and creating a user. Each of the three methods subscribes a
 * DisposableObserver to the model's observable and adds it to the CompositeDisposable built in the
 * constructor. Each observer forwards start, result and error to the view. The three methods run
 * independently; nothing in this class orders them or passes data between them.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.PhoneCodeReturnBean;
import cn.gardavio.myktv.mvp.entity.UserReturnBean;
import cn.gardavio.myktv.mvp.model.IUserModel;
import cn.gardavio.myktv.mvp.model.impl.UserModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUserView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class UserPresenter extends BasePresenter<IUserView>{
    public static final String TAG = UserPresenter.class.getName();
    private IUserModel mIUserModel;
    private CompositeDisposable mCompositeDisposable;

    public UserPresenter(){
        mIUserModel = new UserModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Asks the model to send a code to phone. The PhoneCodeReturnBean goes to getPhoneCode on the
     * view, and any error goes to onFailure.
     */
    public void getPhoneCode(String phone){
        mCompositeDisposable.add(mIUserModel.getPhoneCode(phone)
        .subscribeWith(new DisposableObserver<PhoneCodeReturnBean>() {
            @Override
            public void onNext(PhoneCodeReturnBean phoneCodeReturnBean) {
                if (getMvpView() != null) {
                    getMvpView().getPhoneCode(phoneCodeReturnBean);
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

            // onStart fires once when the subscription begins, so onRequestStart reaches the view
            // before onNext or onError.
            @Override
            protected void onStart() {
                super.onStart();
                getMvpView().onRequestStart();
            }
        }));
    }

    /**
     * All seven arguments go to the model in the same order. accountId and nickName are final but
     * are not used inside the observer. The created user comes back to the view as a
     * UserReturnBean.
     */
    public void createUser(String phone, final int accountId, final String nickName, String headImg, String password, String code,int sex){
        mCompositeDisposable.add(mIUserModel.createUser(phone,accountId,nickName,headImg,password,code,sex)
        .subscribeWith(new DisposableObserver<UserReturnBean>() {
            @Override
            public void onNext(UserReturnBean userReturnBean) {
                if (getMvpView() != null) {
                    getMvpView().createUser(userReturnBean);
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

    /**
     * Checks code against phone through the model. The answer arrives through validateCode as a
     * UserReturnBean, the same bean type that createUser returns.
     */
    public void validateCode(String phone,String code){
        mCompositeDisposable.add(mIUserModel.validateCode(phone,code)
        .subscribeWith(new DisposableObserver<UserReturnBean>() {
            @Override
            public void onNext(UserReturnBean userReturnBean) {
                    if (getMvpView() != null) {
                        getMvpView().validateCode(userReturnBean);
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
