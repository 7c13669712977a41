/*
 * Adapts a per-item key function into an index-based key lookup over a fixed list.
 */
package com.galrotro.android.about.view

class AboutComposablesContentScreenItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
