/*
 * Packs the arguments of one of two composable calls into an object that can be invoked later as a
 * (Composer, Int) function. Each constructor fills the same untyped fields with a different set of
 * values and records in id which set it used. invoke branches on id and casts data, selection and
 * extra back to the types that constructor stored, so the real type of those fields depends on how
 * the object was built.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.view.fragment.view.PerformerAgendaFilterSheetComposablesKt
import kotlinx.collections.immutable.PersistentList

@Suppress("DANGEROUS_CHARACTERS")
class TicketFaceFooterOrLocationLambda : Function2<Composer, Int, Unit> {
    /**
     * Set to 1 by the location constructor and to 0 by the ticket constructor; invoke sends 0 to
     * the footer call and every other value to the location options call.
     */
    val id: Byte
    val modifier: Modifier
    /**
     * Holds the footer text when id is 0, or the PersistentList when id is 1; selection and extra
     * are shared between the two variants in the same way.
     */
    val data: Any
    val selection: Any
    val extra: Any
    val onSelect: Function1<*, *>
    val color: Long

    constructor(
        list: PersistentList<*>,
        filter: EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter,
        color: Long,
        modifier: Modifier,
        onSelect: Function1<*, *>,
        action: () -> Unit,
        changed: Int,
    ) {
        id = 1
        data = list
        selection = filter
        this.color = color
        this.modifier = modifier
        this.onSelect = onSelect
        extra = action
    }

    constructor(
        modifier: Modifier,
        text: String,
        group: EventTicketGroup,
        ticket: EventTicket,
        onSelect: Function1<*, *>,
        color: Long,
        changed: Int,
    ) {
        id = 0
        this.modifier = modifier
        data = text
        selection = group
        extra = ticket
        this.onSelect = onSelect
        this.color = color
    }

    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // id 0: ticket face footer; otherwise: performer agenda location options
        when (id.toInt()) {
            0 -> {
                // These casts succeed only because the id 0 constructor stored a String, an
                // EventTicketGroup and an EventTicket here; any other contents would throw
                // ClassCastException.
                val text = data as String
                val group = selection as EventTicketGroup
                val ticket = extra as EventTicket
                TicketFaceFooter_V_9fs2A(
                    this.modifier,
                    text,
                    group,
                    ticket,
                    this.onSelect,
                    this.color,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1),
                )
            }
            else -> {
                // Mirrors the casts above for the list, filter and action stored by the id 1
                // constructor.
                val list = data as PersistentList<*>
                val filter = selection as EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter
                @Suppress("UNCHECKED_CAST")
                val action = extra as () -> Unit
                PerformerAgendaFilterSheetComposablesKt.LocationOptions_FU0evQE(
                    list,
                    filter,
                    this.color,
                    this.modifier,
                    this.onSelect,
                    action,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1),
                )
            }
        }
    }
}
