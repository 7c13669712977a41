/*
 * View binding for the add-on quantity item layout, which holds its root view and the required
 * quantity button. Callers either inflate the merge layout into a parent or bind an existing view.
 * Both paths go through bind, which looks up the button by ID and fails with a named error if it
 * is absent.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class ViewCheckoutAddOnQuantityItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton quantityText;

  public ViewCheckoutAddOnQuantityItemBinding(@NonNull View rootView,
      @NonNull GalroTroButton quantityText) {
    this.rootView = rootView;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
    /** The layout is a merge, so its views are always inflated into [parent], which becomes the root. */
    @NonNull
    public static ViewCheckoutAddOnQuantityItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails at once with the message "parent" if the parent is null, before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing the parent attaches the merged children directly to it, so bind must search from
        // the parent.
        inflater.inflate(R.layout.view_checkout_add_on_quantity_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCheckoutAddOnQuantityItemBinding bind(@NonNull View rootView) {
        int id;
        // A successful lookup returns from inside the block. Breaking out skips to the error path
        // with id still set to the ID that failed.
        missingId: {
            id = R.id.quantity_text;
            GalroTroButton quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }
            return new ViewCheckoutAddOnQuantityItemBinding(rootView, quantityText);
        }
        // Turns the numeric ID into its resource name so the exception names the view that is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
