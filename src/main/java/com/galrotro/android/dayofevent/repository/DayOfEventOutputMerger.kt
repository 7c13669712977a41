/*
 * Merges a freshly fetched buzzfeed tree into a previously held one, recursing through content
 * lists and nested inner outputs. Matching is by content id, except that top-level responses are
 * paired by position. Entries present only in the new tree are placed before the merged old ones,
 * so new items come first.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList

object DayOfEventOutputMerger {
    /**
     * When both sides are lists, each old child is merged with the new child of the same id; an
     * unmatched old child stays unchanged. Any other pairing, including a list against a leaf,
     * returns `new` outright.
     */
    fun merge(old: MyTicketsBuzzfeedContent, new: MyTicketsBuzzfeedContent?): MyTicketsBuzzfeedContent {
        if (new == null) {
            return old
        }

        return when {
            old is MyTicketsBuzzfeedContentList && new is MyTicketsBuzzfeedContentList -> {
                val carouselsMerged = old.data.content.map { carouselOld ->
                    val carouselNew = new.data.content.find { it.id == carouselOld.id }
                    merge(carouselOld, carouselNew)
                }
                // For example, old `[A, B]` and new `[B', C]` give `[C, A, merge(B, B')]`: `C` is
                // added and `B` is merged.
                val carouselsForAddition = new.data.content.filter { carouselNew ->
                    carouselsMerged.none { carouselMerged ->
                        carouselNew.id == carouselMerged.id
                    }
                }
                old.copy(data = old.data.copy(content = carouselsForAddition + carouselsMerged))
            }
            else -> {
                new
            }
        }
    }

    /**
     * A null `new` returns `old` unchanged. Otherwise the result copies `new`, so every field
     * other than the two response lists comes from the new output.
     */
    fun merge(old: BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>, new: BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?): BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        val oldTopLevelResponses = old.topLevelResponses
        val oldInnerResponses = old.innersResponses

        if (new == null) {
            return old
        }

        val newInnerResponses = new.innersResponses
        val newTopLevelResponses = new.topLevelResponses

        // Old response `i` is paired with new response `i` by index, not by id, and a merge whose
        // result is not a content list drops that response entirely.
        val responsesMerged = oldTopLevelResponses.mapIndexedNotNull { index, response ->
            val newContent = newTopLevelResponses.getOrNull(index)
            val mergedContent = merge(response.data, newContent?.data)

            if (mergedContent is MyTicketsBuzzfeedContentList) {
                response.copy(data = mergedContent)
            } else {
                null
            }
        }

        // New responses are added only when no old response shares their content id.
        val responsesForAddition = newTopLevelResponses.filter { response ->
            oldTopLevelResponses.none { it.data.id == response.data.id }
        }

        val responses = responsesForAddition + responsesMerged

        // Inner outputs are matched by the id of their first top-level response. Two inner outputs
        // with no responses both have a null id, so they also match each other.
        val mergedInnerResponses = oldInnerResponses.map { innerOld ->
            val innerMatch = newInnerResponses.find {
                innerOld.topLevelResponses.firstOrNull()?.data?.id == it.topLevelResponses.firstOrNull()?.data?.id
            }

            merge(innerOld, innerMatch)
        }

        val innerResponsesForAddition = newInnerResponses.filter { innerNew ->
            oldInnerResponses.none {
                innerNew.topLevelResponses.firstOrNull()?.data?.id == it.topLevelResponses.firstOrNull()?.data?.id
            }
        }

        val mergedInnerResponsesFinal = innerResponsesForAddition + mergedInnerResponses

        return new.copy(
            topLevelResponses = responses, innersResponses = mergedInnerResponsesFinal
        )
    }
}
