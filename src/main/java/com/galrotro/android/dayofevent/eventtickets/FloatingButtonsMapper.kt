/*
 * Builds the fragment's floating button props from a content response. Only the first
 * action-buttons widget is used, and each of its items becomes a button wired to its own click
 * handler; with no such widget the props hold an empty list.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.view.compose.FloatingButtonsProps
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import kotlinx.collections.immutable.toImmutableList

internal class FloatingButtonsMapper(private val fragment: EventTicketsFragment) : (DayOfEventData.Content<*>) -> Unit {
    override fun invoke(data: DayOfEventData.Content<*>) {
        // The cast throws if the response is not a WidgetsResponse, and any later action-buttons
        // widgets are ignored.
        val floatingButtonsWidget = (data.response as WidgetsResponse).widgets
            .filterIsInstance<WidgetsResponse.Widget.ActionButtons>()
            .firstOrNull()
        fragment.floatingButtonsProps = FloatingButtonsProps(
            floatingButtonsWidget
                ?.items
                ?.map {
                    FloatingButtonsProps.mapToFloatingButtonProps(
                        it,
                        ActionButtonClickHandler(fragment = fragment, button = it),
                    )
                }
                .orEmpty()
                .toImmutableList(),
        )
    }
}
