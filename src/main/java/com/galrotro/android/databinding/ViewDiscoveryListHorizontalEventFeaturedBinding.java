/*
 * Gives typed access to an image and three text views inflated straight into a caller's container.
 * inflate requires a parent, inflates the layout attached to it, and binds that parent, so the
 * root stays the container. bind looks up image, text_description, text_price and text_title in
 * that order and returns a binding only if all four exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListHorizontalEventFeaturedBinding implements ViewBinding {
  /**
   * Not cast in bind, so after inflate it is simply the parent passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * The three GalroTroTextView arguments share a type, so a swapped order compiles without error.
   */
  public ViewDiscoveryListHorizontalEventFeaturedBinding(@NonNull View rootView,
      @NonNull ImageView image, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textPrice, @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.image = image;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListHorizontalEventFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with message parent, before inflation, if a null parent slips past the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the new views to parent; the returned parent is not used, since bind is called on
    // parent directly.
    inflater.inflate(R.layout.view_discovery_list_horizontal_event_featured, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryListHorizontalEventFeaturedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_description;
      GalroTroTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // text_price is checked after text_description, so a layout missing both reports
      // text_description.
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

      return new ViewDiscoveryListHorizontalEventFeaturedBinding(rootView, image, textDescription, textPrice, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
