/*
 * Searches notices by room id, type and keyword with paging and passes the result to the attached
 * IGetNoticeSearchView. It reuses GetNoticeReturnBean, the same result type as the plain notice
 * request. Each getNoticeSearch call subscribes an observer kept in the CompositeDisposable, which
 * forwards start, result and error to onRequestStart, getNoticeSearch and onFailure.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;
import cn.gardavio.myktv.mvp.model.IGetNoticeSearchModel;
import cn.gardavio.myktv.mvp.model.impl.GetNoticeSearchModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetNoticeSearchView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 *  获取消息搜索
 */
public class GetNoticeSearchPresenter extends BasePresenter<IGetNoticeSearchView> {
    public static final String TAG = GetNoticeSearchPresenter.class.getName();

    /**
     * Keeps the observer of every search started, so pending searches can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGetNoticeSearchModel mIGetNoticeSearchModel;

    public GetNoticeSearchPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetNoticeSearchModel = new GetNoticeSearchModelImpl();
    }

    /**
     * keyword is not checked here; an empty or null value goes to the model as is, alongside the
     * paging numbers.
     */
    public void getNoticeSearch(int roomid , int type ,String keyword ,int page, int pageSize){
        mCompositeDisposable.add(mIGetNoticeSearchModel.getNoticeSearch(roomid,type,keyword,page,pageSize)
                .subscribeWith(new DisposableObserver<GetNoticeReturnBean>() {
                    @Override
                    public void onNext(GetNoticeReturnBean getSplendidNotifiesReturnBean) {

                        // Delivered only while a view is attached.
                        if (getMvpView() != null) getMvpView().getNoticeSearch(getSplendidNotifiesReturnBean);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failure reaches the view only while one is attached; otherwise it is
                        // silently discarded.
                        if (getMvpView() != null) getMvpView().onFailure(e);

                    }

                    // Completion carries no data, so the view is not notified of it.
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
