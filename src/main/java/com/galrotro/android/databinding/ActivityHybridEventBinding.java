/*
 * Inflates or binds activity_hybrid_event, whose container is a FragmentContainerView rather than
 * a FrameLayout. Both inflate overloads end in bind. bind finds the container under the root and
 * casts the root to FrameLayout, so the layout must keep a FrameLayout root. Here the root is
 * public too.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

/**
 * View binding for the hybrid event host: a root holding the container the event fragment is added
 * to.
 */
public final class ActivityHybridEventBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ActivityHybridEventBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHybridEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHybridEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's root itself, so bind runs on it; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_hybrid_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHybridEventBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_container;
    // The lookup is by id alone, so a view with that id of another type would fail the cast to
    // FragmentContainerView.
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      // Names the missing view in the form package:id/fragment_container instead of its int id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityHybridEventBinding((FrameLayout) rootView, fragmentContainer);
  }
}
