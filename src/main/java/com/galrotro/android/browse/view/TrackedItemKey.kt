/*
 * Turns an item key function into an index key function over a fixed immutable list.
 */
package com.galrotro.android.browse.view

import kotlinx.collections.immutable.ImmutableList

class TrackedItemKey(
    private val key: (content: Any?) -> Any?,
    private val items: ImmutableList<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
