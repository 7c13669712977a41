package com.galrotro.android.about.view

/**
 * Content-type provider over the same list as the key provider. Every item gets the same null
 * type.
 */
class AboutComposablesContentScreenItemType(
    private val items: List<*>,
) : (Int) -> Any? {
    // No content type; the lookup still checks the index.
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
