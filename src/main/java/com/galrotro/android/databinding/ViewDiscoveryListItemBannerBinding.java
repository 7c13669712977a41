/*
 * Binds view_discovery_list_item_banner under a DiscoveryListItemBannerView root to two image
 * views, illustration and logo, and a title text view. inflate attaches the layout to parent and
 * then binds parent. bind looks up illustration, logo and title in that order and throws a
 * NullPointerException naming the first one missing.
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
import com.galrotro.android.ui.views.discovery.content.DiscoveryListItemBannerView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListItemBannerBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListItemBannerView rootView;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final GalroTroTextView title;

  /**
   * illustration and logo share the ImageView type, so swapping them at a call site still compiles
   * but binds each field to the other view.
   */
  public ViewDiscoveryListItemBannerBinding(@NonNull DiscoveryListItemBannerView rootView,
      @NonNull ImageView illustration, @NonNull ImageView logo, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.illustration = illustration;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public DiscoveryListItemBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_discovery_list_item_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryListItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. For example, with illustration found but logo
    // missing, the message names logo and title is never searched.
    missingId: {
      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all three views are found.
      return new ViewDiscoveryListItemBannerBinding((DiscoveryListItemBannerView) rootView, illustration, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
