/*
 * View binding for the transfer-for-credit layout: inflate() builds the view tree, and bind()
 * finds the one required ComposeView beneath the root and pairs it with that root. Both inflate
 * overloads end in bind(), so the missing-view check runs on each path.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

/**
 * Transfer-for-credit sheet: a root frame holding the Compose entry point that renders the offer.
 */
public final class FragmentTransferForCreditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeEntrypoint;

  public FragmentTransferForCreditBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeEntrypoint) {
    this.rootView = rootView;
    this.composeEntrypoint = composeEntrypoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferForCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferForCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind() needs; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_transfer_for_credit, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferForCreditBinding bind(@NonNull View rootView) {
    int id = R.id.compose_entrypoint;
    ComposeView composeEntrypoint = ViewBindings.findChildViewById(rootView, id);
    if (composeEntrypoint == null) {
      // Reports the missing view by its resource name rather than returning a binding that holds
      // null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentTransferForCreditBinding((FrameLayout) rootView, composeEntrypoint);
  }
}
