/*
 * Binds a helpful link row made of an ImageView icon and a TextView. inflate places the layout
 * inside the given parent and binds that parent, so the parent is the root returned by getRoot.
 * bind finds icon and then text, and throws for the first one not present.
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

public final class SgeTicketsEventTicketsHelpfulLinksCellBinding implements ViewBinding {
    public final View rootView;
    public final ImageView icon;
    public final TextView text;

    public SgeTicketsEventTicketsHelpfulLinksCellBinding(View view, ImageView icon, TextView text) {
        this.rootView = view;
        this.icon = icon;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgeTicketsEventTicketsHelpfulLinksCellBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Guards against null despite @NonNull, which the runtime does not enforce.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.sge_tickets_event_tickets_helpful_links_cell, parent);
        return bind(parent);
    }

    @NonNull
    public static SgeTicketsEventTicketsHelpfulLinksCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new SgeTicketsEventTicketsHelpfulLinksCellBinding(rootView, icon, text);
        }
        // Example: if icon is found but text is not, the message names R.id.text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
