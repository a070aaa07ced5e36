/*
 * Binds four views of the ActWeb screen on top of the base activity's bindings. The constructor
 * first lets the base binding do its lookups, then finds each required view by id under the source
 * view and stores it in the activity's field. unbind reverses this: it clears this class's fields
 * and then the base ones.
 */
package com.cynovel.shaalakoshapp.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.cynovel.shaalakoshapp.R;
import com.cynovel.shaalakoshapp.common.BaseActivity_ViewBinding;

public class ActWeb_ViewBinding extends BaseActivity_ViewBinding {
  private ActWeb target;

  @UiThread
  public ActWeb_ViewBinding(ActWeb target) {
    // The one-argument form searches the activity's window decor view, which holds the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActWeb_ViewBinding(ActWeb target, View source) {
    super(target, source);

    this.target = target;

    target.cooLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'cooLayout'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActWeb target = this.target;
    // The first call sets target to null, so a second unbind throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cooLayout = null;
    target.progressBar = null;
    target.webView = null;
    target.mToolbar = null;

    // The base binding is released only after this class's own fields are nulled.
    super.unbind();
  }
}
