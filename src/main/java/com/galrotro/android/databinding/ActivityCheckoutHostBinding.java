/*
 * Inflates or binds activity_checkout_host. Both inflate overloads end in bind, which finds
 * fragment_container under the root and casts the root to FrameLayout, so a layout whose root is
 * another view type fails with ClassCastException.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

/**
 * Direct references to the views of activity_checkout_host: the root frame and the container the
 * checkout fragment is added to.
 */
public final class ActivityCheckoutHostBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  public ActivityCheckoutHostBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, not parent, so bind
    // gets the right view; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_checkout_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutHostBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for a missing view: a found container returns from inside
    // it, and break jumps to the error below.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityCheckoutHostBinding((FrameLayout) rootView, fragmentContainer);
    }
    // getResourceName gives the full name, in the form package:id/fragment_container, so the
    // message names the view instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
