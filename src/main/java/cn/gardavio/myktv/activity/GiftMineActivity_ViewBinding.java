/*
 * Fills GiftMineActivity's view fields from the layout and clears them on unbind. The fields are
 * two radio buttons and their group, a pager, a back icon, a title and an add icon. Every lookup
 * is required, so a missing id or a view of another type stops binding with an error naming the
 * field. The one-argument constructor searches the window's decor view, so it needs the content
 * view set first.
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

public class GiftMineActivity_ViewBinding implements Unbinder {
    private cn.gardavio.myktv.activity.GiftMineActivity target;

    public GiftMineActivity_ViewBinding(GiftMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GiftMineActivity_ViewBinding(GiftMineActivity target, View source) {
        this.target = target;

        target.mRbtHouseMine = Utils.findRequiredViewAsType(source, R.id.rbt_house_mine, "field 'mRbtHouseMine'", RadioButton.class);
        target.mRbtHouseCollected = Utils.findRequiredViewAsType(source, R.id.rbt_house_collected, "field 'mRbtHouseCollected'", RadioButton.class);
        target.mRgHouse = Utils.findRequiredViewAsType(source, R.id.rg_house, "field 'mRgHouse'", RadioGroup.class);
        // The pager uses the same viewpager id and NoPreloadViewPagerSlide class as
        // FriendsActivity's binding, so this activity's layout must declare it with that class.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoPreloadViewPagerSlide.class);
        target.mIvHouseMyBack = Utils.findRequiredViewAsType(source, R.id.iv_house_my_back, "field 'mIvHouseMyBack'", ImageView.class);
        target.mTvHouseMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_my_title, "field 'mTvHouseMyTitle'", TextView.class);
        target.mIvHouseMyAdd = Utils.findRequiredViewAsType(source, R.id.iv_house_my_add, "field 'mIvHouseMyAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        cn.gardavio.myktv.activity.GiftMineActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRbtHouseMine = null;
        target.mRbtHouseCollected = null;
        target.mRgHouse = null;
        target.mViewpager = null;
        target.mIvHouseMyBack = null;
        target.mTvHouseMyTitle = null;
        target.mIvHouseMyAdd = null;
    }
}
