/*
 * Submits a room host's accompaniment song: upRoomHostSong() passes the user id, playback account,
 * song id and server id to IUpRoomHostSongModel. It subscribes to the resulting Observable and
 * keeps the subscription in mCompositeDisposable. The view gets onRequestStart first, then
 * upRoomHostSong with the returned bean or onFailure with the error.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IUpRoomHostSongModel;
import cn.gardavio.myktv.mvp.model.impl.UpRoomHostSongModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpRoomHostSongView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 房主上传伴奏文件
 */
public class UpRoomHostSongPresenter extends BasePresenter<IUpRoomHostSongView> {

    public static final String TAG = UpRoomHostSongPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private IUpRoomHostSongModel mIUpRoomHostSongModel = new UpRoomHostSongModelImpl();

    public UpRoomHostSongPresenter() {
    }

    /**
     * 房主上传伴奏文件
     *
     * @param uid      用户id
     * @param playerId 用户播放帐号
     * @param songId   用户对于歌曲ID
     * @param cataId   用户对于歌曲服务器ID
     */
    public void upRoomHostSong(int uid, String playerId, String songId, int cataId) {
        // playerId and songId are Strings and uid and cataId are ints. All four reach the model
        // unchanged, with no check here for null or empty strings.
        mCompositeDisposable.add(mIUpRoomHostSongModel.upRoomHostSong(uid, playerId, songId, cataId).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean bean) {
                if (getMvpView() != null) {
                    getMvpView().upRoomHostSong(bean);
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
