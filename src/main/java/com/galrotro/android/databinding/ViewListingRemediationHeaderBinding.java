/*
 * Binds the remediation header image inside a caller's container. inflate attaches the layout to
 * parent, and bind requires one RoundedCornerImageView under image_remediation, throwing an
 * exception with its resource name if it is absent.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.RoundedCornerImageView;

public final class ViewListingRemediationHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedCornerImageView imageRemediation;

  public ViewListingRemediationHeaderBinding(@NonNull View rootView,
      @NonNull RoundedCornerImageView imageRemediation) {
    this.rootView = rootView;
    this.imageRemediation = imageRemediation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingRemediationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard, since the non-null annotation is not enforced when the method runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_listing_remediation_header, parent);
    // Binding parent means getRoot returns the container. The search also covers every child
    // parent already had, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewListingRemediationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_remediation;
      // The generic lookup casts at this assignment, so a view of another class under
      // image_remediation throws ClassCastException instead of the missing-view exception.
      RoundedCornerImageView imageRemediation = ViewBindings.findChildViewById(rootView, id);
      if (imageRemediation == null) {
        break missingId;
      }

      return new ViewListingRemediationHeaderBinding(rootView, imageRemediation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
