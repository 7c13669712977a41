/*
 * Binds NavItemView's image, text and badge fields to required views under source, failing if any
 * is missing or of the wrong type. unbind nulls all three and may run only once, throwing
 * IllegalStateException on a second call.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class NavItemView_ViewBinding<T extends NavItemView> implements Unbinder {
  protected T target;

  @UiThread
  public NavItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.navitem_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.navitem_text, "field 'text'", TextView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.navitem_badge, "field 'badge'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, which is what makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.text = null;
    target.badge = null;

    this.target = null;
  }
}
