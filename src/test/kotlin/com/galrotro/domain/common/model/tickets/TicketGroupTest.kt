/*
 * Writes a ticket group with a few fields set to a parcel, rewinds, rebuilds it through CREATOR
 * and compares it with the original.
 */
package com.galrotro.domain.common.model.tickets

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketGroupTest {

    /** A parcelled ticket group comes back with its fields, not with defaults. */
    @Test
    fun parcelRoundTripKeepsFields() {
        val group = TicketGroup().apply {
            id = "tg-1"
            totalQuantity = 2
            section = "101"
            displayMethod = DisplayMethod.BARCODE
            owns = true
        }
        val parcel = Parcel.obtain()
        group.writeToParcel(parcel, 0)
        // Rewinding lets CREATOR read from the first written byte.
        parcel.setDataPosition(0)

        val restored = TicketGroup.CREATOR.createFromParcel(parcel)

        // The check rests on TicketGroup's equality covering the fields set above.
        assertEquals(group, restored)
    }
}
