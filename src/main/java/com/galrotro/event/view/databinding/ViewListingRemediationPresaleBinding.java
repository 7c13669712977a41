/*
 * Holds a RemediationPresaleModelView root and its title text, body text and rounded icon. Every
 * view is passed to the constructor and kept in a final field, and getRoot returns the root with
 * its narrower type.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.presales.RemediationPresaleModelView;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingRemediationPresaleBinding implements ViewBinding {
  @NonNull
  private final RemediationPresaleModelView rootView;

  @NonNull
  public final GalroTroTextView presaleBody;

  @NonNull
  public final RoundedCornerImageView presaleIcon;

  @NonNull
  public final GalroTroTextView presaleTitle;

  /**
   * The argument order is body, icon, title; the title and the body share a type, so swapping them
   * would still compile.
   */
  public ViewListingRemediationPresaleBinding(@NonNull RemediationPresaleModelView rootView,
      @NonNull GalroTroTextView presaleBody, @NonNull RoundedCornerImageView presaleIcon,
      @NonNull GalroTroTextView presaleTitle) {
    this.rootView = rootView;
    this.presaleBody = presaleBody;
    this.presaleIcon = presaleIcon;
    this.presaleTitle = presaleTitle;
  }

  @Override
  @NonNull
  public RemediationPresaleModelView getRoot() {
    return rootView;
  }
}
