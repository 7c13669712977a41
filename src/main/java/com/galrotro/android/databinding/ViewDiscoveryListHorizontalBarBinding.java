/*
 * Binds an already-inflated DiscoveryListHorizontalBarView to its recycler child. bind is the only
 * factory here. It searches the root's children for recycler and casts the root, or throws a
 * NullPointerException naming recycler when it is absent.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalBarView;

public final class ViewDiscoveryListHorizontalBarBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListHorizontalBarView rootView;

  @NonNull
  public final RecyclerView recycler;

  public ViewDiscoveryListHorizontalBarBinding(@NonNull DiscoveryListHorizontalBarView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public DiscoveryListHorizontalBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListHorizontalBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast happens only after recycler is found. So a root of the wrong type that has
      // no recycler reports the missing id rather than a ClassCastException.
      return new ViewDiscoveryListHorizontalBarBinding((DiscoveryListHorizontalBarView) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
