package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.eventtickets.presentation.props.EnhancedTicketItemProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer
import com.galrotro.eventtickets.view.compose.EnhancedTicketItem

/**
 * Epoxy row rendered in Compose; only props affects what is drawn.
 */
@ModelView
public class EventTicketsEnhancedTicketView : SgComposeView {

    /**
     * Compose state, so assigning props recomposes the content.
     */
    public var props: EnhancedTicketItemProps? by mutableStateOf(null)

    @set:CallbackProp
    public var ticketClickListener: (() -> Unit)? = null

    @set:ModelProp
    public lateinit var constrainedPropsContainer: ConstrainedPropsContainer

    @set:ModelProp
    public lateinit var partiesClaimedPropsContainer: PartiesClaimedPropsContainer

    @set:CallbackProp
    public var infoClickListener: (() -> Unit)? = null

    @set:ModelProp
    public var notes: String? = null

    @set:ModelProp
    public var ticketCount: Int = 0

    public constructor(context: Context) : super(context, null, 0)

    init {
        setContent {
            // Local copy allows a smart cast of the delegated property; nothing is drawn while it
            // is null.
            val props = props
            if (props != null) {
                EnhancedTicketItem(props)
            }
        }
    }

    public data class ConstrainedPropsContainer(val sortedTicketMetaFields: SortedEventTicketGroupMetaFields)
}
