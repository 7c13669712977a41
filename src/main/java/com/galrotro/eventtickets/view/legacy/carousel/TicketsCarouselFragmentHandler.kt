/*
 * Runs one of five actions on a TicketsCarouselFragment, chosen by classId. The actions are: track
 * a ticket-show event for a view model and ticket index, build Epoxy models from a content view
 * model, hand those models to the recycler, store props, or turn on screenshot blocking. Each
 * branch casts p1 to its own input type, so the caller must pair each classId with matching data.
 * State shared with the fragment includes isBarcodeCoveredMap, epoxyController, props and
 * shouldControlScreenshotBlocking.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.view.WindowManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.ui.view.hasBarcodeDisplayValue
import com.galrotro.android.glowupticketscarousel.presentation.toTrackingClaimStatus
import com.galrotro.android.glowupticketscarousel.presentation.toTrackingDisplayType
import com.galrotro.domain.common.model.party.PartiesClaimedProps.Companion.mapToPartiesClaimedProps
import com.galrotro.domain.common.model.party.PartiesClaimedProps.Companion.shouldShowBarcodeCover
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.canRotate
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselViewModel.ContentViewModel
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketBarcodeType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketScanStatus
import com.galrotro.java.tracker.TsmUserTicketsTicketShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class TicketsCarouselFragmentHandler(
  private val fragment: TicketsCarouselFragment,
  private val classId: Byte
) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? = when (classId.toInt()) {
    0 ->     {
  val it: Pair<ContentViewModel, Int> = (p1 as kotlin.Pair<ContentViewModel, Int>)
  val (viewModel, ticketIndex) = it
  // getOrNull means an index outside the ticket list skips tracking entirely instead of throwing.
  val ticket = viewModel.tickets.getOrNull(ticketIndex)
  if (ticket != null) {
    val party = viewModel.partiesStatus.let { partiesStatus ->
          // only a Manage status carries a party
          (partiesStatus as? PartiesStatus.Manage)?.party
        }
    // Stays null when there is no Manage party, and shouldShowBarcodeCover then receives null
    // props.
    val partiesClaimedProps = party?.let { 
          it.mapToPartiesClaimedProps(
            ticket.id,
            viewModel.userId,
          )
        }
    // A ticket without a barcode display value is never counted as covered, whatever the claim
    // props say.
    val isBarcodeCovered = ticket.hasBarcodeDisplayValue() && shouldShowBarcodeCover(partiesClaimedProps)
    val isBarcodeCoveredMap = fragment.isBarcodeCoveredMap

    // Keep the coverage state first seen for a ticket; replace it only when its claim props change
    val initialBarcodeCovered = isBarcodeCoveredMap[ticket.id]
    // Example: the first show stores (props A, true). A later show with props A that computes
    // false leaves true in place, so barcode_covered below still reports true. Only a change to
    // props B overwrites the entry.
    if (initialBarcodeCovered == null || (initialBarcodeCovered.first != partiesClaimedProps)) {
      isBarcodeCoveredMap[ticket.id] = partiesClaimedProps to isBarcodeCovered
    }

    val ticketGroup = viewModel.ticketGroup
    val partyId = party?.id
    val displayType = toTrackingDisplayType(ticketGroup.displayMode)
    // Display modes with no tracking display type send no show event at all.
    if (displayType != null) {
      fragment.analytics.track(
          TsmUserTicketsTicketShow(
            displayType,
            ticketGroup.parentIdOrFallback(fragment.eventId),
            ticketGroup.id,
            ticket.id,
          ).apply {
            barcode = ticket.barcode?.displayValue

            // If no tracker enum's serialized name matches the API value, barcode_type is left
            // unset.
            ticket.barcode?.type?.apiValue?.let { apiValue ->
                barcode_type = TsmEnumUserTicketsTicketBarcodeType.values().find { tsmEnum -> tsmEnum.serializedName == apiValue }
              }

            barcode_covered = isBarcodeCoveredMap[ticket.id]?.second ?: isBarcodeCovered

            ticket_type = ticketGroup.passType?.serializedName ?: "regular"

            // A non-numeric eventId is reported as -1 rather than failing.
            parent_event_id = fragment.eventId.toLongOrNull() ?: -1L

            scan_status = if (ticket.isScanned) {
                TsmEnumUserTicketsTicketScanStatus.SCANNED
              } else {
                TsmEnumUserTicketsTicketScanStatus.UNSCANNED
              }

            // party_id and parties_claim_status are set only when a value exists, so otherwise
            // they keep the tracker's defaults.
            if (partyId != null) { party_id = partyId.toLong() }

            val claimStatus = toTrackingClaimStatus(partiesClaimedProps)

            if (claimStatus != null) { parties_claim_status = claimStatus }
          }
      )
    }
  }
  Unit
}
    1 ->     {
  val viewModel = p1 as ContentViewModel
  val listener = fragment.listener
  val tickets = viewModel.tickets
  // Without a user id, no ticket models are built and the carousel receives an empty list.
  if (viewModel.userId == null) {
    emptyList<Any>()
  } else {
    val ticketGroup = viewModel.ticketGroup
    // Banners and notes are checked across all tickets in the group, not per ticket, so one ticket
    // with a banner switches the flag on for every model.
    val hasBanners = ticketGroup.tickets.any { ticket -> ticket.banner != null }
    val hasAdditionalNotes = ticketGroup.additionalNotes.isNotNullOrEmpty()
    // only a Manage status carries a party
    val party = (viewModel.partiesStatus as? PartiesStatus.Manage)?.party
    // The display mode picks the model builder: enhanced, extended, or standard for every other
    // listed mode.
    when (ticketGroup.displayMode) {
      EventTicketGroup.DisplayMode.ENHANCED ->
        TicketsCarouselEpoxyTransformer.mapToListOrEmpty(tickets) { ticket ->
          TicketsCarouselEpoxyTransformer.enhancedTicketModel(ticket, viewModel, party, hasAdditionalNotes, listener, ticketGroup)
        }
      EventTicketGroup.DisplayMode.EXTENDED ->
        TicketsCarouselEpoxyTransformer.mapToListOrEmpty(tickets) { ticket ->
          TicketsCarouselEpoxyTransformer.extendedTicketModel(ticket, viewModel, party, ticketGroup, hasBanners, listener)
        }
      EventTicketGroup.DisplayMode.BARCODE_SQUARE,
      EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
      EventTicketGroup.DisplayMode.PDF,
      EventTicketGroup.DisplayMode.PLACEHOLDER,
      EventTicketGroup.DisplayMode.SCREENSHOT,
      EventTicketGroup.DisplayMode.PASSES,
      EventTicketGroup.DisplayMode.DIRECT_CONNECT,
      EventTicketGroup.DisplayMode.OPEN -> {
        val hasNotes = ticketGroup.tickets.any { ticket -> ticket.notes != null }
        TicketsCarouselEpoxyTransformer.mapToListOrEmpty(tickets) { ticket ->
          TicketsCarouselEpoxyTransformer.standardTicketModel(ticket, viewModel, party, ticketGroup, hasNotes, hasBanners, listener)
        }
      }
    }
  }
}
    2 ->     {
  val it = (p1 as List<EpoxyModel<*>>)
  fragment.epoxyController.apply {
                  // The adapter is attached only on the first call. Later calls just replace the
                  // models.
                  if (fragment.binding.recyclerTickets.adapter == null) {
                    fragment.binding.recyclerTickets.adapter = adapter
                  }
                  setModels(it)
                }
  Unit
}
    3 ->     {
  val it = (p1 as Props)
  fragment.props = it
  Unit
}
    else ->     {
  val it = (p1 as ContentViewModel)
  // When the flag allows rotating-barcode screenshots, nothing here changes the window.
  if (!fragment.isDevelopmentFlagEnabledLogic.invoke(DevelopmentFlag.ALLOW_ROTATING_BARCODE_SCREENSHOTS)) {
                  // Rotating and secure entry barcodes need screenshots blocked unless the window already blocks them
                  val tickets = it.tickets

                  val requiresScreenshotBlock = tickets
                      .any {
                        val barcodeType = it.barcode?.type
                        // && binds tighter than ||, so this reads as (non-null and rotatable) or
                        // SECURE_ENTRY.
                        barcodeType != null && barcodeType.canRotate() || barcodeType == BarcodeType.SECURE_ENTRY
                      }

                  // If there is no activity or window, blocking is treated as not yet enabled.
                  val isScreenshotBlockEnabled = fragment.activity?.window?.attributes
                      ?.let { (it.flags and WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE }
                      ?: false

                  // True only when this branch itself has to add FLAG_SECURE. It stays false if
                  // the window already had the flag.
                  fragment.shouldControlScreenshotBlocking = requiresScreenshotBlock && !isScreenshotBlockEnabled

                  if (fragment.shouldControlScreenshotBlocking) {
                    val screenshotHelper = fragment.screenshotHelper
                    fragment.requireActivity().window.setFlags(
                      WindowManager.LayoutParams.FLAG_SECURE,
                      WindowManager.LayoutParams.FLAG_SECURE
                    )
                    // Screenshot detection is switched on together with the secure flag.
                    screenshotHelper.detectScreenshots = true
                  }
                }
  Unit
}
  }
}
