/*
 * Holds a RemediationContinueWithCodeModelView root and its continue button. Both are set once by
 * the constructor, and getRoot returns the root with its own type rather than as a plain View.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.presales.RemediationContinueWithCodeModelView;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class ViewListingRemediationContinueWithCodeBinding implements ViewBinding {
  @NonNull
  private final RemediationContinueWithCodeModelView rootView;

  @NonNull
  public final GalroTroButton remediationContinueButton;

  /**
   * The two arguments have unrelated types, so the compiler rejects any swap.
   */
  public ViewListingRemediationContinueWithCodeBinding(
      @NonNull RemediationContinueWithCodeModelView rootView,
      @NonNull GalroTroButton remediationContinueButton) {
    this.rootView = rootView;
    this.remediationContinueButton = remediationContinueButton;
  }

  @Override
  @NonNull
  public RemediationContinueWithCodeModelView getRoot() {
    return rootView;
  }
}
