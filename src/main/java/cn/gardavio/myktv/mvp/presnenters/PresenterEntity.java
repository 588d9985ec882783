/*
 * Holds a string key together with a presenter and its MvpView, in three public, mutable fields.
 */
package cn.gardavio.myktv.mvp.presnenters;

import cn.gardavio.myktv.mvp.presnenters.handlers.MvpView;

/**
 * presenter entity
 */

public class PresenterEntity {
    public String key;

    public Presenter presenter;

    public MvpView mvpView;

    public PresenterEntity(String key, Presenter presenter, MvpView mvpView) {
        this.key = key;
        this.presenter = presenter;
        this.mvpView = mvpView;
    }
}
