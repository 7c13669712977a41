/*
 * Shows the event tickets header by drawing a Compose function inside a view that Epoxy fills
 * through its model props. Epoxy sets data, helpfulLinkAction and listener, then the model's
 * post-bind step builds props from them. Because props is Compose state, that assignment is what
 * makes the header appear or redraw.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderComposables.EventTicketsHeaderProps
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

@ModelView
class EventTicketsHeaderView @JvmOverloads constructor(
    context: Context
) : SgComposeView(context) {

    lateinit var data: EventTicketContent
        @ModelProp set

    var helpfulLinkAction: EventTicketsResponse.Action? = null
        @ModelProp set

    interface Listener {
        fun onClickHelpHeaderTab(action: EventTicketsResponse.Action?)
        fun onHeaderLoaded()
    }

    var listener: Listener? = null
        @CallbackProp set

    /**
     * Stays null until the first post-bind, and while it is null the view draws nothing.
     */
    var props: EventTicketsHeaderProps? by mutableStateOf(null)

    init {
        setContent {
            props?.let { EventTicketsHeaderComposables.EventTicketsHeaderView(it, Modifier) }
        }
    }
}
