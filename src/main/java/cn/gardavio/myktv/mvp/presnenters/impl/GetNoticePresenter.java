/*
 * Requests notices for a user, filtered by an integer type and paged by page and pageSize, and
 * hands the GetNoticeReturnBean to the attached IGetNoticeView. Every getNotice call subscribes a
 * new observer held in the CompositeDisposable. The observer reports start, result and failure to
 * the view, and checks getMvpView() for null before each call.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;
import cn.gardavio.myktv.mvp.model.IGetNoticeModel;
import cn.gardavio.myktv.mvp.model.impl.GetNoticeModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetNoticeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 获取提醒消息
 */
public class GetNoticePresenter extends BasePresenter<IGetNoticeView> {

    public static final String TAG = GetNoticePresenter.class.getName();

    /**
     * Receives each request's observer so that requests still in flight can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGetNoticeModel mIGetNoticeModel;

    public GetNoticePresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetNoticeModel = new GetNoticeModelImpl();
    }

    public void getNotice(int userId , int type, int page, int pageSize){
        // The four arguments pass to the model unchanged, so paging values such as page 1 with
        // pageSize 20 are interpreted there.
        mCompositeDisposable.add(mIGetNoticeModel.getNotice(userId,type,page,pageSize)
                .subscribeWith(new DisposableObserver<GetNoticeReturnBean>() {
                    @Override
                    public void onNext(GetNoticeReturnBean getNoticeReturnBean) {
                        // The result is not stored anywhere in this presenter, so a view that
                        // attaches later never receives it.
                        if(getMvpView() != null){
                            getMvpView().getNotice(getNoticeReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion triggers no view callback; only onNext and onError reach the
                    // view.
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
