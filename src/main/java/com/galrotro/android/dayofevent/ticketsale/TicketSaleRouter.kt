/*
 * Gives callers the Intent that opens the payment methods screen.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Intent

interface TicketSaleRouter {
    fun paymentMethods(): Intent
}
