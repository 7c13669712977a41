/*
 * Single click listener whose behaviour is chosen by the action code given at construction. 0 goes
 * back, 1 expands or collapses the payment methods, 2 opens the add-payment-method screen, and any
 * other value accepts the transfer. Each branch hands the work to the fragment.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.view.View
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.ui.utilities.animate
import okhttp3.internal.toImmutableList

internal class TransferAcceptClickListener(
    private val fragment: TransferAcceptFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ACTION_NAVIGATE_BACK -> fragment.onNavigationClick()
            ACTION_PAYMENT_METHOD_CONTROLS_TOGGLE -> {
                if (fragment.binding.groupPaymentMethods.isVisible) {
                    fragment.collapsePaymentMethods()
                } else {
                    // Expanding shows the group and turns the toggle to 180 degrees inside a
                    // ChangeBounds transition.
                    fragment.binding.layoutInner.animate(ChangeBounds()) {
                        it.setVisibility(R.id.groupPaymentMethods, View.VISIBLE)
                        it.setRotation(R.id.toggleButtonExpand, 180F)
                    }
                }
            }
            ACTION_ADD_PAYMENT_METHOD -> {
                fragment.navigator.navigate(
                    DayOfEventScreen.TransferAccept.PaymentMethodsAdd(
                        DayOfEventNavigator.Tag.TransferAccept,
                        fragment.fragmentState.paymentErrors.toImmutableList()
                    )
                )
            }
            // Every other action accepts the transfer
            else -> fragment.acceptTransfer()
        }
    }

    /**
     * These are the action codes; any value outside 0 to 2, such as 3, falls through to
     * acceptTransfer.
     */
    companion object {
        const val ACTION_NAVIGATE_BACK = 0
        const val ACTION_PAYMENT_METHOD_CONTROLS_TOGGLE = 1
        const val ACTION_ADD_PAYMENT_METHOD = 2
    }
}
