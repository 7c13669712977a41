/*
 * Holds one view action per classId, built with a payload in value and run against the view once
 * sendToView delivers it. Each branch casts the view to EventTicketsFragment and value to its own
 * type, so a wrong pairing throws ClassCastException. Branches 0 to 4 build and show bottom
 * sheets; the transfer/sell and edit-marketplace sheets are stored on the fragment. Branch 5 later
 * updates the stored transfer/sell sheet, branch 6 pushes a view model into the compose props, and
 * the last branch shows an error message.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import android.view.View
import androidx.collection.`LongIntMap$$ExternalSyntheticOutline0`
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.iteratehq.iterate.view.`PromptView$$ExternalSyntheticLambda1`
import com.galrotro.android.R
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.utilities.KotlinRxUtilsLambda2
import com.galrotro.api.model.tickets.PartnerCode
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.preferences.MapPrefLambda1
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.EventTicketsFragmentLambda0
import com.galrotro.eventtickets.view.EventTicketsFragmentLambda13
import com.galrotro.eventtickets.view.EventTicketsFragmentLambda8
import com.galrotro.eventtickets.view.EventTicketsFragmentLambda9
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.legacy.GoogleWalletTicketBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.ListingTransferViewState
import com.galrotro.eventtickets.view.legacy.SelectTicketCellModel_
import com.galrotro.eventtickets.view.legacy.ViewPdfBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.ViewPdfCellModel_
import com.galrotro.eventtickets.view.legacy.bindWith
import com.galrotro.eventtickets.view.legacy.viewStateFor
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.ticketsale.TicketSaleEditMarketplaceBottomSheetDialogLambda0
import com.galrotro.eventtickets.view.legacy.ticketsale.TicketSalePartnerCodesBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.ticketsale.`TicketSalePartnerCodesBottomSheetDialog$setData$adapter$1`
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController
import com.galrotro.experimentation.view.ExperimentationAppFeatureImplLambda1
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmSellItemShow
import java.util.Objects
import mdi.sdk.`B$$ExternalSyntheticBUOutline0`

class EventTicketsPresenterImplLambda5(
  private val classId: Byte,
  val value: Any?
) : (Any) -> Unit {
  
  override fun invoke(p1: Any) {
    when (classId.toInt()) {
      // Google Wallet ticket picker: one cell per ticket in the group, keyed by ticket id. All
      // cells share one click handler bound to the fragment and this sheet.
      0 -> {
        val ticketGroup = value as EventTicketGroup
        val view = p1 as EventTicketsView
        val it = view as EventTicketsFragment
        val bottomSheet = GoogleWalletTicketBottomSheetDialog(Objects.requireNonNull(it.requireContext()))
        val fn = MapPrefLambda1(it, bottomSheet, 17)
        bottomSheet.epoxyController.setModels(ticketGroup.tickets.map { ticket ->
          SelectTicketCellModel_()
            .id(ticket.id)
            .ticket(ticket)
            .onClick(fn)
        })
        bottomSheet.show()
        Unit
      }

      1 -> {
        val listingTransferData = value as ListingTransferData
        val view = p1 as EventTicketsView
        val it = view as EventTicketsFragment
        val bottomSheet = EventTicketsTransferSellBottomSheetDialog(Objects.requireNonNull(it.requireContext()))
        val actionListener = EventTicketsFragmentLambda8(it, 0)
        bottomSheet.data = listingTransferData
        // Each button is bound to the first action of its type, or to null when the listing has
        // none of that type. When actions is null, no button is bound at all.
        listingTransferData.actions?.run {

          val delistAction: ListingTransferData.Action? =
            find { (it.type == ListingTransferData.Action.Type.DELIST) }
          val editAction = find { (it.type == ListingTransferData.Action.Type.EDIT) }
          val listAction = find { (it.type == ListingTransferData.Action.Type.LIST) }
          bottomSheet.cancel.bindWith(listingTransferData, delistAction, actionListener)
          bottomSheet.edit.bindWith(listingTransferData, editAction, actionListener)
          bottomSheet.list.bindWith(listingTransferData, listAction, actionListener)

          Unit
        }
        bottomSheet.setOnDismissListener(EventTicketsFragmentLambda9(it))
        bottomSheet.show()
        // Kept on the fragment so branch 5 and TransferListener can later update or dismiss this
        // sheet.
        it.transferSellBottomSheet = bottomSheet
        Unit
      }

      2 -> {
        val editMarketplaceData =
          value as TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData
        val view = p1 as EventTicketsView
        val it = view as EventTicketsFragment
        val dialog =
          TicketSaleEditMarketplaceBottomSheetDialog(Objects.requireNonNull(it.requireContext()))
        val presenter = it.presenter
        val tracker = it.analytics
        val listing = editMarketplaceData.listing
        val currentMarketplaces = editMarketplaceData.currentMarketplaces
        val nextMarketplace = editMarketplaceData.nextMarketplace
        val showPartnerCodes = editMarketplaceData.showPartnerCodes
        // Without a next marketplace the dialog is still shown and stored, but nothing is bound,
        // labelled or tracked.
        nextMarketplace?.run {

          val binding = dialog.binding
          val otherPartners = binding.otherPartners

          binding.listTickets.setOnClickListener(
            TicketSaleEditMarketplaceBottomSheetDialogLambda0(
              currentMarketplaces,
              nextMarketplace,
              presenter,
              listing,
              tracker
            )
          )

          otherPartners.setOnClickListener(
            `PromptView$$ExternalSyntheticLambda1`(presenter, listing, 10)
          )
          binding.title.text = dialog.context.getString(
            R.string.sg_listing_galrotro_sheet_title,
            nextMarketplace.name
          )
          val subtitle = binding.subtitle
          val context = dialog.context
          val context2 = dialog.context
          val marketplaceIds = currentMarketplaces.map { it.id }
          // Names are looked up again by id, so a repeated id yields the first matching
          // marketplace's name each time.
          val marketplaceNames = marketplaceIds
            .map { id -> currentMarketplaces.find { it.id == id } }
            .filterNotNull()
            .map { it.name }

          // Subtitle list: no names gives an empty string, one gives that name, and two give the
          // first name, the sge_and string and the second name. Three or more, such as A, B, C,
          // join all but the last with the default ", " separator ("A, B"), then add the sge_and
          // string and the value of the LongIntMap$$ExternalSyntheticOutline0 call.
          subtitle.text = context.getString(
            R.string.sg_listing_galrotro_sheet_subtitle,
            if (marketplaceNames.size > 2) {
              marketplaceNames.subList(0, marketplaceNames.size - 1)
                .joinToString(
                  postfix = " " + context2.getString(R.string.sge_and) + " " +
                    `LongIntMap$$ExternalSyntheticOutline0`.m(1, marketplaceNames)
                )
            } else {
              if (marketplaceNames.size == 2) {
                marketplaceNames[0] + " " + context2.getString(R.string.sge_and) + " " + marketplaceNames[1]
              } else {
                if (marketplaceNames.size == 1) marketplaceNames[0] ?: "" else ""
              }
            }
          )
          binding.listTickets.text = dialog.context.getString(
            R.string.sg_listing_list_tickets_button,
            nextMarketplace.shortName
          )

          // The partner-codes button shows only when showPartnerCodes is set. Its label prefers
          // the NFL exchange short name when that marketplace is among the current ones, otherwise
          // the next marketplace's short name.
          otherPartners.visibility = if (showPartnerCodes) View.VISIBLE else View.GONE

          if (showPartnerCodes) {
            val nflTicketExchange = currentMarketplaces
              .find { (it.id == MarketplaceId.NFL_TICKET_EXCHANGE) }

            otherPartners.text = dialog.context.getString(
              R.string.sg_listing_more_partners_button,
              if (nflTicketExchange != null) nflTicketExchange.shortName else nextMarketplace.shortName
            )
          }

          tracker.track(
            TsmSellItemShow(TsmEnumSellItemItemType.EXCHANGE_MODAL)
          )

          Unit
        }
        dialog.show()
        it.editMarketPlaceBottomSheet = dialog
        Unit
      }

      // Partner codes sheet: the title uses the NFL exchange short name when the listing offers
      // that marketplace, otherwise the no-NFL title.
      3 -> {
        val listing = value as EventTicketListings.Listing
        val view = p1 as EventTicketsView
        val it = view as EventTicketsFragment
        val dialog =
          TicketSalePartnerCodesBottomSheetDialog(Objects.requireNonNull(it.requireContext()))
        val nflMarketplace = listing.availableUserMarketplaces?.find {
          (it.id == MarketplaceId.NFL_TICKET_EXCHANGE)
        }
        val binding = dialog.binding

        if (nflMarketplace != null) {
          binding.title.text = dialog.context.getString(
            R.string.sg_listing_partner_sheet_title,
            nflMarketplace.shortName
          )
        } else {
          binding.title.text = dialog.context.getString(
            R.string.sg_listing_partner_sheet_title_no_nfl
          )
        }

        val subtitle = binding.subtitle
        val partnerCodesList = binding.partnerCodesList

        subtitle.text = dialog.context.getString(R.string.sg_listing_partner_sheet_subtitle)
        val actions = listing.actions
        if (actions != null) {
          val listAction = actions.firstOrNull {
            (it.type == ListingTransferData.Action.Type.LIST)
          }
          // Without a LIST action the method returns here, so the dialog is neither tracked nor
          // shown.
          if (listAction == null) {
            `B$$ExternalSyntheticBUOutline0`.m("Collection contains no element matching the predicate.")
            return
          }
          val tickets = listAction.meta?.tickets
          if (tickets != null) {
            val partnerCodes = ArrayList<PartnerCode>(tickets.size)
            // Tickets kept by the filter must have a non-null value, or the !! throws
            // NullPointerException. The list capacity counts all tickets, filtered or not.
            for (ticket in tickets.asSequence().filter(ExperimentationAppFeatureImplLambda1(24))) {
              partnerCodes.add(PartnerCode(ticket.label, ticket.value!!))
            }
            partnerCodesList.adapter = `TicketSalePartnerCodesBottomSheetDialog$setData$adapter$1`(
              partnerCodes,
              dialog
            )
            partnerCodesList.layoutManager = LinearLayoutManager(dialog.context)
          }
        }
        // Null actions or null tickets still show the sheet, just with no adapter on the codes
        // list.
        it.analytics.track(TsmSellItemShow(TsmEnumSellItemItemType.TOKEN))
        dialog.onCopy = EventTicketsFragmentLambda13(it, 1)
        dialog.show()
        Unit
      }

      // PDF picker: one cell per ticket group, each click routed through KotlinRxUtilsLambda2
      // wrapping a fragment handler.
      4 -> {
        val list = value as ArrayList<EventTicketGroup>
        val view = p1 as EventTicketsView
        val it = view as EventTicketsFragment
        val bottomSheet = ViewPdfBottomSheetDialog(Objects.requireNonNull(it.requireContext()))
        val fn = EventTicketsFragmentLambda0(0, it)
        bottomSheet.epoxyController.setModels(list.map { ticketGroup ->
          ViewPdfCellModel_()
            .id(ticketGroup.id)
            .ticketGroup(ticketGroup)
            .onClick(KotlinRxUtilsLambda2(16, fn))
        })
        bottomSheet.show()
        Unit
      }

      5 -> {
        val listingController = value as EventTicketsTransferSellController.Model
        val view = p1 as EventTicketsView
        val bottomSheet = (view as EventTicketsFragment).transferSellBottomSheet
        // Does nothing when no transfer/sell sheet is stored. Otherwise the cancel progress is
        // visible only while the listing shown in that sheet is PENDING_CANCEL.
        if (bottomSheet != null) {
          val viewState = viewStateFor(listingController, bottomSheet.data?.id)
          bottomSheet.progressCancel.visibility =
            if (viewState == ListingTransferViewState.PENDING_CANCEL) View.VISIBLE else View.GONE
        }
        Unit
      }

      6 -> {
        // Needs mutablePropsState to already hold CombinedProps, since a null value fails the
        // cast; only legacyViewModel is replaced.
        val eventTicketsViewModel = value as EventTicketsViewModel
        val view = p1 as EventTicketsView
        (view as EventTicketsFragment).mutablePropsState.value =
          ((view).mutablePropsState.value as EventTicketsScreenComposables.CombinedProps).copy(
            legacyViewModel = eventTicketsViewModel
          )
        Unit
      }

      else -> {
        val message = value as String?
        val view = p1 as EventTicketsView
        // A server-supplied message stays on screen with LENGTH_INDEFINITE; a null message falls
        // back to the fixed network-issue snackbar.
        if (message != null) {
          FragmentUtils.showError(
            (view as EventTicketsFragment) as Fragment,
            message,
            BaseTransientBottomBar.LENGTH_INDEFINITE
          )
          Unit
        } else {
          (view as EventTicketsFragment).showErrorSnackbar(R.string.sg_error_network_issue)
          Unit
        }
        Unit
      }
    }
  }

}
