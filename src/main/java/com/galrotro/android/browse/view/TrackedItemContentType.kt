/*
 * Maps a list index to its item's content type, which TrackedContentType makes the same for every
 * index.
 */
package com.galrotro.android.browse.view

import kotlinx.collections.immutable.ImmutableList

class TrackedItemContentType(
    private val contentType: TrackedContentType,
    private val items: ImmutableList<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
