/*
 * A Compose-backed Epoxy widget view that shows a generic list inside an event-tickets card. Epoxy
 * sets viewModel, widgetData, rank and the click callbacks. Calling onChanged copies viewModel
 * into Compose state, which recomposes the content. Until then the content is an empty Box.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.view

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericList
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetModel

/**
 * Shows a generic list widget inside a card; renders an empty box until props are set.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenericListView(
    context: Context,
) : SgComposeView(context, null, 0), WidgetModel {

    /**
     * This must be set before onChanged reads it, or the lateinit access throws.
     */
    @set:ModelProp
    lateinit var viewModel: GenericListProps

    @set:ModelProp
    override lateinit var widgetData: WidgetData

    /**
     * The value stays -1 until Epoxy supplies a rank.
     */
    @set:ModelProp
    override var rank: Long = -1

    @set:CallbackProp
    var viewMoreListener: (() -> Unit)? = null

    @set:CallbackProp
    var onItemClickListener: ((GenericContent.Item.ItemAction.Action) -> Unit)? = null

    @set:CallbackProp
    var onTrackClickListener: ((Long) -> Unit)? = null

    /**
     * Backed by Compose state, so assigning it in onChanged triggers recomposition of the
     * setContent block.
     */
    private var props: GenericListProps? by mutableStateOf(null)

    init {
        setContent {
            props?.let { props ->
                EventTicketsWidgetCard.EventTicketsWidgetCard(
                    modifier = Modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing)
                ) {
                    // Each click lambda reads the listener field at the moment it is invoked.
                    // Listeners set after composition still receive events, and clicks are dropped
                    // while a listener is null.
                    GenericList(
                        props = props,
                        onItemClick = {
                            onItemClickListener?.invoke(it)
                        },
                        onTrackClick = { id ->
                            onTrackClickListener?.invoke(id)
                        }
                    )
                }
            } ?: Box(
                modifier = Modifier
            )
        }
    }

    /**
     * Setting viewModel alone does not redraw the view; this call publishes it to the composed
     * content.
     */
    fun onChanged() {
        this.props = viewModel
    }

    companion object {
        interface Listener
    }
}
