/*
 * Two callbacks: getHead passes a GetHeadReturnBean, and saveHead passes a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetHeadReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IGetHeadView extends MvpView {

    void getHead(GetHeadReturnBean response);

    void saveHead(UserRoomCommonBean response);
}
