/*
 * Binding for a ConstraintLayout-rooted toolbar pill with an icon, a stroke image and a text view.
 * bind tries icon, stroke and text in that order; the first missing one ends the search and is
 * named in the thrown NullPointerException, while success casts the root and builds the binding.
 */
package com.galrotro.event.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.event.view.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridUiToolbarPillItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView stroke;

  @NonNull
  public final GalroTroTextView text;

  public ViewHybridUiToolbarPillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView stroke, @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.stroke = stroke;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridUiToolbarPillItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the failing id; e.g. with icon
    // and stroke present but text absent, the message names text.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.stroke;
      ImageView stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.text;
      GalroTroTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all three children were found.
      return new ViewHybridUiToolbarPillItemBinding((ConstraintLayout) rootView, icon, stroke, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
