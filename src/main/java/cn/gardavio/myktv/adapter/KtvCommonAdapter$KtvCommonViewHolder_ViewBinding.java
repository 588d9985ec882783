/*
 * Looks up the seven views of a song row in KtvCommonAdapter, the singer image and six text
 * fields, by id inside the row view. Each one is stored in the matching KtvCommonViewHolder field,
 * and unbind nulls all seven. The constructor is reached through ButterKnife.bind, so the row
 * layout must contain every id listed here.
 */
package cn.gardavio.myktv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class KtvCommonAdapter$KtvCommonViewHolder_ViewBinding implements Unbinder {
  private KtvCommonAdapter.KtvCommonViewHolder target;

  @UiThread
  public KtvCommonAdapter$KtvCommonViewHolder_ViewBinding(
      KtvCommonAdapter.KtvCommonViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class. A
    // layout that drops one of these ids therefore fails when the row is created.
    target.mIvKtvCommonStar = Utils.findRequiredViewAsType(source, R.id.iv_ktv_common_star, "field 'mIvKtvCommonStar'", ImageView.class);
    target.mTvKtvCommonSong = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_song, "field 'mTvKtvCommonSong'", TextView.class);
    target.mTvKtvCommonVoiceRenew = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_voice_renew, "field 'mTvKtvCommonVoiceRenew'", TextView.class);
    target.mTvKtvCommonStarName = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_star_name, "field 'mTvKtvCommonStarName'", TextView.class);
    target.mTvKtvCommonMark = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_mark, "field 'mTvKtvCommonMark'", TextView.class);
    target.mTvKtvCommonSangNumber = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_sang_number, "field 'mTvKtvCommonSangNumber'", TextView.class);
    target.mTvKtvCommonSang = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_sang, "field 'mTvKtvCommonSang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KtvCommonAdapter.KtvCommonViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvKtvCommonStar = null;
    target.mTvKtvCommonSong = null;
    target.mTvKtvCommonVoiceRenew = null;
    target.mTvKtvCommonStarName = null;
    target.mTvKtvCommonMark = null;
    target.mTvKtvCommonSangNumber = null;
    target.mTvKtvCommonSang = null;
  }
}
