/*
 * Fetches VIP experience data for a numeric user id and passes it to the attached
 * IGetVipExperienceView. getVipExperience subscribes to the model's Observable with a
 * DisposableObserver that reports the start, each emitted bean and any error to the view. It then
 * adds that observer to the CompositeDisposable. RxJava calls onStart once on subscription before
 * any onNext or onError, so onRequestStart comes before the data or failure callback.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetVipExperienceReturnBean;
import cn.gardavio.myktv.mvp.model.IGetVipExperienceModel;
import cn.gardavio.myktv.mvp.model.impl.GetVipExperienceModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetVipExperienceView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetVipExperiencePresenter extends BasePresenter<IGetVipExperienceView> {

    private IGetVipExperienceModel mIGetVipExperienceModel;
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = GetVipExperiencePresenter.class.getName();

    /**
     * There is one model instance per presenter, created directly rather than passed in.
     */
    public GetVipExperiencePresenter() {
        mIGetVipExperienceModel = new GetVipExperienceModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Each call adds a new subscription without cancelling any earlier one, so two calls can both
     * deliver results to the view.
     */
    public void getVipExperience(int userId) {
        mCompositeDisposable.add(mIGetVipExperienceModel.getVipExperience(userId)
                .subscribeWith(new DisposableObserver<GetVipExperienceReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart assumes a view is attached; onNext and onError check getMvpView()
                        // first, since the view may detach before the request answers.
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(GetVipExperienceReturnBean getVipExperienceReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getVipExperience(getVipExperienceReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion is ignored, so a stream that ends without emitting leaves the
                    // view with only onRequestStart.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
