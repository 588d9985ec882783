/*
 * Binds the recharge screen's views into fields of a RechargeActivity and later clears them. The
 * two-argument constructor looks up each view by resource id under a source view and assigns it
 * straight to the target's field, so those fields must be reachable from this package. The
 * one-argument constructor uses the activity window's decor view as that source. unbind() reverses
 * every assignment and may succeed only once per binding.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; unbind() sets it to null and uses that null to detect
     * a second call.
     */
    private RechargeActivity target;

    /**
     * Searches the whole window content, so the activity must already have called setContentView;
     * otherwise the required lookups below find nothing and throw.
     */
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view by id in source and casts it to the given class. If the id is
     * absent it throws IllegalStateException, using the quoted field description in the message.
     */
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        this.target = target;

        target.mTvRechargeBack = Utils.findRequiredViewAsType(source, R.id.tv_recharge_back, "field 'mTvRechargeBack'", TextView.class);
        target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
        // The layout must declare this id as a CircleImageView or a subclass of it; a plain
        // ImageView would fail the cast.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTvMoneyCurrent = Utils.findRequiredViewAsType(source, R.id.tv_money_current, "field 'mTvMoneyCurrent'", TextView.class);
        // Containers for the preset amounts; their matching title and amount TextViews are bound
        // separately further down.
        target.mLlyMoneySix = Utils.findRequiredViewAsType(source, R.id.lly_money_six, "field 'mLlyMoneySix'", LinearLayout.class);
        target.mLlyMoneyEighteen = Utils.findRequiredViewAsType(source, R.id.lly_money_eighteen, "field 'mLlyMoneyEighteen'", LinearLayout.class);
        target.mLlyMoneyThirty = Utils.findRequiredViewAsType(source, R.id.lly_money_thirty, "field 'mLlyMoneyThirty'", LinearLayout.class);
        target.mLlyMoneyNinetyEight = Utils.findRequiredViewAsType(source, R.id.lly_money_ninety_eight, "field 'mLlyMoneyNinetyEight'", LinearLayout.class);
        target.mLlyMoneyTwoHundred = Utils.findRequiredViewAsType(source, R.id.lly_money_two_hundred, "field 'mLlyMoneyTwoHundred'", LinearLayout.class);
        target.mLlyMoneyFiveThousand = Utils.findRequiredViewAsType(source, R.id.lly_money_five_thousand, "field 'mLlyMoneyFiveThousand'", LinearLayout.class);
        // The custom-amount entry is made of three views: the EditText for input, a TextView and
        // the RelativeLayout holding them.
        target.mEtRechargeCustom = Utils.findRequiredViewAsType(source, R.id.et_recharge_custom, "field 'mEtRechargeCustom'", EditText.class);
        target.mTvRechargeCustom = Utils.findRequiredViewAsType(source, R.id.tv_recharge_custom, "field 'mTvRechargeCustom'", TextView.class);
        target.mRlyRechargeCustom = Utils.findRequiredViewAsType(source, R.id.rly_recharge_custom, "field 'mRlyRechargeCustom'", RelativeLayout.class);
        // Both payment RadioButtons and their RadioGroup are bound, so the activity can read the
        // checked id from the group or query a button directly.
        target.mRbtWechat = Utils.findRequiredViewAsType(source, R.id.rbt_wechat, "field 'mRbtWechat'", RadioButton.class);
        target.mRbtBao = Utils.findRequiredViewAsType(source, R.id.rbt_bao, "field 'mRbtBao'", RadioButton.class);
        target.mRgRecharge = Utils.findRequiredViewAsType(source, R.id.rg_recharge, "field 'mRgRecharge'", RadioGroup.class);
        target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
        target.mTvTitleSix = Utils.findRequiredViewAsType(source, R.id.tv_title_six, "field 'mTvTitleSix'", TextView.class);
        target.mTvMoneySix = Utils.findRequiredViewAsType(source, R.id.tv_money_six, "field 'mTvMoneySix'", TextView.class);
        target.mTvTitleEighteen = Utils.findRequiredViewAsType(source, R.id.tv_title_eighteen, "field 'mTvTitleEighteen'", TextView.class);
        target.mTvMoneyEighteen = Utils.findRequiredViewAsType(source, R.id.tv_money_eighteen, "field 'mTvMoneyEighteen'", TextView.class);
        target.mTvTitleThirty = Utils.findRequiredViewAsType(source, R.id.tv_title_thirty, "field 'mTvTitleThirty'", TextView.class);
        target.mTvMoneyThirty = Utils.findRequiredViewAsType(source, R.id.tv_money_thirty, "field 'mTvMoneyThirty'", TextView.class);
        target.mTvTitleNinetyEight = Utils.findRequiredViewAsType(source, R.id.tv_title_ninety_eight, "field 'mTvTitleNinetyEight'", TextView.class);
        target.mTvMoneyNinetyEight = Utils.findRequiredViewAsType(source, R.id.tv_money_ninety_eight, "field 'mTvMoneyNinetyEight'", TextView.class);
        target.mTvTitleTwoHundred = Utils.findRequiredViewAsType(source, R.id.tv_title_two_hundred, "field 'mTvTitleTwoHundred'", TextView.class);
        target.mTvMoneyTwoHundred = Utils.findRequiredViewAsType(source, R.id.tv_money_two_hundred, "field 'mTvMoneyTwoHundred'", TextView.class);
        target.mTvTitleFiveHundred = Utils.findRequiredViewAsType(source, R.id.tv_title_five_hundred, "field 'mTvTitleFiveHundred'", TextView.class);
        target.mTvMoneyFiveHundred = Utils.findRequiredViewAsType(source, R.id.tv_money_five_hundred, "field 'mTvMoneyFiveHundred'", TextView.class);
    }

    @Override
    public void unbind() {
        // Takes target into a local and clears the field before nulling any view. A repeated call
        // therefore sees null and throws instead of touching the activity again.
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the views be collected even while the activity object
        // stays reachable; from here on the activity sees null in each of these fields.
        target.mTvRechargeBack = null;
        target.mTvRecord = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mTvMoneyCurrent = null;
        target.mLlyMoneySix = null;
        target.mLlyMoneyEighteen = null;
        target.mLlyMoneyThirty = null;
        target.mLlyMoneyNinetyEight = null;
        target.mLlyMoneyTwoHundred = null;
        target.mLlyMoneyFiveThousand = null;
        target.mEtRechargeCustom = null;
        target.mTvRechargeCustom = null;
        target.mRlyRechargeCustom = null;
        target.mRbtWechat = null;
        target.mRbtBao = null;
        target.mRgRecharge = null;
        target.mTvRecharge = null;
        target.mTvTitleSix = null;
        target.mTvMoneySix = null;
        target.mTvTitleEighteen = null;
        target.mTvMoneyEighteen = null;
        target.mTvTitleThirty = null;
        target.mTvMoneyThirty = null;
        target.mTvTitleNinetyEight = null;
        target.mTvMoneyNinetyEight = null;
        target.mTvTitleTwoHundred = null;
        target.mTvMoneyTwoHundred = null;
        target.mTvTitleFiveHundred = null;
        target.mTvMoneyFiveHundred = null;
    }
}
