/*
 * Binds the activity_auth layout to typed fields: inflate() builds the view tree and hands its
 * root to bind(), which looks up the progress bar and throws if it is absent. The root
 * CoordinatorLayout serves twice, as rootView and as the fragment container.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;

public final class ActivityAuthBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final GalroTroProgressBar progress;

  public final CoordinatorLayout sgFragmentContainer;

  public ActivityAuthBinding(CoordinatorLayout rootView,
      GalroTroProgressBar progress, CoordinatorLayout sgFragmentContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.sgFragmentContainer = sgFragmentContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters from XML are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent;
    // attaching by hand afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      GalroTroProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the container, being the root itself,
      // is taken by cast instead of by id lookup.
      CoordinatorLayout sgFragmentContainer = (CoordinatorLayout) rootView;

      return new ActivityAuthBinding((CoordinatorLayout) rootView, progress, sgFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
