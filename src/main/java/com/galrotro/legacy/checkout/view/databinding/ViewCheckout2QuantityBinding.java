/*
 * Wraps the view_checkout_2_quantity layout, whose root is a FrameLayout holding a
 * MaterialSpinner. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or hand an already inflated root to bind directly. bind resolves the
 * spinner by id and builds the binding, so the final fields are set once and never change.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaterialSpinner;

public final class ViewCheckout2QuantityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialSpinner quantitySpinner;

    public ViewCheckout2QuantityBinding(@NonNull FrameLayout rootView, @NonNull MaterialSpinner quantitySpinner) {
        this.rootView = rootView;
        this.quantitySpinner = quantitySpinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2QuantityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is returned unattached and any layout
        // params on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2QuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false lets the parent supply layout params, while
        // the add, when asked for, happens as a separate step below.
        View root = inflater.inflate(R.layout.view_checkout_2_quantity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2QuantityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.quantity_spinner;
            MaterialSpinner quantitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (quantitySpinner == null) {
                break missingId;
            }

            return new ViewCheckout2QuantityBinding((FrameLayout) rootView, quantitySpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
