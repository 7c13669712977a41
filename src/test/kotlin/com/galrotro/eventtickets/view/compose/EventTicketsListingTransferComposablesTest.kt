/*
 * Shows a listings carousel holding one NFL-only listing in a Compose view. It then turns the
 * dialog flag on through Compose state and checks that a dialog is showing.
 */
package com.galrotro.eventtickets.view.compose

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The listings carousel's NFL notice and its warning dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTicketsListingTransferComposablesTest {

    @Test
    fun theNflWarningShowsWhenShowDialogTurnsTrue() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        // Most props are null or empty; the listing is marked as the only NFL listing and as not
        // smart priced.
        val listing = EventTicketsListingTransferViewProps(
            EventTicketsListingTransferViewProps.IconType.LISTING, null, null, null, null, null, emptyList(),
            ListingTransferViewState.NONE, listingId = "1", isOnlyNflListing = true, isSmartPriced = false,
        )
        // This mutable state is read inside setContent, so assigning it later schedules a
        // recomposition with the new value.
        var showDialog by mutableStateOf(false)
        view.setContent {
            DesignSystemTheme(sgTheme = GalroTroTheme) {
                EventTicketsListingTransferComposables.EventTicketsListingTransferCarouselView(
                    EventTicketsListingTransferCarouselViewProps(listOf(listing), showDialog = showDialog),
                )
            }
        }
        // The first idle composes the carousel while the flag is still false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        showDialog = true
        // Idling again runs the recomposition that can show the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The latest dialog Robolectric recorded must exist and be showing; a missing dialog
        // compares as false.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
