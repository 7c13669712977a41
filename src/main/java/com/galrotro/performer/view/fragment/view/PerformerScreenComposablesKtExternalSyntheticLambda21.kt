/*
 * Single-argument callbacks chosen by a selector byte over two captured values. Selector 0
 * forwards a learn-more text and the captured config to the screen's verified-performer handler.
 * Selector 1 shrinks two int states toward the smallest measured width and height. Any other
 * selector fills a lazy column with the agenda. It emits each group as rows or a sticky header,
 * then a footer chosen by the pagination state, then a final item that every case gets.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.IntSize

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig
import com.galrotro.performer.presentation.props.AgendaEventsProps
import com.galrotro.performer.presentation.props.AgendaGroup
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.presentation.props.PerformerScreen

@Suppress("UNCHECKED_CAST")
class PerformerScreenComposablesKtExternalSyntheticLambda21(val first: Any?, val second: Any?, val classId: Byte) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val performerScreen = first as PerformerScreen
                val config = second as VerifiedPerformerExplainerConfig
                // The String argument is the text handed to onLearnMoreClicked together with the
                // config from second.
                val text = obj as String
                performerScreen.verifiedPerformerProps.onLearnMoreClicked.invoke(text, config)
                return Unit
            }
            1 -> {
                val mutableIntState = first as MutableIntState
                val mutableIntState2 = second as MutableIntState
                val size = obj as IntSize
                // Keeps the smallest width and height seen so far
                var intValue = mutableIntState.intValue
                val width = size.width
                // Example: with the state at 300 and a measured width of 240, the state becomes
                // 240, and a later width of 500 leaves it at 240. The states only shrink, so their
                // starting value acts as the upper bound.
                if (intValue > width) {
                    intValue = width
                }
                mutableIntState.intValue = intValue
                var intValue2 = mutableIntState2.intValue
                val height = size.height
                if (intValue2 > height) {
                    intValue2 = height
                }
                mutableIntState2.intValue = intValue2
                return Unit
            }
            else -> {
                val agendaEventsProps = first as AgendaEventsProps
                val function = second as (Any?) -> Any?
                val LazyColumn = obj as LazyListScope
                // NoEvents skips straight to the final item. Any value that is neither NoEvents
                // nor WithEvents throws NoWhenBranchMatchedException.
                if (agendaEventsProps != AgendaEventsProps.NoEvents) {
                    if (agendaEventsProps !is AgendaEventsProps.WithEvents) {
                        throw NoWhenBranchMatchedException()
                    }
                    val withEvents: AgendaEventsProps.WithEvents = agendaEventsProps
                    // Groups are emitted in list order, so each sticky header sits above whatever
                    // groups follow it.
                    for (agendaGroup in withEvents.groups) {
                        if (agendaGroup is AgendaGroup.NonSticky) {
                            val rows = agendaGroup.rows
                            // Adds one item per row with no key. The content type and the item
                            // content are both built from the same rows list, so both index into
                            // it.
                            LazyColumn.items(
                                rows.size,
                                null,
                                PerformerAgendaEventListComposablesKtAgendaEventsListInlinedItemsDefault3(rows),
                                composableLambdaInstance(
                                    802480018,
                                    true,
                                    PerformerAgendaEventListComposablesKtAgendaEventsListInlinedItemsDefault4(rows)
                                )
                            )
                        } else if (agendaGroup is AgendaGroup.Sticky) {
                            // The header content captures the group and the function from second,
                            // and uses no key or content type.
                            LazyColumn.stickyHeader(
                                null,
                                null,
                                composableLambdaInstance(
                                    1432796180,
                                    true,
                                    PerformerAgendaEventListComposablesKtExternalSyntheticLambda5(agendaGroup, function)
                                )
                            )
                        } else {
                            // A group that is neither NonSticky nor Sticky stops the whole list
                            // build with an exception.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // The footer depends on this value. Failed adds one item built from it, and
                    // HasMore adds one item built from the whole props plus four placeholder
                    // items. Loading adds four loading items, NoMore adds nothing, and any other
                    // value throws.
                    val more = withEvents.more
                    if (more is EventsHierarchyProps.Agenda.EventsAvailable.More.Failed) {
                        LazyColumn.item(
                            null,
                            null,
                            composableLambdaInstance(
                                538540453,
                                true,
                                PerformerAgendaEventListComposablesKtExternalSyntheticLambda6(0.toByte(), more)
                            )
                        )
                    } else if (more is EventsHierarchyProps.Agenda.EventsAvailable.More.HasMore) {
                        LazyColumn.item(
                            null,
                            null,
                            composableLambdaInstance(
                                -592861412,
                                true,
                                PerformerAgendaEventListComposablesKtExternalSyntheticLambda6(1.toByte(), agendaEventsProps)
                            )
                        )
                        LazyColumn.items(4, itemContent = ComposableSingletonsPerformerAgendaEventListComposablesKt.hasMoreItem)
                    } else if (more == EventsHierarchyProps.Agenda.EventsAvailable.More.Loading) {
                        LazyColumn.items(4, itemContent = ComposableSingletonsPerformerAgendaEventListComposablesKt.loadingItem)
                    } else if (more != EventsHierarchyProps.Agenda.EventsAvailable.More.NoMore) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Reached for both NoEvents and WithEvents, so the list always ends with this
                // item.
                LazyColumn.item(content = ComposableSingletonsPerformerAgendaEventListComposablesKt.lastItem)
                return Unit
            }
        }
    }
}
