/*
 * Handles system messages through the EasyRequest service. getMessage decodes a list of
 * MessageSystemReturnBean for a type, and deleteSystemMessage removes one message for a user,
 * returning DeleteSystemMsgReturnBean. Neither call keeps state, so a list shown before a delete
 * is not refreshed here.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.DeleteSystemMsgReturnBean;
import cn.gardavio.myktv.mvp.entity.MessageSystemReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetMessageModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class GetMessageModelImpl implements IGetMessageModel {
    @Override
    public Observable<List<MessageSystemReturnBean>> getMessage(int type) {
        // The TypeToken subclass preserves List<MessageSystemReturnBean> at runtime, which
        // transitionListData needs for the list.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<MessageSystemReturnBean>>() {
        }, EasyRequest.getInstance().getService().getMessage(type));
    }

    @Override
    public Observable<DeleteSystemMsgReturnBean> deleteSystemMessage(int userId, int messageId) {
        return EasyRequest.getInstance().transition(DeleteSystemMsgReturnBean.class,
                EasyRequest.getInstance().getService().deleteSystemMessage(userId,messageId));
    }
}
