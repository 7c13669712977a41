/*
 * ButterKnife binding for UserAvatarView: the constructor finds the two image views in source by
 * id and stores them on the target, and unbind clears them; a second unbind throws.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class UserAvatarView_ViewBinding<T extends UserAvatarView> implements Unbinder {
  protected T target;

  @UiThread
  public UserAvatarView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.userImageNoInfo = Utils.findRequiredViewAsType(source, R.id.user_image_no_info, "field 'userImageNoInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userImageNoInfo = null;

    this.target = null;
  }
}
