/*
 * Binds a listing transfer view with ten required children: several TextViews, two
 * GalroTroButtons, an ImageView, a plain View named keyline and a
 * GalroTroContentLoadingProgressBar. inflate attaches the layout under the given parent and binds
 * that parent, so getRoot returns the parent. bind looks up the ten ids in declared field order
 * and builds the binding only if every one is found; otherwise it throws for the first missing id.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgeTicketsEventTicketsListingTransferViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView body;
    public final GalroTroButton buttonFirst;
    public final GalroTroButton buttonSecond;
    public final TextView description;
    public final TextView headline;
    public final ImageView icon;
    public final View keyline;
    public final TextView label;
    public final TextView price;
    public final GalroTroContentLoadingProgressBar progressCancel;

    /**
     * Ten child arguments are stored without checks, and several share the type TextView or
     * GalroTroButton, so order is not checked by type. buttonFirst precedes buttonSecond, and
     * keyline is a plain View.
     */
    public SgeTicketsEventTicketsListingTransferViewBinding(View view, TextView body, GalroTroButton buttonFirst, GalroTroButton buttonSecond, TextView description, TextView headline, ImageView icon, View keyline, TextView label, TextView price, GalroTroContentLoadingProgressBar progressCancel) {
        this.rootView = view;
        this.body = body;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.description = description;
        this.headline = headline;
        this.icon = icon;
        this.keyline = keyline;
        this.label = label;
        this.price = price;
        this.progressCancel = progressCancel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgeTicketsEventTicketsListingTransferViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Run-time guard for a null parent, which @NonNull alone does not stop.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so the new children become
        // descendants of parent and bind can find them there.
        inflater.inflate(R.layout.sge_tickets_event_tickets_listing_transfer_view, parent);
        return bind(parent);
    }

    @NonNull
    public static SgeTicketsEventTicketsListingTransferViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.button_first;
            // Both buttons share a type, so only the distinct ids button_first and button_second
            // keep them apart.
            GalroTroButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }
            id = R.id.button_second;
            GalroTroButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.keyline;
            // Typed as plain View, this lookup accepts any view class with the keyline id and
            // cannot fail with ClassCastException.
            View keyline = ViewBindings.findChildViewById(rootView, id);
            if (keyline == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.progress_cancel;
            // The last check; passing it means all ten views exist.
            GalroTroContentLoadingProgressBar progressCancel = ViewBindings.findChildViewById(rootView, id);
            if (progressCancel == null) {
                break missingId;
            }

            // Argument order follows the lookup order above, which matches the constructor's
            // parameters one for one.
            return new SgeTicketsEventTicketsListingTransferViewBinding(rootView, body, buttonFirst, buttonSecond, description, headline, icon, keyline, label, price, progressCancel);
        }
        // Example: if the first eight lookups succeed and price is absent, id holds R.id.price and
        // the message reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
