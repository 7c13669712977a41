/*
 * Read-only order status header for a bottom sheet, built as an Epoxy model view with Compose
 * content. Epoxy sets data and itemsListener, then calls onChanged, which builds
 * OrderStatusHeaderViewProps into Compose state. The content draws a sheet grabber above the
 * shared header composable. Unlike the card variant, it passes no click handlers and no items, and
 * it always includes details. The Listener interface declared here is what the card variant calls
 * for header and details taps.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.orderstatus.OrderStatusComposables
import com.galrotro.android.dayofevent.orderstatus.OrderStatusHeaderViewProps
import com.galrotro.android.dayofevent.ui.view.secondaryDisplayText
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetGrabber
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentEpoxyTransformer
import kotlinx.collections.immutable.persistentListOf

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class OrderStatusHeaderView(context: Context) : SgComposeView(context) {
    @ModelProp
    public lateinit var data: OrderStatus

    @CallbackProp
    public var itemsListener: GenericContentEpoxyTransformer.Listener? = null

    /**
     * Snapshot state that starts as null, so nothing is drawn until onChanged has run once; each
     * later assignment triggers recomposition.
     */
    private var props: OrderStatusHeaderViewProps? by mutableStateOf(null)

    init {
        setContent {
            props?.let {
                // The grabber and header are stacked and centred horizontally. Only the header
                // gets layout-margin padding; the grabber gets just a small top inset.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BottomSheetGrabber(
                        modifier = Modifier.padding(
                            top = DesignSystemTheme.dimensions.palette.half,
                        ),
                    )

                    OrderStatusComposables.OrderStatusHeaderView(
                        modifier = Modifier.paddingLayoutMargins(),
                        props = it,
                    )
                }
            }
        }
    }

    @AfterPropsSet
    fun onChanged() {
        // Details are built whatever showDescription says. A missing title yields null texts
        // rather than no details, and onClick stays null, so details are never tappable here.
        val details = OrderStatusHeaderViewProps.Details(
            primaryText = data.title?.primary,
            secondaryText = data.title?.let { it.secondaryDisplayText(resources) },
            onClick = null,
        )

        // Every handler is null and the item list is empty, so the itemsListener property set by
        // Epoxy is never read by this view.
        props = OrderStatusHeaderViewProps(
            onClick = null,
            indicatorColor = data.status?.color,
            indicatorText = data.status?.text,
            primaryText = data.message?.primary,
            secondaryText = data.message?.secondaryDisplayText(resources),
            itemsToShow = persistentListOf(),
            itemsListener = null,
            hideBottomKeyline = true,
            details = details,
        )
    }

    /**
     * Callbacks for header and details taps that receive the tapped order.
     * OrderStatusHeaderCardView holds one and calls it; this view does not.
     */
    public interface Listener {
        public fun onClickHeader(order: OrderStatus)
        public fun onClickDetails(order: OrderStatus)
    }
}
