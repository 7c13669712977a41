/*
 * Produces a new random UUID string on each call, with no stored state.
 */
package com.galrotro.android.browse.view

import java.util.UUID

object BrowseListSessionIdGenerator : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
