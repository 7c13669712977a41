package com.galrotro.android.dayofevent.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the My Tickets tab reads its links by (DayOfEventDeeplinkParser): an event tickets link carries
 * the party, the ticket group and the widget to open (a directions request always opens the directions
 * widget); a link that names nothing else but an account-linking result opens My Tickets with that result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DayOfEventDeeplinkParserTest {

    private fun parse(link: String) = DayOfEventDeeplinkParser.parse(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun anEventTicketsLinkCarriesThePartyGroupAndWidget() {
        val result = parse("galrotro://event_tickets/301?party_id=42&ticket_group_id=g-9&destination=view_directions&focused_widget_id=weather")
        assertTrue("an event tickets link opens the event's tickets: $result", result is DayOfEventDeeplinkResult.EventTickets)
        result as DayOfEventDeeplinkResult.EventTickets
        assertEquals("301", result.eventId)
        assertEquals(42L, result.partyId)
        assertEquals("g-9", result.ticketGroupId)
        assertEquals("view_directions", result.destination)
        assertEquals("a directions request opens the directions widget", "directions", result.focusedWidget)
    }

    @Test
    fun anAccountLinkingResultAloneOpensMyTicketsWithIt() {
        val result = parse("galrotro://event_tickets?account_linking_success=false&account_linking_toast_copy=Linking%20failed")
        assertTrue("the link opens My Tickets with the linking result: $result", result is DayOfEventDeeplinkResult.MyTicketsWithAccountLinking)
        val linking = (result as DayOfEventDeeplinkResult.MyTicketsWithAccountLinking).accountLinking
        assertEquals(false, linking.success)
        assertEquals("Linking failed", linking.toastCopy)
    }
}
