/*
 * Turns a buzzfeed output tree into a flat, ordered list of Epoxy models by appending to the
 * caller's list in traversal order. Each top-level content item either becomes at most one view
 * model or, for a vertical list, expands into an optional header, the models of its matching inner
 * output built recursively, and a footer. The footer's state comes from the inner output's loading
 * state and is passed to the footer factory through the transformer's footerHelper. Transfer cards
 * read pending, acknowledgement and accept-enable state from the listener on every build.
 */
package com.galrotro.android.buzzfeed.ui

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.ui.list.ListSectionState
import com.galrotro.android.ui.list.ListSectionUtils
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.mytickets.HeadingType
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentAccountLink
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentDefault
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentNotice
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedStyleType
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.mytickets.legacy.MyTicketsAcknowledgementsListener
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformerInternalTransformerListener
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedAccountLinkViewModel_
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedBannerViewModel_
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedCardViewModel_
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedIngestionViewModel_
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedListVerticalHeaderViewModel_
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedTransferIncomingNormalViewModel_

/**
 * Holds only the listener, whose transformer supplies the footer factory, click listeners and
 * feature flags, and whose transfer maps are read fresh on each build.
 */
class BuzzfeedEpoxyTransformer<Input, State>(
    val listener: MyTicketsEpoxyTransformerInternalTransformerListener,
) {

    /**
     * Appends to models in place rather than returning a list, so the caller's existing entries
     * stay ahead of these. Exclusions are checked only for non-vertical content; a vertical list
     * is always expanded. rootOutput is passed down unchanged on recursion.
     */
    fun buildModels(
        models: ArrayList<EpoxyModel<*>>,
        output: BuzzfeedOutput,
        excludedContentIds: Set<String>,
        rootOutput: BuzzfeedOutput,
    ) {
        output.topLevelResponses.forEach {
            it.data.data.content.forEach { content ->
                if (content is MyTicketsBuzzfeedContentList && content.isVerticalList()) {
                    // Requires a matching inner output: first throws NoSuchElementException if
                    // none has this list's id, and also throws if any inner output checked before
                    // the match has no top-level responses.
                    val innerOutput = output.innersResponses.first { innerOutput ->
                        innerOutput.topLevelResponses.first().data.id == content.id
                    }

                    val innerTopLevelResponses = innerOutput.topLevelResponses
                    // True as soon as one inner response has at least one content item, even if
                    // the others are empty.
                    val containsContent = innerTopLevelResponses.any {
                        it.data.data.content.isNotEmpty()
                    }

                    // Past events only get a header when there is something listed below it
                    val header = if (content.headingType == HeadingType.PAST_EVENTS && !containsContent) {
                        null
                    } else {
                        // A null displayInfo, a null header or a blank header such as "  " all
                        // leave the header out.
                        content.data.displayInfo?.header
                            ?.takeIf { header -> header.isNotBlank() }
                            ?.let {
                                MyTicketsBuzzfeedListVerticalHeaderViewModel_()
                                    .data(content)
                                    .id(content.id, "MyTicketsBuzzfeedListVerticalHeaderViewModel_")
                                    .onBind { _, _, _ -> }
                            }
                    }
                    if (header != null) {
                        models.add(header)
                    }

                    // The recursion runs between adding the header and the footer, so the inner
                    // list's models sit between them. Nested vertical lists expand the same way at
                    // any depth.
                    buildModels(models, innerOutput, excludedContentIds, rootOutput)

                    val transformer = listener.transformer
                    // All content from every inner response, in response order, becomes the
                    // section's displayable items.
                    val contents = innerTopLevelResponses.flatMap {
                        it.data.data.content
                    }
                    val footerModelFactory = transformer::createFooterModel

                    // Builds a single-section list and computes its header/footer state. The
                    // result reaches the factory only through footerHelper.sectionResults, because
                    // the final let ignores its argument, so the also step has to run before the
                    // factory call. Index 0 refers to that one section. The footer id combines
                    // "footer" with the list id, which keeps it distinct from the header and from
                    // other lists' footers.
                    val footer = listOf(
                        ListSectionUtils.ListSectionMetadata(
                            id = content.id,
                            state = when (innerOutput.state as MyTicketsBuzzfeedState) {
                                is MyTicketsBuzzfeedState.None -> {
                                    // Idle state: only the last list in its parent shows no footer
                                    // action. Any earlier list offers LoadMore, since more
                                    // sections can follow it.
                                    if (content.isLastInParent()) {
                                        ListSectionState.None(content.id)
                                    } else {
                                        ListSectionState.LoadMore(content.id)
                                    }
                                }
                                is MyTicketsBuzzfeedState.Loading -> ListSectionState.Loading(content.id)
                                is MyTicketsBuzzfeedState.Complete -> {
                                    // Complete becomes Complete only when this is the last list
                                    // and no nextUrl remains. For example, a last list with a
                                    // non-null nextUrl still maps to LoadMore.
                                    if (content.isLastInParent() && content.meta?.nextUrl == null) {
                                        ListSectionState.Complete(content.id)
                                    } else {
                                        ListSectionState.LoadMore(content.id)
                                    }
                                }
                                is MyTicketsBuzzfeedState.ErrorReloading -> ListSectionState.Error(content.id)
                                is MyTicketsBuzzfeedState.ErrorLoadingMore -> ListSectionState.Error(content.id)
                                is MyTicketsBuzzfeedState.NoMoreNext -> ListSectionState.Complete(content.id)
                            },
                            displayableItems = contents
                        )
                    )
                        .let(ListSectionUtils::calculateHeaderFooterState)
                        .also { sectionResults -> transformer.footerHelper.sectionResults = sectionResults }
                        .let { footerModelFactory(0, transformer.listSectionFooterViewListener) }
                        ?.id("footer", content.id)

                    // The factory may return null, in which case no footer is added.
                    if (footer != null) {
                        models.add(footer)
                    }
                } else {
                    val innerOutput = if (content is MyTicketsBuzzfeedContentList) {
                        output.innersResponses.find { response ->
                            response.topLevelResponses.first().data.id == content.id
                        }
                    } else {
                        null
                    }

                    val transformer = listener.transformer
                    // An excluded id yields no model whatever its type. List and default content
                    // also yield none on this path, because only vertical lists are expanded
                    // above.
                    val model: EpoxyModel<*>? = if (excludedContentIds.contains(content.id)) {
                        null
                    } else when (content) {
                        is MyTicketsBuzzfeedContentList,
                        is MyTicketsBuzzfeedContentDefault -> null
                        is MyTicketsBuzzfeedContentIngestion -> {
                            MyTicketsBuzzfeedIngestionViewModel_()
                                .listener(transformer.listener)
                                .data(content)
                                .id(content.id)
                        }
                        is MyTicketsBuzzfeedContentNotice -> {
                            MyTicketsBuzzfeedBannerViewModel_()
                                .data(content.data)
                                .id(content.id)
                        }
                        is MyTicketsBuzzfeedContentEventTicketsPointer -> {
                            // Only FEATURED gets the featured layout; every other style, including
                            // unknown ones, falls back to compact.
                            when (content.styleType) {
                                MyTicketsBuzzfeedStyleType.FEATURED ->
                                    MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_()
                                        .listener(transformer.listener)
                                        .data(content)
                                        .id(content.id)

                                else ->
                                    MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_()
                                        .listener(transformer.listener)
                                        .data(content)
                                        .id(content.id)
                            }
                        }
                        is MyTicketsBuzzfeedContentTransferIncoming -> {
                            // Pending accept is checked first, so a transfer id in both pending
                            // sets shows PENDING_ACCEPT.
                            val state = when {
                                listener.pendingAccepts.contains(content.data.transferId) ->
                                    MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_ACCEPT
                                listener.pendingDeclines.contains(content.data.transferId) ->
                                    MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_DECLINE
                                else ->
                                    MyTicketsBuzzfeedTransferIncomingNormalView.State.NONE
                            }

                            val acknowledgedTransferId = content.data.transferId
                            val acknowledgements = content.data.acknowledgements
                            // toMutableMap makes a copy, so the default inserted below affects
                            // only this model and is never written back to the listener.
                            val enableAccept = listener.enableAccept.toMutableMap()

                            // Only explicit acknowledgements marked required count. Implicit ones
                            // are ignored, and a null list counts as none.
                            val requiredAcknowledgements = acknowledgements
                                ?.filterIsInstance<Acknowledgement.Explicit>()
                                ?.filter { it.required }
                                .orEmpty()

                            val hasRequiredAcknowledgements = requiredAcknowledgements.isNotEmpty()

                            // An existing entry for this transfer wins. Otherwise accept starts
                            // enabled only when nothing is required. For example, two explicit
                            // acknowledgements with one required give false until the listener
                            // stores a value.
                            if (!enableAccept.containsKey(acknowledgedTransferId)) {
                                enableAccept[acknowledgedTransferId] = !hasRequiredAcknowledgements
                            }

                            // The transfer card receives the pending sets and the computed state
                            // together with the id. The acknowledgement listener wraps the
                            // transformer with this content, so acknowledgement events from the
                            // card reach the transformer with the transfer attached.
                            MyTicketsBuzzfeedTransferIncomingNormalViewModel_()
                                .listener(transformer.listener)
                                .acknowledgementsListener(
                                    MyTicketsAcknowledgementsListener(
                                        parentListener = transformer,
                                        data = content,
                                    )
                                )
                                .acknowledgementStates(
                                    listener.transferAcknowledgementStates[content.data.transferId].orEmpty()
                                )
                                .showAcknowledgementErrors(listener.showAcknowledgementErrors)
                                .enableAccept(enableAccept)
                                .pendingAccepts(listener.pendingAccepts)
                                .pendingDeclines(listener.pendingDeclines)
                                .data(content)
                                .id(content.id)
                                .state(state)
                        }
                        is MyTicketsCard -> {
                            // Only season ticketholder cards render. Every other style, including
                            // LIST_VERTICAL, produces no model here.
                            when (content.styleType) {
                                MyTicketsBuzzfeedStyleType.FEATURED,
                                MyTicketsBuzzfeedStyleType.COMPACT,
                                MyTicketsBuzzfeedStyleType.LIST_VERTICAL,
                                MyTicketsBuzzfeedStyleType.UNKNOWN ->
                                    null
                                MyTicketsBuzzfeedStyleType.SEASON_TICKETHOLDER ->
                                    MyTicketsBuzzfeedCardViewModel_()
                                        .listener(transformer.listener)
                                        .id(content.id)
                                        .data(content)
                            }
                        }
                        is MyTicketsBuzzfeedContentAccountLink -> {
                            // The account link banner needs both the content's showBanner flag and
                            // the transformer's account linking flag.
                            if (content.data.showBanner && transformer.isMlbAccountLinkingEnabled) {
                                MyTicketsBuzzfeedAccountLinkViewModel_()
                                    .listener(transformer.listener)
                                    .id(content.id)
                                    .data(content)
                            } else {
                                null
                            }
                        }
                    }

                    // Content that produced no model, whether excluded, filtered by style or
                    // flags, or of a non-rendered type, leaves no gap in the list.
                    if (model != null) {
                        models.add(model)
                    }
                }
            }
        }
    }

    /**
     * A nested interface that declares no members.
     */
    interface Listener<out Input, out State>
}
