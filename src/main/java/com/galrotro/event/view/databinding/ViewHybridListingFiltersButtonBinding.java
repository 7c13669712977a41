/*
 * Binding for a filters button layout with three text views: button, description and label. bind
 * finds them by id in that order and returns a binding only when all three exist; otherwise it
 * throws a NullPointerException with the resource name of the first missing id.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * button, description and label are all GalroTroTextView, so only their constructor order tells
 * them apart.
 */
public final class ViewHybridListingFiltersButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView button;

  @NonNull
  public final GalroTroTextView description;

  @NonNull
  public final GalroTroTextView label;

  /**
   * The constructor stores its arguments without checking them; only bind verifies that each view
   * exists.
   */
  public ViewHybridListingFiltersButtonBinding(@NonNull View rootView,
      @NonNull GalroTroTextView button, @NonNull GalroTroTextView description,
      @NonNull GalroTroTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridListingFiltersButtonBinding bind(@NonNull View rootView) {
    // Each id is written to the shared variable before its lookup so the throw reports the right
    // one; e.g. if description is missing, label is never looked up and the message names
    // description.
    int id = R.id.button;
    GalroTroTextView button = ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = R.id.description;
      GalroTroTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description != null) {
        id = R.id.label;
        GalroTroTextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
          return new ViewHybridListingFiltersButtonBinding(rootView, button, description, label);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
