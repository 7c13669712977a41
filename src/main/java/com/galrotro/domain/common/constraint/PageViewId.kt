/*
 * Wraps a page-view identifier string that can only be built through a Factory implementation.
 */
package com.galrotro.domain.common.constraint

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class PageViewId private constructor(
    val value: String
) : Parcelable {

    interface Factory {
        fun create(identifierFromString: (String) -> PageViewId): PageViewId
    }

    /**
     * The extension hands the private constructor to Factory.create, so implementations decide the
     * string without direct construction.
     */
    companion object {
        @JvmStatic
        fun Factory.create(): PageViewId = create(::PageViewId)
    }
}
