package com.galrotro.android.ui.views;

import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

/**
 * Header callbacks for the payment section: the start of an expansion goes to the card's
 * section-opened listener with the measured height, and a tap reports the PAYMENT section to the
 * checkout listener. Finished expansion and collapse are ignored.
 */
public final class CheckoutDetailCard$1 implements ExpandingCardHeaderView.OnViewExpandedListener {
    final CheckoutDetailCard card;

    public CheckoutDetailCard$1(CheckoutDetailCard checkoutDetailCard) {
        this.card = checkoutDetailCard;
    }

    public void onViewExpanded() {
    }

    public void onViewCollapsed(boolean isFromBackButtonPress) {
    }

    public void onViewStartExpansion(ExpandingCardHeaderView expandingCardHeaderView, int calculatedHeight) {
        // Both card listener fields may be null, so each forwarding callback checks before
        // calling.
        if (this.card.sectionOpenedListener != null) {
            this.card.sectionOpenedListener.onSectionStartOpen(expandingCardHeaderView, calculatedHeight);
        }
    }

    public void onClickSection() {
        if (this.card.listener != null) {
            this.card.listener.onClickSection(TsmEnumCheckoutSectionFormSection.PAYMENT);
        }
    }
}
