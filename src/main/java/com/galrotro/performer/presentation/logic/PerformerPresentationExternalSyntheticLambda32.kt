/*
 * Applies one of four agenda updates to a PerformerModel and returns a copy; the byte in
 * `$r8$classId` picks which update runs. The updates are: store the first results for the events,
 * parking and premium lists; mark a failed next-page request on the events list; append a fetched
 * page to the list picked by tab type; or mark a list as loading before its next page is fetched.
 * Every branch builds the new eventsHierarchy from the captured agenda `f$0`, not from the
 * incoming model. Every branch casts `f$1` to the one message subtype it expects.
 */
package com.galrotro.performer.presentation.logic

import kotlinx.collections.immutable.toImmutableSet

public final class `PerformerPresentation$$ExternalSyntheticLambda32` : Function1<Any?, Any?> {
    // Selects which of the merged lambda bodies runs in invoke().
    @JvmField
    public val `$r8$classId`: Byte
    @JvmField
    public val `f$1`: PerformerMessage
    @JvmField
    public val `f$0`: PerformerModel.EventsHierarchy.Agenda

    /**
     * obj must be a PerformerModel. The result is a new copy of it, or an exception is thrown, and
     * the input is not changed.
     */
    override fun invoke(obj: Any?): Any? {
        // These two values are shared by several branches. Empty stands for a list with no items,
        // and NoMore marks the last page.
        val empty = PerformerModel.PerformerPaginatableAgendaEventsModel.Empty
        val noMore = PerformerModel.PerformerPaginatableAgendaEventsModel.More.NoMore
        val performerMessage = `f$1`
        return when (`$r8$classId`.toInt()) {
            0 -> {
                val performerModel = obj as PerformerModel
                val success = performerMessage as PerformerMessage.GetInitialAgendaEvents.Result.Success
                val eventPage = success.eventPage
                val premiumPage = success.premiumPage
                val parkingPage = success.parkingPage
                // A page with no data becomes Empty, whatever its paging fields say. Otherwise the
                // next page is pageNumber + 1 only while pageNumber is below availablePages.last.
                // For example, page 2 with last 5 gives MorePages(3), and page 5 with last 5 gives
                // NoMore.
                val eventsModel: PerformerModel.PerformerPaginatableAgendaEventsModel = if (!eventPage.page.data.isEmpty()) PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(eventPage.page.data.toImmutableSet(), if (eventPage.page.pageNumber < eventPage.page.availablePages.last) PerformerModel.PerformerPaginatableAgendaEventsModel.More.MorePages(eventPage.page.pageNumber + 1L) else noMore) else empty
                // Each list is judged on its own page, so parking can be Empty while events is
                // Loaded.
                val parkingModel: PerformerModel.PerformerPaginatableAgendaEventsModel = if (!parkingPage.page.data.isEmpty()) PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(parkingPage.page.data.toImmutableSet(), if (parkingPage.page.pageNumber < parkingPage.page.availablePages.last) PerformerModel.PerformerPaginatableAgendaEventsModel.More.MorePages(parkingPage.page.pageNumber + 1L) else noMore) else empty
                val premiumModel: PerformerModel.PerformerPaginatableAgendaEventsModel = if (!premiumPage.page.data.isEmpty()) PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(premiumPage.page.data.toImmutableSet(), if (premiumPage.page.pageNumber < premiumPage.page.availablePages.last) PerformerModel.PerformerPaginatableAgendaEventsModel.More.MorePages(premiumPage.page.pageNumber + 1L) else noMore) else empty
                // All three lists are replaced at once, and eventsHierarchy is set to the updated
                // copy of `f$0`.
                performerModel.copy(eventsHierarchy = `f$0`.copy(eventPages = eventsModel, parkingEventPages = parkingModel, premiumEventPages = premiumModel))
            }
            1 -> {
                val performerModel = obj as PerformerModel
                val agenda = `f$0`
                val eventPages = agenda.eventPages
                // Only the events list takes a failure here. Its loaded items stay and only the
                // More part changes.
                if (eventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                    // Failed keeps the page number from the failed request, taken from
                    // pageRequest.page.
                    val failed = PerformerModel.PerformerPaginatableAgendaEventsModel.More.Failed((performerMessage as PerformerMessage.GetAgendaEventsPage.Result.Failure).pageRequest.page)
                    val data = eventPages.data
                    performerModel.copy(eventsHierarchy = agenda.copy(eventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(data, failed)))
                } else {
                    // error() throws IllegalStateException when a failure arrives before the
                    // events list has loaded.
                    error("Additional agenda pages can only be delivered after initial load")
                }
            }
            2 -> {
                val agenda = `f$0`
                val eventPages = agenda.eventPages
                val parkingEventPages = agenda.parkingEventPages
                val premiumEventPages = agenda.premiumEventPages
                val performerModel = obj as PerformerModel
                val success = performerMessage as PerformerMessage.GetAgendaEventsPage.Result.Success
                val agendaViewTabType = success.agendaViewTabType
                val eventPage = success.eventPage
                // Ordinal 0 routes to eventPages, 1 to parkingEventPages and 2 to
                // premiumEventPages. Reordering the tab enum would send pages to the wrong list.
                val ordinal = agendaViewTabType.ordinal
                val loading = PerformerModel.PerformerPaginatableAgendaEventsModel.Loading
                val failed = PerformerModel.PerformerPaginatableAgendaEventsModel.Failed
                when (ordinal) {
                    // Empty, Failed and Loading throw IllegalStateException. Any other state that
                    // is not Loaded reaches NoWhenBranchMatchedException.
                    0 -> if (eventPages != empty && eventPages != failed && eventPages != loading) {
                        if (eventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                            // toImmutableSet drops items equal to ones already held, so a page
                            // that overlaps earlier results adds no duplicates.
                            val set = (eventPages.data + eventPage.page.data).toImmutableSet()
                            // Paging follows the new page only. For example, page 3 in a range
                            // ending at 3 gives NoMore.
                            val nextMore = if (eventPage.page.pageNumber < eventPage.page.availablePages.last) PerformerModel.PerformerPaginatableAgendaEventsModel.More.MorePages(eventPage.page.pageNumber + 1L) else noMore
                            performerModel.copy(eventsHierarchy = agenda.copy(eventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(set, nextMore)))
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    } else {
                        error("Cannot display more results pages until in the Loaded state")
                    }
                    // This is the same check and merge for the parking list, with a different
                    // error text.
                    1 -> if (parkingEventPages != empty && parkingEventPages != failed && parkingEventPages != loading) {
                        if (parkingEventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                            val set = (parkingEventPages.data + eventPage.page.data).toImmutableSet()
                            val nextMore = if (eventPage.page.pageNumber < eventPage.page.availablePages.last) PerformerModel.PerformerPaginatableAgendaEventsModel.More.MorePages(eventPage.page.pageNumber + 1L) else noMore
                            performerModel.copy(eventsHierarchy = agenda.copy(parkingEventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(set, nextMore)))
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    } else {
                        error("Cannot request page before initial load is complete")
                    }
                    // This is the same check and merge for the premium list.
                    2 -> if (premiumEventPages != empty && premiumEventPages != failed && premiumEventPages != loading) {
                        if (premiumEventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                            val set = (premiumEventPages.data + eventPage.page.data).toImmutableSet()
                            val nextMore = if (eventPage.page.pageNumber < eventPage.page.availablePages.last) PerformerModel.PerformerPaginatableAgendaEventsModel.More.MorePages(eventPage.page.pageNumber + 1L) else noMore
                            performerModel.copy(eventsHierarchy = agenda.copy(premiumEventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(set, nextMore)))
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    } else {
                        error("Cannot request page before initial load is complete")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any classId other than 0, 1 or 2 runs this branch.
                val performerModel = obj as PerformerModel
                val ordinal = (performerMessage as PerformerMessage.LoadNextAgendaPage).agendaViewTabType.ordinal
                val agenda = `f$0`
                val loading = PerformerModel.PerformerPaginatableAgendaEventsModel.Loading
                val moreLoading = PerformerModel.PerformerPaginatableAgendaEventsModel.More.Loading
                when (ordinal) {
                    0 -> {
                        val eventPages = agenda.eventPages
                        // A Loaded list keeps its items and switches its More part to
                        // More.Loading, so current results stay visible while the next page loads.
                        // Empty, Failed or Loading lists become Loading as a whole.
                        if (eventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                            val data = eventPages.data
                            performerModel.copy(eventsHierarchy = agenda.copy(eventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(data, moreLoading)))
                        } else {
                            performerModel.copy(eventsHierarchy = agenda.copy(eventPages = loading))
                        }
                    }
                    1 -> {
                        val parkingEventPages = agenda.parkingEventPages
                        // This is the same rule for the parking list.
                        if (parkingEventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                            val data = parkingEventPages.data
                            performerModel.copy(eventsHierarchy = agenda.copy(parkingEventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(data, moreLoading)))
                        } else {
                            performerModel.copy(eventsHierarchy = agenda.copy(parkingEventPages = loading))
                        }
                    }
                    2 -> {
                        val premiumEventPages = agenda.premiumEventPages
                        // This is the same rule for the premium list.
                        if (premiumEventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                            val data = premiumEventPages.data
                            performerModel.copy(eventsHierarchy = agenda.copy(premiumEventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(data, moreLoading)))
                        } else {
                            performerModel.copy(eventsHierarchy = agenda.copy(premiumEventPages = loading))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Both constructors store the same three fields and differ only in parameter order. b decides
     * which branch invoke() takes.
     */
    public constructor(performerMessage: PerformerMessage, agenda: PerformerModel.EventsHierarchy.Agenda, b: Byte) {
        this.`$r8$classId` = b
        this.`f$1` = performerMessage
        this.`f$0` = agenda
    }

    public constructor(agenda: PerformerModel.EventsHierarchy.Agenda, performerMessage: PerformerMessage, b: Byte) {
        this.`$r8$classId` = b
        this.`f$0` = agenda
        this.`f$1` = performerMessage
    }
}
