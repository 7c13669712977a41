/*
 * Assigns the avatar, name and detail views of a ViewHolderUser by looking each id up under the
 * source view, and clears those fields again on unbind. A required lookup that finds no view fails
 * here, when the binding is built, rather than later at first use.
 */
package com.galrotro.android.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.ui.views.UserAvatarView;
import com.galrotro.maps.R;

public class ViewHolderUser_ViewBinding<T extends ViewHolderUser> implements Unbinder {
  protected T target;

  @UiThread
  public ViewHolderUser_ViewBinding(T target, View source) {
    this.target = target;

    target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar_view, "field 'userAvatarView'", UserAvatarView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'textDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userAvatarView = null;
    target.textName = null;
    target.textDetail = null;

    this.target = null;
  }
}
