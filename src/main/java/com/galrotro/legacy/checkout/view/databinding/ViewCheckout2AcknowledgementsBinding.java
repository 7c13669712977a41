/*
 * Binds the acknowledgements layout, a FrameLayout root holding an Epoxy recycler view. The
 * one-argument inflate defers to the three-argument form with no parent, which inflates the layout
 * and then calls bind. bind finds the recycler by id and reuses the root as the layout field.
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

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ViewCheckout2AcknowledgementsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same FrameLayout as rootView; bind sets it by casting the root.
     */
    @NonNull
    public final FrameLayout layoutAcknowledgements;

    @NonNull
    public final EpoxyRecyclerView recyclerAcknowledgements;

    public ViewCheckout2AcknowledgementsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutAcknowledgements,
            @NonNull EpoxyRecyclerView recyclerAcknowledgements) {
        this.rootView = rootView;
        this.layoutAcknowledgements = layoutAcknowledgements;
        this.recyclerAcknowledgements = recyclerAcknowledgements;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2AcknowledgementsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2AcknowledgementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true calls addView on parent, so parent must then be non-null.
        View root = inflater.inflate(R.layout.view_checkout_2_acknowledgements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2AcknowledgementsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_acknowledgements;
            EpoxyRecyclerView recyclerAcknowledgements = ViewBindings.findChildViewById(rootView, id);
            // A null here skips construction and reaches the throw with this id.
            if (recyclerAcknowledgements == null) {
                break missingId;
            }

            FrameLayout layoutAcknowledgements = (FrameLayout) rootView;

            return new ViewCheckout2AcknowledgementsBinding((FrameLayout) rootView, layoutAcknowledgements, recyclerAcknowledgements);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the missing view by resource name, for example
        // package:id/recycler_acknowledgements.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
