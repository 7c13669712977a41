/*
 * Binds an already-inflated DiscoveryListHorizontalBarListPointerNormalView to its name text view.
 * bind searches under the given root for text_name and, when it is present, casts the root and
 * stores both. When it is absent, bind throws a NullPointerException carrying the resource name of
 * text_name.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalBarListPointerNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListHorizontalBarListPointerNormalBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListHorizontalBarListPointerNormalView rootView;

  @NonNull
  public final GalroTroTextView textName;

  public ViewDiscoveryListHorizontalBarListPointerNormalBinding(
      @NonNull DiscoveryListHorizontalBarListPointerNormalView rootView,
      @NonNull GalroTroTextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public DiscoveryListHorizontalBarListPointerNormalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListHorizontalBarListPointerNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path after the block can name the view that was
      // not found.
      id = R.id.text_name;
      GalroTroTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be this custom view type.
      return new ViewDiscoveryListHorizontalBarListPointerNormalBinding((DiscoveryListHorizontalBarListPointerNormalView) rootView, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
