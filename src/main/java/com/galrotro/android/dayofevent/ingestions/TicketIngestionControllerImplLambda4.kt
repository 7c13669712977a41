package com.galrotro.android.dayofevent.ingestions

/**
 * Shared callback of [TicketIngestionControllerImpl]: kind 0 handles an upload event,
 * any other kind handles a day-of-event update.
 */
public class TicketIngestionControllerImplLambda4(
  private val controller: TicketIngestionControllerImpl,
  private val kind: Int,
) : (Any?) -> Unit {

  /**
   * The value is ignored; only kind decides the action, so any item type can be passed.
   */
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> controller.updatePublisher.accept(System.currentTimeMillis())
      else -> controller.notifier.manager.cancel(TicketIngestionNotifierImpl.TICKET_INGESTION_NOTIFICATION_ID)
    }
  }
}
