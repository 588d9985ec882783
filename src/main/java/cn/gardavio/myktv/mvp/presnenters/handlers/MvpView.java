package cn.gardavio.myktv.mvp.presnenters.handlers;

/**
 * 描述:Mvp 视图的基础接口
 */
@SuppressWarnings({"EmptyMethod"})
public interface MvpView {

    // Presenters call this from the observer's onStart, before any result or failure for that
    // request.
    void onRequestStart();

    /**
     * 错误处理
     *
     * @param e 异常
     */
    void onFailure(Throwable e);
}
