/*
 * Combines the item and bottom-button listener contracts into one Listener for add-on rows.
 */
package com.galrotro.legacy.checkout.view

class CheckoutAddOnsEpoxyTransformer {

    interface Listener : CheckoutAddOnItemView.Listener, CheckoutAddOnBottomButtonsView.Listener

}
