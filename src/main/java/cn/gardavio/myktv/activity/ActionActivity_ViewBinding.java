/*
 * Connects the seven views that ActionActivity declares with @BindView to its fields by id. A
 * lookup fails if a view is missing or has the wrong type. unbind clears the fields afterwards and
 * may be called only once.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.NoPreloadViewPagerSlide;

public class ActionActivity_ViewBinding implements Unbinder {
    private ActionActivity target;

    /**
     * The window's decor view is the root searched for ids, so the activity's content view must be
     * set before this runs, as onCreate does before ButterKnife.bind.
     */
    public ActionActivity_ViewBinding(ActionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActionActivity_ViewBinding(ActionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view is not of the given class. The
        // quoted field name appears in that error.
        target.mIvActionBack = Utils.findRequiredViewAsType(source, R.id.iv_action_back, "field 'mIvActionBack'", ImageView.class);
        target.mTvActionSave = Utils.findRequiredViewAsType(source, R.id.tv_action_save, "field 'mTvActionSave'", TextView.class);
        target.mRbStart = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'mRbStart'", RadioButton.class);
        target.mRbPlace = Utils.findRequiredViewAsType(source, R.id.rb_place, "field 'mRbPlace'", RadioButton.class);
        target.mRbEnd = Utils.findRequiredViewAsType(source, R.id.rb_end, "field 'mRbEnd'", RadioButton.class);
        target.mRgAction = Utils.findRequiredViewAsType(source, R.id.rg_action, "field 'mRgAction'", RadioGroup.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoPreloadViewPagerSlide.class);
    }

    @Override
    public void unbind() {
        ActionActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to these views.
        target.mIvActionBack = null;
        target.mTvActionSave = null;
        target.mRbStart = null;
        target.mRbPlace = null;
        target.mRbEnd = null;
        target.mRgAction = null;
        target.mViewpager = null;
    }
}
