/*
 * Binds an already-inflated DiscoveryListHorizontalFeaturedView to its RecyclerView child. bind is
 * the only factory here. It finds recycler among the root's children, casts the root and stores
 * both, or throws a NullPointerException naming recycler if it is absent.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedView;

public final class ViewDiscoveryListHorizontalFeaturedBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListHorizontalFeaturedView rootView;

  @NonNull
  public final RecyclerView recycler;

  public ViewDiscoveryListHorizontalFeaturedBinding(
      @NonNull DiscoveryListHorizontalFeaturedView rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public DiscoveryListHorizontalFeaturedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListHorizontalFeaturedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      // recycler is typed as the plain RecyclerView, so any RecyclerView subclass under this id is
      // accepted.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ViewDiscoveryListHorizontalFeaturedBinding((DiscoveryListHorizontalFeaturedView) rootView, recycler);
    }
    // Reached only when recycler was not found, so id still holds its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
