/*
 * Model contract that searches by page, type and keyword with two room ids, emitting the same bean
 * as getNotice.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;

import io.reactivex.Observable;

public interface IGetNoticeSearchModel {
    Observable<GetNoticeReturnBean> getNoticeSearch(int page, int type, String keyword, int roomId, int roomIds);
}
