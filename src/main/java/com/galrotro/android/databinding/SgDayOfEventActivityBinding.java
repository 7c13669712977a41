/*
 * Holds the frame root of the day-of-event activity layout and the one compose overlay inside it.
 * Both inflate overloads lead to bind, which requires the overlay and casts the root to a frame
 * before building the holder; a missing overlay raises a NullPointerException naming its id.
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
import com.galrotro.android.compose.view.core.SgComposeView;

public final class SgDayOfEventActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SgComposeView composeNavigationOverlay;

  public SgDayOfEventActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SgComposeView composeNavigationOverlay) {
    this.rootView = rootView;
    this.composeNavigationOverlay = composeNavigationOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgDayOfEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the activity sets the returned root as its content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgDayOfEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that any adding is done once, below; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sg_day_of_event_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgDayOfEventActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block holds a single lookup, but the break and shared error path still apply:
      // a missing overlay leaves id at this value.
      id = R.id.compose_navigation_overlay;
      // A view with this id that is not a compose view throws ClassCastException at this
      // assignment.
      SgComposeView composeNavigationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (composeNavigationOverlay == null) {
        break missingId;
      }

      // The frame cast runs after the overlay is found, so a non-frame root throws
      // ClassCastException only once the overlay exists.
      return new SgDayOfEventActivityBinding((FrameLayout) rootView, composeNavigationOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
