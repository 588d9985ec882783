/*
 * View contract receiving a raw ResponseBase, with no typed payload bean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.http.ResponseBase;

public interface ITestView extends MvpView {

    void testInfo(ResponseBase responseBase);
}
