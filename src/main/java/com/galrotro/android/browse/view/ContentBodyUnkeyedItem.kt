package com.galrotro.android.browse.view

/**
 * `LazyListScope.items` content-type function: the content type is always `null`.
 */
internal class ContentBodyUnkeyedItem(
	private val items: List<Any>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		// Reads the item only for the index bounds check.
		items[index]
		// Every item in range gets the same null content type.
		return null
	}
}
