/*
 * Uploads user information as a list of OkHttp multipart parts and maps the reply to
 * UserRoomCommonBean via EasyRequest's transition.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IUpdateUserInfoModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class UpdateUserInfoModelImpl implements IUpdateUserInfoModel {
    /**
     * Callers assemble the parts; this method neither adds, checks nor reorders them.
     */
    @Override
    public Observable<UserRoomCommonBean> updateUserInfo(List<MultipartBody.Part> parts) {
        return EasyRequest.getInstance()
                .transition(
                        UserRoomCommonBean.class,
                        EasyRequest.getInstance().getService().updateUserInfo(parts)
                );
    }
}
