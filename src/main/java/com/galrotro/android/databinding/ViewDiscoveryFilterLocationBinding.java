/*
 * Binds view_discovery_filter_location to its single location text view. inflate attaches the
 * layout to parent and then binds parent. bind finds text_location under the root and casts the
 * root to DiscoveryFilterViewLocation; if text_location is absent, it throws a
 * NullPointerException naming the missing id.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewLocation;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryFilterLocationBinding implements ViewBinding {
  @NonNull
  private final DiscoveryFilterViewLocation rootView;

  @NonNull
  public final GalroTroTextView textLocation;

  public ViewDiscoveryFilterLocationBinding(@NonNull DiscoveryFilterViewLocation rootView,
      @NonNull GalroTroTextView textLocation) {
    this.rootView = rootView;
    this.textLocation = textLocation;
  }

  @Override
  @NonNull
  public DiscoveryFilterViewLocation getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryFilterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent becomes the binding root because the inflated views are added to it rather than
    // returned as a separate tree.
    inflater.inflate(R.layout.view_discovery_filter_location, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryFilterLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_location;
      GalroTroTextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is any other view type.
      return new ViewDiscoveryFilterLocationBinding((DiscoveryFilterViewLocation) rootView, textLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
