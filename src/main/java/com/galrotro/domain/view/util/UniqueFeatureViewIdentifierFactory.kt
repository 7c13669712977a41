/*
 * Builds a page view identifier from a new random UUID string, passed through the caller's
 * conversion function.
 */
package com.galrotro.domain.view.util

import com.galrotro.domain.common.constraint.PageViewId
import java.util.UUID

/**
 * Creates a [PageViewId] from a random UUID.
 */
object UniqueFeatureViewIdentifierFactory : PageViewId.Factory {
    override fun create(
        identifierFromString: (String) -> PageViewId
    ): PageViewId {
        // Each call gives a new value; the object keeps no state.
        return UUID.randomUUID().toString()
            .let(identifierFromString)
    }
}
