/*
 * Describes tooltips for the event tickets screen, each with a visibility flag, an event id and a
 * suspend callback that runs on dismissal.
 */
package com.galrotro.android.dayofevent.ui.view.shared

internal sealed class EventTicketsTooltip {

  abstract val showToolTip: Boolean

  /**
   * Parties only groups the two tooltips; its members extend EventTicketsTooltip, not Parties.
   */
  sealed class Parties {
    data class PartiesInviteTooltip(
      override val showToolTip: Boolean,
      val eventId: Long,
      val onTooltipDismissed: suspend () -> Unit = {},
    ) : EventTicketsTooltip()

    data class PartiesCreateTooltip(
      override val showToolTip: Boolean,
      val eventId: Long,
      val onTooltipDismissed: suspend () -> Unit = {},
    ) : EventTicketsTooltip()
  }
}
