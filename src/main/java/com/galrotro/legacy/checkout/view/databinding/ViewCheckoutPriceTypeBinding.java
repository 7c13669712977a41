/*
 * Binds the view_checkout_price_type merge layout: ForegroundImageViews under add and subtract,
 * and GalroTroTextViews under title, sub_title, description, more and quantity. inflate adds the
 * views to the caller's parent and binds against that parent, which becomes the root. bind
 * resolves the seven ids in alphabetical field order and passes the views positionally to the
 * constructor.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * add and subtract are both ForegroundImageView, and five text fields share GalroTroTextView.
 */
public final class ViewCheckoutPriceTypeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ForegroundImageView add;

    @NonNull
    public final GalroTroTextView description;

    @NonNull
    public final GalroTroTextView more;

    @NonNull
    public final GalroTroTextView quantity;

    @NonNull
    public final GalroTroTextView subTitle;

    @NonNull
    public final ForegroundImageView subtract;

    @NonNull
    public final GalroTroTextView title;

    /**
     * add and subtract can be swapped without a compile error, and so can any two of the five text
     * views, so arguments must follow the field order exactly.
     */
    public ViewCheckoutPriceTypeBinding(@NonNull View rootView, @NonNull ForegroundImageView add,
            @NonNull GalroTroTextView description, @NonNull GalroTroTextView more,
            @NonNull GalroTroTextView quantity, @NonNull GalroTroTextView subTitle,
            @NonNull ForegroundImageView subtract, @NonNull GalroTroTextView title) {
        this.rootView = rootView;
        this.add = add;
        this.description = description;
        this.more = more;
        this.quantity = quantity;
        this.subTitle = subTitle;
        this.subtract = subtract;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    /** The layout is a merge, so its views are always inflated into [parent], which becomes the root. */
    @NonNull
    public static ViewCheckoutPriceTypeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent, before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null parent means this call attaches, and the merged views join parent's existing
        // children.
        inflater.inflate(R.layout.view_checkout_price_type, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCheckoutPriceTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the field order, so when several ids are missing, the first in this
            // list is the one reported.
            id = R.id.add;
            ForegroundImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }
            id = R.id.description;
            GalroTroTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.more;
            GalroTroTextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }
            id = R.id.quantity;
            GalroTroTextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }
            id = R.id.sub_title;
            GalroTroTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            // subtract shares ForegroundImageView with add, and only the id tells them apart, so
            // an id swap in the layout would swap the fields silently.
            id = R.id.subtract;
            ForegroundImageView subtract = ViewBindings.findChildViewById(rootView, id);
            if (subtract == null) {
                break missingId;
            }
            id = R.id.title;
            GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when all seven views were found; the argument order equals the
            // constructor's parameter order.
            return new ViewCheckoutPriceTypeBinding(rootView, add, description, more, quantity, subTitle, subtract, title);
        }
        // The failed id is turned into its package:id/name form only on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
