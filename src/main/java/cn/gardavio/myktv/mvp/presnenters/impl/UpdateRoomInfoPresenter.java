/*
 * Updates a room's information from multipart form data: updateRoomInfo() hands the parts to
 * IUpdateRoomInfoModel, subscribes to the resulting Observable and keeps the subscription in
 * mCompositeDisposable. The view gets onRequestStart, then updateRoomInfo with the returned bean
 * or onFailure with the error.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IUpdateRoomInfoModel;
import cn.gardavio.myktv.mvp.model.impl.UpdateRoomInfoModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpdateRoomInfoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 更新房间信息
 */
public class UpdateRoomInfoPresenter extends BasePresenter<IUpdateRoomInfoView> {

    public static final String TAG = UpdateRoomInfoPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private IUpdateRoomInfoModel mIUpdateRoomInfoModel = new UpdateRoomInfoModelImpl();

    public UpdateRoomInfoPresenter() {
    }


    /**
     * @param formData form-data 表单数据
     */
    public void updateRoomInfo(List<MultipartBody.Part> formData) {
        // The caller builds the parts list, so the caller alone decides which fields and files are
        // sent. The list is passed to the model without inspection, even when it is empty.
        mCompositeDisposable.add(mIUpdateRoomInfoModel.updateRoomInfo(formData).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean bean) {
                if (getMvpView() != null) {
                    getMvpView().updateRoomInfo(bean);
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
