/*
 * Extension functions over a BuzzfeedOutput tree. walkDown visits each top-level response and then
 * recurses into innersResponses. walkDownContent and the Observable content() use it to flatten
 * every content item in that tree. assignTypesAndRank first calls assignTypes on every response's
 * data, then numbers content by its position across sibling responses.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable

fun <Response : BuzzfeedResponse> BuzzfeedOutput<Response, *, *>.assignRankWithinParent() {
    // previousSize makes ranks continue across sibling responses: with top-level responses of 3
    // and 2 items, ranks run 0–2 and then 3–4.
    var previousSize = 0
    topLevelResponses.forEach { response ->
        response.data.data.content.forEachIndexed { index, content ->
            content.localMetadata?.let { metadata: BuzzfeedContent.LocalMetadata ->
                metadata.rankWithinParent = index + previousSize
            }

            // totalParentSize is the size of this response's own list, not the running total, so
            // in that example it is 3 and then 2.
            content.localMetadata?.let { metadata: BuzzfeedContent.LocalMetadata ->
                metadata.totalParentSize = response.data.data.content.size
            }

            // Nested content whose id matches this item inherits its rank
            innersResponses
                    .asSequence()
                    .flatMap { it.topLevelResponses.asSequence() }
                    .filter { it.data.id == content.id }
                    .map { it.data }
                    .filterIsInstance<BuzzfeedContent<*, *>>()
                    .forEach {
                        (it.localMetadata ?: return@forEach).rankWithinParent = content.rankWithinParent
                    }
        }

        previousSize += response.data.data.content.size
    }

    // Each inner output is numbered on its own, with previousSize starting again at 0.
    innersResponses.forEach { it.assignRankWithinParent() }
}

fun <Response : BuzzfeedResponse, Input, State> BuzzfeedOutput<Response, Input, State>.walkDown(callback: (BuzzfeedResponse) -> Unit) {
    topLevelResponses.forEach { callback.invoke(it) }
    innersResponses.forEach { it.walkDown(callback) }
}

fun <Response : BuzzfeedResponse> BuzzfeedOutput<Response, *, *>.assignTypesAndRank() {
    walkDown {
        it.data.assignTypes()
    }

    assignRankWithinParent()
}

fun <Response : BuzzfeedResponse, Input, State> BuzzfeedOutput<Response, Input, State>.walkDownContent(function: (BuzzfeedContent<*, *>) -> Unit) {
    walkDown {
        it.data.data.content.forEach {
            function.invoke(it)
        }
    }
}

fun <Response : BuzzfeedResponse, Input, State> Observable<BuzzfeedOutput<Response, Input, State>>.content(): Observable<BuzzfeedContent<*, *>> {
    return this.flatMap {
        val contents = mutableListOf<BuzzfeedContent<*, *>>()
        it.walkDownContent { contents.add(it) }
        // Items are collected before emission and come out in walk order, with a parent's content
        // ahead of its inner outputs' content.
        Observable.fromArray(*contents.toTypedArray())
    }
}
