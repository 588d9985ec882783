/*
 * Uploads a user's profile as multipart form parts via IUpdateUserInfoModel and reports back to
 * IUpdateUserInfoView. updateUserInfo subscribes a DisposableObserver and keeps it in the
 * CompositeDisposable built in the constructor. It routes the UserRoomCommonBean to updateUserInfo
 * on the view, or any error to onFailure.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IUpdateUserInfoModel;
import cn.gardavio.myktv.mvp.model.impl.UpdateUserInfoModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpdateUserInfoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MultipartBody;

public class UpdateUserInfoPresenter extends BasePresenter<IUpdateUserInfoView> {

    public static final String TAG = UpdateUserInfoPresenter.class.getName();

    private IUpdateUserInfoModel mIUpdateUserInfoModel;

    private CompositeDisposable mCompositeDisposable;

    public UpdateUserInfoPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIUpdateUserInfoModel = new UpdateUserInfoModelImpl();

    }

    /**
     * partList is passed to the model unchanged; how the parts are built and sent is left to the
     * model.
     */
    public void updateUserInfo(List<MultipartBody.Part> partList) {
        mCompositeDisposable.add(mIUpdateUserInfoModel.updateUserInfo(partList)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        // Skipped when the view is no longer attached.
                        if (getMvpView() != null) {
                            getMvpView().updateUserInfo(userRoomCommonBean);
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

                    // Calls onRequestStart before any result or error is forwarded, so the view
                    // hears of the request before its outcome.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getMvpView().onRequestStart();
                    }
                }));
    }
}
