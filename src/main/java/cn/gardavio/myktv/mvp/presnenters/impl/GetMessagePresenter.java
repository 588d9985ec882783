/*
 * Loads system messages of a given type and deletes them, reporting each request to the view.
 * getMessage returns a list of MessageSystemReturnBean through the view's getMessage, while
 * deleteSystemMessage sends a message type and id and reports a DeleteSystemMsgReturnBean. Both
 * subscribe a fresh observer, add it to the shared CompositeDisposable and check in every
 * callback, onStart included, that a view is attached. The presenter keeps no message list of its
 * own, so a delete does not refresh the list by itself; a new getMessage call fetches it again.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.DeleteSystemMsgReturnBean;
import cn.gardavio.myktv.mvp.entity.MessageSystemReturnBean;
import cn.gardavio.myktv.mvp.model.IGetMessageModel;
import cn.gardavio.myktv.mvp.model.impl.GetMessageModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMessageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class GetMessagePresenter extends BasePresenter<IGetMessageView> {
    public static final String TAG = GetMessagePresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //获取系统消息Model类
    private IGetMessageModel mIGetMessageModel;

    public GetMessagePresenter() {
        mIGetMessageModel = new GetMessageModelImpl();
    }

    public void getMessage(int msgType) {
        mCompositeDisposable.add(mIGetMessageModel.getMessage(msgType)
                .subscribeWith(new DisposableObserver<List<MessageSystemReturnBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(List<MessageSystemReturnBean> messageSystemReturnBeans) {
                        if (getMvpView() != null) {
                            // The list goes to the view as received, with no filtering or sorting
                            // here; an empty list is passed on like any other.
                            getMvpView().getMessage(messageSystemReturnBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void deleteSystemMessage(int messageType, int messageIds) {
        // messageIds is a single int, so each call names one id; deleting several messages means
        // one call and one subscription for each.
        mCompositeDisposable.add(mIGetMessageModel.deleteSystemMessage(messageType, messageIds)
                .subscribeWith(new DisposableObserver<DeleteSystemMsgReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(DeleteSystemMsgReturnBean deleteSystemMsgReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().deleteSystemMessage(deleteSystemMsgReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion does nothing, so the delete result reaches the view only through
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
