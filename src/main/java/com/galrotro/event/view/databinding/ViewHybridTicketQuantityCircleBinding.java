/*
 * Binding for a ticket quantity circle layout with one child. inflate attaches the layout to the
 * given parent and then binds that parent, so rootView is the parent rather than a newly created
 * view.
 */
package com.galrotro.event.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * The only child field, circleText, is a GalroTroButton rather than a text view.
 */
public final class ViewHybridTicketQuantityCircleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton circleText;

  public ViewHybridTicketQuantityCircleBinding(@NonNull View rootView,
      @NonNull GalroTroButton circleText) {
    this.rootView = rootView;
    this.circleText = circleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridTicketQuantityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because parent is non-null, this two-argument inflate attaches to it, and the view it
    // returns is not used.
    inflater.inflate(R.layout.view_hybrid_ticket_quantity_circle, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHybridTicketQuantityCircleBinding bind(@NonNull View rootView) {
    // A missing child throws a NullPointerException naming circle_text instead of returning a
    // partial binding.
    GalroTroButton circleText = ViewBindings.findChildViewById(rootView, R.id.circle_text);
    if (circleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.circle_text)));
    }
    return new ViewHybridTicketQuantityCircleBinding(rootView, circleText);
  }
}
