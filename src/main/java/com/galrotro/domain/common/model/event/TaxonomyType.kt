package com.galrotro.domain.common.model.event

sealed class TaxonomyType {
    /**
     * Every subtype except Default turns viewport filtering off.
     */
    open val viewportFilteringEnabled: Boolean = true

    /**
     * Whether the checkout header should be shown.
     */
    open val showCheckoutHeader: Boolean = true

    /**
     * Whether or not the in section market intel row is enabled.
     */
    open val inSectionMarketIntelEnabled: Boolean = true

    /**
     * Whether or not the taxonomy type has map geometry data.
     */
    open val hasMapGeometry: Boolean = true

    /**
     * Whether or not the taxonomy type uses the saved quantity to determine
     * the initial selected ticket quantity.
     */
    open val usesSavedQuantity: Boolean = true

    /**
     * Whether or not to suppress listing images based on this taxonomy type.
     */
    open val suppressesListingImages: Boolean = false

    data object Default : TaxonomyType()

    data object MusicFestival : TaxonomyType() {
        override val showCheckoutHeader: Boolean = false
        override val viewportFilteringEnabled: Boolean = false
        override val suppressesListingImages: Boolean = true
    }

    data object Golf : TaxonomyType() {
        override val showCheckoutHeader: Boolean = false
        override val viewportFilteringEnabled: Boolean = false
        override val suppressesListingImages: Boolean = true
    }

    data object Parking : TaxonomyType() {
        override val hasMapGeometry: Boolean = false
        override val inSectionMarketIntelEnabled: Boolean = false
        override val usesSavedQuantity: Boolean = false
        override val viewportFilteringEnabled: Boolean = false
        override val suppressesListingImages: Boolean = true
    }

    companion object {
        fun fromType(typeString: String?): TaxonomyType {
            // Matching is exact and case-sensitive. A string that matches no serialized name,
            // including an empty one, yields Default.
            return when (Type.entries.firstOrNull { it.serializedName == typeString }) {
                // Three golf type strings share the same Golf behavior set.
                Type.LPGA, Type.PGA, Type.GOLF -> Golf
                Type.MUSIC_FESTIVAL -> MusicFestival
                Type.PARKING -> Parking
                else -> Default
            }
        }
    }

    /**
     * Private, so callers see only the behavior objects; these names exist only for lookup in
     * fromType.
     */
    private enum class Type(val serializedName: String) {
        PGA("pga"),
        LPGA("lpga"),
        GOLF("golf"),
        PARKING("parking"),
        MUSIC_FESTIVAL("music_festival")
    }
}
