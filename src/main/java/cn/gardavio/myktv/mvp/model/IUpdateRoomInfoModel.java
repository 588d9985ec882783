/*
 * Declares one update whose fields travel as OkHttp multipart parts, so callers build each
 * MultipartBody.Part before calling.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface IUpdateRoomInfoModel {
    Observable<UserRoomCommonBean> updateRoomInfo(List<MultipartBody.Part> partList);
}
