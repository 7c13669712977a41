/*
 * Handles clicks on rows of the delivery-method popup. It maps the clicked position to a
 * PurchaseDelivery. When that item differs from the current choice, it stores it on the card,
 * rewrites the card's name-and-price label and notifies the card's selection listener. Every
 * click, changed or not, ends by dismissing the popup.
 */
package com.galrotro.android.ui.views;

import android.view.View;
import android.widget.AdapterView;

import com.galrotro.android.R;
import com.galrotro.android.checkout.DeliveryMethodNameEvaluator;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.api.model.checkout.PurchaseDelivery;

public final class ListingDetailCardView$$Lambda$6 implements AdapterView.OnItemClickListener {
    private final ListingDetailCardView cardView;

    private ListingDetailCardView$$Lambda$6(ListingDetailCardView listingDetailCardView) {
        this.cardView = listingDetailCardView;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(ListingDetailCardView listingDetailCardView) {
        return new ListingDetailCardView$$Lambda$6(listingDetailCardView);
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ListingDetailCardView listingDetailCardView = this.cardView;
        // Position i indexes the card's deliveryMethods list, so that list must hold the same
        // items in the same order as the popup's adapter.
        PurchaseDelivery purchaseDelivery = (PurchaseDelivery) listingDetailCardView.deliveryMethods.get(i);
        // Compares by reference, so clicking the object that is already selected skips the label
        // update and the callback. An equal but distinct object still counts as a change.
        if (listingDetailCardView.selectedDeliveryMethod != purchaseDelivery) {
            listingDetailCardView.selectedDeliveryMethod = purchaseDelivery;

            Object[] objArr = {DeliveryMethodNameEvaluator.evaluate(listingDetailCardView.selectedDeliveryMethod,
                                                                    listingDetailCardView
                                                                            .getContext()), CurrencyUtil
                                       .getInstance()
                                       .getDecimalCurrencyFormat()
                                       .format(listingDetailCardView.selectedDeliveryMethod.getPrice())};
            listingDetailCardView.deliveryMethodNamePrice.setText(listingDetailCardView.getContext()
                                                                          .getString(
                                                                                  R.string.delivery_method_name_price,
                                                                                  objArr));

            // The listener must be registered before a changed selection arrives. By this point
            // the label and selectedDeliveryMethod are already updated, so the throw leaves them
            // changed and the popup still open.
            if (listingDetailCardView.deliveryMethodSelectionListener == null) {
                throw new NullPointerException(
                        "Must set OnDeliveryMethodSelected on ListingDetailCardView for proper callbacks");
            }

            listingDetailCardView.deliveryMethodSelectionListener.onDeliveryMethodSelected(purchaseDelivery);
        }
        listingDetailCardView.deliveryMethodSelector.dismiss();
    }
}
