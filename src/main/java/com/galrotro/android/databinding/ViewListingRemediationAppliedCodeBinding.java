/*
 * Binds the applied-code message, a title and a body text, inside a caller's container. inflate
 * attaches the layout to parent and binds parent. bind requires both text ids, checking the body
 * before the title.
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

public final class ViewListingRemediationAppliedCodeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView appliedCodeBody;

  @NonNull
  public final GalroTroTextView appliedCodeTitle;

  public ViewListingRemediationAppliedCodeBinding(@NonNull View rootView,
      @NonNull GalroTroTextView appliedCodeBody, @NonNull GalroTroTextView appliedCodeTitle) {
    this.rootView = rootView;
    this.appliedCodeBody = appliedCodeBody;
    this.appliedCodeTitle = appliedCodeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingRemediationAppliedCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the non-null annotation does not stop a null at runtime. The thrown
    // message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is non-null. The binding's root is parent, not a fresh view, so
    // getRoot returns the caller's own container.
    inflater.inflate(R.layout.view_listing_remediation_applied_code, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListingRemediationAppliedCodeBinding bind(@NonNull View rootView) {
    // Example: with applied_code_body present and applied_code_title absent, the first check
    // passes, id is left at applied_code_title, and the message names it.
    int id;
    missingId: {
      id = R.id.applied_code_body;
      GalroTroTextView appliedCodeBody = ViewBindings.findChildViewById(rootView, id);
      if (appliedCodeBody == null) {
        break missingId;
      }

      id = R.id.applied_code_title;
      GalroTroTextView appliedCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (appliedCodeTitle == null) {
        break missingId;
      }

      return new ViewListingRemediationAppliedCodeBinding(rootView, appliedCodeBody, appliedCodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
