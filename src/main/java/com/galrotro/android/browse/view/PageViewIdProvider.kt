/*
 * Supplies the PageViewId stored under ARG_PAGE_VIEW_ID as a plain function, re-reading the
 * fragment's arguments on each call.
 */
package com.galrotro.android.browse.view

import com.galrotro.domain.common.constraint.PageViewId

/**
 * Reads the PageViewId out of this wrapper Fragment's arguments.
 */
internal class PageViewIdProvider(
    private val fragment: BrowseFragment,
) : () -> PageViewId {
    /**
     * requireArguments throws without arguments; a missing key fails via error below.
     */
    override fun invoke(): PageViewId =
        fragment.requireArguments().getParcelable<PageViewId>("ARG_PAGE_VIEW_ID")
            ?: error(
                "Missing ARG_PAGE_VIEW_ID \u2014 build the wrapper's arguments " +
                    "with BrowseFragment.createArgs()",
            )
}
