/*
 * Shows an event tickets header headline as an Epoxy-managed view that hosts Compose content.
 * Epoxy sets propsContainer, viewTheme and listener, then calls setData, which packs them into
 * HeadlineViewProps and stores them in Compose state, so the content set up in init recomposes.
 * setData also handles a parties tooltip the first time it appears on this view. It reports the
 * tooltip to the listener and posts a coroutine that runs the helpers in
 * EventTicketsHeaderHeadlineViewTooltipSeen. Those helpers persist the tooltip through the
 * injected preferencesRepository.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderHeadlineView
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.rally.ButtonColorType
import com.galrotro.parties.core.repository.PartiesTooltipPreferences
import com.galrotro.parties.core.repository.PartiesTooltipsPreferencesRepository
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@ModelView
internal class EventTicketsHeaderHeadlineView(
    context: Context
) : SgComposeView(
    context = context,
    attrs = null,
    defStyleAttr = 0
) {

    /**
     * Button kinds the header can show; EventTicketsHeaderHeadlineViewOnClick maps each kind to
     * one Listener call.
     */
    internal sealed interface ButtonType {

        data object AvailableOffline : ButtonType

        data object PartiesCreation : ButtonType

        sealed interface PartiesManagement : ButtonType {

            data class PartiesAvatar(
                val party: PartyResponse,
                val currentUserId: String?,
                val backgroundColor: Color,
                val colorType: ButtonColorType,
            ) : PartiesManagement

            data class PartiesInvite(
                val party: PartyResponse
            ) : PartiesManagement
        }
    }

    /**
     * Backed by Compose state, so assigning props re-runs the setContent block in init; null
     * renders nothing.
     */
    private val propsState = mutableStateOf<HeadlineViewProps?>(null)
    var props: HeadlineViewProps?
        get() = propsState.value
        set(value) {
            propsState.value = value
        }

    @set:CallbackProp
    var listener: Listener? = null

    /**
     * Assigned by the injector in init; in edit mode it stays unset, and reading it in the tooltip
     * helpers would throw UninitializedPropertyAccessException.
     */
    lateinit var preferencesRepository: PartiesTooltipsPreferencesRepository

    @set:ModelProp
    var propsContainer: PropsContainer? = null

    @AfterPropsSet
    fun setData() {
        // With no container, props keep their previous value, so the last content stays on screen.
        val propsContainer = propsContainer ?: return

        // viewTheme is lateinit and is read here, so it must be set before this runs; Epoxy sets
        // model props before calling @AfterPropsSet methods.
        props = HeadlineViewProps(
            title = propsContainer.title,
            buttons = propsContainer.buttonTypes
                .toImmutableList(),
            buttonColorType = propsContainer.buttonColorType,
            viewTheme = viewTheme,
            tooltip = propsContainer.tooltip
        )

        // The tooltip is tracked and stored as seen only once per view
        propsContainer.tooltip?.let { tooltipType ->
            when (tooltipType) {
                is EventTicketsTooltip.Parties -> {
                    // Only these two Parties subtypes are tracked and stored; any other tooltip
                    // leaves the flag untouched.
                    when (tooltipType) {
                        is EventTicketsTooltip.Parties.PartiesCreateTooltip -> {
                            if (!trackTooltipShown) {
                                // Tracking fires at once, before the posted preference write.
                                listener?.trackTooltipSeen(inviteGuestsUiOrigin)
                                // The preference write is posted, so it runs once the view is
                                // attached and its lifecycle owner can be found.
                                post { findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                    putCreatePartyTooltipSeen(
                                        view = this@EventTicketsHeaderHeadlineView,
                                        tooltip = tooltipType,
                                        uiOrigin = inviteGuestsUiOrigin
                                    )
                                } }
                                // The flag is set right away rather than after the write finishes,
                                // so a rebind that calls setData again while the write is pending
                                // does not track a second time.
                                trackTooltipShown = true
                            }
                        }
                        is EventTicketsTooltip.Parties.PartiesInviteTooltip -> {
                            if (!trackTooltipShown) {
                                listener?.trackTooltipSeen(inviteUiOrigin)
                                post { findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                    putInviteGuestTooltipSeen(
                                        view = this@EventTicketsHeaderHeadlineView,
                                        tooltip = tooltipType,
                                        uiOrigin = inviteUiOrigin
                                    )
                                } }
                                trackTooltipShown = true
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * One flag covers both tooltip kinds and is never reset. For example, after a create tooltip
     * is shown, a later invite tooltip on the same view instance is neither tracked nor stored.
     */
    private var trackTooltipShown = false

    /**
     * Resolved once at construction; the same string goes to trackTooltipSeen and to
     * setTooltipPreferences.
     */
    private val inviteGuestsUiOrigin = context.getString(R.string.party_invite_guests)
    private val inviteUiOrigin = context.getString(R.string.party_invite)

    @set:ModelProp
    lateinit var viewTheme: ViewTheme

    init {
        // Skips injection in the layout preview, where no injector is available.
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }

        // Calls the composable of the same name imported from the compose package, passing the
        // current props.
        setContent(null, null) {
            props?.let {
                EventTicketsHeaderHeadlineView(it)
            }
        }
    }

    /**
     * Raw input from the Epoxy model; as a data class, its equality decides whether Epoxy treats
     * the prop as changed.
     */
    data class PropsContainer(
        val title: String,
        val buttonTypes: List<ButtonType>,
        val buttonColorType: ButtonColorType,
        val tooltip: EventTicketsTooltip?
    )

    /**
     * Render state handed to Compose; the ImmutableList lets the Compose compiler treat buttons as
     * stable.
     */
    data class HeadlineViewProps(
        val title: String,
        val buttons: ImmutableList<ButtonType>,
        val buttonColorType: ButtonColorType,
        val viewTheme: ViewTheme,
        val tooltip: EventTicketsTooltip?
    )

    interface Listener {

        fun openAvailableOffline()

        fun openPartyCreation()

        fun openPartyOverviewAvatar(
            eventId: Long,
            partyId: Long,
            isHost: Boolean
        )

        fun openPartyShareSheet(party: PartyResponse)

        fun setTooltipPreferences(preferences: PartiesTooltipPreferences, uiOrigin: String)

        fun trackTooltipSeen(uiOrigin: String)
    }
}
