/*
 * Binds the inner seat-bar layout, rooted at a ConstraintLayout, to its icon, its text and an
 * inner ConstraintLayout. Unlike the sibling bindings, it inflates a separate view tree,
 * optionally adds it to a parent, and makes its root field public. SgSeatBarInitialStateBinding
 * also reaches it by calling bind on a child that is already inflated.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgSeatBarInnerInitialStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView seatBarIcon;

  @NonNull
  public final ConstraintLayout seatBarInnerConstraints;

  @NonNull
  public final GalroTroTextView seatBarText;

  public SgSeatBarInnerInitialStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView seatBarIcon, @NonNull ConstraintLayout seatBarInnerConstraints, @NonNull GalroTroTextView seatBarText) {
    this.rootView = rootView;
    this.seatBarIcon = seatBarIcon;
    this.seatBarInnerConstraints = seatBarInnerConstraints;
    this.seatBarText = seatBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSeatBarInnerInitialStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgSeatBarInnerInitialStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_seat_bar_inner_initial_state, parent, false);
    // Attaching is done here rather than by the inflater, so attachToParent true with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSeatBarInnerInitialStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seat_bar_icon;
      ImageView seatBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatBarIcon == null) {
        break missingId;
      }

      id = R.id.seat_bar_inner_constraints;
      ConstraintLayout seatBarInnerConstraints = ViewBindings.findChildViewById(rootView, id);
      if (seatBarInnerConstraints == null) {
        break missingId;
      }

      id = R.id.seat_bar_text;
      GalroTroTextView seatBarText = ViewBindings.findChildViewById(rootView, id);
      if (seatBarText == null) {
        break missingId;
      }

      // seatBarInnerConstraints is a child found by id, not the root, even though both are
      // ConstraintLayouts.
      return new SgSeatBarInnerInitialStateBinding((ConstraintLayout) rootView, seatBarIcon, seatBarInnerConstraints, seatBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
