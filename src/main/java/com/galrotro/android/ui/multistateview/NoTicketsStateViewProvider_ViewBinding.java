/*
 * Binds three views of a no-tickets layout into a NoTicketsStateViewProvider for Butter Knife. The
 * constructor looks each view up in source by resource id and stores it in the target's fields.
 * unbind() clears those fields and the target reference, and a second unbind() call throws.
 */
package com.galrotro.android.ui.multistateview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoTicketsStateViewProvider_ViewBinding<T extends NoTicketsStateViewProvider> implements Unbinder {
  protected T target;

  @UiThread
  public NoTicketsStateViewProvider_ViewBinding(T target, View source) {
    this.target = target;

    target.boxOfficeButton = Utils.findRequiredView(source, 2131690113, "field 'boxOfficeButton'");
    // findRequiredViewAsType also casts the found view to the given class; the string names the
    // field in any failure message.
    target.noTicketsTrackButton = Utils.findRequiredViewAsType(source, 2131690114, "field 'noTicketsTrackButton'", Button.class);
    target.noTicketsText = Utils.findRequiredViewAsType(source, 2131690112, "field 'noTicketsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boxOfficeButton = null;
    target.noTicketsTrackButton = null;
    target.noTicketsText = null;

    this.target = null;
  }
}
