/*
 * Holds a RemediationAppliedCodeModelView root and its title and body text views. All are passed
 * to the constructor and kept in final fields, and getRoot returns the root with its narrower
 * type.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.presales.RemediationAppliedCodeModelView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingRemediationAppliedCodeBinding implements ViewBinding {
  @NonNull
  private final RemediationAppliedCodeModelView rootView;

  @NonNull
  public final GalroTroTextView appliedCodeBody;

  @NonNull
  public final GalroTroTextView appliedCodeTitle;

  /**
   * Body comes before title, and both are GalroTroTextView, so a swapped call still compiles.
   */
  public ViewListingRemediationAppliedCodeBinding(
      @NonNull RemediationAppliedCodeModelView rootView, @NonNull GalroTroTextView appliedCodeBody,
      @NonNull GalroTroTextView appliedCodeTitle) {
    this.rootView = rootView;
    this.appliedCodeBody = appliedCodeBody;
    this.appliedCodeTitle = appliedCodeTitle;
  }

  @Override
  @NonNull
  public RemediationAppliedCodeModelView getRoot() {
    return rootView;
  }
}
