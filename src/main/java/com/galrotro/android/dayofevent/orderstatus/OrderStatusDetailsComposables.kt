/*
 * Compose UI for the order status details list, a lazy column that renders each item spec as a
 * header, a vertical spacer or a list of generic widgets. OrderStatusDetailsContent owns the list
 * and calls HeaderItem for header specs, so the header scrolls together with the rest of the
 * content. Top and bottom padding arrive in pixels and are turned into dp with the current
 * density.
 */
package com.galrotro.android.dayofevent.orderstatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetGrabber
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentApiToPropsMapper
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables
import kotlinx.collections.immutable.ImmutableList

internal object OrderStatusDetailsComposables {
    /**
     * Stacks a bottom sheet grabber above the order status header, both centred horizontally. The
     * grabber takes a half-step top padding from the theme.
     */
    @Composable
    fun HeaderItem(props: OrderStatusHeaderViewProps) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BottomSheetGrabber(
                modifier = Modifier.padding(top = DesignSystemTheme.dimensions.palette.half)
            )
            OrderStatusComposables.OrderStatusHeaderView(
                modifier = Modifier.paddingLayoutMargins(),
                props = props
            )
        }
    }

    /**
     * Items are keyed by their own key, so each spec's key must be unique within the list, as
     * LazyColumn requires.
     */
    @Composable
    fun OrderStatusDetailsContent(
        items: ImmutableList<OrderStatusDetailsItemSpec>,
        topPadding: Int,
        bottomPadding: Int,
        modifier: Modifier = Modifier
    ) {
        // Needed for the padding conversion below, because topPadding and bottomPadding are pixel
        // values.
        val density = LocalDensity.current

        // The nested scroll interop connection lets this list take part in nested scrolling driven
        // by a surrounding View-based parent.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection()),

            contentPadding = PaddingValues(
                top = with(density) { topPadding.toDp() },
                bottom = with(density) { bottomPadding.toDp() }
            ),
        ) {
            // The content type is the spec's class, so compositions are reused only between items
            // of the same kind. Content items map their props again only when those props change,
            // because the mapping is wrapped in remember.
            items(
                items = items,
                key = { it.key },
                contentType = { it::class },
            ) { item ->
                when (item) {
                    is OrderStatusDetailsItemSpec.Header -> HeaderItem(props = item.props)
                    // Space is a single object, so it is matched by equality instead of with is.
                    OrderStatusDetailsItemSpec.Space -> DesignSystemSpacer(
                        spacing = Spacing.Vertical.Standard
                    )
                    is OrderStatusDetailsItemSpec.Content -> GenericWidgetsComposables.GenericWidgetListView(
                        genericWidgetsProps = remember(item.props) { GenericContentApiToPropsMapper.map(item.props) },
                        onAction = item.onClickAction,
                        // Tracking clicks on widgets are ignored here
                        onNavigate = remember { { _: Any -> } }
                    )
                }
            }
        }
    }
}
