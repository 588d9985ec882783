/*
 * Declares one call taking channelName, certificateID, account and an int netType, emitting
 * VoiceTokenReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.VoiceTokenReturnBean;

import io.reactivex.Observable;

public interface IVoiceTokenModel {
    Observable<VoiceTokenReturnBean> getVoiceToken(String channelName, String certificateID, String account, int netType);
}
