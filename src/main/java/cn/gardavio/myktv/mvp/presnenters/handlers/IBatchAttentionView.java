/*
 * Single callback batchAttention that passes the view a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IBatchAttentionView extends MvpView {

    void batchAttention(UserRoomCommonBean response);
}
