/*
 * Epoxy model view that hosts Compose content for the event tickets header headline. Epoxy sets
 * the listener callback and the propsContainer model prop, while the composition reads only the
 * props state. Content appears once props is assigned and is redrawn on each later assignment.
 * Button types describe which header buttons exist, and ButtonClickAction maps each one to a
 * Listener call.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderHeadlineView
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.rally.ButtonColorType

@ModelView
class InteropEventTicketsHeaderHeadlineView(
    context: Context
) : SgComposeView(context) {

    /**
     * Open interface: the two objects and the sealed PartiesManagement pair are the kinds
     * ButtonClickAction handles, and any other implementation gets no click action.
     */
    interface ButtonType {
        object AvailableOffline : ButtonType

        object PartiesCreation : ButtonType

        sealed interface PartiesManagement : ButtonType {
            data class PartiesAvatar(
                val party: PartyResponse,
                val currentUserId: Long?,
                val backgroundColor: Color,
                val colorType: ButtonColorType,
            ) : PartiesManagement

            data class PartiesInvite(
                val party: PartyResponse,
            ) : PartiesManagement
        }
    }

    interface Listener {
        fun openAvailableOffline()
        fun openPartyCreation()

        fun openPartyOverviewAvatar(eventId: Long, partyId: Long, isCurrentUserHost: Boolean)
        fun openPartyShareSheet(party: PartyResponse)
        fun openEventDetails(eventId: Long)
        fun openPartyClaimTickets(partyCode: String)
    }

    /**
     * Epoxy-facing input whose title and buttons may be null; HeadlineViewProps below requires a
     * non-null title.
     */
    data class PropsContainer(
        val title: String?,
        val buttonTypes: List<ButtonType>?,
        val buttonColorType: ButtonColorType,
    )

    data class HeadlineViewProps(
        val title: String,
        val buttons: List<ButtonType>?,
        val buttonColorType: ButtonColorType,
    )

    @CallbackProp
    var listener: Listener? = null

    @ModelProp
    var propsContainer: PropsContainer? = null

    // use state here so that the composition detects ui updates
    var props: HeadlineViewProps? by mutableStateOf(null)

    init {
        setContent {
            // While props is null the composition emits nothing.
            props?.let {
                EventTicketsHeaderHeadlineView(props = it)
            }
        }
    }
}
