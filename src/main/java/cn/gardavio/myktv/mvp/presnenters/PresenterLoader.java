/*
 * Android support-library Loader whose result is the presenter map given at construction. Each
 * start delivers that same map, unless the map is null. Reset calls onDestroyed on every presenter
 * in the map and then drops it.
 */
package cn.gardavio.myktv.mvp.presnenters;

import android.content.Context;
import android.support.v4.content.Loader;
import android.support.v4.util.ArrayMap;

import java.util.Map;

public class PresenterLoader<T extends Presenter> extends Loader<ArrayMap<String, Presenter>> {

    private ArrayMap<String, Presenter> presenter;

    public PresenterLoader(Context context, ArrayMap<String, Presenter> presenters) {
        super(context);
        this.presenter = presenters;
    }

    @Override
    protected void onStartLoading() {
        if (presenter == null) {
            return;
        }
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        if (presenter == null) {
            return;
        }
        for (Map.Entry<String, Presenter> entry :
                presenter.entrySet()) {
            entry.getValue().onDestroyed();
        }
        // With the map nulled, a later start delivers nothing and a second reset does nothing.
        presenter = null;
    }
}
