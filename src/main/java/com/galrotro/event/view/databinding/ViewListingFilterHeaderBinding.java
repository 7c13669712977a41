package com.galrotro.event.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.event.view.R;

/**
 * Binds the filter header row (view_listing_filter_header, inflated into its parent) to its header
 * text and keyline view; all fields are final.
 */
public final class ViewListingFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView headerText;

  @NonNull
  public final View keyline;

  public ViewListingFilterHeaderBinding(@NonNull View rootView,
      @NonNull GalroTroTextView headerText, @NonNull View keyline) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.keyline = keyline;
  }

  /**
   * The root is the parent the layout was inflated into.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_listing_filter_header, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException naming the first id missing under rootView.
   */
  @NonNull
  public static ViewListingFilterHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.header_text;
    GalroTroTextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText != null) {
      id = R.id.keyline;
      View keyline = ViewBindings.findChildViewById(rootView, id);
      if (keyline != null) {
        return new ViewListingFilterHeaderBinding(rootView, headerText, keyline);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
