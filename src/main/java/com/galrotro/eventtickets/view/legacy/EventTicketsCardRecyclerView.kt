/*
 * Bridges an Epoxy-configured view to Compose. Epoxy fills theme, items, keyline flag and listener
 * through generated setters, then onChanged packs them into one EventTicketsPickupDetailsProps
 * held in Compose state. Assigning that state recomposes the content registered in init, which
 * draws pickup details only once props is non-null.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.eventtickets.view.compose.EventTicketsPickupDetailsComposables
import com.galrotro.eventtickets.view.compose.EventTicketsPickupDetailsProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import kotlinx.collections.immutable.toImmutableList

@ModelView
internal class EventTicketsCardRecyclerView(context: Context) : SgComposeView(context, null, 0) {

    @set:ModelProp
    lateinit var viewTheme: ViewTheme

    @set:ModelProp
    lateinit var itemsToShow: List<GenericContentProps>

    @set:ModelProp
    var drawKeyline: Boolean = false

    /**
     * Nullable; when it is null, actions raised by the composable are dropped.
     */
    @set:CallbackProp
    var listener: ((action: GenericContent.Item.ItemAction.Action) -> Unit)? = null

    /**
     * Starts null so nothing renders before the first onChanged, and as snapshot state each
     * assignment recomposes the content.
     */
    private var props: EventTicketsPickupDetailsProps? by mutableStateOf(null)

    init {
        setContent(null) {
            props?.let { props ->
                EventTicketsPickupDetailsComposables.EventTicketsPickupDetails(props)
            }
        }
    }

    /**
     * Call only after itemsToShow and viewTheme are set, since reading an unset lateinit throws;
     * every call builds a fresh props object.
     */
    fun onChanged() {
        props = EventTicketsPickupDetailsProps(
            itemsToDisplay = itemsToShow.toImmutableList(),
            theme = viewTheme,
            onActionListener = {
                listener?.invoke(it)
            },
            drawKeyline = drawKeyline
        )
    }
}
