/*
 * Binds debug_drawer_page, a ScrollView root with one LinearLayout child that matters. inflate
 * inflates the layout without attaching it, adds the view to a parent if asked, and calls bind.
 * bind finds debug_features or throws a NullPointerException naming it, and the root must be a
 * ScrollView or the cast fails.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

public final class DebugDrawerPageBinding implements ViewBinding {
  /**
   * Public here, so callers may read it directly as well as through getRoot.
   */
  public final ScrollView rootView;

  public final LinearLayout debugFeatures;

  public DebugDrawerPageBinding(ScrollView rootView, LinearLayout debugFeatures) {
    this.rootView = rootView;
    this.debugFeatures = debugFeatures;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugDrawerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugDrawerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_drawer_page, parent, false);
    // attachToParent true with a null parent throws from addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugDrawerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debug_features;
      LinearLayout debugFeatures = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatures == null) {
        break missingId;
      }

      return new DebugDrawerPageBinding((ScrollView) rootView, debugFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
