/*
 * Holds a RemediationContinueWithoutCodeModelView root and its one continue button, both passed to
 * the constructor and kept in final fields; getRoot returns the root with its own type.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.presales.RemediationContinueWithoutCodeModelView;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Binds a RemediationContinueWithoutCodeModelView root to remediationContinueText, which holds a
 * GalroTroButton rather than a text view.
 */
public final class ViewListingRemediationContinueBinding implements ViewBinding {
  @NonNull
  private final RemediationContinueWithoutCodeModelView rootView;

  @NonNull
  public final GalroTroButton remediationContinueText;

  /**
   * The button is the only child that is bound, so the constructor takes just the root and that
   * button.
   */
  public ViewListingRemediationContinueBinding(
      @NonNull RemediationContinueWithoutCodeModelView rootView,
      @NonNull GalroTroButton remediationContinueText) {
    this.rootView = rootView;
    this.remediationContinueText = remediationContinueText;
  }

  @Override
  @NonNull
  public RemediationContinueWithoutCodeModelView getRoot() {
    return rootView;
  }
}
