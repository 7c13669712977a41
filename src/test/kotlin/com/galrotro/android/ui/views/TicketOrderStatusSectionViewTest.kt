/*
 * Binds one timeline row from a plain entry and checks that its colour is drawn as the view's
 * background, not as a foreground.
 */
package com.galrotro.android.ui.views

import android.app.Application
import android.graphics.drawable.ColorDrawable
import com.galrotro.android.models.TimelineEntryModel
import com.galrotro.api.model.checkout.TimelineEntry
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * One row of an order's timeline: its colour lies behind the row's texts and icon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketOrderStatusSectionViewTest {

    @Test
    fun anOrdinaryEntrysColourIsItsBackground() {
        val view = TicketOrderStatusSectionView(RuntimeEnvironment.getApplication())

        // Both flags are false, and the strings play no part in the check.
        view.setData(TimelineEntryModel(TimelineEntry(null, null, "Order placed", "We have your order", Date(), false), false))

        assertNull(view.foreground)
        // The literal is a Long past Int.MAX_VALUE; toInt keeps its low 32 bits, which is the ARGB
        // int a ColorDrawable reports.
        assertEquals(0xFF1E8E3E.toInt(), (view.background as ColorDrawable).color)
    }
}
