/*
 * Named function classes that stand in for lambdas at Compose call sites. Each class holds one
 * props or state value and acts on the single argument it is given. PartnerCodesSheetContent adds
 * a title, a subtitle, a divider and one row per code to a LazyListScope. The other classes
 * forward clicks or selections to props callbacks, write a layout's window Y position into a float
 * state, or copy a float state into a graphics layer's alpha.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.PromptStyleType
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.EventTicketsPresentation

internal class PartnerCodesSheetContent(
    val props: EventTicketsPartnerCodesSheetProps
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) = scope.run {
        // The header items use String keys, so they can never clash with the Int index keys of the
        // code rows.
        item(key = "title") {
            DesignSystemText(
                text = props.title,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = DesignSystemTypography.Style.Heading3
            )
        }

        item(key = "subtitle") {
            // The top spacing comes from the theme's standard content spacing rather than a fixed
            // dp value.
            DesignSystemText(
                text = props.subtitle,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    end = 16.dp
                ),
                style = DesignSystemTypography.Style.Text2
            )
        }

        // Separates the header items from the code rows.
        item(key = "divider") { HorizontalDivider() }

        // Each row is keyed by its position, so repeated codes still get distinct keys.
        // Compose rejects duplicate keys within one list.
        itemsIndexed(
            items = props.codes,
            key = { index, _ -> index }
        ) { _, rowCode ->
            EventTicketsSheetComposables.PartnerCodeRow(
                rowCode = rowCode,
                onClick = { props.onCopy(rowCode) }
            )
        }
    }
}

class ListNowClick(
    val props: EventTicketsListingTransferCarouselViewProps
) : Function1<PromptStyleType, Unit> {
    override fun invoke(type: PromptStyleType) {
        // When onClickListNow is null, the click does nothing.
        props.onClickListNow?.invoke(type)
    }
}

// Stores the layout's vertical position in window coordinates.
class WindowOffsetYTracker(
    val state: MutableFloatState
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // localToWindow(Offset.Zero) maps the layout's top-left corner into window space, and only
        // y is kept, so a layout 200 px below the window top stores 200f.
        state.floatValue = coordinates.localToWindow(Offset.Zero).y
    }
}

class TicketGroupSelected(
    val props: EventTicketsPresentation.Props.ModalProps.MultiTicketGroupSelectorModalProps
) : Function1<EventTicketGroup, Unit> {
    override fun invoke(group: EventTicketGroup) {
        props.onTicketGroupSelected(group)
    }
}

class PickupDetailsItemAction(
    val props: EventTicketsPickupDetailsProps
) : Function1<GenericContent.Item.ItemAction.Action, Unit> {
    override fun invoke(action: GenericContent.Item.ItemAction.Action) {
        props.itemsListener(action)
    }
}

class AlphaGraphicsLayer(
    val state: State<Float>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        // The state is read inside the layer block, so changes to it update the layer's alpha.
        scope.alpha = state.value
    }
}
