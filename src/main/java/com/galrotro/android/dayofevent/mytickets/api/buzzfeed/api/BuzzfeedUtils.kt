/*
 * Recursive helpers over a tree of BuzzfeedOutput nodes, each holding its own topLevelResponses
 * and child outputs in innersResponses. walkDown and allResponses handle a node's own responses
 * before descending into its children, and isLoading looks only at node states. checkHasContent
 * builds on allResponses to decide whether the tree holds anything besides account links.
 * assignRankWithinParent writes into item metadata in place, numbering items across one node's
 * responses before recursing into each child, which numbers its own items from zero.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentAccountLink
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentDefault
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentNotice
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentPrompt
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.mytickets.MyTicketsCard

/**
 * Depth-first pre-order: a node's responses are visited before any child's, and children are
 * visited in list order.
 */
internal fun BuzzfeedOutput<*, *>.walkDown(
    walkFunction: (MyTicketsBuzzfeedResponse) -> Unit
) {
    topLevelResponses.forEach(walkFunction)
    innersResponses.forEach { it.walkDown(walkFunction) }
}

/**
 * Short-circuits on the first false; a node with no responses and no children yields true.
 */
internal fun BuzzfeedOutput<*, *>.allResponses(predicate: (MyTicketsBuzzfeedResponse) -> Boolean): Boolean =
    topLevelResponses.all(predicate) && innersResponses.all { it.allResponses(predicate) }

/**
 * Response contents are not inspected; only node states count, so one loading child anywhere marks
 * the whole tree as loading.
 */
internal fun BuzzfeedOutput<*, *>.isLoading(): Boolean =
    state == MyTicketsBuzzfeedState.Loading || innersResponses.any { it.isLoading() }

/**
 * Example: one response holding an account link and a card fails the all-account-link test, so
 * allResponses is false and this returns true. A response with an empty content list passes that
 * test and so counts as having no content.
 */
internal fun BuzzfeedOutput<*, *>.checkHasContent(): Boolean = when {
    // No responses means we have no content
    topLevelResponses.isEmpty() -> false

    // If every single response result says is has no content for every single response... fail
    else -> !this.allResponses { response ->
        response.data.data.content.all { content ->
            when (content) {
                is MyTicketsBuzzfeedContentAccountLink -> true
                is MyTicketsBuzzfeedContentDefault -> false
                is MyTicketsBuzzfeedContentEventTicketsPointer -> false
                is MyTicketsBuzzfeedContentIngestion -> false
                is MyTicketsBuzzfeedContentNotice -> false
                is MyTicketsBuzzfeedContentTransferIncoming -> false
                is MyTicketsCard -> false
                is MyTicketsBuzzfeedContentPrompt -> false
                is MyTicketsBuzzfeedContentList -> content.data.content.all { it is MyTicketsBuzzfeedContentAccountLink }
            }
        }
    }
}

/**
 * Each item's rank is its index plus the sizes of all previous responses. For example, with sizes
 * 3 then 2, the second response's items get ranks 3 and 4.
 */
fun BuzzfeedOutput<*, *>.assignRankWithinParent() {
    val allTopLevelResponses = this.topLevelResponses
    var topLevelPreviousResponseSize = 0
    allTopLevelResponses.forEach { response ->
        val content = response.data.data.content
        content.forEachIndexed { index, item ->
            item.localMetadata?.rankWithinParent = index + topLevelPreviousResponseSize
            item.localMetadata?.totalParentSize = content.size
            // Nested lists belonging to this item take over its rank
            this.innersResponses
                .asSequence()
                .flatMap { it.topLevelResponses.asSequence() }
                .filter {
                    it.data.id == item.id
                }
                .map { it.data }
                .forEach { list ->
                    list.localMetadata?.rankWithinParent = item.rankWithinParent
                }
        }
        topLevelPreviousResponseSize += content.size
    }
    // Child outputs restart numbering from zero, because each call starts its own counter.
    this.innersResponses.forEach { it.assignRankWithinParent() }
}
