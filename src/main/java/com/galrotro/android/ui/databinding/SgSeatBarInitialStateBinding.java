/*
 * Binds the initial seat-bar layout, rooted at an SgSeatBar, to its background card and to a
 * nested binding for the inner content. inflate attaches the layout to the parent and binds that
 * parent, so the parent must be the SgSeatBar. The inner part is found by id and then bound by
 * SgSeatBarInnerInitialStateBinding.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.seatbar.SgSeatBar;

public final class SgSeatBarInitialStateBinding implements ViewBinding {
  @NonNull
  private final SgSeatBar rootView;

  /**
   * Built by the nested bind, so its root is the child view with id inner_initial_state.
   */
  @NonNull
  public final SgSeatBarInnerInitialStateBinding innerInitialState;

  @NonNull
  public final CardView seatBarBackground;

  public SgSeatBarInitialStateBinding(@NonNull SgSeatBar rootView, @NonNull SgSeatBarInnerInitialStateBinding innerInitialState, @NonNull CardView seatBarBackground) {
    this.rootView = rootView;
    this.innerInitialState = innerInitialState;
    this.seatBarBackground = seatBarBackground;
  }

  @Override
  @NonNull
  public SgSeatBar getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSeatBarInitialStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_seat_bar_initial_state, parent);
    return bind(parent);
  }

  @NonNull
  public static SgSeatBarInitialStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inner_initial_state;
      View innerInitialStateRoot = ViewBindings.findChildViewById(rootView, id);
      if (innerInitialStateRoot == null) {
        break missingId;
      }
      // If a child inside the inner layout is absent, the nested bind throws naming that child,
      // before seat_bar_background is looked up.
      SgSeatBarInnerInitialStateBinding innerInitialState = SgSeatBarInnerInitialStateBinding.bind(innerInitialStateRoot);

      id = R.id.seat_bar_background;
      CardView seatBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (seatBarBackground == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type.
      return new SgSeatBarInitialStateBinding((SgSeatBar) rootView, innerInitialState, seatBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
