/*
 * Inflates the empty-state message with an action button inside a caller's container and wires it
 * in the same method, without a separate bind. The layout is attached to parent, both required
 * views are searched for with parent.findViewById, and parent becomes the binding's root.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewVerticalListingsEmptyStateWithActionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton button;

  @NonNull
  public final GalroTroTextView text;

  public ViewVerticalListingsEmptyStateWithActionBinding(@NonNull View rootView,
      @NonNull GalroTroButton button, @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalListingsEmptyStateWithActionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // There is no null check on parent here, unlike the inflate methods that guard it, so a null
    // parent fails before any binding is built.
    inflater.inflate(R.layout.view_vertical_listings_empty_state_with_action, parent);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      // parent.findViewById searches parent and everything under it, so a view with this id that
      // parent held before the inflate can be returned instead.
      GalroTroButton button = parent.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      GalroTroTextView text = parent.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // parent is the root, so getRoot returns the container passed in.
      return new ViewVerticalListingsEmptyStateWithActionBinding(parent, button, text);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
