/*
 * Sends one batch-follow request and reports the UserRoomCommonBean reply to the
 * IBatchAttentionView. The subscription is added to this class's CompositeDisposable; onStart
 * tells the view a request began, onNext hands over the reply, and onError routes to onFailure.
 * All three view calls are skipped when no view is attached.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IBatchAttentionModel;
import cn.gardavio.myktv.mvp.model.impl.BatchAttentionModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IBatchAttentionView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class BatchAttentionPresenter extends BasePresenter<IBatchAttentionView> {
    public static final String TAG = BatchAttentionPresenter.class.getName();
    /**
     * Hides any same-named field from BasePresenter; this class's subscriptions are collected
     * here.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private IBatchAttentionModel mIBatchAttentionModel = new BatchAttentionModelImpl();

    /**
     * 批量关注用户
     *
     * @param userId 用户id
     * @param ids    被关注的人
     */
    public void batchAttention(int userId, String ids) {
        // ids is a single String, not a list, and is passed unchanged; the presenter does no
        // splitting or validation.
        mCompositeDisposable.add(mIBatchAttentionModel.batchAttention(userId, ids)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().batchAttention(userRoomCommonBean);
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
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }
}
