/*
 * Builds the delivery-method popup rows from PurchaseDelivery items. It inflates a new row when
 * needed and fills it with the same name-and-price string that the card writes into its label when
 * a method is selected.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.android.adapters.FastListAdapter;
import com.galrotro.android.checkout.DeliveryMethodNameEvaluator;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.api.model.checkout.PurchaseDelivery;

import java.util.List;

/**
 * Rows for the delivery method popup. Each row's root view must be a GalroTroTextView, since
 * setData casts the view directly.
 */
public final class ListingDetailCardView$4 extends FastListAdapter<PurchaseDelivery> {
    final ListingDetailCardView cardView;

    /**
     * The click handler indexes the card's deliveryMethods by row position, so the list given here
     * has to hold the same items in the same order.
     */
    public ListingDetailCardView$4(ListingDetailCardView cardView, Context context, List list) {
        super(context, list);
        this.cardView = cardView;
    }

    @Override
    public final View getNewView(Context context, ViewGroup viewGroup) {
        // With attachToRoot false the row gets the parent's layout params but is not added to the
        // parent here.
        return LayoutInflater.from(context).inflate(R.layout.list_item_delivery_option, viewGroup, false);
    }

    /**
     * The delivery_method_name_price template takes two arguments: the evaluated method name and
     * the price formatted with the shared decimal currency format.
     */
    @Override
    public final void setData(View view, PurchaseDelivery purchaseDelivery) {
        ((GalroTroTextView) view).setText(this.cardView.getContext().getString(R.string.delivery_method_name_price,
                                                                               DeliveryMethodNameEvaluator.evaluate(
                                                                                       purchaseDelivery, this.mContext),
                                                                               CurrencyUtil.getInstance()
                                                                                       .getDecimalCurrencyFormat()
                                                                                       .format(purchaseDelivery.getPrice())));
    }
}
