/*
 * Gives typed access to a large card's background view and text view. inflate attaches the layout
 * to the given parent and binds that parent, so getRoot is the parent. bind looks up
 * large_card_background_view and then large_card_text_view, and throws a NullPointerException
 * naming whichever it fails on first.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;

public final class SgeTicketsEventTicketsPointerFeaturedViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EventTicketsLargeCardBackgroundView largeCardBackgroundView;

  @NonNull
  public final EventTicketsLargeCardTextView largeCardTextView;

  public SgeTicketsEventTicketsPointerFeaturedViewBinding(@NonNull View rootView,
      @NonNull EventTicketsLargeCardBackgroundView largeCardBackgroundView,
      @NonNull EventTicketsLargeCardTextView largeCardTextView) {
    this.rootView = rootView;
    this.largeCardBackgroundView = largeCardBackgroundView;
    this.largeCardTextView = largeCardTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent"; @NonNull alone does not prevent it at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sge_tickets_event_tickets_pointer_featured_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message; if both views
    // are absent, only large_card_background_view is named.
    missingId: {
      id = R.id.large_card_background_view;
      // A view carrying this id but of another class is cast on assignment and throws
      // ClassCastException rather than reaching the missing-view path.
      EventTicketsLargeCardBackgroundView largeCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (largeCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.large_card_text_view;
      EventTicketsLargeCardTextView largeCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeCardTextView == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsPointerFeaturedViewBinding(rootView, largeCardBackgroundView, largeCardTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
