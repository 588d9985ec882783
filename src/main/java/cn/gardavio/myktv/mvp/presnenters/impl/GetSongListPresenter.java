/*
 * Fetches the song list through a model and forwards each emitted list, or the error, to the
 * attached IGetSongListView. getSongList subscribes a DisposableObserver to the model's
 * Observable. RxJava calls its onStart once on subscription, then onNext for each emitted list,
 * then at most one onError or onComplete. The observer is kept in the presenter's
 * CompositeDisposable, and every call adds another one.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.mvp.model.IGetSongListModel;
import cn.gardavio.myktv.mvp.model.impl.GetSongListModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetSongListView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class GetSongListPresenter extends BasePresenter<IGetSongListView> {

    private IGetSongListModel mIGetSongListModel;
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = GetSongListPresenter.class.getName();

    /**
     * Each presenter builds its own model instance here rather than receiving one from outside.
     */
    public GetSongListPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetSongListModel = new GetSongListModelImpl();
    }

    public void getSongList() {
        mCompositeDisposable.add(mIGetSongListModel.getSongList()
                .subscribeWith(new DisposableObserver<List<GetSongListReturnBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // There is no null check here, unlike onNext and onError, so getMvpView()
                        // must return a view at the moment getSongList subscribes. onStart runs
                        // inside that subscription.
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(List<GetSongListReturnBean> songListReturnBeen) {
                        if (getMvpView() != null) {
                            getMvpView().getSongList(songListReturnBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
