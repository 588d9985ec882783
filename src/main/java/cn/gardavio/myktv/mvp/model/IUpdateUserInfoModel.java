/*
 * Has the same multipart shape as IUpdateRoomInfoModel: callers pass prebuilt MultipartBody.Part
 * items and receive UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface IUpdateUserInfoModel {
    Observable<UserRoomCommonBean> updateUserInfo(List<MultipartBody.Part> partList);
}
