/*
 * Predicate over news-channel constraints that accepts every one by always answering true.
 */
package com.galrotro.news.view

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel

class LaunchedNewsObserverCacheFilter : (IdentifiedByNewsChannel) -> Boolean {
    override fun invoke(constraint: IdentifiedByNewsChannel) =
        true
}
