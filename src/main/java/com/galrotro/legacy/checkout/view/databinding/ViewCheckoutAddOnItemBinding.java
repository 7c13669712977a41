/*
 * Binds the view_checkout_add_on_item merge layout: a GalroTroCheckBox with a delegate view, a
 * RoundedCornerImageView, a keyline, a ConstraintLayout and four GalroTroTextViews. inflate places
 * those views into the given parent and binds against that parent, which becomes rootView. bind
 * resolves the nine children in a fixed order, stopping at the first missing one. It then calls
 * the constructor with them in that same order.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckoutAddOnItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed as plain View, so binding checks only this view's id, not its class.
     */
    @NonNull
    public final View checkBoxDelegate;

    @NonNull
    public final GalroTroCheckBox checkbox;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RoundedCornerImageView image;

    @NonNull
    public final View keyline;

    @NonNull
    public final GalroTroTextView price;

    @NonNull
    public final GalroTroTextView primaryText;

    @NonNull
    public final GalroTroTextView quantity;

    @NonNull
    public final GalroTroTextView secondaryText;

    /**
     * Order matters here. rootView, checkBoxDelegate and keyline are all View, and price,
     * primaryText, quantity and secondaryText are all GalroTroTextView. A swapped argument
     * compiles and binds the wrong view, and nothing checks for null at runtime.
     */
    public ViewCheckoutAddOnItemBinding(@NonNull View rootView,
            @NonNull View checkBoxDelegate, @NonNull GalroTroCheckBox checkbox,
            @NonNull ConstraintLayout constraintLayout, @NonNull RoundedCornerImageView image,
            @NonNull View keyline, @NonNull GalroTroTextView price,
            @NonNull GalroTroTextView primaryText, @NonNull GalroTroTextView quantity,
            @NonNull GalroTroTextView secondaryText) {
        this.rootView = rootView;
        this.checkBoxDelegate = checkBoxDelegate;
        this.checkbox = checkbox;
        this.constraintLayout = constraintLayout;
        this.image = image;
        this.keyline = keyline;
        this.price = price;
        this.primaryText = primaryText;
        this.quantity = quantity;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The layout is a merge, so its views are always inflated into [parent], which becomes the root. */
    @NonNull
    public static ViewCheckoutAddOnItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The up-front check gives a NullPointerException naming parent before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument call attaches, so the merged views become
        // direct children of parent.
        inflater.inflate(R.layout.view_checkout_add_on_item, parent);
        // Binding against parent means the lookups cover every child of parent, not only the views
        // this layout added, so an earlier child with one of these ids would be found first.
        return bind(parent);
    }

    @NonNull
    public static ViewCheckoutAddOnItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The block label lets any failed lookup jump past the return straight to the throw,
            // with id naming the view that failed.
            id = R.id.check_box_delegate;
            View checkBoxDelegate = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxDelegate == null) {
                break missingId;
            }
            id = R.id.checkbox;
            GalroTroCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.image;
            RoundedCornerImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.keyline;
            View keyline = ViewBindings.findChildViewById(rootView, id);
            if (keyline == null) {
                break missingId;
            }
            id = R.id.price;
            // Assigning to GalroTroTextView inserts a cast, so a view with the price id but
            // another class throws ClassCastException here instead of breaking to the missing-view
            // message.
            GalroTroTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.primary_text;
            GalroTroTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.quantity;
            GalroTroTextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            GalroTroTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned non-null views.
            return new ViewCheckoutAddOnItemBinding(rootView, checkBoxDelegate, checkbox, constraintLayout, image, keyline, price, primaryText, quantity, secondaryText);
        }
        // If getResourceName cannot resolve the id, it throws Resources.NotFoundException, which
        // replaces the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
