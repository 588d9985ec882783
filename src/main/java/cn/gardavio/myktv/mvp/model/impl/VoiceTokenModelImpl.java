/*
 * Requests a voice token by sending avatar, user id, nickname and type, and converts the reply to
 * VoiceTokenReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.VoiceTokenReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IVoiceTokenModel;

import io.reactivex.Observable;

public class VoiceTokenModelImpl implements IVoiceTokenModel {
    /**
     * userId is a String here, unlike the int ids used by the other models, and is passed on
     * without parsing or checking.
     */
    @Override
    public Observable<VoiceTokenReturnBean> getVoiceToken(String avatar, String userId, String nickName,
                                             int type) {
        return EasyRequest.getInstance()
                .transition(
                        VoiceTokenReturnBean.class,
                        EasyRequest.getInstance().getService().getVoiceToken(avatar, userId, nickName, type)
                );
    }
}
