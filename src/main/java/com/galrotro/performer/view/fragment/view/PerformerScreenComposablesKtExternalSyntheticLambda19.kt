/*
 * Stores a selector byte and three captured values, and renders one of six composables when
 * invoked with a Composer and an Int. Each branch casts the three slots to the types its
 * composable needs and passes them in that composable's parameter order. It then adds the Composer
 * and the result of updateChangedFlags on a fixed number. Slot order differs per branch, so a
 * value placed in the wrong slot fails the cast instead of reaching the wrong parameter. The
 * second constructor exists only for selector 1.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

import com.galrotro.domain.common.model.event.Event
import com.galrotro.performer.presentation.logic.PerformerPresentation
import com.galrotro.performer.presentation.props.AgendaEventsProps
import com.galrotro.performer.presentation.props.AgendaRowProps
import com.galrotro.presentation.Async

import kotlinx.collections.immutable.ImmutableList

@Suppress("UNCHECKED_CAST")
class PerformerScreenComposablesKtExternalSyntheticLambda19 : (Any?, Any?) -> Any? {
    val classId: Byte
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(classId: Byte, changed: Int, first: Any?, second: Any?, third: Any?) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fills the slots in the order branch 1 reads them: props go in first, the connection in
     * second and the function in third, although the parameters arrive as props, function,
     * connection.
     */
    constructor(
        props: AgendaEventsProps,
        function: (Any?) -> Any?,
        connection: NestedScrollConnection,
        changed: Int
    ) {
        classId = 1
        first = props
        third = function
        second = connection
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // The second and third slots swap roles between branches. Branch 1 reads the function from
        // third, while branches 2 and 5 read a Modifier or list from second.
        when (classId.toInt()) {
            0 -> {
                val seed = first as PerformerPresentation.PerformerSeed
                val async = second as Async<*>
                val function = third as (Any?) -> Any?
                val composer = obj as Composer
                // The Int argument is cast only to check its type. Its value is never used in any
                // branch.
                obj2 as Int
                PerformerScreen(seed, async, function, composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val props = first as AgendaEventsProps
                val function = third as (Any?) -> Any?
                val connection = second as NestedScrollConnection
                val composer2 = obj as Composer
                obj2 as Int
                // Unlike the other branches, this branch passes 49 to updateChangedFlags.
                AgendaEventsList(props, function, connection, composer2, updateChangedFlags(49))
                return Unit
            }
            2 -> {
                val row = first as AgendaRowProps.NonHeaderRow.MatchupRow
                val function = second as () -> Any?
                val modifier = third as Modifier
                val composer3 = obj as Composer
                obj2 as Int
                AgendaMatchupRow(row, function, modifier, composer3, updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val modifier = first as Modifier
                val row = second as AgendaRowProps.NonHeaderRow.ParkingRow
                val function = third as () -> Any?
                val composer4 = obj as Composer
                obj2 as Int
                AgendaParkingRow(modifier, row, function, composer4, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val price = first as String?
                val location = second as String?
                val time = third as Event.DateTime?
                val composer5 = obj as Composer
                obj2 as Int
                // price, location and time are cast as nullable types, so null captures reach
                // PriceTimeAndLocation unchanged.
                PriceTimeAndLocation(price, location, time, composer5, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val modifier = first as Modifier
                val list = second as ImmutableList<*>
                val function = third as () -> Any?
                val composer6 = obj as Composer
                obj2 as Int
                OpponentsFilterRow(modifier, list, function, composer6, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
