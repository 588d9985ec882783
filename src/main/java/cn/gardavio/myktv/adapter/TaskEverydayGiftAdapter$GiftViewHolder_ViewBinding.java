/*
 * Binds the gift image and count text of one reward cell to a GiftViewHolder. The constructor
 * fills both fields by id, and unbind, allowed once, nulls them and the stored holder.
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

public class TaskEverydayGiftAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private TaskEverydayGiftAdapter.GiftViewHolder target;

  @UiThread
  public TaskEverydayGiftAdapter$GiftViewHolder_ViewBinding(
      TaskEverydayGiftAdapter.GiftViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not of the stated type.
    target.mIvTaskGift = Utils.findRequiredViewAsType(source, R.id.iv_task_gift, "field 'mIvTaskGift'", ImageView.class);
    target.mTvTaskGiftNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_gift_number, "field 'mTvTaskGiftNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEverydayGiftAdapter.GiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTaskGift = null;
    target.mTvTaskGiftNumber = null;
  }
}
