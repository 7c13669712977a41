package com.galrotro.android.dayofevent.ui

import android.net.Uri
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import com.galrotro.android.contract.TransferCreationArgs
import com.galrotro.android.tracker.PageName
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin

/**
 * Sealed root with three hosting kinds (Fragment, Activity, Compose), so a `when` over
 * DayOfEventScreen can be exhaustive on those three branches. Below that level, Fragment,
 * MyTickets and HelpfulLinks are abstract but not sealed, so matches on them need an else branch.
 */
sealed class DayOfEventScreen {

    abstract class Fragment : DayOfEventScreen() {

        abstract class MyTickets : Fragment() {

            /**
             * Represents the root of the My Tickets sub-feature.
             */
            internal object Root : MyTickets()
        }

        sealed class EventTickets : Fragment() {

            /**
             * Represents the Ticketing Home Screen.
             *
             * @property pointer The pointer to the content to be displayed.
             */
            internal data class Home(
                val pointer: MyTicketsBuzzfeedContentEventTicketsPointer,
            ) : EventTickets()

            /**
             * Represents a carousel of ticket cards.
             *
             * @property data The data class representing the screen.
             */
            internal data class Carousel(
                val data: Data,
            ) : EventTickets() {
                /**
                 * Only eventId and ticketGroupId are required. The ticket, user and UI origin may
                 * each be null.
                 */
                data class Data(
                    val eventId: String,
                    val ticketGroupId: String,
                    val ticketId: String?,
                    val userId: String?,
                    val uiOrigin: TsmEnumUserTicketsTicketUiOrigin?,
                )
            }

            /**
             * Represents a list of generic widgets.
             *
             * @property widget The widget to display.
             */
            internal data class GenericList(
                val widget: WidgetsResponse.Widget?,
                val eventId: String?,
                val bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
                val list: List<WidgetsResponse.Widget.GenericList.Item>,
                val pageViewId: PageViewId,
                val pageName: PageName = PageName.EVENT_TICKETS
            ) : EventTickets()

            /**
             * Represents a screen with additional notes.
             *
             * @property eventId The event ID.
             * @property ticketGroup The ticket group object.
             */
            internal data class AdditionalNotes(
                val eventId: String?,
                val ticketGroup: EventTicketGroup,
                val pageViewId: PageViewId,
                val pageName: PageName = PageName.EVENT_TICKETS_EXPANDED
            ) : EventTickets()

            /**
             * Not sealed, so a `when` over EventTickets can match HelpfulLinks as a whole but not
             * list its cases exhaustively.
             */
            internal abstract class HelpfulLinks : EventTickets() {
                /**
                 * Represents the Support screen of the possible helpful links.
                 *
                 * @property meta The action meta object.
                 */
                internal data class Support(
                    val meta: EventTicketsResponse.Action.Meta,
                ) : HelpfulLinks()
            }

            internal data class Screenshot(
                val ticket: EventTicket,
                val ticketGroup: EventTicketGroup,
            ) : EventTickets()
        }

        /**
         * selectedTicketId may be null, and mainEventId is always required.
         */
        data class Transfer(
            val mainEventId: String,
            val pageViewId: PageViewId,
            val selectedTicketId: String?,
        ) : Fragment()

        /**
         * The defaulted fragmentTag comes first, so a positional call must supply the tag. Pass
         * the other arguments by name to keep the default. Because this is a data class, the tag
         * is part of equals, and two instances with different tags are not equal.
         */
        data class TransferDetails(
            val fragmentTag: DayOfEventNavigator.Tag = DayOfEventNavigator.Tag.TransferDetails,
            val event: Event,
            val ticket: Ticket,
            val pageViewId: PageViewId
        ) : Fragment()

        /**
         * Same layout as TransferDetails: the defaulted tag comes first and takes part in
         * equality.
         */
        data class TransferManager(
            val fragmentTag: DayOfEventNavigator.Tag = DayOfEventNavigator.Tag.TransferManager,
            val event: Event,
            val pageViewId: PageViewId
        ) : Fragment()

        /**
         * Represents an authenticated redirect screen that we redirect users to after doing some
         * kind of action.
         *
         * @property analyticsTarget The analyticsTarget to pass to the proxy view.
         * @property queryParamName The key to use as a query param for the proxy view.
         */
        internal data class AuthenticatedRedirect(
            val uri: Uri,
            val analyticsTarget: String,
            val queryParamName: String,
        ) : Fragment()

        /**
         * Carries every ticket group for the event, not only the selected one. selectedTicketId
         * and performerImageUrl may be null.
         */
        internal data class Send(
            val mainEventId: String,
            val allTicketGroups: List<EventTicketGroup>,
            val canCreateParty: Boolean,
            val pageViewId: PageViewId,
            val performerImageUrl: String?,
            val selectedTicketId: String?,
        ) : Fragment()

        /**
         * cardId is always present, while the full MyTicketsCard may be null.
         */
        internal data class MembershipCard(
            val cardId: String,
            val myTicketsCard: MyTicketsCard?,
        ) : Fragment()
    }

    /**
     * Represents screen that is a native view inflated into the My Tickets graph as an Activity.
     */
    sealed class Activity : DayOfEventScreen() {

        /**
         * Represents the Barcode Ingestion screen.
         */
        internal object BarcodeIngestion : Activity()

        internal data class Pdf(
            val uri: Uri,
        ) : Activity()

        /**
         * Carries the whole action rather than extracted fields.
         */
        data class Directions(val action: EventTicketsResponse.Action) : Activity()


        /**
         * Represents opening a URL in the Spotify app.
         */
        data class SpotifyOpenApp(val url: String) : Activity()

    }

    /**
     * Represents screen that is a Compose View that is called from My Tickets.
     *
     */
    sealed class Compose : DayOfEventScreen() {
        /**
         * Singleton objects take no arguments, so every navigation to these screens is equal.
         */
        internal object Transactions : Compose()
        internal object SellActivityList : Compose()
        data class BulkTicketSale(
            val args: BulkTicketSaleArgs,
        ) : Compose()
        data class TransferCreation(
            val args: TransferCreationArgs,
        ) : Compose()
        data class GlowupTicketsCarousel(
            val args: GlowupTicketsCarouselArgs,
        ) : Compose()
    }
}
