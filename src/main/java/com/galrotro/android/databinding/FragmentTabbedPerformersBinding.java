/*
 * Binds the performers tab layout, whose root is a state-switching container with a list below it.
 * The one-argument inflate calls the full overload with no parent and no attachment; that overload
 * inflates and hands the root to bind. bind requires the performers list, casts the root, and
 * stores it in both rootView and multistateview, so the two fields are always the same view when
 * built this way.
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

public final class FragmentTabbedPerformersBinding implements ViewBinding {
  @NonNull
  public final MultiStateView rootView;

  @NonNull
  public final MultiStateView multistateview;

  @NonNull
  public final RecyclerView performers;

  public FragmentTabbedPerformersBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multistateview, @NonNull RecyclerView performers) {
    this.rootView = rootView;
    this.multistateview = multistateview;
    this.performers = performers;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedPerformersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added here, and a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.fragment_tabbed_performers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The root is the state view itself; the list is looked up below it. */
  @NonNull
  public static FragmentTabbedPerformersBinding bind(@NonNull View rootView) {
    int id = R.id.performers;
    // A view with this id that is not a list fails with ClassCastException at this assignment
    // instead of taking the null branch.
    RecyclerView performers = ViewBindings.findChildViewById(rootView, id);
    if (performers == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast runs only after the list is found, so a missing list is reported before a root of
    // the wrong type.
    MultiStateView multistateview = (MultiStateView) rootView;
    // Passing one object twice means switching state through multistateview affects the view
    // returned by getRoot.
    return new FragmentTabbedPerformersBinding(multistateview, multistateview, performers);
  }
}
