package com.galrotro.android.browse.view

/**
 * `LazyListScope.items(key = ...)` key function: maps an index to the key of the item at
 * that index.
 */
internal class ContentBodyKeyedItem(
	private val key: (Any?) -> Any,
	private val items: List<Any>,
) : (Int) -> Any {
	/**
	 * An index outside items throws IndexOutOfBoundsException before the key function runs.
	 */
	override fun invoke(index: Int) = key(items[index])
}
