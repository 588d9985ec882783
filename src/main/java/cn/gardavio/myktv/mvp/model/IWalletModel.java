/*
 * Declares one per-user query that emits a WalletReturnBean through an Observable.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.WalletReturnBean;

import io.reactivex.Observable;

public interface IWalletModel {
    Observable<WalletReturnBean> getPurse(int userId);
}
