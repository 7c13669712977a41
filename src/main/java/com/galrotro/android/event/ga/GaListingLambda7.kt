/*
 * Acts as a zero-argument handler that holds a callback and an int. Invoking it passes the int
 * straight to the callback, except under tag 3, which first wraps the int in a
 * UserTappedSimilarTickets message. Tags 0, 1, 2 and every other value share the plain forwarding
 * behaviour.
 */
package com.galrotro.android.event.ga

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleSummaryComposables

/**
 * Several callbacks sharing one class; [classId] selects what [callback] receives.
 */
public class GaListingLambda7 : Function0<Any?> {
    public val classId: Byte

    public val callback: Function1<Any?, Any?>

    public val value: Int

    @Suppress("UNCHECKED_CAST")
    public constructor(callback: Function1<*, *>, value: Int, classId: Byte) {
        this.classId = classId
        // The cast is unchecked, so the callback must accept what its tag sends: an Int for most
        // tags, and a BulkTicketSaleMessage for tag 3.
        this.callback = callback as Function1<Any?, Any?>
        this.value = value
    }

    public override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                this.callback.invoke(this.value)
                return Unit
            }
            1 -> {
                this.callback.invoke(this.value)
                return Unit
            }
            2 -> {
                this.callback.invoke(this.value)
                return Unit
            }
            3 -> {
                this.callback.invoke(BulkTicketSaleMessage.UserTappedSimilarTickets(this.value))
                return Unit
            }
            else -> {
                val composables = BulkTicketSaleSummaryComposables
                this.callback.invoke(this.value)
                return Unit
            }
        }
    }
}
