/*
 * Has the same shape as the other single-button remediation bindings. inflate attaches the layout
 * to parent, bind searches parent for remediation_continue_button, and the binding keeps parent as
 * its root.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class ViewListingRemediationContinueWithCodeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton remediationContinueButton;

  public ViewListingRemediationContinueWithCodeBinding(@NonNull View rootView,
      @NonNull GalroTroButton remediationContinueButton) {
    this.rootView = rootView;
    this.remediationContinueButton = remediationContinueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingRemediationContinueWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against null despite the annotation, since annotations are not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens here, before bind, so a failing lookup leaves the inflated views inside
    // parent.
    inflater.inflate(R.layout.view_listing_remediation_continue_with_code, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListingRemediationContinueWithCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, id always equals remediation_continue_button when the block
      // is left by break.
      id = R.id.remediation_continue_button;
      GalroTroButton remediationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (remediationContinueButton == null) {
        break missingId;
      }

      return new ViewListingRemediationContinueWithCodeBinding(rootView, remediationContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
