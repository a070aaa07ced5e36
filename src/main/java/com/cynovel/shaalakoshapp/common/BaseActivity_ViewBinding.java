/*
 * Follows ButterKnife's binding pattern: the constructor finds the two ad banner views under the
 * given root and stores them on the activity, and unbind sets them back to null. The one-argument
 * constructor uses the window's decor view as the root. unbind may run only once; a second call
 * throws.
 */
package com.cynovel.shaalakoshapp.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynovel.shaalakoshapp.R;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Binds the ad views of BaseActivity; the bindings of its screens extend it.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Required lookups fail if the layout lacks the view or holds another type there, so every
    // layout of a BaseActivity must contain both ad views.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.startAppBanner = Utils.findRequiredViewAsType(source, R.id.startAppBanner, "field 'startAppBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind reaches the check above.
    this.target = null;

    target.adView = null;
    target.startAppBanner = null;
  }
}
