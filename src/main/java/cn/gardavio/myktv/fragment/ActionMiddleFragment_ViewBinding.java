/*
 * Binds ActionMiddleFragment's four view fields from the inflated layout by id and nulls them on
 * unbind. ButterKnife.bind in the fragment's onCreateView creates it, and the Unbinder kept there
 * releases it in onDestroyView.
 */
package cn.gardavio.myktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class ActionMiddleFragment_ViewBinding implements Unbinder {
    private ActionMiddleFragment target;

    @UiThread
    public ActionMiddleFragment_ViewBinding(ActionMiddleFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four views.
        target.mRbtActionFast = Utils.findRequiredViewAsType(source, R.id.rbt_action_fast, "field 'mRbtActionFast'", TextView.class);
        target.mRbtActionSlow = Utils.findRequiredViewAsType(source, R.id.rbt_action_slow, "field 'mRbtActionSlow'", TextView.class);
        target.mRgAction = Utils.findRequiredViewAsType(source, R.id.rg_action, "field 'mRgAction'", LinearLayout.class);
        target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionMiddleFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRbtActionFast = null;
        target.mRbtActionSlow = null;
        target.mRgAction = null;
        target.mRcView = null;
    }
}
