/*
 * Binds the view_checkout_shipping_details merge layout: two GalroTroButtons, a LinearLayout, a
 * GalroTroTextView and an AdapterLinearLayout. inflate merges the views into parent and binds on
 * parent, which becomes the root. bind finds the five views by id and passes them to a constructor
 * whose parameter names differ from the fields. The two buttons arrive first, then
 * frameViewSelect, sectionError and the address list.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.legacy.checkout.view.R;

import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckoutShippingDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout frameViewSelect;

    @NonNull
    public final GalroTroTextView sectionError;

    @NonNull
    public final GalroTroButton buttonAdd;

    @NonNull
    public final GalroTroButton buttonSelectSelected;

    @NonNull
    public final AdapterLinearLayout addressList;

    /**
     * The parameter order is buttonAdd, buttonSelectSelected, frameViewSelect, sectionError,
     * addressList, which differs from field declaration order. The two buttons share a type, so
     * swapping them compiles.
     */
    public ViewCheckoutShippingDetailsBinding(@NonNull View rootView,
            @NonNull GalroTroButton buttonSectionAction, @NonNull GalroTroButton buttonSectionAction1,
            @NonNull LinearLayout frameViewSelect, @NonNull GalroTroTextView sectionError,
            @NonNull AdapterLinearLayout shippingAddresses) {
        this.rootView = rootView;
        this.frameViewSelect = frameViewSelect;
        this.sectionError = sectionError;
        // buttonSectionAction maps to buttonAdd and buttonSectionAction1 maps to
        // buttonSelectSelected; this assignment fixes the mapping, not the names.
        this.buttonAdd = buttonSectionAction;
        this.buttonSelectSelected = buttonSectionAction1;
        // shippingAddresses is the address_list view found in bind.
        this.addressList = shippingAddresses;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The layout's root is a merge tag, so its views are inflated straight into parent.
     */
    @NonNull
    public static ViewCheckoutShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // With a non-null parent, this two-argument call attaches the merged views to it and
        // returns parent.
        inflater.inflate(R.layout.view_checkout_shipping_details, parent);
        return bind(parent);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckoutShippingDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The buttons are looked up first, matching the constructor's parameter order rather
            // than the field order.
            id = R.id.button_add;
            GalroTroButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.button_select_selected;
            GalroTroButton buttonSelectSelected = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelectSelected == null) {
                break missingId;
            }

            id = R.id.frame_view_select;
            LinearLayout frameViewSelect = ViewBindings.findChildViewById(rootView, id);
            if (frameViewSelect == null) {
                break missingId;
            }

            id = R.id.section_error;
            GalroTroTextView sectionError = ViewBindings.findChildViewById(rootView, id);
            if (sectionError == null) {
                break missingId;
            }

            id = R.id.address_list;
            AdapterLinearLayout addressList = ViewBindings.findChildViewById(rootView, id);
            if (addressList == null) {
                break missingId;
            }

            // Reached only when all five lookups found views; the arguments follow parameter
            // order, not field order.
            return new ViewCheckoutShippingDetailsBinding(rootView, buttonAdd, buttonSelectSelected, frameViewSelect, sectionError, addressList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
