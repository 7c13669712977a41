/*
 * Binds the children of a content section whose root is a NestedScrollView: a content container, a
 * performer list, four text views for venue name, address, directions and more events, and a
 * box-office divider. bind takes a root that has already been inflated, for example the
 * window_content view resolved by FragmentInformationWindowBinding. It looks up each child by ID
 * and either constructs the binding or throws a NullPointerException naming the first missing ID.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class FragmentInformationWindowContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AdapterLinearLayout performersList;

  @NonNull
  public final GalroTroTextView textDirections;

  @NonNull
  public final GalroTroTextView textMoreEvents;

  @NonNull
  public final GalroTroTextView textVenueAddress;

  @NonNull
  public final GalroTroTextView textVenueName;

  @NonNull
  public final View viewDividerBoxOffice;

  /**
   * Four GalroTroTextView parameters appear in sequence. Reordering any of them compiles silently
   * and mislabels the venue name, address, directions or more-events text.
   */
  public FragmentInformationWindowContentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentContainer, @NonNull AdapterLinearLayout performersList,
      @NonNull GalroTroTextView textDirections, @NonNull GalroTroTextView textMoreEvents,
      @NonNull GalroTroTextView textVenueAddress, @NonNull GalroTroTextView textVenueName,
      @NonNull View viewDividerBoxOffice) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.performersList = performersList;
    this.textDirections = textDirections;
    this.textMoreEvents = textMoreEvents;
    this.textVenueAddress = textVenueAddress;
    this.textVenueName = textVenueName;
    this.viewDividerBoxOffice = viewDividerBoxOffice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here, so the caller must supply a view already inflated from the matching
   * layout; bind never creates views.
   */
  @NonNull
  public static FragmentInformationWindowContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. If both text_directions and
    // text_venue_name are missing, id equals R.id.text_directions at the break, so only that name
    // appears in the exception.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.performers_list;
      AdapterLinearLayout performersList = ViewBindings.findChildViewById(rootView, id);
      if (performersList == null) {
        break missingId;
      }

      id = R.id.text_directions;
      GalroTroTextView textDirections = ViewBindings.findChildViewById(rootView, id);
      if (textDirections == null) {
        break missingId;
      }

      id = R.id.text_more_events;
      GalroTroTextView textMoreEvents = ViewBindings.findChildViewById(rootView, id);
      if (textMoreEvents == null) {
        break missingId;
      }

      id = R.id.text_venue_address;
      GalroTroTextView textVenueAddress = ViewBindings.findChildViewById(rootView, id);
      if (textVenueAddress == null) {
        break missingId;
      }

      id = R.id.text_venue_name;
      GalroTroTextView textVenueName = ViewBindings.findChildViewById(rootView, id);
      if (textVenueName == null) {
        break missingId;
      }

      id = R.id.view_divider_box_office;
      View viewDividerBoxOffice = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBoxOffice == null) {
        break missingId;
      }

      // The cast makes a root of any type other than NestedScrollView fail with
      // ClassCastException, after all child lookups have succeeded.
      return new FragmentInformationWindowContentBinding((NestedScrollView) rootView, contentContainer, performersList, textDirections, textMoreEvents, textVenueAddress, textVenueName, viewDividerBoxOffice);
    }
    // Only reached through a break, so id here is always one of the seven child IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
