package com.galrotro.android.settings.view


internal class SettingsContentItemsIndexLambda(
    private val items: List<*>,
) : (Int) -> Any? {
    // Reads the item at the index; no content type is given, so the result is null.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside the items.
        items[index]
        return null
    }
}
