/*
 * Binds a title and body text pair, plus a Space, inside a caller's container. inflate attaches
 * the layout to parent and binds parent. bind requires the body, title and title_spacer ids in
 * that order and throws on the first one absent.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingRemediationTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView textRemediationBody;

  @NonNull
  public final GalroTroTextView textRemediationTitle;

  public ViewListingRemediationTextBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textRemediationBody, @NonNull GalroTroTextView textRemediationTitle,
      @NonNull Space titleSpacer) {
    this.rootView = rootView;
    this.textRemediationBody = textRemediationBody;
    this.textRemediationTitle = textRemediationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingRemediationTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null guard; the @NonNull annotation is not checked when the code runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_listing_remediation_text, parent);
    // parent becomes the root, so getRoot returns the container passed in, and the lookups also
    // see any views parent held before.
    return bind(parent);
  }

  @NonNull
  public static ViewListingRemediationTextBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception after the block can name the one that failed.
    int id;
    missingId: {
      id = R.id.text_remediation_body;
      GalroTroTextView textRemediationBody = ViewBindings.findChildViewById(rootView, id);
      if (textRemediationBody == null) {
        break missingId;
      }

      id = R.id.text_remediation_title;
      GalroTroTextView textRemediationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRemediationTitle == null) {
        break missingId;
      }

      // title_spacer is required too. A layout that has both texts but no spacer still throws,
      // naming title_spacer.
      id = R.id.title_spacer;
      Space titleSpacer = ViewBindings.findChildViewById(rootView, id);
      if (titleSpacer == null) {
        break missingId;
      }

      return new ViewListingRemediationTextBinding(rootView, textRemediationBody, textRemediationTitle, titleSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
