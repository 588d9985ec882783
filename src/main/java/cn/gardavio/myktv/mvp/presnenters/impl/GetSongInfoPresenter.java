/*
 * Looks up a song by id through the song-info model and delivers the GetSongInfoReturnBean to the
 * attached IGetSongInfoView. Every getSongInfo call subscribes a fresh observer and adds it to the
 * CompositeDisposable. Subscription, result and error become onRequestStart, getSongInfo and
 * onFailure on the view, and each is skipped when getMvpView() returns null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetSongInfoReturnBean;
import cn.gardavio.myktv.mvp.model.IGetSongInfoModel;
import cn.gardavio.myktv.mvp.model.impl.GetSongInfoModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetSongInfoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 获取歌曲信息
 */
public class GetSongInfoPresenter extends BasePresenter<IGetSongInfoView> {

    public static final String TAG = GetSongInfoPresenter.class.getName();

    /**
     * Collects the observers of all song requests, so pending ones can be disposed at once.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGetSongInfoModel mIGetSongInfoModel;

    public GetSongInfoPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetSongInfoModel = new GetSongInfoModelImpl();
    }

    public void getSongInfo(int songId){
        // Calling this several times starts several independent requests, and each result is
        // delivered separately.
        mCompositeDisposable.add(mIGetSongInfoModel.getSongInfo(songId)
                .subscribeWith(new DisposableObserver<GetSongInfoReturnBean>() {
                    @Override
                    public void onNext(GetSongInfoReturnBean getSongInfoReturnBean) {
                        if(getMvpView() != null){
                            getMvpView().getSongInfo(getSongInfoReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is passed on unchanged, and it is dropped when no view is
                        // attached.
                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        // onStart runs once when the subscription begins, so onRequestStart
                        // precedes the song data or the failure.
                        super.onStart();
                        if(getMvpView() != null){
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }
}
