/*
 * Card-style order status header built as an Epoxy model view with Compose content. Epoxy sets
 * data, itemsToShow and the two listeners, then calls onChanged, which turns them into one
 * OrderStatusHeaderViewProps held in Compose state. The composable renders only once those props
 * exist. Clicks on the header and details are wired only when the order asks for a description.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.orderstatus.OrderStatusComposables
import com.galrotro.android.dayofevent.orderstatus.OrderStatusHeaderViewProps
import com.galrotro.android.dayofevent.ui.view.secondaryDisplayText
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentEpoxyTransformer
import kotlinx.collections.immutable.toImmutableList

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class OrderStatusHeaderCardView(context: Context) : SgComposeView(context) {
    @ModelProp
    public lateinit var data: OrderStatus

    @ModelProp
    public lateinit var itemsToShow: List<GenericContent.Item>

    @CallbackProp
    public var listener: OrderStatusHeaderView.Listener? = null

    @CallbackProp
    public var itemsListener: GenericContentEpoxyTransformer.Listener? = null

    /**
     * Snapshot state: each assignment in onChanged recomposes the content, and the initial null
     * keeps anything from rendering before the first props pass.
     */
    private var props: OrderStatusHeaderViewProps? by mutableStateOf(null)

    init {
        setContent {
            props?.let {
                OrderStatusComposables.OrderStatusHeaderCardView(props = it)
            }
        }
    }

    @AfterPropsSet
    fun onChanged() {
        // Details exist only when showDescription is true; tapping them hands the current data to
        // listener.onClickDetails. Otherwise details is null.
        val details = when {
            data.showDescription -> OrderStatusHeaderViewProps.Details(
                primaryText = data.title?.primary,
                secondaryText = data.title?.let { it.secondaryDisplayText(resources) },
                onClick = {
                    listener?.onClickDetails(data)
                },
            )

            else -> null
        }

        props = OrderStatusHeaderViewProps(
            onClick = when {
                data.showDescription -> {
                    {
                        listener?.onClickHeader(data)
                    }
                }

                else -> null
            },
            indicatorColor = data.status?.color,
            indicatorText = data.status?.text,
            primaryText = data.message?.primary,
            secondaryText = data.message?.secondaryDisplayText(resources),
            itemsToShow = itemsToShow.toImmutableList(),
            itemsListener = { action ->
                action?.let { itemsListener?.onClick(null, it) }
            },
            hideBottomKeyline = true,
            details = details,
        )
    }
}
