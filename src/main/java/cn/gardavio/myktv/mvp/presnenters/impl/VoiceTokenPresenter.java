/*
 * Fetches a voice channel token for IVoiceTokenView through IVoiceTokenModel. getVoiceToken
 * unpacks a VoiceTokenParamBean into its four fields and subscribes a DisposableObserver. The
 * observer forwards start, token and error to the view.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.VoiceTokenParamBean;
import cn.gardavio.myktv.mvp.entity.VoiceTokenReturnBean;
import cn.gardavio.myktv.mvp.model.IVoiceTokenModel;
import cn.gardavio.myktv.mvp.model.impl.VoiceTokenModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IVoiceTokenView;

import io.reactivex.observers.DisposableObserver;

public class VoiceTokenPresenter extends BasePresenter<IVoiceTokenView> {
    public static final String TAG = VoiceTokenPresenter.class.getName();
    private IVoiceTokenModel mIVoiceTokenModel;

    public VoiceTokenPresenter(){
        mIVoiceTokenModel = new VoiceTokenModelImpl();
    }

    /**
     * voiceTokenParamBean must not be null, since its fields are read before the request is made.
     */
    public void getVoiceToken(VoiceTokenParamBean voiceTokenParamBean){
        // This class declares no mCompositeDisposable of its own, so the field used here is
        // inherited through BasePresenter.
        mCompositeDisposable.add(mIVoiceTokenModel.getVoiceToken(voiceTokenParamBean.mAppID,voiceTokenParamBean.mAppCertificate,voiceTokenParamBean.mChannelId,
                voiceTokenParamBean.mUid).subscribeWith(new DisposableObserver<VoiceTokenReturnBean>() {
            @Override
            public void onNext(VoiceTokenReturnBean voiceTokenReturnBean) {
                getMvpView().getVoiceToken(voiceTokenReturnBean);
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onFailure(e);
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
