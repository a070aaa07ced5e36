/*
 * Connects ActTextPost's annotated view fields to the views in its layout and releases them again,
 * the work that ButterKnife.bind starts in onCreate. The one-argument constructor searches the
 * window's decor view. The two-argument constructor looks up each id under the given root, casts
 * the view to the field's type, and throws with the quoted field name if the view is missing or of
 * another type. unbind nulls every field set here and succeeds only once.
 */
package com.cynovel.shaalakoshapp.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cynovel.shaalakoshapp.R;
import com.cynovel.shaalakoshapp.common.BaseActivity_ViewBinding;

public class ActTextPost_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private ActTextPost target;

  @UiThread
  public ActTextPost_ViewBinding(ActTextPost target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActTextPost_ViewBinding(ActTextPost target, View source) {
    // The superclass binds with the same target and root before this class fills the subclass's
    // own fields.
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.vUserProfileRoot = Utils.findRequiredViewAsType(source, R.id.vUserProfileRoot, "field 'vUserProfileRoot'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llStats = Utils.findRequiredViewAsType(source, R.id.ll_stats, "field 'llStats'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivProfilePhoto = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'ivProfilePhoto'", ImageView.class);
    target.ivPostImage = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPostImage'", ImageView.class);
    target.tvPostDescr = Utils.findRequiredViewAsType(source, R.id.tv_descr, "field 'tvPostDescr'", TextView.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.llLinks = Utils.findRequiredViewAsType(source, R.id.ll_links, "field 'llLinks'", LinearLayout.class);
    target.btnLink1 = Utils.findRequiredViewAsType(source, R.id.btn_act_post_link1, "field 'btnLink1'", Button.class);
    target.btnLink2 = Utils.findRequiredViewAsType(source, R.id.btn_act_post_link2, "field 'btnLink2'", Button.class);
  }

  @Override
  public void unbind() {
    ActTextPost target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mToolbar = null;
    target.vUserProfileRoot = null;
    target.llTitle = null;
    target.llStats = null;
    target.tvTitle = null;
    target.tvAdmin = null;
    target.tvViews = null;
    target.tvDate = null;
    target.ivProfilePhoto = null;
    target.ivPostImage = null;
    target.tvPostDescr = null;
    target.llBottomSheet = null;
    target.llLinks = null;
    target.btnLink1 = null;
    target.btnLink2 = null;

    // Fields are released subclass first, then superclass, the reverse of the binding order.
    super.unbind();
  }
}
