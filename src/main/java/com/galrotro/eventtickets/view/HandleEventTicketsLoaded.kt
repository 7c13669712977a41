/*
 * Fires analytics once, when the first non-null event tickets response arrives. It reads the
 * response State, sets the shared "loaded at least once" flag, and then sends up to two events.
 * The first is a user-prompt show event, sent when any listing is NFL-only. The second is a
 * parties creation entrypoint show event, sent when the parties status is Creation. Setting the
 * flag before tracking keeps later calls from sending the events again.
 */
package com.galrotro.eventtickets.view

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.android.R
import com.galrotro.domain.common.model.PromptStyleType
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptShow

internal fun EventTicketsFragment.handleEventTicketsLoaded(
    resources: Resources,
    eventTicketsResponse: State<EventTicketsResponse?>,
    eventTicketsLoadedAtLeastOnce: MutableState<Boolean>,
) {
    val currentTicketsResponse = eventTicketsResponse.value
    // A null response returns without setting the flag, so a later non-null value is still
    // tracked.
    if (eventTicketsLoadedAtLeastOnce.value || currentTicketsResponse == null) return
    // The flag is set before any tracking, so every later call returns at the guard above, even if
    // the response changes.
    eventTicketsLoadedAtLeastOnce.value = true

    //region NFL list on SG UserPrompt.Show
    if (currentTicketsResponse.listings?.data?.any { it.isOnlyNflListing() } == true) {
        analytics.track(
            TsmUserPromptShow(
                TsmEnumUserPromptPromptType.NFL_LIST_ON_SG,
            ).apply {
                ui_origin = TsmEnumUserPromptUiOrigin.EVENT_TICKETS
                prompt_style_type = PromptStyleType.MODAL.value
            }
        )
    }
    //endregion

    //region Parties Creation Entrypoint Show
    if (currentTicketsResponse.partiesStatus is PartiesStatus.Creation) {
        // Tickets from all groups are flattened into one dash-joined string. For example, groups
        // holding [1, 2] and [3] give "1-2-3". Null groups or null data give an empty string.
        val ticketIds = currentTicketsResponse.ticketGroups?.data
            ?.flatMap {
                it.tickets
            }?.joinToString(
                separator = "-",
            ) {
                it.toString()
            } ?: ""
        // The localized share label is sent as display_value.
        val displayValue = resources.getString(R.string.sg_parties_share)
        (onPartiesPartiesCreationEntrypointShowAction as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf<Pair<String, String>?>(
                    "schema_version" to "1.0.2",
                    "event_id" to legacyEventId.toString(),
                    "ticket_ids" to ticketIds,
                    "display_value" to displayValue,
                    "ui_origin" to "event_tickets",
                ).filterNotNull().toMap(),
                "parties:parties_creation:entrypoint:show",
            )
        )
    }
    //endregion
}
