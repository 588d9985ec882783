/*
 * Binds the six views of the recharge record screen into a RechargeRecordActivity and later clears
 * them; ButterKnife.bind on that activity finds this class by its name suffix. Each required
 * lookup throws IllegalStateException when its id is missing. unbind() nulls the fields and can
 * succeed only once.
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
import cn.gardavio.myktv.widget.NoPreloadViewPager;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    private RechargeRecordActivity target;

    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
        this.target = target;

        target.mIvRecordBack = Utils.findRequiredViewAsType(source, R.id.iv_record_back, "field 'mIvRecordBack'", ImageView.class);
        target.mTvRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'mTvRecordTitle'", TextView.class);
        target.mRbtRecordIn = Utils.findRequiredViewAsType(source, R.id.rbt_record_in, "field 'mRbtRecordIn'", RadioButton.class);
        target.mRbtRecordOut = Utils.findRequiredViewAsType(source, R.id.rbt_record_out, "field 'mRbtRecordOut'", RadioButton.class);
        target.mRgRecord = Utils.findRequiredViewAsType(source, R.id.rg_record, "field 'mRgRecord'", RadioGroup.class);
        // The layout's viewpager id must be a NoPreloadViewPager or a subclass of it, or the cast
        // fails.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoPreloadViewPager.class);
    }

    @Override
    public void unbind() {
        // Clears target before the fields so that a second unbind() call throws.
        RechargeRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvRecordBack = null;
        target.mTvRecordTitle = null;
        target.mRbtRecordIn = null;
        target.mRbtRecordOut = null;
        target.mRgRecord = null;
        target.mViewpager = null;
    }
}
