/*
 * Writes a sale history entry to a parcel, reads it back through its CREATOR, and checks both the
 * fields set after construction and the wrapped sale.
 */
package com.galrotro.api.model.tickets

import android.app.Application
import android.os.Parcel
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listing.Sale
import com.galrotro.domain.common.model.tickets.TicketGroupHistoryType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketGroupHistorySaleTest {

    /** A sale entry read back from a parcel keeps its type, id, ticket group, ticket ids and date. */
    @Test
    fun parcelKeepsBaseFields() {
        // Most sale fields are null; only the id, the currency and the quantity of 2 carry values.
        val sale = Sale(
            id = "s1", createdAt = null, currency = Currency(CurrencyCode.USD), pricePerTicket = null,
            totalFees = null, total = null, quantity = 2, payout = null, event = null, ticketGroup = null,
        )
        // The type, id, ticket group, ticket ids and date are set after construction, so reading
        // them back shows they pass through the parcel too.
        val history = TicketGroupHistorySale(sale).apply {
            type = TicketGroupHistoryType.SALE
            id = 9L
            ticketGroupId = "g1"
            ticketIds = listOf(1L, 2L)
            // A fixed millisecond value makes the date comparison exact.
            dateTime = Date(1_000L)
        }
        val parcel = Parcel.obtain()
        history.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = TicketGroupHistorySale.CREATOR.createFromParcel(parcel)
        // The parcel is recycled only after createFromParcel has read everything it needs.
        parcel.recycle()

        assertEquals(TicketGroupHistoryType.SALE, back.type)
        assertEquals(9L, back.id)
        assertEquals("g1", back.ticketGroupId)
        assertEquals(listOf(1L, 2L), back.ticketIds)
        assertEquals(Date(1_000L), back.dateTime)
        assertEquals(sale, back.data)
    }
}
