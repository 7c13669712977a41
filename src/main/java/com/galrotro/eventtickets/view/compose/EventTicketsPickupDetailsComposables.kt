/*
 * Draws the pickup details as a single card that holds a generic widget list built from the props.
 * Spacing comes from the design system theme's dimensions, so it follows theme changes. Item
 * actions go to the props listener, while the empty onNavigate lambda means navigation requests
 * from the widgets do nothing here.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables

internal object EventTicketsPickupDetailsComposables {

    @Composable
    fun EventTicketsPickupDetails(props: EventTicketsPickupDetailsProps) {
        // The Modifier adds horizontal padding around the card, and the PaddingValues argument
        // sets only vertical spacing, leaving its horizontal values at zero.
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            Modifier.padding(
                horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing
            ),
            PaddingValues(
                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
            )
        ) {
            // Items render top to bottom in list order. An empty list leaves the card with just
            // its padding. Every item's action goes to the shared itemsListener.
            GenericWidgetsComposables.GenericWidgetListView(
                modifier = Modifier.fillMaxWidth(),
                genericWidgetsProps = props.itemsToShow,
                onAction = { action -> props.itemsListener(action) },
                onNavigate = {},
            )
        }
    }
}
