/*
 * Binds the access-code entry row: an edit field, an error text, a submit button and the
 * LinearLayout that wraps them. inflate adds the layout's views straight into parent and binds
 * parent itself, so getRoot returns the caller's container rather than a new view. bind checks
 * four ids in a fixed order and throws on the first one it cannot find, naming it.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingRemediationAccessCodeEntryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroEditText accessCodeEdit;

  @NonNull
  public final GalroTroTextView accessCodeError;

  @NonNull
  public final GalroTroButton accessCodeSubmit;

  @NonNull
  public final LinearLayout accessCodeWrap;

  public ViewListingRemediationAccessCodeEntryBinding(@NonNull View rootView,
      @NonNull GalroTroEditText accessCodeEdit, @NonNull GalroTroTextView accessCodeError,
      @NonNull GalroTroButton accessCodeSubmit, @NonNull LinearLayout accessCodeWrap) {
    this.rootView = rootView;
    this.accessCodeEdit = accessCodeEdit;
    this.accessCodeError = accessCodeError;
    this.accessCodeSubmit = accessCodeSubmit;
    this.accessCodeWrap = accessCodeWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingRemediationAccessCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This check therefore fails early with a
    // NullPointerException whose message names parent, before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent. bind then searches all of parent's
    // children, so if parent already holds a view with one of these ids, the first match among its
    // children is the one returned.
    inflater.inflate(R.layout.view_listing_remediation_access_code_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListingRemediationAccessCodeEntryBinding bind(@NonNull View rootView) {
    // Example: if only access_code_wrap is absent, the first three lookups pass, id is left at
    // access_code_wrap, and the exception message names it.
    int id;
    missingId: {
      id = R.id.access_code_edit;
      GalroTroEditText accessCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeEdit == null) {
        break missingId;
      }

      id = R.id.access_code_error;
      GalroTroTextView accessCodeError = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeError == null) {
        break missingId;
      }

      id = R.id.access_code_submit;
      GalroTroButton accessCodeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeSubmit == null) {
        break missingId;
      }

      id = R.id.access_code_wrap;
      LinearLayout accessCodeWrap = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeWrap == null) {
        break missingId;
      }

      return new ViewListingRemediationAccessCodeEntryBinding(rootView, accessCodeEdit, accessCodeError, accessCodeSubmit, accessCodeWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
