/*
 * Binds the events tab layout, whose root is a state-switching container that holds the events
 * list. The one-argument inflate delegates with no parent, inflate builds the tree, and bind finds
 * the list under the root and casts the root to the container type. Both rootView and
 * multistateview then refer to the same container, so either can be used to switch states.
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

public final class FragmentTabbedEventsBinding implements ViewBinding {
  @NonNull
  public final MultiStateView rootView;

  @NonNull
  public final MultiStateView multistateview;

  @NonNull
  public final RecyclerView recyclerTabbedEvents;

  public FragmentTabbedEventsBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multistateview, @NonNull RecyclerView recyclerTabbedEvents) {
    this.rootView = rootView;
    this.multistateview = multistateview;
    this.recyclerTabbedEvents = recyclerTabbedEvents;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout parameters are applied, and passing false keeps the new
    // view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the view is added only once, by hand; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabbed_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The root is the state view itself; the list is looked up below it. */
  @NonNull
  public static FragmentTabbedEventsBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_tabbed_events;
    RecyclerView recyclerTabbedEvents = ViewBindings.findChildViewById(rootView, id);
    if (recyclerTabbedEvents == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the lookup, so a missing list is reported first; a root of another type
    // then throws ClassCastException.
    MultiStateView multistateview = (MultiStateView) rootView;
    // The same container is passed for both parameters, which keeps getRoot and the multistateview
    // field pointing at one view.
    return new FragmentTabbedEventsBinding(multistateview, multistateview, recyclerTabbedEvents);
  }
}
