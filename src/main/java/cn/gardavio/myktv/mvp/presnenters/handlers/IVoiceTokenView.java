/*
 * View contract receiving the voice token request's reply as a VoiceTokenReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.VoiceTokenReturnBean;

public interface IVoiceTokenView extends MvpView {

    void getVoiceToken(VoiceTokenReturnBean voiceTokenReturnBean);
}
