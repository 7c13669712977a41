/*
 * View binding for a listing row that holds the root view and six children: four text views, an
 * image and a plain divider view. The static bind method finds each child by resource id under the
 * given root. It returns a binding only when every child is present.
 */
package com.galrotro.event.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewGaListingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView divider;

  @NonNull
  public final GalroTroTextView fees;

  @NonNull
  public final GalroTroTextView price;

  @NonNull
  public final GalroTroTextView quantity;

  @NonNull
  public final ImageView resaleIcon;

  @NonNull
  public final View viewDivider;

  public ViewGaListingBinding(@NonNull View rootView, @NonNull GalroTroTextView divider,
      @NonNull GalroTroTextView fees, @NonNull GalroTroTextView price,
      @NonNull GalroTroTextView quantity, @NonNull ImageView resaleIcon,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.fees = fees;
    this.price = price;
    this.quantity = quantity;
    this.resaleIcon = resaleIcon;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same root view that bind received, not a copy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order: divider, fees, price, quantity, resale_icon,
   * view_divider. The first lookup that returns null leaves the labelled block, so later children
   * are not searched. For example, if price is absent, quantity is never looked up and the error
   * names price.
   */
  @NonNull
  public static ViewGaListingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the child that was
    // not found.
    int id;
    missingId: {
      id = R.id.divider;
      GalroTroTextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.fees;
      GalroTroTextView fees = ViewBindings.findChildViewById(rootView, id);
      if (fees == null) {
        break missingId;
      }
      id = R.id.price;
      GalroTroTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.quantity;
      GalroTroTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }
      id = R.id.resale_icon;
      ImageView resaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (resaleIcon == null) {
        break missingId;
      }
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      return new ViewGaListingBinding(rootView, divider, fees, price, quantity, resaleIcon,
          viewDivider);
    }
    // Converts the numeric id into its resource name so the exception message is readable. This
    // uses the root's resources and so needs the id to exist in them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
