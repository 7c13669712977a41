package com.galrotro.android.buyer_guarantee

/**
 * An internal navigator that allows us to display the Buyer Guarantee modal.
 */
internal interface BuyerGuaranteeModalNavigator {


}
