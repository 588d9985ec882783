/*
 * Looks up each view FriendsActivity uses by its layout id, stores it in the activity's matching
 * field, and clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView. findRequiredViewAsType fails when an
 * id is absent or the view has another type, and the error names the field.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.NoPreloadViewPagerSlide;

public class FriendsActivity_ViewBinding implements Unbinder {
    /**
     * This is null once unbind has run, so a second unbind throws instead of clearing twice.
     */
    private cn.gardavio.myktv.activity.FriendsActivity target;

    public FriendsActivity_ViewBinding(FriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendsActivity_ViewBinding(FriendsActivity target, View source) {
        this.target = target;

        target.mTvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'mTvFriends'", TextView.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mEtFriends = Utils.findRequiredViewAsType(source, R.id.et_friends, "field 'mEtFriends'", EditText.class);
        target.mLlySearch = Utils.findRequiredViewAsType(source, R.id.lly_search, "field 'mLlySearch'", LinearLayout.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        target.mRbtFriends = Utils.findRequiredViewAsType(source, R.id.rbt_friends, "field 'mRbtFriends'", RadioButton.class);
        target.mRbtAttentions = Utils.findRequiredViewAsType(source, R.id.rbt_attentions, "field 'mRbtAttentions'", RadioButton.class);
        target.mRbtFans = Utils.findRequiredViewAsType(source, R.id.rbt_fans, "field 'mRbtFans'", RadioButton.class);
        target.mRgFriends = Utils.findRequiredViewAsType(source, R.id.rg_friends, "field 'mRgFriends'", RadioGroup.class);
        // The pager is bound as NoPreloadViewPagerSlide, so the layout's viewpager element must be
        // that widget class.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoPreloadViewPagerSlide.class);
    }

    @Override
    public void unbind() {
        cn.gardavio.myktv.activity.FriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFriends = null;
        target.mIvSearch = null;
        target.mEtFriends = null;
        target.mLlySearch = null;
        target.mIvAdd = null;
        target.mRbtFriends = null;
        target.mRbtAttentions = null;
        target.mRbtFans = null;
        target.mRgFriends = null;
        target.mViewpager = null;
    }
}
