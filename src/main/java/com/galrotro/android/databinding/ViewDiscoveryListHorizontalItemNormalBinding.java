/*
 * Holds the views of a normal horizontal discovery list item: a tracking heart button, image,
 * title, description and price, under a root of the item's own view type. Only bind creates it,
 * from a view that is already inflated: it looks up the five children in a fixed order, throws a
 * NullPointerException naming the first missing id, then casts the root and builds the holder.
 * getRoot returns that cast root so callers get the item view type without casting.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.MaskedImageView;
import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListHorizontalItemNormalBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListHorizontalItemNormalView rootView;

  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final MaskedImageView image;

  @NonNull
  public final GalroTroTextView textDescription;

  /**
   * The title, description and price text views share one type, so they are told apart only by the
   * id each was found under.
   */
  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textTitle;

  public ViewDiscoveryListHorizontalItemNormalBinding(
      @NonNull DiscoveryListHorizontalItemNormalView rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull MaskedImageView image,
      @NonNull GalroTroTextView textDescription, @NonNull GalroTroTextView textPrice,
      @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.buttonTrack = buttonTrack;
    this.image = image;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public DiscoveryListHorizontalItemNormalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListHorizontalItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it identifies the first missing view; for
    // example, a missing image stops the search before the three text views.
    missingId: {
      id = R.id.button_track;
      // The button must be a descendant of the root, and a view with this id of another class
      // throws ClassCastException at this assignment.
      TrackingHeartButton buttonTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrack == null) {
        break missingId;
      }

      id = R.id.image;
      MaskedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_description;
      GalroTroTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_price;
      GalroTroTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to the item view type happens only after all children are found, so a wrong root
      // type fails with ClassCastException rather than the missing-id message.
      return new ViewDiscoveryListHorizontalItemNormalBinding((DiscoveryListHorizontalItemNormalView) rootView, buttonTrack, image, textDescription, textPrice, textTitle);
    }
    // getResourceName turns the numeric id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
