/*
 * Runs two gift-bag requests against one shared model and reports to the attached IGiftBagView.
 * getVipPackageGift loads package gifts for a numeric type. updateUserGiftPackage sends a user id,
 * room id and gift id and receives a UserRoomCommonBean. Both subscribe DisposableObservers into
 * the same CompositeDisposable and report start and failure through the same onRequestStart and
 * onFailure. The view therefore cannot tell from those two calls which request they belong to.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetVipPackageGiftReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IGiftBagModel;
import cn.gardavio.myktv.mvp.model.impl.GiftBagModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGiftBagView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GiftBagPresenter extends BasePresenter<IGiftBagView> {

    /**
     * Shared by both request methods, and each call adds one observer.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGiftBagModel mIGiftBagModel;

    public static final String TAG = GiftBagPresenter.class.getName();

    public GiftBagPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGiftBagModel = new GiftBagModelImpl();
    }

    /**
     * Results arrive through getVipPackageGift on the view, and a null view skips every callback.
     */
    public void getVipPackageGift(int type) {
        mCompositeDisposable.add(mIGiftBagModel.getVipPackageGift(type)
                .subscribeWith(new DisposableObserver<GetVipPackageGiftReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(GetVipPackageGiftReturnBean getVipPackageGiftReturnBeen) {
                        if (getMvpView() != null) {
                            getMvpView().getVipPackageGift(getVipPackageGiftReturnBeen);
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
                }));
    }

    /**
     * Nothing orders this after getVipPackageGift. If both are in flight, their onRequestStart and
     * onFailure calls reach the view in whatever order the model's Observables produce them.
     */
    public void updateUserGiftPackage(int userId, int roomId, int giftId) {
        mCompositeDisposable.add(mIGiftBagModel.updateUserGiftPackage(userId, roomId, giftId)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            // Each emitted UserRoomCommonBean is handed over as is; this class
                            // does not inspect it.
                            getMvpView().updateUserGiftPackage(userRoomCommonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion of the update is not reported to the view.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
