/*
 * These view commands run against an EventTicketsFragment: classId picks the branch, payload
 * carries the data captured when the command was built, and p1 is the view they are applied to.
 * Branches open bottom sheets (partner codes, edit marketplace, transfer/sell, Google Wallet), set
 * compose sheet props, refresh the transfer sheet's pending-cancel flag, or push a new view model
 * into the fragment's props state. Commands are delivered through
 * EventTicketsPresenterImpl.sendToView, and the edit-marketplace sheet itself builds command 3.
 * Any classId that is not listed shows an error, using the payload string when one is present.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import android.view.View
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.compose.EventTicketsTransferSellSheetProps
import com.galrotro.eventtickets.view.compose.GoogleWalletBottomSheetProps
import com.galrotro.eventtickets.view.compose.ViewPdfBottomSheetComposables
import com.galrotro.eventtickets.view.legacy.GoogleWalletTicketBottomSheetDialog
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.eventtickets.view.legacy.ticketsale.TicketSaleMarketplaceClickListener
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.ticketsale.TicketSalePartnerCodesBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController
import com.galrotro.eventtickets.view.legacy.viewStateFor
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmSellItemClick
import com.galrotro.java.tracker.TsmSellItemShow

class EventTicketsViewCommand(
    private val classId: Byte,
    private val payload: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId.toInt()) {
            // Refreshes the open transfer/sell sheet against a new controller model. When no sheet
            // is open, nothing happens.
            5 -> {
                val model = payload as EventTicketsTransferSellController.Model
                val fragment = p1 as EventTicketsFragment
                val transferSellBottomSheet = fragment.transferSellBottomSheet
                if (transferSellBottomSheet != null) {
                    val data = transferSellBottomSheet.data
                    // A sheet with no data, or no id, gives false, because null never equals
                    // PENDING_CANCEL.
                    val isPendingCancel = data?.id?.let { model.viewStateFor(it) } == ListingTransferViewState.PENDING_CANCEL
                    val props = transferSellBottomSheet.props
                    val value = props.value
                    // The existing cancel, edit and list callbacks are kept and only the
                    // pending-cancel flag is replaced. Null props stay null.
                    props.value = if (value != null) {
                        EventTicketsTransferSellSheetProps(value.cancel, value.edit, value.list, isPendingCancel)
                    } else {
                        null
                    }
                }
            }

            // Opens the partner codes sheet for one listing. Showing the sheet and every copy
            // action are tracked separately.
            3 -> {
                val data = payload as EventTicketListings.Listing
                val fragment = p1 as EventTicketsFragment
                val dialog = TicketSalePartnerCodesBottomSheetDialog(fragment.requireContext())
                dialog.setData(data)
                fragment.analytics.track(
                    TsmSellItemShow(TsmEnumSellItemItemType.TOKEN),
                )

                dialog.onCopy = { fragment.analytics.track(TsmSellItemClick(TsmEnumSellItemItemType.TOKEN)) }
                dialog.show()
            }

            // Builds props for the PDF sheet, with one row per ticket group, labelled by its
            // ticket metadata.
            4 -> {
                val fragment = p1 as EventTicketsFragment
                val groups = payload as ArrayList<EventTicketGroup>
                // Each row's callback opens the PDF through the presenter, and dismissal sets the
                // props back to null.
                fragment.viewPdfBottomSheetProps = ViewPdfBottomSheetComposables.ViewPdfBottomSheetProps(
                    groups.mapTo(ArrayList()) {
                        ViewPdfBottomSheetComposables.ViewPdfBottomSheetProps.TicketGroup(
                            it.id,
                            it.ticketMeta.displayValue(fragment.resources),
                            { (fragment.presenter as EventTicketsPresenterImpl).openPdf(it) },
                        )
                    },
                    { fragment.viewPdfBottomSheetProps = null },
                )
            }

            // Builds the edit-marketplace sheet and shows it.
            2 -> {
                val fragment = p1 as EventTicketsFragment
                val data = payload as TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData

                val bottomSheet = TicketSaleEditMarketplaceBottomSheetDialog(
                    fragment.requireContext(),
                ).apply {
                    val presenter = fragment.presenter
                    val tracker = fragment.analytics
                    val listing = data.listing
                    val currentMarketplaces = data.currentMarketplaces
                    val nextMarketplace = data.nextMarketplace
                    val showPartnerCodes = data.showPartnerCodes

                    // Without a next marketplace, the sheet is still shown and stored, but with no
                    // listeners, text or tracking.
                    if (nextMarketplace != null) {
                        binding.apply {
                            listTickets.setOnClickListener(
                                TicketSaleMarketplaceClickListener(currentMarketplaces, nextMarketplace, presenter, listing, tracker),
                            )
                            otherPartners.setOnClickListener(
                                {
                                    // As the options action does without a next marketplace: the
                                    // partner codes sheet opens for the listing.
                                    tracker.track(TsmSellItemClick(TsmEnumSellItemItemType.MORE_PARTNERS_BUTTON))
                                    (presenter as EventTicketsPresenterImpl).sendToView(EventTicketsViewCommand(3, listing))
                                },
                            )
                            title.text = context.getString(R.string.sg_listing_galrotro_sheet_title, nextMarketplace.name)
                            // Builds a readable list of the current marketplace names. Each id is
                            // looked up with firstOrNull, so duplicate ids repeat the first
                            // entry's name.
                            val namesString = currentMarketplaces
                                .map { it.id }
                                .map { id -> currentMarketplaces.firstOrNull { it.id == id } }
                                .filterNotNull()
                                .map { it.name }
                                .let { names: List<String?> ->
                                    if (names.size > 2) {
                                        // With three or more names, all but the last are joined
                                        // with ", " and the last follows the and-string. For
                                        // example, A, B, C gives "A, B <and> C".
                                        names.take(names.size - 1)
                                            .joinToString(
                                                postfix = " ${context.getString(R.string.sge_and)} ${names.takeLast(1)[0]}",
                                            )
                                    } else if (names.size == 2) {
                                        "${names[0]} ${context.getString(R.string.sge_and)} ${names[1]}"
                                    } else if (names.size == 1) {
                                        // A single null name becomes an empty string, and so does
                                        // an empty list.
                                        names[0] ?: ""
                                    } else {
                                        ""
                                    }
                                }
                            subtitle.text = context.getString(R.string.sg_listing_galrotro_sheet_subtitle, namesString)
                            listTickets.text = context.getString(R.string.sg_listing_list_tickets_button, nextMarketplace.shortName)
                            // The partner button is shown only when partner codes are enabled.
                            otherPartners.visibility = if (showPartnerCodes) View.VISIBLE else View.GONE
                            if (showPartnerCodes) {
                                // The label prefers the short name of the exchange marketplace
                                // found by id, and falls back to the next marketplace's short
                                // name.
                                val market = currentMarketplaces.find { it.id == MarketplaceId.NFL_TICKET_EXCHANGE }
                                if (market != null) {
                                    otherPartners.text = context.getString(R.string.sg_listing_more_partners_button, market.shortName)
                                } else {
                                    otherPartners.text = context.getString(R.string.sg_listing_more_partners_button, nextMarketplace.shortName)
                                }
                            }

                            // The exchange modal show event is tracked once for each sheet that is
                            // built.
                            tracker.track(
                                TsmSellItemShow(TsmEnumSellItemItemType.EXCHANGE_MODAL),
                            )
                        }
                    }
                }
                bottomSheet.show()
                // A reference is kept on the fragment after showing, so the sheet can be reached
                // later.
                fragment.editMarketPlaceBottomSheet = bottomSheet
            }

            // Opens the transfer/sell sheet and stores it on the fragment, where command 5 later
            // refreshes its props.
            1 -> {
                val fragment = p1 as EventTicketsFragment
                val data = payload as ListingTransferData

                fragment.transferSellBottomSheet = EventTicketsTransferSellBottomSheetDialog(
                    fragment.requireContext(),
                ).apply {
                    // The listener is read from the props state at click time, so a listener
                    // replaced later still receives clicks. A null listener drops the click.
                    val onClick: (ListingTransferData, ListingTransferData.Action) -> Unit = { data, action ->
                        fragment.mutablePropsState.value.legacyListener?.onClick(data, action)
                    }

                    setData(data, onClick)
                    // Any dismissal returns the presenter to STANDARD, so transfer mode never
                    // outlives the sheet.
                    setOnDismissListener {
                        (fragment.presenter as EventTicketsPresenterImpl).actionMode =
                            EventTicketsPresenterImpl.TransferListingActionMode.STANDARD
                    }
                    show()
                }
            }

            // Opens a Google Wallet sheet listing the tickets of one group.
            0 -> {
                val fragment = p1 as EventTicketsFragment
                val group = payload as EventTicketGroup

                GoogleWalletTicketBottomSheetDialog(
                    fragment.requireContext(),
                ).apply {
                    // Both dismiss the sheet first, so it closes on the error path as well. A null
                    // or empty URL shows the Google Wallet error instead of requesting a URI.
                    val openWalletUrl: (String?) -> Unit = { googleWalletUrl ->
                        dismiss()
                        val presenter = fragment.presenter as EventTicketsPresenterImpl
                        if (!googleWalletUrl.isNullOrEmpty()) {
                            // A valid URL starts the repository's URI request. The result returns
                            // to the view through EventTicketsViewResultAction.
                            presenter.googleWalletRepository.getGoogleWalletUri(googleWalletUrl)
                        } else {
                            fragment.showErrorSnackbar(R.string.sg_google_wallet_error)
                        }
                    }
                    val onGoClick: (EventTicket) -> Unit = { ticket -> openWalletUrl(ticket.googleWalletUrl) }
                    val onDismiss: (String) -> Unit = { url -> openWalletUrl(url) }
                    // Tickets are deduplicated by id, so each ticket appears once. The title
                    // argument is null.
                    setOptions(
                        group.tickets.distinctBy { it.id }
                            .mapTo(ArrayList()) { ticket ->
                                GoogleWalletBottomSheetProps.Option(
                                    ticket.id,
                                    ticket.meta.displayValue(context.resources),
                                ) {
                                    onGoClick.invoke(ticket)
                                }
                            },
                        null,
                        onDismiss,
                    )
                    show()
                }
            }

            // Replaces only the legacy view model inside the fragment's props state.
            6 -> {
                val model = payload as EventTicketsViewModel
                val fragment = p1 as EventTicketsFragment
                fragment.mutablePropsState.value = fragment.mutablePropsState.value.copy(
                    legacyViewModel = model,
                )
            }

            else -> {
                // The fallback for every unlisted classId. The payload is an optional message, and
                // p1 is the view.
                val message = payload as String?
                val view = p1 as EventTicketsView
                if (message != null) {
                    // A server-provided message is shown as is. A null message falls back to the
                    // generic network snackbar.
                    FragmentUtils.showError(view as EventTicketsFragment, message, -2)
                } else {
                    (view as EventTicketsFragment).showErrorSnackbar(
                        R.string.sg_error_network_issue,
                    )
                }
            }
        }
    }
}
