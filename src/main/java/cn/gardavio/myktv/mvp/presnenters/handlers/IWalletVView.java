/*
 * View contract receiving the getPurse reply as one WalletReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.WalletReturnBean;

public interface IWalletVView extends MvpView {
    void getPurse(WalletReturnBean walletReturnBean);
}
