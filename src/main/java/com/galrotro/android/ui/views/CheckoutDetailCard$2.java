package com.galrotro.android.ui.views;

import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

/**
 * Header callbacks for the shipping section. When the header finishes expanding, it chooses what
 * the inner view shows: if no add/edit view exists yet, the add/edit form when there are no saved
 * addresses and the list otherwise; if one exists, it only refocuses. A collapse reports the
 * currently selected address to the checkout listener. Expansion start and taps are forwarded as
 * in the other sections, tagged DELIVERY_ADDRESS.
 */
public final class CheckoutDetailCard$2 implements ExpandingCardHeaderView.OnViewExpandedListener {
    final CheckoutDetailCard card;

    public CheckoutDetailCard$2(CheckoutDetailCard checkoutDetailCard) {
        this.card = checkoutDetailCard;
    }

    public void onViewExpanded() {
        // Example: the first expansion with an empty address list opens the add/edit form, while
        // the same expansion with two saved addresses opens the list.
        if (this.card.shippingInformationInner.addEditView == null) {
            if (this.card.shippingInformationInner.state.addresses.isEmpty()) {
                this.card.shippingInformationInner.showAddEditView();
            } else {
                this.card.shippingInformationInner.showListView();
            }
        } else {
            this.card.shippingInformationInner.focusAppropriateView();
        }
    }

    public void onViewCollapsed(boolean isFromBackButtonPress) {
        // The back-button flag is ignored, so every collapse reports the current selection.
        this.card.notifyShippingDataUpdated(this.card.getSelectedShippingAddress());
    }

    public void onViewStartExpansion(ExpandingCardHeaderView expandingCardHeaderView, int calculatedHeight) {
        if (this.card.sectionOpenedListener != null) {
            this.card.sectionOpenedListener.onSectionStartOpen(expandingCardHeaderView, calculatedHeight);
        }
    }

    public void onClickSection() {
        if (this.card.listener != null) {
            this.card.listener.onClickSection(TsmEnumCheckoutSectionFormSection.DELIVERY_ADDRESS);
        }
    }
}
