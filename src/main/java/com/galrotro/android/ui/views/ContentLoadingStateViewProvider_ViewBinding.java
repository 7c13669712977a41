package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

/**
 * Wires the progressLoading field of a ContentLoadingStateViewProvider. The constructor finds the
 * required view by id in the source view and stores it, and unbind() clears both that field and
 * the target.
 */
public class ContentLoadingStateViewProvider_ViewBinding<T extends ContentLoadingStateViewProvider> implements Unbinder {
  protected T target;

  @UiThread
  public ContentLoadingStateViewProvider_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", GalroTroContentLoadingProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressLoading = null;

    this.target = null;
  }
}
