/*
 * Checks that calling TicketScanViewModel.initialize a second time does not leave earlier ticket
 * fetches running or restart them. Each fake provider records its name when its ticket flow is
 * collected and then suspends forever, so each collection counts once.
 */
package com.dalrira.ballpark.tickets.ui

import android.app.Application
import android.os.Looper
import com.dalrira.ballpark.tickets.DataResponse
import com.dalrira.ballpark.tickets.MLBNetworkDataProvider
import com.dalrira.ballpark.tickets.TicketsIdentifier
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class TicketScanViewModelTest {

    /** Initializing the screen again fetches the new provider's tickets once, not once per earlier initialize. */
    @Test
    fun initializingAgainFetchesTicketsOnce() {
        val fetches = mutableListOf<String>()
        fun provider(name: String) = object : MLBNetworkDataProvider {
            // awaitCancellation keeps each collection alive, so a collector left over from the
            // first initialize would still be running and would add extra names.
            override fun fetchTickets() = flow<Result<DataResponse>> { fetches += name; awaitCancellation() }
            override suspend fun fetchTicketBack(blobId: String, notificationId: String) = error("no ticket back here")
        }
        val viewModel = TicketScanViewModel()

        runBlocking { viewModel.initialize(provider("first"), object : TicketsIdentifier {}) }
        // Idling the main looper runs the work initialize posted there, so the fetch starts before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { viewModel.initialize(provider("second"), object : TicketsIdentifier {}) }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one fetch per initialize, in call order.
        assertEquals(listOf("first", "second"), fetches)
    }
}
