/*
 * Wraps a view that already exists, holding its headline TextView and RecyclerView children. Only
 * bind is offered, so the caller obtains the root elsewhere and passes it in. bind finds both
 * children by id in a fixed order and throws for the first one missing.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card with headlineText and its recyclerView; getRoot returns the first
 * constructor argument.
 */
public final class SgeTicketsEventTicketsCardRecyclerViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView headlineText;
    public final RecyclerView recyclerView;

    public SgeTicketsEventTicketsCardRecyclerViewBinding(View view, TextView headlineText, RecyclerView recyclerView) {
        this.rootView = view;
        this.headlineText = headlineText;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgeTicketsEventTicketsCardRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headline_text;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new SgeTicketsEventTicketsCardRecyclerViewBinding(rootView, headlineText, recyclerView);
        }
        // Example: if headline_text exists but recycler_view does not, id still holds
        // R.id.recycler_view here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
