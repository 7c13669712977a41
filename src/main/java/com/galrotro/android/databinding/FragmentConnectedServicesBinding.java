/*
 * Binds a ScrollView-rooted connected-services screen and nests a ConnectedServicesListBinding for
 * its included list. bind finds five ids in order and throws a NullPointerException naming the
 * first missing one. The list view found here goes to ConnectedServicesListBinding.bind before the
 * remaining lookups run. The class offers only bind, so the caller inflates the layout.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentConnectedServicesBinding implements ViewBinding {
  public final ScrollView rootView;

  public final FrameLayout buttonContainer;

  /**
   * A nested binding rather than a view. Its AdapterLinearLayout is reached through
   * connectedServicesList.connectedServicesList.
   */
  public final ConnectedServicesListBinding connectedServicesList;

  public final ConstraintLayout content;

  public final GalroTroButton done;

  public final GalroTroButton skip;

  public FragmentConnectedServicesBinding(ScrollView rootView, FrameLayout buttonContainer,
      ConnectedServicesListBinding connectedServicesList, ConstraintLayout content,
      GalroTroButton done, GalroTroButton skip) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.connectedServicesList = connectedServicesList;
    this.content = content;
    this.done = done;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.connected_services_list;
      View connectedServicesList = ViewBindings.findChildViewById(rootView, id);
      if (connectedServicesList == null) {
        break missingId;
      }
      // The nested bind searches again for R.id.connected_services_list from the view just found.
      // If that fails, it throws its own NullPointerException, and content, done and skip are
      // never looked up.
      ConnectedServicesListBinding binding_connectedServicesList = ConnectedServicesListBinding.bind(connectedServicesList);

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done;
      GalroTroButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.skip;
      GalroTroButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, and any other root type throws ClassCastException.
      return new FragmentConnectedServicesBinding((ScrollView) rootView, buttonContainer, binding_connectedServicesList, content, done, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
