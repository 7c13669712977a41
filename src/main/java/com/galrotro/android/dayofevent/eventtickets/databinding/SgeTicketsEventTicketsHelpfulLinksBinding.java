/*
 * Binds a helpful links section made of a headline TextView, a CardView, a FrameLayout and a
 * RecyclerView of content. inflate attaches the layout under the given parent and binds the
 * parent, which then doubles as getRoot. bind resolves headline_text, pass_card, passes and
 * content in that order. The first one not found ends the search and raises an exception naming
 * it.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsHelpfulLinksBinding implements ViewBinding {
    public final View rootView;
    public final TextView headlineText;
    public final CardView passCard;
    public final FrameLayout passes;
    public final RecyclerView content;

    /**
     * Arguments are stored in the order headlineText, passCard, passes, content; getRoot returns the
     * first argument.
     */
    public SgeTicketsEventTicketsHelpfulLinksBinding(View view, TextView headlineText, CardView passCard, FrameLayout passes, RecyclerView content) {
        this.rootView = view;
        this.headlineText = headlineText;
        this.passCard = passCard;
        this.passes = passes;
        this.content = content;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgeTicketsEventTicketsHelpfulLinksBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused explicitly because the @NonNull annotation is not checked at
        // run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching makes the inflated children descendants of parent, which bind then searches.
        inflater.inflate(R.layout.sge_tickets_event_tickets_helpful_links, parent);
        return bind(parent);
    }

    @NonNull
    public static SgeTicketsEventTicketsHelpfulLinksBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headline_text;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.pass_card;
            CardView passCard = ViewBindings.findChildViewById(rootView, id);
            if (passCard == null) {
                break missingId;
            }

            id = R.id.passes;
            // A view with id passes that is not a FrameLayout fails here with ClassCastException,
            // not with the missing-id exception.
            FrameLayout passes = ViewBindings.findChildViewById(rootView, id);
            if (passes == null) {
                break missingId;
            }

            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new SgeTicketsEventTicketsHelpfulLinksBinding(rootView, headlineText, passCard, passes, content);
        }
        // Example: if pass_card is absent, id was last set to R.id.pass_card before the break, so
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
