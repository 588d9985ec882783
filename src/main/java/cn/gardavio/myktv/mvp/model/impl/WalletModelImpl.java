/*
 * Fetches a user's purse from the service's getPurse and converts the reply to WalletReturnBean
 * through EasyRequest's transition, keeping no state of its own.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.WalletReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IWalletModel;

import io.reactivex.Observable;

public class WalletModelImpl implements IWalletModel {
    @Override
    public Observable<WalletReturnBean> getPurse(int userId) {
        return EasyRequest.getInstance()
                .transition(
                        WalletReturnBean.class,
                        EasyRequest.getInstance().getService().getPurse(userId)
                );
    }
}
