/*
 * Binds the six child views of a payment-method row into final fields, checking that each one
 * exists. bind looks the children up one at a time, with each lookup nested inside the success of
 * the previous one. It builds the binding only when all six are found. A missing child ends the
 * chain, and the exception names the first absent id in lookup order.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.transfer.accept.R;

import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTransferAcceptPaymentMethodViewBinding implements ViewBinding {
    /**
     * Typed as View, not ViewGroup, so the row's root can be any view that holds these children.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView imageMore;
    @NonNull
    public final GalroTroProgressBar progress;
    @NonNull
    public final RadioButton radioSelection;
    @NonNull
    public final GalroTroTextView textLastFour;
    @NonNull
    public final GalroTroTextView textNameAndExpiry;

    /**
     * Stores the views without checks; bind is the path that guarantees none of them is null.
     */
    public SgTransferAcceptPaymentMethodViewBinding(@NonNull View rootView, @NonNull ImageView imageIcon, @NonNull ImageView imageMore, @NonNull GalroTroProgressBar progress, @NonNull RadioButton radioSelection, @NonNull GalroTroTextView textLastFour, @NonNull GalroTroTextView textNameAndExpiry) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.imageMore = imageMore;
        this.progress = progress;
        this.radioSelection = radioSelection;
        this.textLastFour = textLastFour;
        this.textNameAndExpiry = textNameAndExpiry;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Binds a view that already holds the inflated payment method layout; a missing child throws
     * NullPointerException naming its id.
     */
    @NonNull
    public static SgTransferAcceptPaymentMethodViewBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a failed branch it still holds the id
        // that was not found. For example, if image_icon and image_more are present but progress
        // is absent, id ends as R.id.progress.
        int id = R.id.image_icon;
        ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageIcon != null) {
            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore != null) {
                id = R.id.progress;
                GalroTroProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    id = R.id.radio_selection;
                    RadioButton radioSelection = ViewBindings.findChildViewById(rootView, id);
                    if (radioSelection != null) {
                        id = R.id.text_last_four;
                        GalroTroTextView textLastFour = ViewBindings.findChildViewById(rootView, id);
                        if (textLastFour != null) {
                            id = R.id.text_name_and_expiry;
                            GalroTroTextView textNameAndExpiry = ViewBindings.findChildViewById(rootView, id);
                            // Reached only when all six lookups succeed.
                            if (textNameAndExpiry != null) {
                                return new SgTransferAcceptPaymentMethodViewBinding(rootView, imageIcon, imageMore, progress, radioSelection, textLastFour, textNameAndExpiry);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
