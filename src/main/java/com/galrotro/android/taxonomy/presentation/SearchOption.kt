package com.galrotro.android.taxonomy.presentation

/**
 * The field a search on the debug taxonomy screen matches against.
 */
enum class SearchOption(val label: String) {
    Name("Name"),
    ConstantName("Constant name"),
    EventType("Event type"),
    ;

    /**
     * Case-insensitive substring match on the selected field; a blank query matches everything.
     */
    fun matches(taxonomy: TaxonomyScreenUi, query: String): Boolean {
        if (query.isBlank()) return true
        val value = when (this) {
            Name -> taxonomy.name
            ConstantName -> taxonomy.constantName
            EventType -> taxonomy.eventType
        }
        return value.contains(query.trim(), ignoreCase = true)
    }
}
