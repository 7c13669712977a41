/*
 * Binds a single-button layout inside a caller's container. inflate attaches the layout to parent
 * and passes parent to bind, which requires one child id and throws an exception naming that id if
 * it is absent.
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

/**
 * remediationContinueText holds a GalroTroButton, not a plain text view. Attach click handling to
 * it as to any button.
 */
public final class ViewListingRemediationContinueBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton remediationContinueText;

  public ViewListingRemediationContinueBinding(@NonNull View rootView,
      @NonNull GalroTroButton remediationContinueText) {
    this.rootView = rootView;
    this.remediationContinueText = remediationContinueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingRemediationContinueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check throws before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_listing_remediation_continue, parent);
    // parent, not the inflated view, becomes rootView, so getRoot returns the container that was
    // passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewListingRemediationContinueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure always reports remediation_continue_text.
      id = R.id.remediation_continue_text;
      GalroTroButton remediationContinueText = ViewBindings.findChildViewById(rootView, id);
      if (remediationContinueText == null) {
        break missingId;
      }

      return new ViewListingRemediationContinueBinding(rootView, remediationContinueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
