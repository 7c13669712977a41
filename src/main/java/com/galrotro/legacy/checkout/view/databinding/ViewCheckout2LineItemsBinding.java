/*
 * Binds the line items layout: a FrameLayout root holding a line items container, a progress
 * container and a RecyclerView. All three are looked up by id beneath the root, so layoutLineItems
 * is found under the root rather than being the root. inflate builds the tree and always finishes
 * in bind, which throws on the first missing child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewCheckout2LineItemsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A view found by id beneath the root, not the root itself.
     */
    @NonNull
    public final FrameLayout layoutLineItems;

    @NonNull
    public final FrameLayout layoutLineItemsProgress;

    @NonNull
    public final RecyclerView recyclerLineItems;

    public ViewCheckout2LineItemsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutLineItems,
            @NonNull FrameLayout layoutLineItemsProgress,
            @NonNull RecyclerView recyclerLineItems) {
        this.rootView = rootView;
        this.layoutLineItems = layoutLineItems;
        this.layoutLineItemsProgress = layoutLineItemsProgress;
        this.recyclerLineItems = recyclerLineItems;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2LineItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2LineItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent only for layout params; attachment is the separate addView step,
        // which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.view_checkout_2_line_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2LineItemsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order layout_line_items, layout_line_items_progress,
        // recycler_line_items, and the first null breaks out with id naming that view.
        missingId: {
            id = R.id.layout_line_items;
            FrameLayout layoutLineItems = ViewBindings.findChildViewById(rootView, id);
            if (layoutLineItems == null) {
                break missingId;
            }

            id = R.id.layout_line_items_progress;
            FrameLayout layoutLineItemsProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutLineItemsProgress == null) {
                break missingId;
            }

            id = R.id.recycler_line_items;
            RecyclerView recyclerLineItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLineItems == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the root cast fails with
            // ClassCastException if the root is not a FrameLayout.
            return new ViewCheckout2LineItemsBinding((FrameLayout) rootView, layoutLineItems, layoutLineItemsProgress, recyclerLineItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
