/*
 * Fills the fourteen view fields of a pendant row holder from its inflated row view, and nulls
 * them all again on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class PendantAdapter$PendantViewHolder_ViewBinding implements Unbinder {
  private PendantAdapter.PendantViewHolder target;

  /**
   * Each lookup throws if its id is missing from source or names a view of another type, so the
   * row layout must define all fourteen ids, including the ten numbered pendant slots, the
   * background, the check mark and the circular head image.
   */
  public PendantAdapter$PendantViewHolder_ViewBinding(PendantAdapter.PendantViewHolder target,
      View source) {
    this.target = target;

    target.mIvPendantBg = Utils.findRequiredViewAsType(source, R.id.iv_pendant_bg, "field 'mIvPendantBg'", ImageView.class);
    target.mTvPendantTitle = Utils.findRequiredViewAsType(source, R.id.tv_pendant_title, "field 'mTvPendantTitle'", TextView.class);
    target.mIvPendant4 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_4, "field 'mIvPendant4'", ImageView.class);
    target.mIvPendant5 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_5, "field 'mIvPendant5'", ImageView.class);
    target.mIvPendant6 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_6, "field 'mIvPendant6'", ImageView.class);
    target.mIvPendant7 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_7, "field 'mIvPendant7'", ImageView.class);
    target.mIvPendant8 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_8, "field 'mIvPendant8'", ImageView.class);
    target.mIvPendant9 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_9, "field 'mIvPendant9'", ImageView.class);
    target.mIvPendant10 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_10, "field 'mIvPendant10'", ImageView.class);
    target.mCivPendantHead = Utils.findRequiredViewAsType(source, R.id.civ_pendant_head, "field 'mCivPendantHead'", CircleImageView.class);
    // Slots are looked up in this listed order rather than numeric order; each lookup is
    // independent, so the order has no effect.
    target.mIvPendant1 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_1, "field 'mIvPendant1'", ImageView.class);
    target.mIvPendant3 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_3, "field 'mIvPendant3'", ImageView.class);
    target.mIvPendant2 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_2, "field 'mIvPendant2'", ImageView.class);
    target.mIvPendantSelected = Utils.findRequiredViewAsType(source, R.id.iv_pendant_selected, "field 'mIvPendantSelected'", ImageView.class);
  }

  /**
   * Calling unbind twice throws IllegalStateException because target is cleared before the fields
   * are nulled; after unbind every view field of the holder is null and must not be used.
   */
  @Override
  public void unbind() {
    PendantAdapter.PendantViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPendantBg = null;
    target.mTvPendantTitle = null;
    target.mIvPendant4 = null;
    target.mIvPendant5 = null;
    target.mIvPendant6 = null;
    target.mIvPendant7 = null;
    target.mIvPendant8 = null;
    target.mIvPendant9 = null;
    target.mIvPendant10 = null;
    target.mCivPendantHead = null;
    target.mIvPendant1 = null;
    target.mIvPendant3 = null;
    target.mIvPendant2 = null;
    target.mIvPendantSelected = null;
  }
}
