/*
 * Binds the presale message block, an icon with a title and a body text, inside a caller's
 * container. inflate attaches the layout to parent and binds parent. bind checks presale_body,
 * presale_icon and presale_title in that order and throws on the first one absent.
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
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingRemediationPresaleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView presaleBody;

  @NonNull
  public final RoundedCornerImageView presaleIcon;

  @NonNull
  public final GalroTroTextView presaleTitle;

  public ViewListingRemediationPresaleBinding(@NonNull View rootView,
      @NonNull GalroTroTextView presaleBody, @NonNull RoundedCornerImageView presaleIcon,
      @NonNull GalroTroTextView presaleTitle) {
    this.rootView = rootView;
    this.presaleBody = presaleBody;
    this.presaleIcon = presaleIcon;
    this.presaleTitle = presaleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingRemediationPresaleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard, because the @NonNull annotation does not reject a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_listing_remediation_presale, parent);
    // The binding's root is parent, so getRoot hands back the caller's container rather than a
    // view created here.
    return bind(parent);
  }

  @NonNull
  public static ViewListingRemediationPresaleBinding bind(@NonNull View rootView) {
    // Example: if presale_icon and presale_title are both absent, the body check passes and the
    // icon check breaks. The message names presale_icon, and presale_title is never looked up.
    int id;
    missingId: {
      id = R.id.presale_body;
      GalroTroTextView presaleBody = ViewBindings.findChildViewById(rootView, id);
      if (presaleBody == null) {
        break missingId;
      }

      id = R.id.presale_icon;
      RoundedCornerImageView presaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (presaleIcon == null) {
        break missingId;
      }

      id = R.id.presale_title;
      GalroTroTextView presaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (presaleTitle == null) {
        break missingId;
      }

      return new ViewListingRemediationPresaleBinding(rootView, presaleBody, presaleIcon, presaleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
