/*
 * Holds a RemediationTextModelView root and its title and body text views, all set once by the
 * constructor. getRoot returns the root with its own type, so callers need no cast.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.presales.RemediationTextModelView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingRemediationTextBinding implements ViewBinding {
  @NonNull
  private final RemediationTextModelView rootView;

  /**
   * Public and final, so callers read the body view directly and cannot replace it after
   * construction.
   */
  @NonNull
  public final GalroTroTextView textRemediationBody;

  @NonNull
  public final GalroTroTextView textRemediationTitle;

  /**
   * Body comes before title; both are GalroTroTextView, so a swapped call still compiles.
   */
  public ViewListingRemediationTextBinding(@NonNull RemediationTextModelView rootView,
      @NonNull GalroTroTextView textRemediationBody,
      @NonNull GalroTroTextView textRemediationTitle) {
    this.rootView = rootView;
    this.textRemediationBody = textRemediationBody;
    this.textRemediationTitle = textRemediationTitle;
  }

  @Override
  @NonNull
  public RemediationTextModelView getRoot() {
    return rootView;
  }
}
