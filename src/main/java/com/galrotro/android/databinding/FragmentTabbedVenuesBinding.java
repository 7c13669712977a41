/*
 * Binds the venues tab layout, whose root is a state-switching container holding the venues list.
 * Either inflate overload ends in bind, which looks up the list below the root, fails with the
 * missing id if it is absent, and casts the root. The private root and the public multiStateView
 * field receive the same object, so callers use multiStateView to reach what getRoot returns.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

import com.meetme.android.multistateview.MultiStateView;

public final class FragmentTabbedVenuesBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView venuesList;

  public FragmentTabbedVenuesBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView venuesList) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.venuesList = venuesList;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedVenuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout parameters; a true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_tabbed_venues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The root is the state view itself; the list is looked up below it. */
  @NonNull
  public static FragmentTabbedVenuesBinding bind(@NonNull View rootView) {
    int id = R.id.venues_list;
    // The list must exist under the root; a view with this id but another class throws
    // ClassCastException here.
    RecyclerView venuesList = ViewBindings.findChildViewById(rootView, id);
    if (venuesList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast follows the lookup, so a root that is not the state container only fails once the
    // list has been found.
    MultiStateView multiStateView = (MultiStateView) rootView;
    return new FragmentTabbedVenuesBinding(multiStateView, multiStateView, venuesList);
  }
}
