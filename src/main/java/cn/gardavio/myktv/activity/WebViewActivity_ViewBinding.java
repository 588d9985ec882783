/*
 * Looks up the five WebViewActivity views by id under a root view and stores them in the
 * activity's fields; unbind clears them again. The one-argument constructor uses the window's
 * decor view as that root. Each lookup is required and typed, so a missing id or a view of the
 * wrong class fails while binding.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mIvWebviewBack = Utils.findRequiredViewAsType(source, R.id.iv_webview_back, "field 'mIvWebviewBack'", ImageView.class);
    target.mTvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'mTvWebviewTitle'", TextView.class);
    target.mIvWebviewShare = Utils.findRequiredViewAsType(source, R.id.iv_webview_share, "field 'mIvWebviewShare'", ImageView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWebviewBack = null;
    target.mTvWebviewTitle = null;
    target.mIvWebviewShare = null;
    target.mPbProgress = null;
    target.mWebView = null;
  }
}
