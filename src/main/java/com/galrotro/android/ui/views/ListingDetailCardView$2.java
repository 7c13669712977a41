/*
 * Forwards events from the fees ExpandingCardHeaderView to the card's OnFeesExpandedListener.
 * Expansion finished, expansion starting with its calculated height and section clicks are passed
 * on, while collapse is ignored.
 */
package com.galrotro.android.ui.views;

public final class ListingDetailCardView$2 implements ExpandingCardHeaderView.OnViewExpandedListener {
    final ListingDetailCardView cardView;

    public ListingDetailCardView$2(ListingDetailCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onViewExpanded() {
        // The listener field is read at each event, so a listener set after construction still
        // receives events, and with none set each event is dropped.
        if (this.cardView.feesExpandedListener != null) {
            this.cardView.feesExpandedListener.onFeesExpanded();
        }
    }

    @Override
    public final void onViewCollapsed(boolean z) {
    }

    @Override
    public final void onViewStartExpansion(ExpandingCardHeaderView expandingCardHeaderView, int i) {
        if (this.cardView.feesExpandedListener != null) {
            this.cardView.feesExpandedListener.onFeesStartExpansion(expandingCardHeaderView, i);
        }
    }

    @Override
    public final void onClickSection() {
        if (this.cardView.feesExpandedListener != null) {
            this.cardView.feesExpandedListener.onClickSection();
        }
    }
}
