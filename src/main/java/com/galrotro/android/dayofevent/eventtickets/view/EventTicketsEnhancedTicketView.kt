/*
 * An Epoxy model view that hosts a Compose EnhancedTicketItem and draws it from the
 * EnhancedTicketItemProps assigned to props. Because props is Compose state, each new assignment
 * recomposes the content, and nothing is composed while it is null. The annotated setters become
 * the generated Epoxy model's props and callbacks.
 */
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
import com.galrotro.eventtickets.view.compose.EnhancedTicketItemProps as EnhancedTicketItemComposeProps
import com.galrotro.eventtickets.view.compose.EventTicketsAdHocInformationProps
import kotlinx.collections.immutable.persistentListOf

@ModelView
public class EventTicketsEnhancedTicketView : SgComposeView {

    /**
     * Backing props with mutableStateOf makes the read inside setContent observed, so each
     * assignment schedules a recomposition.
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

    /**
     * The view passes no attribute set and a default style of 0, so it is built from code only.
     */
    public constructor(context: Context) : super(context, null, 0)

    init {
        setContent {
            // Copying the delegated property into a local lets the null check smart-cast it, and
            // the whole item then reads one consistent value.
            val props = props
            // When props is null the view stays empty. Otherwise onTicketClicked is wrapped, so a
            // missing callback makes a click do nothing.
            if (props != null) {
                // The item draws the newer props; notes become its ad hoc block, and an enhanced
                // ticket row has no banner and no actions.
                EnhancedTicketItem(
                    EnhancedTicketItemComposeProps(
                        banner = null,
                        adHocInformation = props.notes?.let { EventTicketsAdHocInformationProps(it) },
                        onClick = { props.onTicketClicked?.invoke() },
                        sortedMetaFields = props.sortedMetaFields,
                        ticketCount = props.ticketCount,
                        onInfoClicked = props.onInfoClicked,
                        partiesClaimedProps = props.partiesClaimedProps,
                        actions = persistentListOf()
                    )
                )
            }
        }
    }

    /**
     * This holds the sorted meta fields as a single prop, and data class equality lets them be
     * compared by value. JvmName fixes the Java getter as getSortedTicketMetaFields.
     */
    public data class ConstrainedPropsContainer(@get:JvmName("getSortedTicketMetaFields") val sortedTicketMetaFields: SortedEventTicketGroupMetaFields)
}
