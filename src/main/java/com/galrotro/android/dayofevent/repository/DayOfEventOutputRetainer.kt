package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList

object DayOfEventOutputRetainer {
    /**
     * Prunes an output down to cacheable content. Each inner output is retained recursively and
     * dropped if the result is null. Top-level responses survive only when their retained content
     * is still a list.
     */
    fun retain(output: BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>): BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>? {
        val innerResponses = output.innersResponses.mapNotNull { innerResponse ->
            retain(innerResponse)
        }

        val topLevelResponses = output.topLevelResponses.mapNotNull { response ->
            when (val result = retain(response.data)) {
                is MyTicketsBuzzfeedContentList -> response.copy(data = result)
                else -> null
            }
        }

        // If no top-level response survives, the whole output is null, even when some inner
        // outputs were kept.
        if (topLevelResponses.isEmpty()) {
            return null
        }

        return output.copy(
            topLevelResponses = topLevelResponses, innersResponses = innerResponses
        )
    }

    /**
     * Returns the given [content] if it can be persisted in the cache. If not, it will be culled
     * from the tree and null is returned.
     *
     * Cachability is determined by the `cache` metadata of the content.
     */
    fun retain(content: MyTicketsBuzzfeedContent): MyTicketsBuzzfeedContent? {
        // A `cache` flag of true keeps the entire subtree as it is, without checking any
        // descendants.
        if (content.meta?.cache == true) {
            return content
        }

        // Content without the flag that is not a list is dropped at once.
        val retainedChildren = when (content) {
            is MyTicketsBuzzfeedContentList -> {
                content.data.content.mapNotNull { child ->
                    retain(child)
                }
            }
            else -> return null
        }

        return when (content) {
            is MyTicketsBuzzfeedContentList -> {
                // For example, an unflagged list with children `x` (cache true) and `y` (an
                // unflagged leaf) becomes a list holding only `x`. If no child survives, the list
                // itself is culled.
                if (retainedChildren.isNotEmpty()) {
                    content.copy(data = content.data.copy(content = retainedChildren))
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
