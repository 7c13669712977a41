/*
 * Binds a headline layout holding one TextView. inflate attaches the layout to the given parent
 * and calls bind on that parent, so the parent becomes the root; bind can also be called on a root
 * obtained elsewhere. Either way, the binding exists only if headline_text is found beneath the
 * root.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsHeadlineViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView headlineText;

    public SgeTicketsEventTicketsHeadlineViewBinding(View view, TextView headlineText) {
        this.rootView = view;
        this.headlineText = headlineText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgeTicketsEventTicketsHeadlineViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is only a hint, so a null parent is caught here before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.sge_tickets_event_tickets_headline_view, parent);
        return bind(parent);
    }

    @NonNull
    public static SgeTicketsEventTicketsHeadlineViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headline_text;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            return new SgeTicketsEventTicketsHeadlineViewBinding(rootView, headlineText);
        }
        // Only reached through the break; the id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
