/*
 * Binds the presale header text inside a caller's container. inflate attaches the layout to parent
 * and passes parent to bind, which requires one text view and throws an exception with its
 * resource name if it is missing.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingRemediationPresaleHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView remediationPresaleHeaderText;

  public ViewListingRemediationPresaleHeaderBinding(@NonNull View rootView,
      @NonNull GalroTroTextView remediationPresaleHeaderText) {
    this.rootView = rootView;
    this.remediationPresaleHeaderText = remediationPresaleHeaderText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingRemediationPresaleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand; the annotation alone lets a null through at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_listing_remediation_presale_header, parent);
    // Because parent becomes rootView, inflating twice into one parent adds two copies. Each bind
    // then searches the same children and returns the first match, which is the earlier copy.
    return bind(parent);
  }

  @NonNull
  public static ViewListingRemediationPresaleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so when the block is left id is always
      // remediation_presale_header_text.
      id = R.id.remediation_presale_header_text;
      GalroTroTextView remediationPresaleHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (remediationPresaleHeaderText == null) {
        break missingId;
      }

      return new ViewListingRemediationPresaleHeaderBinding(rootView, remediationPresaleHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
