/*
 * Binds the large-card background layout, whose root is an EventTicketsLargeCardBackgroundView
 * with one required EventTicketsImageBackgroundView child. The inflate method adds the layout's
 * views into a given parent and then binds that parent, which makes the parent the root. The bind
 * method also works on a root view that is already inflated.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;

public final class SgeTicketsEventTicketsLargeCardBackgroundViewBinding implements ViewBinding {
  private final EventTicketsLargeCardBackgroundView rootView;

  public final EventTicketsImageBackgroundView viewBackground;

  public SgeTicketsEventTicketsLargeCardBackgroundViewBinding(EventTicketsLargeCardBackgroundView rootView,
      EventTicketsImageBackgroundView viewBackground) {
    this.rootView = rootView;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public EventTicketsLargeCardBackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsLargeCardBackgroundViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check fails fast with the message "parent", because the non-null annotation
    // alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views to the parent, so the
    // parent is what gets bound.
    inflater.inflate(R.layout.sge_tickets_event_tickets_large_card_background_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsLargeCardBackgroundViewBinding bind(@NonNull View rootView) {
    int id = R.id.view_background;
    EventTicketsImageBackgroundView viewBackground = ViewBindings.findChildViewById(rootView, id);
    // A missing child throws here, naming the ID's resource, instead of leaving viewBackground
    // null for later callers.
    if (viewBackground == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is some other view type, for example when
    // inflate was given a different parent.
    return new SgeTicketsEventTicketsLargeCardBackgroundViewBinding((EventTicketsLargeCardBackgroundView) rootView, viewBackground);
  }
}
