/*
 * Connects HouseFragment's view fields to the inflated layout. The constructor looks up each view
 * by id, casts it to the field's type and assigns it, and unbind sets the same fields back to
 * null. Unbind works once per binding.
 */
package cn.gardavio.myktv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.ViewPagerSlide;

public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  public HouseFragment_ViewBinding(HouseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has the
    // wrong type, so layout and field types must match. The quoted text names the field in that
    // error.
    target.mRbtKSong = Utils.findRequiredViewAsType(source, R.id.rbt_k_song, "field 'mRbtKSong'", RadioButton.class);
    target.mRbtAttention = Utils.findRequiredViewAsType(source, R.id.rbt_attention, "field 'mRbtAttention'", RadioButton.class);
    target.mRgKtv = Utils.findRequiredViewAsType(source, R.id.rg_ktv, "field 'mRgKtv'", RadioGroup.class);
    // The field mIvResearch is bound to the view with id iv_search.
    target.mIvResearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvResearch'", ImageView.class);
    target.mIvSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'mIvSignIn'", ImageView.class);
    target.mIvRanking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'mIvRanking'", ImageView.class);
    target.mRlyTools = Utils.findRequiredViewAsType(source, R.id.rly_tools, "field 'mRlyTools'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerSlide.class);
  }

  @Override
  public void unbind() {
    HouseFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbtKSong = null;
    target.mRbtAttention = null;
    target.mRgKtv = null;
    target.mIvResearch = null;
    target.mIvSignIn = null;
    target.mIvRanking = null;
    target.mRlyTools = null;
    target.mViewpager = null;
  }
}
