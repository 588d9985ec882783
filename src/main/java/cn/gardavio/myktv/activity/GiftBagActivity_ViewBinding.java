/*
 * Binds the back icon and the gift list from the layout into GiftBagActivity's fields and nulls
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set.
 */
package cn.gardavio.myktv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class GiftBagActivity_ViewBinding implements Unbinder {
    private cn.gardavio.myktv.activity.GiftBagActivity target;

    public GiftBagActivity_ViewBinding(GiftBagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GiftBagActivity_ViewBinding(GiftBagActivity target, View source) {
        this.target = target;

        target.mIvBagBack = Utils.findRequiredViewAsType(source, R.id.iv_bag_back, "field 'mIvBagBack'", ImageView.class);
        target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        cn.gardavio.myktv.activity.GiftBagActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBagBack = null;
        target.mRcView = null;
    }
}
