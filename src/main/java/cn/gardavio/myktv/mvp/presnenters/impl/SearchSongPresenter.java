/*
 * Runs a fuzzy song search: searchSong() hands the text to ISearchSongModel, subscribes to the
 * Observable of song lists and stores the subscription in mCompositeDisposable. The view is told
 * that the request started, then receives either the list or the error.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.mvp.model.ISearchSongModel;
import cn.gardavio.myktv.mvp.model.impl.SearchSongModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISearchSongView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 模糊搜索歌曲
 */
public class SearchSongPresenter extends BasePresenter<ISearchSongView> {

    public static final String TAG = SearchSongPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ISearchSongModel mISearchSongModel = new SearchSongModelImpl();

    public SearchSongPresenter() {
    }

    /**
     * 模糊搜索歌曲
     *
     * @param name 歌名或歌手名
     */
    public void searchSong(String name) {
        // name goes to the model as given, whether it is a song title or a singer name. Each new
        // call starts another request without cancelling the previous one, so when several
        // searches overlap, each one delivers its own list to searchSong.
        mCompositeDisposable.add(mISearchSongModel.searchSong(name).subscribeWith(new DisposableObserver<List<GetSongListReturnBean>>() {
            @Override
            public void onNext(List<GetSongListReturnBean> list) {
                if (getMvpView() != null) {
                    getMvpView().searchSong(list);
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
