/*
 * Binds the view_checkout_line_item merge layout, two GalroTroTextViews under text_label and
 * text_price. inflate adds them to the caller's parent and binds on that parent, which getRoot
 * then returns. bind finds the label before the price.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckoutLineItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final GalroTroTextView textLabel;

    @NonNull
    public final GalroTroTextView textPrice;

    /**
     * textLabel and textPrice share a type, so passing them reversed compiles and swaps the two
     * views.
     */
    public ViewCheckoutLineItemBinding(@NonNull View rootView, @NonNull GalroTroTextView textLabel,
            @NonNull GalroTroTextView textPrice) {
        this.rootView = rootView;
        this.textLabel = textLabel;
        this.textPrice = textPrice;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The layout is a merge, so its views are always inflated into [parent], which becomes the root. */
    @NonNull
    public static ViewCheckoutLineItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent up front with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_checkout_line_item, parent);
        // Because the views were merged into parent, the lookups run over all of parent's
        // children, so an earlier child with text_label or text_price would be returned first.
        return bind(parent);
    }

    @NonNull
    public static ViewCheckoutLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_label;
            GalroTroTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }
            id = R.id.text_price;
            GalroTroTextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }
            // Reached only when both lookups found views.
            return new ViewCheckoutLineItemBinding(rootView, textLabel, textPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
