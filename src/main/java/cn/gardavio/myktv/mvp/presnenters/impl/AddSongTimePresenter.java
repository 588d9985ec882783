/*
 * Sends an add-song-time request for a user in a room and reports the AddSongTimeReturnBean to the
 * IAddSongTimeView. Subscribing triggers onStart, which signals the view; then the reply reaches
 * addSongTime or the error reaches onFailure. Every view call here, onStart included, is skipped
 * when no view is attached, so a request can be started and finished without one.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.AddSongTimeReturnBean;
import cn.gardavio.myktv.mvp.model.IAddSongTimeModel;
import cn.gardavio.myktv.mvp.model.impl.AddSongTimeModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IAddSongTimeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class AddSongTimePresenter extends BasePresenter<IAddSongTimeView> {
    public static final String TAG = AddSongTimePresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private IAddSongTimeModel mIAddSongTimeModel = new AddSongTimeModelImpl();

    /**
     * 增加歌时
     *
     * @param userId   用户id
     * @param roomId   房间ID
     * @param songTime 歌时
     */
    public void addSongTime( int userId, int roomId, long songTime) {
        // songTime is a long and is passed to the model unchanged, as are userId and roomId.
        mCompositeDisposable.add(mIAddSongTimeModel.addSongTime(userId, roomId, songTime)
                .subscribeWith(new DisposableObserver<AddSongTimeReturnBean>() {
                    @Override
                    public void onNext(AddSongTimeReturnBean addSongTimeReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().addSongTime(addSongTimeReturnBean);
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
                        // Guarded like the other callbacks, so calling addSongTime with no view
                        // attached only sends the request.
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }
}
