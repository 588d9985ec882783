/*
 * Fetches the state of a user's task list: taskList() asks ITaskListModel for an Observable of
 * TaskReturnBean, subscribes to it and keeps the subscription in mCompositeDisposable. The view is
 * told that the request started, then gets the bean through taskList or the error through
 * onFailure.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.TaskReturnBean;
import cn.gardavio.myktv.mvp.model.ITaskListModel;
import cn.gardavio.myktv.mvp.model.impl.TaskListModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ITaskListView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 任务列表
 */
public class TaskListPresenter extends BasePresenter<ITaskListView> {

    public static final String TAG = TaskListPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ITaskListModel mITaskListModel = new TaskListModelImpl();

    public TaskListPresenter() {
    }

    /**
     * 获取任务列表状态
     *
     * @param uid uid
     */
    public void taskList(int uid) {
        // Every call starts a new request without cancelling an earlier one, so two calls in a row
        // can each deliver a TaskReturnBean to the view.
        mCompositeDisposable.add(mITaskListModel.taskList(uid).subscribeWith(new DisposableObserver<TaskReturnBean>() {
            @Override
            public void onNext(TaskReturnBean bean) {
                if (getMvpView() != null) {
                    getMvpView().taskList(bean);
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

            @Override
            protected void onStart() {
                super.onStart();
                getMvpView().onRequestStart();
            }
        }));
    }
}
