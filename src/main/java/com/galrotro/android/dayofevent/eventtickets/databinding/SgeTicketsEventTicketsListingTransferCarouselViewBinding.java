/*
 * Binds a transfer carousel made of a headline TextView, a PageIndicatorView, a ConstraintLayout
 * Group and a RecyclerView. inflate attaches the layout to the given parent and passes the parent
 * to bind, making it the root. bind requires all four views, checked as headline_text,
 * page_indicator, top_content and transfer_recycler. The first absent id stops the search and
 * becomes the exception message.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView;

public final class SgeTicketsEventTicketsListingTransferCarouselViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView headlineText;
    public final PageIndicatorView pageIndicator;
    public final Group topContent;
    public final RecyclerView transferRecycler;

    public SgeTicketsEventTicketsListingTransferCarouselViewBinding(View view, TextView headlineText, PageIndicatorView pageIndicator, Group topContent, RecyclerView transferRecycler) {
        this.rootView = view;
        this.headlineText = headlineText;
        this.pageIndicator = pageIndicator;
        this.topContent = topContent;
        this.transferRecycler = transferRecycler;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgeTicketsEventTicketsListingTransferCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull does not act at run time, so a null parent is turned away here before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with attachment places the layout's views under parent, so the lookups in bind
        // search parent's descendants.
        inflater.inflate(R.layout.sge_tickets_event_tickets_listing_transfer_carousel_view, parent);
        return bind(parent);
    }

    @NonNull
    public static SgeTicketsEventTicketsListingTransferCarouselViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headline_text;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }
            id = R.id.page_indicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = R.id.top_content;
            // A ConstraintLayout Group is itself a View subclass, so it is found by id like the
            // others.
            Group topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }
            id = R.id.transfer_recycler;
            RecyclerView transferRecycler = ViewBindings.findChildViewById(rootView, id);
            if (transferRecycler == null) {
                break missingId;
            }

            return new SgeTicketsEventTicketsListingTransferCarouselViewBinding(rootView, headlineText, pageIndicator, topContent, transferRecycler);
        }
        // Example: with headline_text and page_indicator found and top_content absent, id is
        // R.id.top_content here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
