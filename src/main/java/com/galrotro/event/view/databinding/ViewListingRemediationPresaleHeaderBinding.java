/*
 * Holds a RemediationPresaleHeaderModelView root and its single header text view. Both are set
 * once by the constructor, and getRoot returns the root with its own type.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.presales.RemediationPresaleHeaderModelView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingRemediationPresaleHeaderBinding implements ViewBinding {
  @NonNull
  private final RemediationPresaleHeaderModelView rootView;

  @NonNull
  public final GalroTroTextView remediationPresaleHeaderText;

  /**
   * The binding stores its arguments as given and does no lookup, so the caller must supply the
   * views that belong to this root.
   */
  public ViewListingRemediationPresaleHeaderBinding(
      @NonNull RemediationPresaleHeaderModelView rootView,
      @NonNull GalroTroTextView remediationPresaleHeaderText) {
    this.rootView = rootView;
    this.remediationPresaleHeaderText = remediationPresaleHeaderText;
  }

  @Override
  @NonNull
  public RemediationPresaleHeaderModelView getRoot() {
    return rootView;
  }
}
