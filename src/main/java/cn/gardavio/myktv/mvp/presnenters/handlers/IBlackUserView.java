/*
 * Single callback that passes the view two plain ints, state and type.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

public interface IBlackUserView extends MvpView {

    void blackUser(int state, int type);
}
