/*
 * Flattens a nested feed response into an ordered list of item specs, recursing into vertical
 * lists. For each content item, a vertical list finds its matching inner response and may emit a
 * section header. It then recurses into that inner output and builds a footer from the inner load
 * state through ListSectionUtils and the listener's footer helper. Every other item, including
 * non-vertical lists, goes to the listener's addModel. The destination list is the one accumulator
 * shared by every level of recursion, so the order in which items are appended is the final
 * display order.
 */
package com.galrotro.android.buzzfeed.ui

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.ui.list.ListSectionFooterState
import com.galrotro.android.ui.list.ListSectionState
import com.galrotro.android.ui.list.ListSectionUtils
import com.galrotro.domain.common.model.mytickets.HeadingType
import com.galrotro.domain.common.model.mytickets.Meta
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.mytickets.legacy.MyTicketsItemSpec
import com.galrotro.mytickets.legacy.MyTicketsItemSpecTransformer

import java.util.UUID

/**
 * Holds the listener that supplies the transformer, the footer helper and per-item model building
 * used by buildModels.
 */
abstract class BuzzfeedTransformer<Input, State, Item : Any>(
    val listener: MyTicketsItemSpecTransformer.InternalTransformer.Listener
) {

    /**
     * Appends to destination in content order. parents and parentBuzzfeedOutput are passed
     * unchanged to recursive calls and to addModel.
     */
    fun buildModels(
        destination: ArrayList<MyTicketsItemSpec>,
        buzzfeedOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState>,
        parents: Set<UUID>,
        parentBuzzfeedOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState>
    ) {
        // Content from all top-level responses is joined, so items keep their response order.
        buzzfeedOutput.topLevelResponses.flatMap {
            it.data.data.content
        }.forEach { contentItem ->
            when (contentItem) {
                is MyTicketsBuzzfeedContentList -> {
                    if (contentItem.isVerticalList) {
                        // first throws NoSuchElementException if no inner response's first
                        // top-level response has this list's id, and first() on an empty
                        // topLevelResponses throws as well.
                        buzzfeedOutput.innersResponses.first {
                            it.topLevelResponses.first().data.id == contentItem.id
                        }.let { listContent ->
                            if (
                                listContent.topLevelResponses.any { it.data.data.content.isNotEmpty() } ||
                                contentItem.headingType != HeadingType.PAST_EVENTS
                            ) {
                                // The header is skipped for an empty past-events section, and also
                                // when it is null or blank.
                                contentItem.data.displayInfo?.header?.takeUnless { it.isBlank() }?.let { header ->
                                    destination.add(
                                        MyTicketsItemSpec.SectionHeader(
                                            key = "header_${contentItem.id}",
                                            header = header
                                        )
                                    )
                                }
                            }

                            // Recursing here places the inner items after the header and before
                            // the footer.
                            buildModels(destination, listContent, parents, parentBuzzfeedOutput)

                            // add footer
                            val transformer = listener.transformer
                            val allItems = listContent.topLevelResponses.flatMap { it.data.data.content }
                            val footerHelper = transformer.footerHelper
                            // Maps the inner load state to a section state. None and Complete
                            // depend on whether this list is last in its parent, and both error
                            // states map to Error.
                            val listSectionState = when (listContent.state) {
                                is MyTicketsBuzzfeedState.None -> if (contentItem.isLastInParent) {
                                    ListSectionState.None(contentItem.id)
                                } else {
                                    ListSectionState.LoadMore(contentItem.id)
                                }

                                is MyTicketsBuzzfeedState.Loading -> {
                                    ListSectionState.Loading(contentItem.id)
                                }

                                is MyTicketsBuzzfeedState.Complete -> {
                                    if (!contentItem.isLastInParent) {
                                        ListSectionState.LoadMore(contentItem.id)
                                    } else if ((contentItem.meta as? Meta)?.nextUrl == null) {
                                        ListSectionState.Complete(contentItem.id)
                                    } else {
                                        ListSectionState.Loading(contentItem.id)
                                    }
                                }

                                is MyTicketsBuzzfeedState.ErrorLoadingMore -> {
                                    ListSectionState.Error(contentItem.id)
                                }

                                is MyTicketsBuzzfeedState.ErrorReloading -> {
                                    ListSectionState.Error(contentItem.id)
                                }

                                is MyTicketsBuzzfeedState.NoMoreNext -> {
                                    ListSectionState.Complete(contentItem.id)
                                }
                            }
                            // Only one section is passed, so index 0 below is its result. The !!
                            // throws if the utility returns null.
                            val sectionResults = ListSectionUtils.calculateHeaderFooterState(
                                listOf(
                                    ListSectionUtils.ListSectionMetadata(contentItem.id, listSectionState, ArrayList(allItems))
                                )
                            )!!
                            // This is overwritten for each vertical list, so afterwards it holds
                            // only the most recently processed section's results.
                            footerHelper.sectionResults = sectionResults
                            val result = sectionResults[0]
                            // None and Complete produce no footer even when showFooter is true.
                            val footerState = if (result.showFooter) {
                                when (result.state) {
                                    is ListSectionState.None, is ListSectionState.Complete -> null
                                    is ListSectionState.Loading -> ListSectionFooterState.Loading(result.id)
                                    is ListSectionState.LoadMore -> ListSectionFooterState.LoadMore(
                                        result.id,
                                        footerHelper.loadMoreButtonText
                                    )

                                    is ListSectionState.Error -> ListSectionFooterState.Error(
                                        result.id,
                                        buttonTextOne = footerHelper.errorButtonTextOne
                                    )
                                }
                            } else {
                                null
                            }
                            val footer = footerState?.let {
                                MyTicketsItemSpec.Footer(
                                    "footer_${contentItem.id}",
                                    it,
                                    transformer.listSectionFooterListener
                                )
                            }

                            if (footer != null) {
                                val last = destination.lastOrNull()
                                // A Loading footer directly after another Loading footer is
                                // dropped, so nested lists that are both loading show one spinner.
                                // Footers of other kinds are always added.
                                if (
                                    footer.state !is ListSectionFooterState.Loading ||
                                    last !is MyTicketsItemSpec.Footer ||
                                    last.state !is ListSectionFooterState.Loading
                                ) {
                                    destination.add(footer)
                                }
                            }
                        }
                    } else {
                        buzzfeedOutput.innersResponses.firstOrNull {
                            it.topLevelResponses.first().data.id == contentItem.id
                        }
                        // Non-vertical lists are not recursed into; the listener builds their spec
                        // from the content item.
                        listener.addModel(
                            parentBuzzfeedOutput = parentBuzzfeedOutput,
                            parents = parents,
                            destination = destination,
                            contentItem = contentItem
                        )
                    }
                }

                else -> {
                    // Any content item that is not a list is passed to the listener with the same
                    // parent context.
                    listener.addModel(
                        parentBuzzfeedOutput = parentBuzzfeedOutput,
                        parents = parents,
                        destination = destination,
                        contentItem = contentItem
                    )
                }
            }
        }
    }
}
