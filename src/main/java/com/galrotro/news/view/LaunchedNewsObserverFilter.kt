/*
 * Filter predicate for launched news observers that returns true for any channel constraint.
 */
package com.galrotro.news.view

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel

class LaunchedNewsObserverFilter : (IdentifiedByNewsChannel) -> Boolean {
    override fun invoke(constraint: IdentifiedByNewsChannel) =
        true
}
