/*
 * Implements TicketSaleRouter by building the Intent that opens the payment-methods screen for a
 * public ticket sale, using the Context given at construction.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.IntentFactory
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment

@StabilityInferred(parameters = 0)
class AndroidTicketSaleRouter(
    private val context: Context,
) : TicketSaleRouter {
    /**
     * Each call builds a fresh Intent. The list opens in RECOUPMENT selection mode, and the list,
     * info and edit tracking origins are all tagged PUBLIC_SALE, so events from those screens
     * carry the public-sale origin.
     */
    override fun paymentMethods(): Intent =
        IntentFactory.getPaymentMethodsActivity(
            context,
            PaymentMethodsListFragment.SelectionMode.RECOUPMENT,
            TsmEnumUserPaymentUiOrigin.PUBLIC_SALE,
            TsmEnumUserPaymentInfoUiOrigin.PUBLIC_SALE,
            TsmEnumUserPaymentEditUiOrigin.PUBLIC_SALE,
        )
}
