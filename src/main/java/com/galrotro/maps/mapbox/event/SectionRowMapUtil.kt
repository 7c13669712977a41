/*
 * Builds fixed Mapbox layer id arrays for row and section markers. Each uses eight numbered base
 * layers, extended with bundle and prime layers. The click arrays also include the selected fill
 * layer, and for sections an invisible fill layer.
 */
package com.galrotro.maps.mapbox.event

/**
 * Contains a list of the section/row marker layer ids in MapBox
 */
internal object SectionRowMapUtil {
    private const val SOURCE_CIRCLE = "row-markers"
    private const val LAYER_SYMBOL_PRIME = "row-markers-prime"
    private const val LAYER_BUNDLE = "row-markers-bundles"

    private const val SELECTED_FILL_LAYER = "selected-fill"

    /**
     * Yields "row-markers-0" through "row-markers-7". ROW_MARKER_LAYERS has 10 ids and the click
     * array has 11.
     */
    val BASE_ROW_MARKER_LAYERS = Array(8) { "$SOURCE_CIRCLE-$it" }
    val ROW_MARKER_LAYERS: Array<String> = BASE_ROW_MARKER_LAYERS + LAYER_BUNDLE + LAYER_SYMBOL_PRIME
    val ROW_MARKER_LAYERS_CLICK: Array<String> = BASE_ROW_MARKER_LAYERS
        .plus(SELECTED_FILL_LAYER)
        .plus(LAYER_BUNDLE)
        .plus(LAYER_SYMBOL_PRIME)

    val BASE_SECTION_MARKER_LAYERS = Array(8) { "section-markers-$it" }
    val SECTION_MARKER_LAYERS: Array<String> = BASE_SECTION_MARKER_LAYERS + "section-markers-bundles" + "section-markers-prime"
    /**
     * This gives 12 ids, with the two fill layers placed between the base and bundle layers.
     */
    val SECTION_MARKER_LAYERS_CLICK: Array<String> =
        BASE_SECTION_MARKER_LAYERS
            .plus(SELECTED_FILL_LAYER)
            .plus(SECTION_INVISIBLE_FILL_LAYER)
            .plus("section-markers-bundles")
            .plus("section-markers-prime")

    /**
     * As a const val it is inlined at compile time, so declaring it after its use does not leave
     * null in the click array.
     */
    private const val SECTION_INVISIBLE_FILL_LAYER = "section-layer-invisible"
}
