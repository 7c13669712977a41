package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView;

/**
 * Binding for the listing transfer carousel, with a headline, page indicator and transfer list.
 */
public final class SgeTicketsEventTicketsListingTransferCarouselViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView headlineText;
    public final PageIndicatorView pageIndicator;
    public final Group topContent;
    public final RecyclerView transferRecycler;

    /**
     * topContent is a ConstraintLayout Group. It only controls the visibility of the views it
     * references and has no children of its own.
     */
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
}
