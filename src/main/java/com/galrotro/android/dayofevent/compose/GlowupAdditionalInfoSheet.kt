/*
 * Opens the event-tickets additional-info sheet when a Glowup carousel ticket group asks for it.
 * It uses the event id from the carousel route and the group's id and display mode. It is invoked
 * as a three-argument callback, and the items and page view id are passed through to the sheet
 * under one fixed fragment tag.
 */
package com.galrotro.android.dayofevent.compose

import android.app.Activity
import android.view.View

import androidx.compose.animation.AnimatedContentScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment

import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.tracker.PageName
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.view.legacy.EventTicketsAdditionalInfoFragment

import kotlinx.collections.immutable.ImmutableList

/**
 * Glowup's "additional info" sheet. Resolves the hosting fragment's `childFragmentManager`
 * (or falls back to the activity's `supportFragmentManager` when no fragment hosting the view
 * is found) and shows `EventTicketsAdditionalInfoFragment` if it isn't already added.
 */
internal class GlowupAdditionalInfoSheet(
    @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
    private val activity: Activity,
    private val route: DayOfEventNavRoute.GlowupTicketsCarousel,
    private val localView: View,
) : (
    EventTicketGroup,
    ImmutableList<GenericContent.Item>,
    PageViewId,
) -> Unit {
    override fun invoke(
        eventTicketsGroup: EventTicketGroup,
        genericContentItems: ImmutableList<GenericContent.Item>,
        pageViewId: PageViewId
    ) {
        // findFragment throws when the view is not inside a fragment. runCatching turns that into
        // null, so the activity's manager is tried instead.
        val fragment = runCatching { localView.findFragment<Fragment>() }.getOrNull()
        val fm = fragment?.childFragmentManager ?: (activity as? FragmentActivity)?.supportFragmentManager
        // If neither manager is found, nothing is shown. The tag lookup stops a second sheet from
        // being added to the same manager while one is already there.
        if (fm != null && fm.findFragmentByTag("glowup_additional_info_sheet") == null) {
            // The immutable items are copied into a new ArrayList before being handed to
            // newInstance.
            EventTicketsAdditionalInfoFragment.newInstance(
                eventId = route.args.eventId.value,
                detailItems = ArrayList(genericContentItems),
                ticketGroupId = eventTicketsGroup.id,
                displayType = eventTicketsGroup.displayMode,
                pageViewId = pageViewId,
                trackAndHandleClicks = false,
            ).show(fm, "glowup_additional_info_sheet")
        }
    }
}
