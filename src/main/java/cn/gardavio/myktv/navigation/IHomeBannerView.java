/*
 * Callback a home screen implements to receive the parsed list of banner entries.
 */
package cn.gardavio.myktv.navigation;

import cn.gardavio.myktv.mvp.presnenters.handlers.MvpView;

import java.util.List;

/**
 * 首页广告轮播图
 */

public interface IHomeBannerView extends MvpView {
    void onHomeBanner(final List<HomeBannerBean> successBean);
}
