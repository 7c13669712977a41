/*
 * A ButterKnife binding: the constructor finds the label and spinner under source and writes them
 * into the target's package-visible fields, failing if either is missing or has the wrong type.
 * unbind nulls those fields and the target, so a second call throws.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.maps.R;

public class ProgressSendButton_ViewBinding<T extends ProgressSendButton> implements Unbinder {
  protected T target;

  @UiThread
  public ProgressSendButton_ViewBinding(T target, View source) {
    this.target = target;

    target.textLabel = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'textLabel'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textLabel = null;
    target.progress = null;

    this.target = null;
  }
}
