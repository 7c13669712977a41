/*
 * Builds a deferred analytics event for a single ticket being shown, named
 * user:tickets:ticket:show with a fixed schema_version. Calling the effect method only captures
 * its arguments. The returned suspend lambda later casts the callback to
 * AnalyticsActionTrackerImpl, builds the map and tracks it through that object's actionTracker.
 * MetroFactory builds a fresh service from its provider each time.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserTicketsTicketShowActionEffectService(
  private val actionCallback: OnUserTicketsTicketShowAction
) {
  /**
   * Enum arguments are sent by their serializedName and all other values by toString. Null
   * optional values drop their keys through listOfNotNull, so with only the required arguments
   * given the map holds seven keys: schema_version, display_type, event_id, ticket_group_id,
   * ticket_id, ticket_type and scan_status. scanStatus has no default yet follows defaulted
   * parameters, so callers that skip any of those defaults must pass it by name.
   */
  public fun userTicketsTicketShowEffect(
    displayType: TsmEnumUserTicketsTicketDisplayType, // display_type String (enum)
    eventId: Long, // event_id Integer
    ticketGroupId: String, // ticket_group_id String
    ticketId: String, // ticket_id String
    ticketType: String, // ticket_type String
    parentEventId: Long?, // parent_event_id Integer
    barcodeType: TsmEnumUserTicketsTicketBarcodeType? = null, // barcode_type String (nullable, enum)
    partyId: Long? = null, // party_id Integer (nullable)
    barcodeCovered: Boolean? = null, // barcode_covered Boolean (nullable)
    page: String? = null, // page String (nullable)
    pageViewId: String? = null, // page_view_id String (nullable)
    scanStatus: TsmEnumUserTicketsTicketScanStatus, // scan_status String (enum)
    partiesClaimStatus: TsmEnumUserTicketsTicketPartiesClaimStatus? = null, // parties_claim_status String (nullable, enum)
    barcode: String? = null, // barcode String (nullable)
    uiOrigin: TsmEnumUserTicketsTicketUiOrigin? = null // ui_origin String (nullable, enum)
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    val analyticsTracker = actionCallback as AnalyticsActionTrackerImpl
    val standardMap = listOfNotNull(
      "schema_version" to "3.6.1",
      "display_type" to displayType.serializedName,
      "event_id" to eventId.toString(),
      "ticket_group_id" to ticketGroupId.toString(),
      "ticket_id" to ticketId.toString(),
      "ticket_type" to ticketType.toString(),
      parentEventId?.let { "parent_event_id" to it.toString() },
      barcodeType?.let { "barcode_type" to it.serializedName },
      partyId?.let { "party_id" to it.toString() },
      barcodeCovered?.let { "barcode_covered" to it.toString() },
      page?.let { "page" to it.toString() },
      pageViewId?.let { "page_view_id" to it.toString() },
      "scan_status" to scanStatus.serializedName,
      partiesClaimStatus?.let { "parties_claim_status" to it.serializedName },
      barcode?.let { "barcode" to it.toString() },
      uiOrigin?.let { "ui_origin" to it.serializedName }
    ).toMap()
    analyticsTracker.actionTracker.track(
      ArbitraryTrackerAction(standardMap, "user:tickets:ticket:show")
    )
  }
  
  @Deprecated("")
  public class MetroFactory(
    private val actionCallback: Provider<OnUserTicketsTicketShowAction>
  ) : Provider<OnUserTicketsTicketShowActionEffectService> {
    /**
     * Each invoke asks the provider for the callback and wraps it in a new service.
     */
    override fun invoke(): OnUserTicketsTicketShowActionEffectService {
      val action = actionCallback.invoke() as OnUserTicketsTicketShowAction
      return OnUserTicketsTicketShowActionEffectService(action)
    }
  }

  
}
