/*
 * Renders pickup details from a list of generic content items in Compose, with Epoxy supplying the
 * data. After Epoxy sets the item list and the listener, onChanged packs them into props, and that
 * state change recomposes the content. Nothing is drawn until this happens for the first time.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.eventtickets.view.compose.EventTicketsPickupDetailsComposables
import com.galrotro.eventtickets.view.compose.EventTicketsPickupDetailsProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import kotlinx.collections.immutable.toImmutableList

@ModelView
internal class EventTicketsPickupDetailsView(
    context: Context,
) : SgComposeView(context, null, 0) {

    /**
     * Stays null until onChanged runs, which leaves the composition empty.
     */
    private var props by mutableStateOf<EventTicketsPickupDetailsProps?>(null)

    @set:ModelProp
    lateinit var itemsToShow: List<GenericContentProps>

    @set:CallbackProp
    var listener: ((GenericContent.Item.ItemAction.Action) -> Unit)? = null

    init {
        setContent {
            val props = props
            if (props != null) {
                EventTicketsPickupDetailsComposables.EventTicketsPickupDetails(props)
            }
        }
    }

    @AfterPropsSet
    fun onChanged() {
        // The action callback reads listener when it is invoked, so a listener replaced later is
        // still used, and a null listener drops the action.
        props = itemsToShow.toImmutableList().let { immutableList ->
            EventTicketsPickupDetailsProps(
                immutableList,
                { listener?.invoke(it) },
            )
        }
    }
}
