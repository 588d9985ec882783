/*
 * Model contract that lists system message beans for an id and deletes by id and count, the delete
 * emitting its own result bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.DeleteSystemMsgReturnBean;
import cn.gardavio.myktv.mvp.entity.MessageSystemReturnBean;

import io.reactivex.Observable;

import java.util.List;

public interface IGetMessageModel {
    Observable<List<MessageSystemReturnBean>> getMessage(int id);

    Observable<DeleteSystemMsgReturnBean> deleteSystemMessage(int id, int count);
}
