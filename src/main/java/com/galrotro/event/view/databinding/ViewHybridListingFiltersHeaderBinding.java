/*
 * Binding for a filters header that holds a single label text view, found by id in bind.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridListingFiltersHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView label;

  public ViewHybridListingFiltersHeaderBinding(@NonNull View rootView,
      @NonNull GalroTroTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridListingFiltersHeaderBinding bind(@NonNull View rootView) {
    // With only one child there is no id variable to track, so R.id.label is used directly in both
    // the lookup and the error message.
    GalroTroTextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.label)));
    }
    return new ViewHybridListingFiltersHeaderBinding(rootView, label);
  }
}
